/*
 * Wraps a menu so that the cascade list can hold it; the reference is final.
 */
package menu;

/** A menu shown in a cascade. */
public final class MenuInfo {
    public final MenuBuilder menu;

    public MenuInfo(MenuBuilder menu) {
        this.menu = menu;
    }
}
