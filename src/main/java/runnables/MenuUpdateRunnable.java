/*
 * Keeps only the next menu and the item from its constructor arguments. A run closes one menu and
 * reopens one submenu by flipping their closed flags.
 */
package runnables;

import app.registry.ComponentHolder;

import menu.MenuBuilder;
import menu.MenuInfo;
import menu.MenuItemImpl;

/** After a hover: closes the menu cascaded after the hovered one and opens the item's submenu. */
public final class MenuUpdateRunnable implements Runnable {
    private final MenuInfo next;
    private final MenuItemImpl item;

    public MenuUpdateRunnable(ComponentHolder holder, MenuInfo next, MenuItemImpl item, MenuBuilder menu) {
        this.next = next;
        this.item = item;
    }

    @Override
    public void run() {
        // Null when no menu follows the hovered one; close(false) says that not all menus are
        // closing.
        if (next != null) {
            next.menu.close(false);
        }
        // An item without a submenu leaves nothing to reopen.
        if (item.subMenu != null) {
            item.subMenu.closed = false;
        }
    }
}
