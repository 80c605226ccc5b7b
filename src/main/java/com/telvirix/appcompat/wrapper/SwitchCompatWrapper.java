package com.telvirix.appcompat.wrapper;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SwitchCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Exposed under this short name; it wraps the AppCompat SwitchCompat so it can be created from
 * code or from the designer.
 */
@BA.ShortName("JK_ACSwitch")
public class SwitchCompatWrapper extends CompoundButtonWrapper<SwitchCompat> implements Common.DesignerCustomView {
	
	@Override
	public void Initialize(BA ba, String eventName) {
		super.Initialize(ba, eventName);
	}
	
	@Override
	public void innerInitialize(BA ba, final String eventName, boolean keepOldObject) {
	    // A new SwitchCompat is built only when no existing object is kept. Passing true below
	    // stops the base class from replacing the switch it just got.
	    if (!keepOldObject) {
			setObject(new SwitchCompat(ba.context));
	    }
	    super.innerInitialize(ba, eventName, true);
	}
	
	/**
	 * Copies the text and view state from the designer label and base panel. Then the switch
	 * replaces the base panel.
	 */
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		setText(lw.getText());
		setTypeface(lw.getTypeface());
		setTextSize(lw.getTextSize());
		setTextColor(lw.getTextColor());
		setGravity(lw.getGravity());
		setTag(base.getTag());
		setVisible(base.getVisible());
		setEnabled(base.getEnabled());
		// A missing property leaves the SwitchCompat default in place.
		if (props.Get("Checked") != null)
			getObject().setChecked((boolean) props.Get("Checked"));
		if (props.Get("OnText") != null)
			getObject().setTextOn((CharSequence) props.Get("OnText"));
		if (props.Get("OffText") != null)
			getObject().setTextOff((CharSequence) props.Get("OffText"));
		if (props.Get("ShowText") != null)
			getObject().setShowText((boolean) props.Get("ShowText"));
		// Called last so the switch takes the base panel's place only after all properties are
		// applied.
		CustomViewWrapper.replaceBaseWithView(base, getObject());
	}
	/**
	 * Whether to draw text on the face of the switch that describes its state.
	 */
	public void setShowText(boolean b) {
		getObject().setShowText(b);
	}
	/**
	 * Returns whether to draw text on the face of the switch that describes its state.
	 */
	public boolean getShowText() {
		return getObject().getShowText();
	}
	/**
	 * Specifies the text which should be displayed when the switch is on.
	 */
	public void setTextOn(CharSequence textOn) {
		getObject().setTextOn(textOn);
	}
	/**
	 * Returns the text which should be displayed when the switch is on.
	 */
	public String getTextOn() {
		// String.valueOf turns a null on-text into the string "null", never a Java null.
		return String.valueOf(getObject().getTextOn());
	}
	/**
	 * Specifies the text which should be displayed when the switch is off.
	 */
	public void setTextOff(CharSequence textOff) {
		getObject().setTextOff(textOff);
	}
	/**
	 * Returns the text which should be displayed when the switch is off.
	 */
	public String getTextOff() {
		// As with getTextOn, a null off-text comes back as "null".
		return String.valueOf(getObject().getTextOff());
	}
	/**
	 * Has no effect.
	 */
	public void setRtl(boolean rtl) {
	}
	@Override
	public void _initialize(BA ba, Object activityClass, String eventName) {
		Initialize(ba, eventName);
	}
	
	public void Invalidate2(Rect Area) {
	    super.Invalidate2(Area);
	}
	
	public void Invalidate3(int left, int top, int right, int bottom) {
	    super.Invalidate3(left, top, right, bottom);
	}
	
	public void SetColorAnimated(int DurationMs, int FromColor, int ToColor) {
	    super.SetColorAnimated(DurationMs, FromColor, ToColor);
	}
	
	public void SetVisibleAnimated(int Duration, boolean Visible) {
	    super.SetVisibleAnimated(Duration, Visible);
	}
	
	public void SetLayoutAnimated(int Duration, int Left, int Top, int Width, int Height) {
	    super.SetLayoutAnimated(Duration, Left, Top, Width, Height);
	}
	
	public void SetLayout(int Left, int Top, int Width, int Height) {
	    super.SetLayout(Left, Top, Width, Height);
	}
	
	public void setLeft(int l) {
	    super.setLeft(l);
	}
	
	public int getLeft() {
	    return super.getLeft();
	}
	
	public void setTop(int t) {
	    super.setTop(t);
	}
	
	public int getTop() {
	    return super.getTop();
	}
	
	public void setWidth(int width) {
	    super.setWidth(width);
	}
	
	public int getWidth() {
	    return super.getWidth();
	}
	
	public void setHeight(int height) {
	    super.setHeight(height);
	}
	
	public int getHeight() {
	    return super.getHeight();
	}
    /**
     * Set the amount of horizontal padding between the switch and the associated text.
     */
	public void setSwitchPadding(int pixels) {
		getObject().setSwitchPadding(pixels);
	}
	/**
     * Get the amount of horizontal padding between the switch and the associated text.
     */
	public int getSwitchPadding() {
		return getObject().getSwitchPadding();
	}
	/**
     * Set the drawable used for the track that the switch slides within.
     */
	public void setTrackDrawable(Drawable drawable) {
		getObject().setTrackDrawable(drawable);
	}
	/**
     * Get the drawable used for the track that the switch slides within.
     */
	public Drawable getTrackDrawable() {
		return getObject().getTrackDrawable();
	}
	/**
     * Set the drawable used for the switch "thumb" - the piece that the user
     * can physically touch and drag along the track.
     */
	public void setThumbDrawable(Drawable drawable) {
		getObject().setThumbDrawable(drawable);
	}
	/**
     * Get the drawable used for the switch "thumb" - the piece that the user
     * can physically touch and drag along the track.
     */
	public Drawable getThumbDrawable() {
		return getObject().getThumbDrawable();
	}
	/**
     * Specifies whether the track should be split by the thumb. When true,
     * the thumb's optical bounds will be clipped out of the track drawable,
     * then the thumb will be drawn into the resulting gap.
     * @param splitTrack Whether the track should be split by the thumb
     */
	public void setSplitTrack(boolean splitTrack) {
		getObject().setSplitTrack(splitTrack);
	}
	/**
     * Returns whether the track should be split by the thumb.
     */
	public boolean getSplitTrack() {
		return getObject().getSplitTrack();
	}
	/**
     * Toggles the state of the switch.
     */
	public void toggle() {
		getObject().toggle();
	}
	
}
