/*
 * Wraps an AppCompat PopupMenu anchored to a view and reports item clicks and dismissal as events
 * named from the lower-cased prefix. Initialize must run first, since it creates the menu that
 * every other method reads through mPopupMenu. Items are added or removed by id. The first item
 * added with an icon switches on forced icon display once, by reflection on the menu's internal
 * popup helper.
 */
package com.telvirix.appcompat.wrapper;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import anywheresoftware.b4a.BA;

import com.telvirix.appcompat.CustomTypeFaceSpan;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@BA.ShortName("JK_ACPopupMenu")
public class PopupMenuWrapper {
    private PopupMenu mPopupMenu;
    private BA mBa;
    private String mEventName;
    private boolean mShowIcons = false;

    public void Initialize(final BA ba, String EventName, View anchor) {
        mBa = ba;
        // Stored lower-cased; both event names below are built by appending a suffix to it.
        mEventName = EventName.toLowerCase(BA.cul);
        mPopupMenu = new PopupMenu(ba.activity, anchor);
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                mBa.raiseEventFromUI(this, mEventName + "_itemclicked", new MenuItemWrapper(item));
                // Returning true marks the click as consumed.
                return true;
            }
        });
        mPopupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                mBa.raiseEventFromUI(this, mEventName + "_closed");
            }
        });
    }

    public MenuItemWrapper AddMenuItem(int id, CharSequence title, Drawable icon) {
        // Group and order are both Menu.NONE, so items appear in the order they were added.
        MenuItem item = mPopupMenu.getMenu().add(Menu.NONE, id, Menu.NONE, title);
        if (icon != null) {
            item.setIcon(icon);
            // The flag limits the reflective icon setup to the first item that has an icon; items
            // without icons never trigger it.
            if (!mShowIcons) {
                ShowIcons(true);
                mShowIcons = true;
            }
        }

        return new MenuItemWrapper(item);
    }

    public void RemoveMenuItem(int id) {
        mPopupMenu.getMenu().removeItem(id);
    }

    public MenuItem GetItem(int pos) {
        return mPopupMenu.getMenu().getItem(pos);
    }

    public void Show() {
        mPopupMenu.show();
    }

    public void Close() {
        mPopupMenu.dismiss();
    }

    public MenuWrapper GetMenu() {
        return new MenuWrapper(mPopupMenu.getMenu());
    }

    public void ColorAndTypeface(Typeface typeface, int color) {
        Menu mm = mPopupMenu.getMenu();
        // Styles only the items present now; items added afterwards keep plain titles.
        for (int i = 0; i < mm.size(); i++) {
            MenuItem mi = mm.getItem(i);
            SpannableString mNewTitle = new SpannableString(mi.getTitle());
            // The span covers the whole title, and being inclusive at both ends it also covers
            // text inserted at either edge.
            mNewTitle.setSpan(new CustomTypeFaceSpan("", typeface, color), 0, mNewTitle.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mi.setTitle(mNewTitle);
        }
    }

    // Forces the popup helper to show item icons via reflection.
    private void ShowIcons(boolean show) {
        // Finds the PopupMenu's private mPopup field, reads the helper object it holds and calls
        // that helper's public setForceShowIcon(boolean) with true.
        try {
            Field[] fields = mPopupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(mPopupMenu);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", Boolean.TYPE);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            // A reflection failure is only printed, so the menu still works, just without forced
            // icons.
            e.printStackTrace();
        }
    }

}
