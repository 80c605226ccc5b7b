/*
 * Exposes an AppCompat ActionMenuView to B4A as a view that can be built in code or from the
 * designer. innerInitialize creates the view and hooks the item-click event. DesignerCreateView
 * copies the designer panel's settings onto the view and swaps it into the layout. The remaining
 * methods read or change the menu, its popup theme and its overflow state, with items reaching B4A
 * wrapped in MenuItemWrapper and the menu in MenuWrapper. The dispatch overrides at the end
 * forward to ViewWrapper unchanged.
 */
package com.telvirix.appcompat.wrapper;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.telvirix.appcompat.CustomTypeFaceSpan;
import com.telvirix.appcompat.R;

@BA.ShortName("JK_ACActionMenu")
public class ActionMenuWrapper extends ViewWrapper<ActionMenuView> implements Common.DesignerCustomView {
    /**
     * Values for setPopupTheme: 1 selects the dark overlay, and every other int, including 2,
     * selects the light one.
     */
    public static final int THEME_DARK = 1;
    public static final int THEME_LIGHT = 2;
    @Override
    public void Initialize(BA ba, String eventName) {
        super.Initialize(ba, eventName);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        // When keepOldObject is true an existing ActionMenuView is reused; otherwise a new one is
        // made from the BA context.
        if (!keepOldObject)
            setObject(new ActionMenuView(ba.context));
        // Passes true so the base class keeps the view just set instead of replacing it.
        super.innerInitialize(ba, eventName, true);

        // The listener is attached only if the handler sub exists at this moment; a sub that
        // appears later is not picked up unless innerInitialize runs again.
        if (ba.subExists(eventName + "_menuitemclick") ) {
            getObject().setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    ba.raiseEventFromUI(getObject(), eventName + "_menuitemclick",new MenuItemWrapper(item));
                    // Returning true reports the click as handled.
                    return true;
                }
            });

        }
    }

    @Override
    public void DesignerCreateView(PanelWrapper panelWrapper, LabelWrapper labelWrapper, Map map) {
        // Background, tag, visibility and enabled state are read from the placeholder panel, which
        // holds the designer values, before it is replaced.
        setBackground(panelWrapper.getBackground());
        setTag(panelWrapper.getTag());
        setVisible(panelWrapper.getVisible());
        setEnabled(panelWrapper.getEnabled());
        // PopupTheme is matched case-sensitively against LIGHT and DARK; a missing key or any
        // other value leaves the popup theme untouched.
        if (map.Get("PopupTheme") != null) {
            if (map.Get("PopupTheme").equals("LIGHT")) {
                setPopupTheme(THEME_LIGHT);
            } else if (map.Get("PopupTheme").equals("DARK")) {
                setPopupTheme(THEME_DARK);
            }
        }
        // Runs last, after every value has been read from the panel, and puts the ActionMenuView
        // in the panel's place.
        CustomViewWrapper.replaceBaseWithView2(panelWrapper, getObject());
    }


    public MenuWrapper getMenu() {

        // Each call makes a new wrapper around the view's own Menu, so changes made through it
        // show in the displayed menu.
        return new MenuWrapper(getObject().getMenu());
    }


    /**
     * Styles only the items present at call time: each title is replaced by a SpannableString with
     * one CustomTypeFaceSpan over its whole length, so items added afterwards keep plain titles.
     * An empty menu leaves the loop with nothing to do.
     */
    public void ColorAndTypeface(Typeface Tp, int color) {
        Menu menu = getObject().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            SpannableString spannableString = new SpannableString(menuItem.getTitle());
            CustomTypeFaceSpan typefaceSpan = new CustomTypeFaceSpan("", Tp, color);
            // SPAN_INCLUSIVE_INCLUSIVE lets the span also cover text inserted at either end of the
            // title.
            spannableString.setSpan(typefaceSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            menuItem.setTitle(spannableString);
        }
    }

    public void setPopupTheme(int popTheme) {
        // The style ids come from R.style, which looks them up by name in the app package.
        getObject().setPopupTheme(popTheme == THEME_DARK ? R.style.ThemeOverlay_AppCompat_Dark : R.style.ThemeOverlay_AppCompat_Light);
    }

    public void setOverflowMenuOpen(boolean open) {
        if (open)
            getObject().showOverflowMenu();
        else
            getObject().hideOverflowMenu();
    }

    public boolean getOverflowMenuOpen() {
        return getObject().isOverflowMenuShowing();
    }


    // =====================Dispatch Overrides===============================
    @Override
    public void _initialize(BA ba, Object activityClass, String eventName) {
        // activityClass is ignored; creation goes through Initialize exactly as for a menu made in
        // code.
        Initialize(ba, eventName);
    }


    /**
     * This and each following override add no behavior and pass their arguments to ViewWrapper
     * unchanged.
     */
    @Override
    public void Invalidate2(Rect rect) {
        super.Invalidate2(rect);
    }

    @Override
    public void Invalidate3(int left, int top, int right, int bottom) {
        super.Invalidate3(left, top, right, bottom);
    }

    @Override
    public void SetColorAnimated(int duration, int fromColor, int toColor) {
        super.SetColorAnimated(duration, fromColor, toColor);
    }

    @Override
    public void SetVisibleAnimated(int duration, boolean visible) {
        super.SetVisibleAnimated(duration, visible);
    }

    @Override
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        super.SetLayoutAnimated(duration, left, top, width, height);
    }

    @Override
    public void SetLayout(int left, int top, int width, int height) {
        super.SetLayout(left, top, width, height);
    }

    @Override
    public void setLeft(int left) {
        super.setLeft(left);
    }

    @Override
    public int getLeft() {
        return super.getLeft();
    }

    @Override
    public void setTop(int top) {
        super.setTop(top);
    }

    @Override
    public int getTop() {
        return super.getTop();
    }

    @Override
    public void setWidth(int width) {
        super.setWidth(width);
    }

    @Override
    public int getWidth() {
        return super.getWidth();
    }

    @Override
    public void setHeight(int height) {
        super.setHeight(height);
    }

    @Override
    public int getHeight() {
        return super.getHeight();
    }
}
