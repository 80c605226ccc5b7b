/*
 * Groups helpers for B4A code: theme attribute lookup, elevation and drawable tinting through the
 * androidx compat classes, bar heights, horizontal mirroring and ripple backgrounds. The class has
 * no fields, so each method works only from its arguments and the BA context, and calls can come
 * in any order.
 */
package com.telvirix.appcompat.wrapper;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.telvirix.appcompat.R;

/**
 * This is AppCompatBaseWrapper that's include utility Wrapper class like
 *  - GetMaterialActionBarHeight()
 *  - GetStdActionBarHeight()
 *  - GetStatusBarHeight()
 *  - GetNavigationBarHeight()
 *  - SetClickEffect()
 *  - GetThemeAttribute()
 *
 */
@BA.Author("Sample Author")
@BA.Version(2f)
@BA.ShortName("JK_AppCompat")
public class AppCompatBaseWrapper {

    public int GetThemeAttribute(BA ba, String AttributeID) {
        TypedValue typedValue = new TypedValue();
        int attributeResourceId ;
        // The attribute is looked up by name in the app package, not in the android namespace.
        attributeResourceId=BA.applicationContext.getResources().getIdentifier(AttributeID, "attr", BA.packageName);
        if (ba.context.getTheme().resolveAttribute(attributeResourceId, typedValue, true)) {
            // With resolveRefs true, data is the final value after following theme references,
            // such as a color int.
            return typedValue.data;
        }
        // -1 marks an unresolved attribute, but an opaque white color (0xFFFFFFFF) also has data
        // -1, so for color attributes the two cases return the same value.
        return -1;
    }

    public void SetElevation(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }

    public float GetElevation(View view){
        return ViewCompat.getElevation(view);
    }

    public int GetMaterialActionBarHeight(BA ba) {
        // Size is tested before orientation. A 7-inch screen gets 64dip even in landscape. A
        // 5.5-inch phone at 1080x1920 pixels gets 56dip, or 48dip once turned so that width
        // exceeds height.
        if (Common.GetDeviceLayoutValues(ba).getApproximateScreenSize() > 6.5) { // tablet. height is 64dip
            return Common.DipToCurrent(64);
        } else if (Common.GetDeviceLayoutValues(ba).Width > Common.GetDeviceLayoutValues(ba).Height) { // landscape
            return Common.DipToCurrent(48);
        } else {
            return Common.DipToCurrent(56);
        }
    }

    public Drawable UnWrapDrawable(Drawable drawable) {
        return DrawableCompat.unwrap(drawable);
    }

    public void FixRotationOnRTL(View layout) {
        // Rotating 180 degrees about the vertical axis mirrors the view and its children
        // horizontally.
        layout.setRotationY(180);
    }

    public void SetDrawableTint(Drawable drawable, int color) {
        // The tint is set on the wrapped drawable created here, which is not returned to the
        // caller.
        Drawable DrawableTint = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(DrawableTint, color);
    }

    public int GetStdActionBarHeight(BA ba) {
        TypedArray styledAttributes = ba.context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // getDimension gives pixels as a float, which the cast truncates; the result is 0 when the
        // theme lacks actionBarSize.
        int actionBarHeight = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();
        return actionBarHeight;
    }

    public int GetStatusBarHeight(BA ba) {
        int result = 0;
        int resourceId = ba.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, and the height then stays
        // 0.
        if (resourceId > 0) {
            result = ba.context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public int GetNavigationBarHeight(BA ba) {
        int result = 0;
        int resourceId = ba.context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // The value is the platform resource size, reported whether or not a navigation bar is
        // actually shown.
        if (resourceId > 0) {
            result = ba.context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void SetClickEffect(BA ba, View view, boolean borderless) {
        int[] attrs;
        if (borderless)
            attrs = new int[]{R.attr.selectableItemBackgroundBorderless};
        else
            attrs = new int[]{R.attr.selectableItemBackground};

        // Uses ba.activity so the attribute is resolved against the activity's theme.
        TypedArray ta = ba.activity.obtainStyledAttributes(attrs);
        // If the theme lacks the attribute the id is 0, and setBackgroundResource(0) removes the
        // background; either way the view's previous background is replaced.
        int backgroundResId = ta.getResourceId(0, 0);
        ta.recycle();
        view.setBackgroundResource(backgroundResId);
    }
    public String About() {
        return "Created By: Sample Author. Website and get Update: https://www.library-site.example/b4a";
    }
}
