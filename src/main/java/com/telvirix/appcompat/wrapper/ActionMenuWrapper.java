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

/**
 * B4A view wrapper around ActionMenuView, usable from code or from the designer.
 */
@BA.ShortName("JK_ACActionMenu")
public class ActionMenuWrapper extends ViewWrapper<ActionMenuView> implements Common.DesignerCustomView {
    /**
     * Values accepted by setPopupTheme. Any value other than THEME_DARK selects the light overlay.
     */
    public static final int THEME_DARK = 1;
    public static final int THEME_LIGHT = 2;
    @Override
    public void Initialize(BA ba, String eventName) {
        super.Initialize(ba, eventName);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        // When keepOldObject is true, the existing view is kept. The super call always passes true
        // because an object is set by this point.
        if (!keepOldObject)
            setObject(new ActionMenuView(ba.context));
        super.innerInitialize(ba, eventName, true);

        // The listener is attached only when the module defines <event>_menuitemclick. Otherwise
        // clicks stay with ActionMenuView's default handling.
        if (ba.subExists(eventName + "_menuitemclick") ) {
            getObject().setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    ba.raiseEventFromUI(getObject(), eventName + "_menuitemclick",new MenuItemWrapper(item));
                    // Returning true marks the click as handled, so nothing further processes it.
                    return true;
                }
            });

        }
    }

    @Override
    public void DesignerCreateView(PanelWrapper panelWrapper, LabelWrapper labelWrapper, Map map) {
        // The panel's properties are copied first because replaceBaseWithView2, called last, swaps
        // the panel out for this view.
        setBackground(panelWrapper.getBackground());
        setTag(panelWrapper.getTag());
        setVisible(panelWrapper.getVisible());
        setEnabled(panelWrapper.getEnabled());
        // PopupTheme must be exactly "LIGHT" or "DARK". A missing key or any other value leaves
        // the popup theme unchanged.
        if (map.Get("PopupTheme") != null) {
            if (map.Get("PopupTheme").equals("LIGHT")) {
                setPopupTheme(THEME_LIGHT);
            } else if (map.Get("PopupTheme").equals("DARK")) {
                setPopupTheme(THEME_DARK);
            }
        }
        CustomViewWrapper.replaceBaseWithView2(panelWrapper, getObject());
    }


    public MenuWrapper getMenu() {

        return new MenuWrapper(getObject().getMenu());
    }


    /**
     * Only items present at call time are styled; titles set later stay plain. The span covers the
     * whole title, so a 4-character title gets a span from 0 to 4.
     */
    public void ColorAndTypeface(Typeface Tp, int color) {
        Menu menu = getObject().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            SpannableString spannableString = new SpannableString(menuItem.getTitle());
            CustomTypeFaceSpan typefaceSpan = new CustomTypeFaceSpan("", Tp, color);
            // Inclusive on both ends, so text inserted at either edge also takes the span.
            spannableString.setSpan(typefaceSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            menuItem.setTitle(spannableString);
        }
    }

    public void setPopupTheme(int popTheme) {
        // Both style ids are looked up by name in the app package when R is first loaded.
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
    public void _initialize(BA ba, Object o, String s) {
        // Designer initialization is routed to Initialize; the object argument is not used.
        Initialize(ba, s);
    }


    /**
     * The overrides below only delegate to ViewWrapper.
     */
    @Override
    public void Invalidate2(Rect rect) {
        super.Invalidate2(rect);
    }

    @Override
    public void Invalidate3(int i, int i1, int i2, int i3) {
        super.Invalidate3(i, i1, i2, i3);
    }

    @Override
    public void SetColorAnimated(int i, int i1, int i2) {
        super.SetColorAnimated(i, i1, i2);
    }

    @Override
    public void SetVisibleAnimated(int i, boolean b) {
        super.SetVisibleAnimated(i, b);
    }

    @Override
    public void SetLayoutAnimated(int i, int i1, int i2, int i3, int i4) {
        super.SetLayoutAnimated(i, i1, i2, i3, i4);
    }

    @Override
    public void SetLayout(int i, int i1, int i2, int i3) {
        super.SetLayout(i, i1, i2, i3);
    }

    @Override
    public void setLeft(int i) {
        super.setLeft(i);
    }

    @Override
    public int getLeft() {
        return super.getLeft();
    }

    @Override
    public void setTop(int i) {
        super.setTop(i);
    }

    @Override
    public int getTop() {
        return super.getTop();
    }

    @Override
    public void setWidth(int i) {
        super.setWidth(i);
    }

    @Override
    public int getWidth() {
        return super.getWidth();
    }

    @Override
    public void setHeight(int i) {
        super.setHeight(i);
    }

    @Override
    public int getHeight() {
        return super.getHeight();
    }
}
