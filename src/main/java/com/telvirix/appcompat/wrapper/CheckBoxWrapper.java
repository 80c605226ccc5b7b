package com.telvirix.appcompat.wrapper;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Checkbox backed by AppCompatCheckBox, so the button tint set below can be applied through
 * CompoundButtonCompat.
 */
@BA.ShortName("JK_ACCheckBox")
public class CheckBoxWrapper extends CompoundButtonWrapper<AppCompatCheckBox> implements Common.DesignerCustomView {
	@Override
	public void Initialize(BA ba, String EventName) {
		super.Initialize(ba, EventName);
	}

	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		// Only a fresh wrapper creates the view; super is always told to keep the object, so it
		// holds on to this AppCompatCheckBox.
		if (keepOldObject == false)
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
		// Checked is applied only when the designer supplied it; the stored value must be a
		// Boolean or the cast throws.
		if (props.Get("Checked") != null) ((CheckBox) getObject()).setChecked((Boolean) props.Get("Checked"));
		// Runs after every property is copied, so the checkbox that replaces the placeholder panel
		// is already configured.
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}

	public void SetCheckBoxColors(int uncheckedColor, int checkedColor, int disableColor) {
		CompoundButtonCompat.setButtonTintList(getObject(), getCheckBoxTintList(uncheckedColor, checkedColor, disableColor));
	}

	private ColorStateList getCheckBoxTintList(int uncheckedColor, int checkedColor, int disableColor) {
		// ColorStateList uses the first spec that matches, so disableColor takes priority over
		// checkedColor, which takes priority over uncheckedColor.
		int[][] states = { new int[] { -16842910 }, new int[] { 16842912 }, new int[] { 16842910 } };
		return new ColorStateList(states, new int[] { disableColor, checkedColor, uncheckedColor });
	}

	@Override
	public void _initialize(BA ba, Object custom, String eventName) {
		Initialize(ba, eventName);
	}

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
	public void setLeft(int l) {
		super.setLeft(l);
	}

	@Override
	public int getLeft() {
		return super.getLeft();
	}

	@Override
	public void setTop(int l) {
		super.setTop(l);
	}

	@Override
	public int getTop() {
		return super.getTop();
	}

	@Override
	public void setWidth(int w) {
		super.setWidth(w);
	}

	@Override
	public int getWidth() {
		return super.getWidth();
	}

	@Override
	public void setHeight(int h) {
		super.setHeight(h);
	}

	@Override
	public int getHeight() {
		return super.getHeight();
	}

	public void setButtonDrawable(Drawable dr) {
		getObject().setButtonDrawable(dr);
	}
}
