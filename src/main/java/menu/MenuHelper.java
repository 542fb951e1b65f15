/*
 * Keeps the shown menus in a mutable list that callers change directly, together with a fixed
 * handler for posting hover work.
 */
package menu;

import android.os.Handler;

import java.util.ArrayList;

/** The cascade of menus shown, in order, and the handler their hover posts run on. */
public final class MenuHelper {
    public final Handler handler;
    public final ArrayList<MenuInfo> items = new ArrayList<>();

    public MenuHelper(Handler handler) {
        this.handler = handler;
    }
}
