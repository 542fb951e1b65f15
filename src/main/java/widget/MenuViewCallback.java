/*
 * Entering a menu item passes the internal MenuItemImpl while leaving passes the framework
 * MenuItem, so implementations handle two item types.
 */
package widget;

import android.view.MenuItem;

import menu.MenuBuilder;
import menu.MenuItemImpl;

/** Told when the pointer enters or leaves a menu item. */
public interface MenuViewCallback {
    void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item);

    void onItemHoverExit(MenuBuilder menu, MenuItem item);
}
