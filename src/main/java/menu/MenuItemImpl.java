/*
 * A menu item holding the submenu it opens, fixed at construction.
 */
package menu;

public final class MenuItemImpl {
    public final SubMenuBuilder subMenu;

    public MenuItemImpl(SubMenuBuilder subMenu) {
        this.subMenu = subMenu;
    }
}
