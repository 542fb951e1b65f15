/*
 * Is told when a menu closes, with whether all menus are closing, and when a submenu opens.
 */
package menu;

public interface MenuCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder menu);
}
