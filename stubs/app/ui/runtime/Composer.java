// Stand-in for the UI toolkit's composer: records the texts drawn, the buttons and the groups skipped.
package app.ui.runtime;

import app.ui.kit.ButtonScope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class Composer {
    public boolean skipping;
    public int skippedGroups;
    public final List<String> drawn = new ArrayList<>();
    public final Map<String, Function0<?>> buttons = new LinkedHashMap<>();
    public Function2<Object, Object, ?> restart;

    public boolean isSkipping() {
        return skipping;
    }

    public void skipToGroupEnd() {
        // Only counts the skip, whereas Compose's composer moves its reader past the group's
        // stored contents.
        skippedGroups++;
    }

    // A button whose content draws its label; each text drawn inside clicks it.
    public void button(Function0<?> onClick, Function3<Object, Object, Object, ?> content, int changed) {
        int before = drawn.size();
        content.invoke(new ButtonScope(), this, changed);
        for (String label : drawn.subList(before, drawn.size())) {
            buttons.put(label, onClick);
        }
    }

    public void iconButton(String icon, Function0<?> onClick) {
        drawn.add(icon);
        buttons.put(icon, onClick);
    }

    // A dialog that the back key or a click outside dismisses, each when allowed.
    public void dialog(Function0<?> onDismissRequest, boolean dismissOnBackPress, boolean dismissOnClickOutside) {
        if (dismissOnBackPress) {
            buttons.put("Back", onDismissRequest);
        }
        if (dismissOnClickOutside) {
            buttons.put("Outside", onDismissRequest);
        }
    }

    // The outermost group that ends last is the one a redraw restarts.
    public void endRestartGroup(Function2<Object, Object, ?> scope) {
        restart = scope;
    }

    // Clicks a button by its label, then redraws from the restart group.
    public void click(String label) {
        buttons.get(label).invoke();
        drawn.clear();
        buttons.clear();
        // Redraws the whole screen at once after each click, whereas Compose recomposes only the
        // scopes whose read state changed, on a later frame.
        restart.invoke(this, 1);
    }
}
