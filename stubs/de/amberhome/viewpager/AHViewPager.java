// Stand-in for the B4A AHViewPager library's de.amberhome.viewpager.AHViewPager, over androidx ViewPager.
package de.amberhome.viewpager;

import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/** Raises <event>_pagechanged(position) at once when a page gets selected. */
@BA.ShortName("AHViewPager")
public class AHViewPager extends ViewWrapper<ViewPager> implements Common.DesignerCustomView {
    @Override
    public void _initialize(BA ba, Object activityClass, String eventName) {
        Initialize(ba, eventName);
    }

    @Override
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new ViewPager(ba.context));
        super.innerInitialize(ba, eventName, true);
        final String event = (eventName == null ? "" : eventName.toLowerCase(BA.cul)) + "_pagechanged";
        getObject().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ba.raiseEvent(getObject(), event, position);
            }
        });
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        CustomViewWrapper.replaceBaseWithView(base, getObject());
    }

    public void setPageContainer(AHPageContainer container) {
        getObject().setAdapter(container.getObject());
    }

    public void GotoPage(int page, boolean smoothScroll) {
        getObject().setCurrentItem(page, smoothScroll);
    }
}
