// Stand-in for the B4A wrapper com.roundedimageview.mc7.MC7RoundedImageView, over com.makeramen's RoundedImageView.
package com.roundedimageview.mc7;

import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("MC7RoundedImageView")
public class MC7RoundedImageView extends ViewWrapper<RoundedImageView> implements Common.DesignerCustomView {
    public static final ImageView.ScaleType SCALETYPE_FIT_XY = ImageView.ScaleType.FIT_XY;

    @Override
    public void _initialize(BA ba, Object activityClass, String eventName) {
        Initialize(ba, eventName);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new RoundedImageView(ba.context));
        super.innerInitialize(ba, eventName, true);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        CustomViewWrapper.replaceBaseWithView(base, getObject());
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        getObject().setScaleType(scaleType);
    }
}
