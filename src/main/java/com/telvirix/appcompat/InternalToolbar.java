/*
 * Android Toolbar subclass that carries an extra settable event name string; each constructor
 * passes its arguments straight to Toolbar.
 */
package com.telvirix.appcompat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class InternalToolbar extends Toolbar {
    /**
     * Starts null and holds only what setEventName last stored.
     */
    String EventName;

    public String getEventName() {
        return EventName;
    }

    public void setEventName(String eventName) {
        this.EventName = eventName;
    }

    public InternalToolbar(Context context) {
        super(context);
    }

    public InternalToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InternalToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
