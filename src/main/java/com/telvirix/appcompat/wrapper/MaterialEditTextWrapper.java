/*
 * Wraps an AppCompatEditText, exposed as JK_ACEditText, and lets it be configured from the visual
 * designer. DesignerCreateView copies text, font, color, gravity, visibility and enabled state
 * from the designer label and panel. It then maps optional custom properties such as InputType,
 * hint, hint color, and line and password modes onto the view. setTintColor builds a three-state
 * list and applies it to the background, through the AppCompat support tint when the view supports
 * it and with platform fallbacks otherwise.
 */
package com.telvirix.appcompat.wrapper;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.graphics.drawable.DrawableCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("JK_ACEditText")
public class MaterialEditTextWrapper extends EditTextWrapper implements Common.DesignerCustomView {

	@Override
	public void innerInitialize(final BA ba, final String eventName, final boolean keepOldObject) {
		// When keepOldObject is false, a fresh AppCompatEditText replaces any current object; the
		// base class is always called with keepOldObject true.
		if (!keepOldObject) setObject(new AppCompatEditText(ba.context));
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
		setEnabled(base.getEnabled());
		if (props.Get("InputType") != null) {
			// The InputType string chooses the flags. DECIMAL allows signed decimals, NONE sets
			// TYPE_NULL, NUMBERS gives plain digits and PHONE the phone class; any other value,
			// even a non-string, falls back to plain text.
			if ("DECIMAL".equals(props.Get("InputType"))) getObject().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			else if ("NONE".equals(props.Get("InputType"))) getObject().setInputType(InputType.TYPE_NULL);
			else if ("NUMBERS".equals(props.Get("InputType"))) getObject().setInputType(InputType.TYPE_CLASS_NUMBER);
			else if ("PHONE".equals(props.Get("InputType"))) getObject().setInputType(InputType.TYPE_CLASS_PHONE);
			else getObject().setInputType(InputType.TYPE_CLASS_TEXT);
		}
		if (props.Get("HintColor") != null) {
			// A HintColor of 0xFFF0F8FF is skipped, leaving the view's current hint color.
			if ((int) props.Get("HintColor") != 0xFFF0F8FF) getObject().setHintTextColor((int) props.Get("HintColor"));
		}
		// Each of these is optional. Hint must be a String and the rest Boolean, or the casts
		// throw ClassCastException. They run after InputType, so they act on the input type
		// already set.
		if (props.Get("Hint") != null) setHint((String) props.Get("Hint"));
		if (props.Get("ForceDoneButton") != null) setForceDoneButton((Boolean) props.Get("ForceDoneButton"));
		if (props.Get("WordWrap") != null) setWrap((Boolean) props.Get("WordWrap"));
		if (props.Get("SingleLine") != null) setSingleLine((Boolean) props.Get("SingleLine"));
		if (props.Get("PasswordMode") != null) setPasswordMode((Boolean) props.Get("PasswordMode"));

		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}

	public void setTintColor(final int normal, final int focused, final int disable) {
		setBackgroundTintAppCompat(getObject(), createColorStateList(normal, focused, disable));
	}

	private ColorStateList createColorStateList(final int normal, final int focused, final int disable) {
		// The first matching entry wins. A focused field gets focused, otherwise a disabled one
		// gets disable, and the empty spec catches every remaining state with normal.
		final int[][] states = new int[3][];
		final int[] colors = new int[3];
		int i = 0;
		states[i] = new int[] { android.R.attr.state_focused };
		colors[i] = focused;
		i++;
		states[i] = new int[] { -android.R.attr.state_enabled };
		colors[i] = disable;
		i++;
		states[i] = new int[] {};
		colors[i] = normal;
		return new ColorStateList(states, colors);
	}

	@SuppressWarnings("deprecation")
	private static void setBackgroundTintAppCompat(final EditText editText, final ColorStateList color) {
		// Views created by innerInitialize take the AppCompat path; a plain EditText set as the
		// object takes the other branches.
		if (editText instanceof AppCompatEditText)
			((AppCompatEditText) editText).setSupportBackgroundTintList(color);
		else {
			if (Build.VERSION.SDK_INT >= 21)
				editText.setBackgroundTintList(color);
			else {
				// Below API 21 the background drawable is wrapped for tinting and then set back,
				// because the tint is applied to the returned wrapper rather than to the original
				// drawable.
				final Drawable rawDrawable = DrawableCompat.wrap(editText.getBackground());
				DrawableCompat.setTintList(rawDrawable, color);
				editText.setBackgroundDrawable(rawDrawable);
			}
		}
	}

	@Override
	public void _initialize(final BA ba, final Object activityClass, final String eventName) {
		// Designer entry point; activityClass is not used.
		Initialize(ba, eventName);
	}

	@Override
	public void Invalidate2(final Rect rect) {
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
