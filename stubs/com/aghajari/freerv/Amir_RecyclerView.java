// Stand-in for the B4A FreeRV library's com.aghajari.freerv.Amir_RecyclerView, over androidx RecyclerView.
package com.aghajari.freerv;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/** A linear list, horizontal unless the designer props say "orientation": "vertical". */
@BA.ShortName("Amir_RecyclerView")
public class Amir_RecyclerView extends ViewWrapper<RecyclerView> implements Common.DesignerCustomView {
    @Override
    public void _initialize(BA ba, Object activityClass, String eventName) {
        Initialize(ba, eventName);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            RecyclerView rv = new RecyclerView(ba.context);
            rv.setLayoutManager(new LinearLayoutManager(ba.context, RecyclerView.HORIZONTAL, false));
            setObject(rv);
        }
        super.innerInitialize(ba, eventName, true);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        if ("vertical".equals(props.Get("orientation"))) {
            ((LinearLayoutManager) getObject().getLayoutManager()).setOrientation(RecyclerView.VERTICAL);
        }
        CustomViewWrapper.replaceBaseWithView(base, getObject());
    }

    /** An empty adapter until the data arrives. */
    public void DefaultAdapter() {
        getObject().setAdapter(new Amir_RVAdapter.Adapter(null, ""));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        getObject().setAdapter(adapter);
    }
}
