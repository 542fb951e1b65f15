/*
 * A nested menu whose root comes from asking its parent in turn, up to a plain MenuBuilder that
 * returns itself.
 */
package menu;

public final class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parentMenu;

    public SubMenuBuilder(MenuBuilder parentMenu) {
        this.parentMenu = parentMenu;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
