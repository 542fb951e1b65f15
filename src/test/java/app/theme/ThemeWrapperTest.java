/*
 * Checks ThemeWrapper.wrap, which reads an overlay attribute from an attribute set and, when it is
 * present, wraps the context in a ThemeContextWrapper that applies the overlay. An attribute set
 * without the overlay returns the context unchanged. A context that already carries the overlay is
 * not wrapped again. A theme given by android:theme takes priority over the app theme attribute.
 * Colors are read back from the resulting themes to show each choice took effect.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wrapper.ThemeContextWrapper;

@RunWith(RobolectricTestRunner.class)
public class ThemeWrapperTest {
    private static final int OVERLAY_ATTR = ThemeWrapper.WRAPPER_ATTRS[0];
    private static final int APP_THEME_ATTR = ThemeWrapper.THEME_ATTRS[1];
    private static final String OVERLAY = "@ec.mil.fae.chasqui.movil:style/ThemeOverlay.Chasqui";

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Resolves one color attribute from the context's theme, defaulting to 0, and always recycles
     * the TypedArray, even if reading throws.
     */
    private static int color(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[] {attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    @Test
    public void overlayWrapsTheContextAndTakesEffect() {
        AttributeSet none = Robolectric.buildAttributeSet().build();
        // Without the overlay attribute, wrap returns the same context instance.
        assertSame(context, ThemeWrapper.wrap(context, none, 0, 0));

        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(OVERLAY_ATTR, OVERLAY).build();
        Context wrapped = ThemeWrapper.wrap(context, attrs, 0, 0);
        assertTrue(wrapped instanceof ThemeContextWrapper);
        // The accent color comes from the overlay style, which shows the overlay was applied.
        assertEquals(0xFF00695C, color(wrapped, android.R.attr.colorAccent));
    }

    @Test
    public void aContextCarryingTheOverlayIsNotWrappedAgain() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(OVERLAY_ATTR, OVERLAY).build();
        Context wrapped = ThemeWrapper.wrap(context, attrs, 0, 0);
        // Wrapping the wrapped context again returns it unchanged, so overlays do not stack.
        assertSame(wrapped, ThemeWrapper.wrap(wrapped, attrs, 0, 0));
    }

    @Test
    public void androidThemeWinsOverTheAppThemeAttribute() {
        Context light = new ThemeContextWrapper(context, android.R.style.Theme_Material_Light);
        Context dark = new ThemeContextWrapper(context, android.R.style.Theme_Material);
        // Reference backgrounds of the light and dark platform themes.
        int lightBackground = color(light, android.R.attr.colorBackground);
        int darkBackground = color(dark, android.R.attr.colorBackground);

        AttributeSet both = Robolectric.buildAttributeSet()
                .addAttribute(OVERLAY_ATTR, OVERLAY)
                .addAttribute(android.R.attr.theme, "@android:style/Theme.Material.Light")
                .addAttribute(APP_THEME_ATTR, "@android:style/Theme.Material")
                .build();
        // With both theme attributes set, the result has the light background from android:theme.
        assertEquals(lightBackground, color(ThemeWrapper.wrap(context, both, 0, 0), android.R.attr.colorBackground));

        AttributeSet appOnly = Robolectric.buildAttributeSet()
                .addAttribute(OVERLAY_ATTR, OVERLAY)
                .addAttribute(APP_THEME_ATTR, "@android:style/Theme.Material")
                .build();
        Context themed = ThemeWrapper.wrap(context, appOnly, 0, 0);
        // The two backgrounds must differ, or the next check would prove nothing.
        assertNotEquals(lightBackground, darkBackground);
        // With only the app theme attribute, its dark theme is applied.
        assertEquals(darkBackground, color(themed, android.R.attr.colorBackground));
    }
}
