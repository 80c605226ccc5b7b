package com.telvirix.appcompat.wrapper;

import android.graphics.Rect;

import androidx.appcompat.widget.AppCompatSeekBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * SeekBar backed by AppCompatSeekBar. Only tag, visibility, enabled state, value and maximum come
 * from the designer; no text properties apply.
 */
@BA.ShortName("JK_ACSeekBar")
public class MaterialSeekBarWrapper extends SeekBarWrapper implements Common.DesignerCustomView {
	@Override
	public void Initialize(BA ba, String EventName) {
		super.Initialize(ba, EventName);
	}

	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		// Creates the view only for a fresh wrapper; super is then told to keep this
		// AppCompatSeekBar.
		if (keepOldObject == false) setObject(new AppCompatSeekBar(ba.context));
		super.innerInitialize(ba, eventName, true);
	}

	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		setTag(base.getTag());
		setVisible(base.getVisible());
		setEnabled(base.getEnabled());
		// Value and MaxValue are optional, and each value that is present must be an Integer or
		// the cast throws.
		if (props.Get("MaxValue") != null) setMax((Integer) props.Get("MaxValue"));
		if (props.Get("Value") != null) setValue((Integer) props.Get("Value"));

		// Runs last, so the seek bar that replaces the placeholder panel already carries the
		// designer settings.
		CustomViewWrapper.replaceBaseWithView(base, this.getObject());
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
}
