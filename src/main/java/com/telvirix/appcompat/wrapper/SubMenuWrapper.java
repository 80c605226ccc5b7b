/*
 * Adds sub-menu calls to MenuWrapper. The stored object is cast to SubMenu, which holds when it
 * arrived through the SubMenu constructor, as it does from AddSubMenu.
 */
package com.telvirix.appcompat.wrapper;

import android.view.SubMenu;

import anywheresoftware.b4a.BA;

/** The sub menu of a menu item (not initialized when the item has none). */
@BA.ShortName("JK_ACSubMenu")
public class SubMenuWrapper extends MenuWrapper {
    public SubMenuWrapper() {
    }

    public SubMenuWrapper(SubMenu subMenu) {
        super(subMenu);
    }

    public void setHeaderTitle(CharSequence title) {
        ((SubMenu) getObject()).setHeaderTitle(title);
    }

    /** The item that opens this sub menu. */
    public MenuItemWrapper getItem() {
        return new MenuItemWrapper(((SubMenu) getObject()).getItem());
    }
}
