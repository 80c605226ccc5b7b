/*
 * Wraps an AppCompatSeekBar, exposed as JK_ACSeekBar, for creation from code or from the visual
 * designer. DesignerCreateView copies the tag, visibility and enabled state from the designer's
 * base panel and applies optional MaxValue and Value properties. It then passes the panel and the
 * view to CustomViewWrapper.replaceBaseWithView. Unlike the other designer views here, it copies
 * no label text settings.
 */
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

@BA.ShortName("JK_ACSeekBar")
public class MaterialSeekBarWrapper extends SeekBarWrapper implements Common.DesignerCustomView {
	@Override
	public void Initialize(BA ba, String EventName) {
		super.Initialize(ba, EventName);
	}

	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		// A new seek bar is made only when the caller does not keep the current object; the base
		// is always called with keepOldObject true.
		if (!keepOldObject) setObject(new AppCompatSeekBar(ba.context));
		super.innerInitialize(ba, eventName, true);
	}

	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		setTag(base.getTag());
		setVisible(base.getVisible());
		setEnabled(base.getEnabled());
		// MaxValue is applied before Value, so Value is set against the new maximum rather than
		// the old one. Both must be Integer, or the cast throws.
		if (props.Get("MaxValue") != null) setMax((Integer) props.Get("MaxValue"));
		if (props.Get("Value") != null) setValue((Integer) props.Get("Value"));

		CustomViewWrapper.replaceBaseWithView(base, this.getObject());
	}

	@Override
	public void _initialize(BA ba, Object activityClass, String eventName) {
		// Designer entry point; activityClass is not used.
		Initialize(ba, eventName);
	}

	@Override
	public void Invalidate2(Rect rect) {
		// This and the remaining overrides delegate unchanged to the base wrapper.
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
