/*
 * Spinner that reports only selections made by the user. Its listener drops a callback while
 * disallowItemClick is set, before ba is assigned, or when the position equals selectedItem.
 * Otherwise it records the position and raises the event.
 */
package com.telvirix.appcompat;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import anywheresoftware.b4a.BA;

import com.telvirix.appcompat.wrapper.SpinnerWrapper;

/**
 * The spinner behind SpinnerWrapper. A user selection raises <eventName>_selectedindexchanged(index); changes made
 * by the wrapper (disallowItemClick, or the index it already recorded in selectedItem) raise nothing.
 */
public class MaterialSpinner extends AppCompatSpinner {
    public BA ba;
    public String eventName;
    public boolean disallowItemClick = true;
    /**
     * -1 matches no position, so the first allowed selection of any item raises the event.
     */
    public int selectedItem = -1;
    public SpinnerWrapper.MaterialSpinnerAdapter adapter;

    public MaterialSpinner(Context context) {
        super(context);
        adapter = new SpinnerWrapper.MaterialSpinnerAdapter(context);
        setAdapter(adapter);
        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (disallowItemClick || position == selectedItem || ba == null) return;
                // The position is recorded before the event is raised, so a repeated callback for
                // the same position is ignored. For example, eventName "Sp1" choosing position 2
                // raises "sp1_selectedindexchanged" with 2.
                selectedItem = position;
                ba.raiseEvent(MaterialSpinner.this, eventName.toLowerCase(BA.cul) + "_selectedindexchanged", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
