/*
 * Wraps an AppCompatCheckBox as a B4A compound button exposed under the short name JK_ACCheckBox.
 * It can be created from code, where Initialize leads to innerInitialize creating the view. It can
 * also be created from the visual designer, where DesignerCreateView copies text, font, color,
 * gravity, visibility and enabled state from the designer's label and base panel, plus an optional
 * Checked property. SetCheckBoxColors builds a three-entry state list and applies it as the box's
 * button tint.
 */
package com.telvirix.appcompat.wrapper;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("JK_ACCheckBox")
public class CheckBoxWrapper extends CompoundButtonWrapper<AppCompatCheckBox> implements Common.DesignerCustomView {
	@Override
	public void Initialize(BA ba, String EventName) {
		super.Initialize(ba, EventName);
	}

	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		// A new AppCompatCheckBox is made only when the caller does not ask to keep the current
		// object. The base class is then always called with keepOldObject true, so it works on the
		// view set here.
		if (!keepOldObject)
			setObject(new AppCompatCheckBox(ba.context));
		super.innerInitialize(ba, eventName, true);
	}

	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		setText(lw.getText());
		setTypeface(lw.getTypeface());
		setTextSize(lw.getTextSize());
		setTextColor(lw.getTextColor());
		setGravity(lw.getGravity());
		setVisible(base.getVisible());
		setEnabled(base.getEnabled());
		// Checked is optional; when present it must be a Boolean, or the cast throws
		// ClassCastException.
		if (props.Get("Checked") != null) getObject().setChecked((Boolean) props.Get("Checked"));
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}

	public void SetCheckBoxColors(int uncheckedColor, int checkedColor, int disableColor) {
		CompoundButtonCompat.setButtonTintList(getObject(), getCheckBoxTintList(uncheckedColor, checkedColor, disableColor));
	}

	private ColorStateList getCheckBoxTintList(int uncheckedColor, int checkedColor, int disableColor) {
		// ColorStateList picks the first entry whose states all match, so order matters. A
		// disabled box gets disableColor even when checked, an enabled checked box gets
		// checkedColor, and any other enabled box gets uncheckedColor.
		int[][] states = { new int[] { -android.R.attr.state_enabled }, new int[] { android.R.attr.state_checked }, new int[] { android.R.attr.state_enabled } };
		return new ColorStateList(states, new int[] { disableColor, checkedColor, uncheckedColor });
	}

	@Override
	public void _initialize(BA ba, Object activityClass, String eventName) {
		Initialize(ba, eventName);
	}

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

	public void setButtonDrawable(Drawable dr) {
		getObject().setButtonDrawable(dr);
	}
}
