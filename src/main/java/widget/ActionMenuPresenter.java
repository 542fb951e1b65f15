/*
 * A presenter that only holds the menu it presents and the callback that is told of closing and
 * submenu opening.
 */
package widget;

import menu.MenuBuilder;
import menu.MenuCallback;

public final class ActionMenuPresenter implements MenuPresenter {
    public final MenuBuilder menu;
    public final MenuCallback callback;

    public ActionMenuPresenter(MenuBuilder menu, MenuCallback callback) {
        this.menu = menu;
        this.callback = callback;
    }
}
