/*
 * Creates an AppCompat SearchView in Initialize and forwards every change and every submit of its
 * query text as an event. setHint and setTextColor act on the view built there, so Initialize must
 * be called first.
 */
package com.telvirix.appcompat.wrapper;

import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import anywheresoftware.b4a.BA;

import com.telvirix.appcompat.R;

/**
 * A search view for MenuItemWrapper.setSearchView. Raises <event>_querychanged(text) and
 * <event>_querysubmitted(text).
 */
@BA.ShortName("JK_ACSearchView")
public class SearchViewWrapper {
    SearchView mSearchView;

    public void Initialize(final BA ba, String eventName) {
        // The name is lower-cased once here, so eventName "Srch" raises "srch_querychanged" and
        // "srch_querysubmitted".
        final String event = eventName.toLowerCase(BA.cul);
        mSearchView = new SearchView(ba.context);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                ba.raiseEventFromUI(mSearchView, event + "_querysubmitted", query);
                // Returning false in both callbacks keeps the SearchView's own handling of submit
                // and change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                ba.raiseEventFromUI(mSearchView, event + "_querychanged", newText);
                return false;
            }
        });
    }

    public void setHint(CharSequence hint) {
        mSearchView.setQueryHint(hint);
    }

    /**
     * The colour goes to the inner text field found by id search_src_text, not to the SearchView
     * itself.
     */
    public void setTextColor(int color) {
        ((TextView) mSearchView.findViewById(R.id.search_src_text)).setTextColor(color);
    }
}
