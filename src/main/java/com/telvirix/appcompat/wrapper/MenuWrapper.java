/*
 * Wraps an Android Menu so items and sub menus can be added, looked up, removed or cleared. Every
 * lookup or add returns a new wrapper around the item or sub menu that the menu itself holds.
 */
package com.telvirix.appcompat.wrapper;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** A menu (of a toolbar, action menu or popup menu). */
@BA.ShortName("JK_ACMenu")
public class MenuWrapper extends AbsObjectWrapper<Menu> {
    public MenuWrapper() {
    }

    public MenuWrapper(Menu menu) {
        setObject(menu);
    }

    /** Adds an item; icon may be null. */
    public MenuItemWrapper Add(int itemId, int order, CharSequence title, Drawable icon) {
        // Items are added with no group (Menu.NONE). order sets their place among the other items,
        // and itemId is what FindItem and RemoveItem later match.
        MenuItem item = getObject().add(Menu.NONE, itemId, order, title);
        if (icon != null) item.setIcon(icon);
        return new MenuItemWrapper(item);
    }

    public SubMenuWrapper AddSubMenu(int itemId, int order, CharSequence title) {
        return new SubMenuWrapper(getObject().addSubMenu(Menu.NONE, itemId, order, title));
    }

    /**
     * GetItem takes a position from 0 to getSize() - 1, unlike FindItem, which takes the id given
     * to Add.
     */
    public MenuItemWrapper GetItem(int index) {
        return new MenuItemWrapper(getObject().getItem(index));
    }

    public MenuItemWrapper FindItem(int itemId) {
        return new MenuItemWrapper(getObject().findItem(itemId));
    }

    public void RemoveItem(int itemId) {
        getObject().removeItem(itemId);
    }

    public int getSize() {
        return getObject().size();
    }

    public void Clear() {
        getObject().clear();
    }
}
