/*
 * Builds and shows an AppCompat AlertDialog for B4A code and turns its cancel, dismiss and button
 * clicks into B4A events. Initialize must run first: it lowercases the event prefix and creates
 * the Builder with the cancel and dismiss listeners. The set methods then configure that Builder,
 * and create builds the dialog from it. show and dismiss act on the built dialog, so settings made
 * after create reach only a dialog built by a later create.
 */
package com.telvirix.appcompat.wrapper;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import anywheresoftware.b4a.BA;

@BA.ShortName("JK_ACAlertDialog")
public class AlertDialogWrapper {
    private BA mBa;
    /**
     * Held lowercased, so every raised event name is lowercase whatever case Initialize received.
     */
    private String mEventName;
    private AlertDialog.Builder builder;
    /**
     * Null until create runs; show and dismiss rely on it being set.
     */
    private AlertDialog alertDialog;


    public void Initialize(BA ba,String eventName){
        mBa=ba;
        mEventName=eventName.toLowerCase(BA.cul);
        builder=new AlertDialog.Builder(mBa.context);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                // Whether the sub exists is checked when the event fires, not when the listener is
                // set; a missing sub is only logged.
                if (mBa.subExists(mEventName + "_oncancel")){
                    BA.Log("lib:Raising.. " + mEventName + "_oncancel()");
                    // The empty argument array means the _oncancel sub takes no parameters.
                    mBa.raiseEventFromDifferentThread(this, null, 0, mEventName + "_oncancel", true,new Object[0]);
                }else {
                    BA.Log("lib: NOTFOUND '" + mEventName + "_oncancel");
                }
            }
        });
        // Android also dismisses a dialog after cancelling it, so a cancelled dialog raises
        // _oncancel and then _ondismiss.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                if (mBa.subExists(mEventName + "_ondismiss")){
                    BA.Log("lib:Raising.. " + mEventName + "_ondismiss()");
                    mBa.raiseEventFromDifferentThread(this, null, 0, mEventName + "_ondismiss", true, new Object[0]);
                }else {
                    BA.Log("lib: NOTFOUND '" + mEventName + "_ondismiss");
                }
            }
        });
    }



    public void setTitle(CharSequence title) {
        builder.setTitle(title);
    }

    public void setMessage(CharSequence Message) {
        builder.setMessage(Message);
    }
    public void setView(View view) {
        builder.setView(view);
    }
    public void setView2(View view, int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
        builder.setView(view, leftPadding, topPadding, rightPadding, bottomPadding);
    }
    public void setIcon(Drawable drawable) {
        builder.setIcon(drawable);
    }


    public void setPositiveButton(CharSequence text) {
        // The listener passes which as the single event argument; for this button it equals
        // BUTTON_POSITIVE (-1).
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (mBa.subExists(mEventName + "_onpositiveclick")){
                    BA.Log("lib:Raising.. " + mEventName + "_onpositiveclick()");
                    mBa.raiseEventFromDifferentThread(this, null, 0, mEventName + "_onpositiveclick", true,new Object[]{which});
                }else {
                    BA.Log("lib: NOTFOUND '" + mEventName + "_onpositiveclick");
                }
            }
        });
    }
    public void setNegativeButton(CharSequence text) {
        // which arrives here as BUTTON_NEGATIVE (-2).
        builder.setNegativeButton(text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (mBa.subExists(mEventName + "_onnegativeclick")){
                    BA.Log("lib:Raising.. " + mEventName + "_onnegativeclick()");
                    mBa.raiseEventFromDifferentThread(this, null, 0, mEventName + "_onnegativeclick", true,new Object[]{which});
                }else {
                    BA.Log("lib: NOTFOUND '" + mEventName + "_onnegativeclick");
                }
            }
        });
    }
    public void setNeutralButton(CharSequence text) {
        // which arrives here as BUTTON_NEUTRAL (-3).
        builder.setNeutralButton(text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (mBa.subExists(mEventName + "_onneutralclick")){
                    BA.Log("lib:Raising.. " + mEventName + "_onneutralclick()");
                    mBa.raiseEventFromDifferentThread(this, null, 0, mEventName + "_onneutralclick", true,new Object[]{which});
                }else {
                    BA.Log("lib: NOTFOUND '" + mEventName + "_onneutralclick");
                }
            }
        });
    }

    public void setRecycleOnMeasureEnabled(boolean enabled) {
        builder.setRecycleOnMeasureEnabled(enabled);
    }


    public void create() {
        // Builds a new dialog from the Builder's current settings; calling it again replaces the
        // reference, so later show and dismiss act only on the newest dialog.
        alertDialog=builder.create();
    }
    public void show() {
        // Requires create first, since alertDialog is null until then.
        alertDialog.show();
    }
    public void dismiss() {
        alertDialog.dismiss();
    }



    /**
     * Exposed so event subs can compare their which argument against these values.
     */
    public static int BUTTON_NEGATIVE=AlertDialog.BUTTON_NEGATIVE;
    public static int BUTTON_NEUTRAL=AlertDialog.BUTTON_NEUTRAL;
    public static int BUTTON_POSITIVE=AlertDialog.BUTTON_POSITIVE;
}
