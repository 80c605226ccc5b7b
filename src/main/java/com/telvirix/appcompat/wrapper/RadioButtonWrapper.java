/*
 * Provides an AppCompat-styled radio button for the B4A runtime, built either in code or from a
 * designer layout. It raises a checked-change event only when a button becomes checked. On
 * checking, its listener unchecks every other RadioButton with the same direct parent, so buttons
 * placed together in one container act as one exclusive group. Most other overrides simply
 * delegate to the base wrapper.
 */
package com.telvirix.appcompat.wrapper;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("JK_ACRadioButton")
public class RadioButtonWrapper extends CompoundButtonWrapper.RadioButtonWrapper implements Common.DesignerCustomView {

    @Override
    public void Initialize(BA ba, String EventName) {
        super.Initialize(ba, EventName);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        // A fresh AppCompatRadioButton is created only when no existing view is kept; super is
        // then passed true so it does not replace that view.
        if (!keepOldObject) {
            setObject(new AppCompatRadioButton(ba.context));
        }
        super.innerInitialize(ba, eventName, true);
        // Set after super's initialization so this listener is the one the view keeps, as a view
        // holds a single checked-change listener.
        getObject().setOnCheckedChangeListener(new RadioButtonListener(eventName, ba, getObject()));
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // Copies text styling from the designer label, and tag, visibility and enabled state from
        // the base panel, before the base is swapped for this view.
        setText(lw.getText());
        setTypeface(lw.getTypeface());
        setTextSize(lw.getTextSize());
        setTextColor(lw.getTextColor());
        setGravity(lw.getGravity());
        setTag(base.getTag());
        setVisible(base.getVisible());
        setEnabled(base.getEnabled());
        // Checked is applied only when the designer supplied it; otherwise the button keeps its
        // default state.
        if (props.Get("Checked") != null) {
            getObject().setChecked((Boolean) props.Get("Checked"));
        }
        CustomViewWrapper.replaceBaseWithView(base, getObject());
    }

    @Override
    public void _initialize(BA ba, Object activityClass, String EventName) {
        Initialize(ba, EventName);
    }

    /**
     * These overrides only call the base class and add no behavior of their own.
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

    public void setButtonDrawable(Drawable d) {
        getObject().setButtonDrawable(d);
    }

    /**
     * Keeps the button it was created for, so it reads that view's parent rather than relying on
     * buttonView.
     */
    private static class RadioButtonListener implements CompoundButton.OnCheckedChangeListener {
        private String eventName;
        private BA ba;
        private RadioButton current;

        public RadioButtonListener(String eventName, BA ba, RadioButton current) {
            this.eventName = eventName;
            this.ba = ba;
            this.current = current;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!isChecked) {
                //to match the Android conventions only checked items will generate events.
                return;
            }
            // Example: A, B and C share a panel and A is checked. Checking B makes B's listener
            // uncheck A; A's own listener then sees false and returns early, so only B raises an
            // event. Buttons in other containers, or nested deeper, are untouched.
            ViewParent parent = current.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    if (child instanceof RadioButton && child != current) {
                        RadioButton rb = (RadioButton) child;
                        if (rb.isChecked()) {
                            rb.setChecked(false);
                        }
                    }
                }
            }
            // An empty event name suppresses the event; isChecked is always true at this point.
            if (eventName.length() > 0) {
                ba.raiseEvent2(current, false, eventName + "_checkedchange", false, isChecked);
            }
        }
    }
}
