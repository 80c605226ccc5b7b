// Stand-in for the B4A AVLoadingIndicatorView wrapper de.donmanfred.AVLoadingIndicatorViewWrapper: an indeterminate ProgressBar.
package de.donmanfred;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/** Every indicator style is shown as the platform's spinning indicator. */
@BA.ShortName("AVLoadingIndicatorView")
public class AVLoadingIndicatorViewWrapper extends ViewWrapper<ProgressBar> {
    public void Initialize(BA ba, int indicatorStyle) {
        Initialize(ba, "");
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            ProgressBar bar = new ProgressBar(ba.context);
            bar.setIndeterminate(true);
            setObject(bar);
        }
        super.innerInitialize(ba, eventName, true);
    }

    public void setIndicatorColor(int color) {
        getObject().setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
