/*
 * Wraps an AppCompatButton, exposed as JK_ACButton, whose background is tinted through color state
 * lists. The button is built inside a theme wrapper for the colored AppCompat button style, so
 * theme attributes read later through its context come from that style. setButtonColor derives the
 * disabled color and, below API 21, the pressed and focused colors from theme attributes via the
 * static helpers, while SetButtonColors takes explicit colors. DesignerCreateView copies label and
 * panel settings and applies a designer ButtonColor before handing the view to CustomViewWrapper.
 */
package com.telvirix.appcompat.wrapper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.telvirix.appcompat.R;

@BA.ShortName("JK_ACButton")
public class MaterialButtonWrapper extends ButtonWrapper implements Common.DesignerCustomView {

	/**
	 * State specs shared by getColorStateList; the empty set matches any state and so must come
	 * last.
	 */
	private static final int[]	DISABLED_STATE_SET	= new int[] { -android.R.attr.state_enabled };
	private static final int[]	PRESSED_STATE_SET	= new int[] { android.R.attr.state_pressed };
	private static final int[]	FOCUSED_STATE_SET	= new int[] { android.R.attr.state_focused };
	private static final int[]	EMPTY_STATE_SET		= new int[0];

	@Override
	public void innerInitialize(final BA ba, final String eventName, final boolean keepOldObject) {
		if (!keepOldObject) {
			// Only a newly created button gets the themed context; a kept object keeps whatever
			// context it was made with.
			final ContextThemeWrapper wrapper = new ContextThemeWrapper(ba.context, R.style.Widget_AppCompat_Button_Colored);
			setObject(new AppCompatButton(wrapper));
		}
		super.innerInitialize(ba, eventName, true);
	}

	@Override
	public void DesignerCreateView(final PanelWrapper base, final LabelWrapper lw, final Map props) {
		setText(lw.getText());
		setTypeface(lw.getTypeface());
		setTextSize(lw.getTextSize());
		setTextColor(lw.getTextColor());
		setGravity(lw.getGravity());
		setVisible(base.getVisible());
		getObject().setEnabled(base.getEnabled());
		if (props.Get("ButtonColor") != null) {
			// A designer ButtonColor equal to 0xFFF0F8FF is ignored and the default tint stays.
			// Any other value must unbox as an Integer, otherwise the cast throws.
			if ((int) props.Get("ButtonColor") != 0xFFF0F8FF) setButtonColor((int) props.Get("ButtonColor"));
		}
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}

	/**
	 * Replaces the background tint with a list built from one base color; see getColorStateList
	 * for how the other states are derived.
	 */
	public void setButtonColor(final int color) {
		((AppCompatButton) getObject()).setSupportBackgroundTintList(getColorStateList(color));
	}

	/**
	 * Entries are matched in order: disabled first, then pressed, then focused.
	 */
	public void SetButtonColors(final int pressColor, final int focusedColor, final int disabledColor) {
		((AppCompatButton) this.getObject()).setSupportBackgroundTintList(
			new ColorStateList(new int[][] { { -android.R.attr.state_enabled }, { android.R.attr.state_pressed }, { android.R.attr.state_focused }, new int[1] },
				new int[] { disabledColor, pressColor, focusedColor, focusedColor }));
	}

	/**
	 * 更改按钮颜色
	 * @param color 背景颜色
	 */
	private ColorStateList getColorStateList(final int color) {
		// Array length matches the number of entries filled below. Disabled and default are always
		// filled, and pressed and focused only below API 21, giving 4 or 2.
		final int[][] states = new int[Build.VERSION.SDK_INT < 21 ? 4 : 2][];
		final int[] colors = new int[states.length];

		int i = 0;

		states[i] = DISABLED_STATE_SET;
		colors[i] = getDisabledButtonBackgroundColor(getObject().getContext());
		i++;

		// below API 21 pressed and focused states get an explicit highlight color
		if (Build.VERSION.SDK_INT < 21) {
			// Computed once and shared by the pressed and focused entries.
			final int highlightedBackgroundColor = getHighlightedBackgroundColor(getObject().getContext(), color);
			states[i] = PRESSED_STATE_SET;
			colors[i] = highlightedBackgroundColor;
			i++;

			states[i] = FOCUSED_STATE_SET;
			colors[i] = highlightedBackgroundColor;
			i++;
		}

		// i now indexes the last slot, 1 or 3, so the catch-all base color is always the final
		// entry.
		states[i] = EMPTY_STATE_SET;
		colors[i] = color;

		return new ColorStateList(states, colors);
	}

	/**
	 * Scales the alpha of the theme's colorButtonNormal by the theme's disabledAlpha float and
	 * keeps its RGB. For example, alpha 255 with a disabledAlpha of 0.5 gives Math.round(127.5) =
	 * 128.
	 */
	private static int getDisabledButtonBackgroundColor(final Context context) {
		final TypedValue typedValue = new TypedValue();
		final Resources.Theme theme = context.getTheme();
		theme.resolveAttribute(android.R.attr.disabledAlpha, typedValue, true);
		final float disabledAlpha = typedValue.getFloat();

		final int normalBackgroundColor = getThemeAttrColor(context, R.attr.colorButtonNormal);
		return ColorUtils.setAlphaComponent(normalBackgroundColor, Math.round(Color.alpha(normalBackgroundColor) * disabledAlpha));
	}

	private static int getHighlightedBackgroundColor(final Context context, final int color) {
		// The highlight is laid over the base color with ColorUtils.compositeColors, so a
		// translucent highlight tints the base color and an opaque one replaces it.
		final int highlightColor = getThemeAttrColor(context, R.attr.colorControlHighlight);
		return ColorUtils.compositeColors(highlightColor, color);
	}

	/**
	 * Obtain a theme color
	 * @param context context
	 * @param attr desired attribute id
	 * @return theme color
	 */
	private static int getThemeAttrColor(final Context context, final int attr) {
		final int[] attrs = new int[] { attr };
		// Resolves the attribute against the context's theme with no AttributeSet; an attribute
		// the theme does not define yields the default 0.
		final TypedArray ta = context.obtainStyledAttributes(null, attrs);
		try {
			return ta.getColor(0, 0);
		} finally {
			// The TypedArray is recycled in finally, so it is returned even if getColor throws.
			ta.recycle();
		}
	}

	private static ColorStateList getButtonColorStateList(final int color) {
		final float darkerFactor = 0.9f;

		final float[] darkerHsv = new float[3];
		Color.colorToHSV(color, darkerHsv);
		darkerHsv[2] *= darkerFactor;
		final int darkerColor = Color.HSVToColor(darkerHsv);

		final int disabledColor = Color.rgb(221, 221, 221);

		return new ColorStateList(new int[][] { new int[] { -android.R.attr.state_enabled }, new int[] { -android.R.attr.state_enabled },
				new int[] { android.R.attr.state_enabled }, },
			new int[] { darkerColor, disabledColor, color });
	}

	private static void setBackgroundTintAppCompat(final View v, final ColorStateList color) {
		final Drawable origBg = v.getBackground();
		if (Build.VERSION.SDK_INT >= 21) {
			if (v instanceof AppCompatButton) {
				ViewCompat.setBackgroundTintList(((AppCompatButton) v), color);
			} else
				ViewCompat.setBackgroundTintList(((AppCompatButton) v), color);
		} else {
			ViewCompat.setBackgroundTintList(((AppCompatButton) v), color);
		}
	}

	@Override
	public void _initialize(final BA ba, final Object activityClass, final String eventName) {
		// Designer entry point; activityClass is not used.
		Initialize(ba, eventName);
	}

	@Override
	public void Invalidate2(final Rect rect) {
		// This and the remaining overrides only delegate to the base wrapper unchanged.
		super.Invalidate2(rect);
	}

	@Override
	public void Invalidate3(final int left, final int top, final int right, final int bottom) {
		super.Invalidate3(left, top, right, bottom);
	}

	@Override
	public void SetColorAnimated(final int duration, final int fromColor, final int toColor) {
		super.SetColorAnimated(duration, fromColor, toColor);
	}

	@Override
	public void SetVisibleAnimated(final int duration, final boolean visible) {
		super.SetVisibleAnimated(duration, visible);
	}

	@Override
	public void SetLayoutAnimated(final int duration, final int left, final int top, final int width, final int height) {
		super.SetLayoutAnimated(duration, left, top, width, height);
	}

	@Override
	public void SetLayout(final int left, final int top, final int width, final int height) {
		super.SetLayout(left, top, width, height);
	}

	@Override
	public void setLeft(final int left) {
		super.setLeft(left);
	}

	@Override
	public int getLeft() {
		return super.getLeft();
	}

	@Override
	public void setTop(final int top) {
		super.setTop(top);
	}

	@Override
	public int getTop() {
		return super.getTop();
	}

	@Override
	public void setWidth(final int width) {
		super.setWidth(width);
	}

	@Override
	public int getWidth() {
		return super.getWidth();
	}

	@Override
	public void setHeight(final int height) {
		super.setHeight(height);
	}

	@Override
	public int getHeight() {
		return super.getHeight();
	}
}
