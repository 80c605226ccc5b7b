/*
 * Sizes and places the loading screen's views from the given width, height and scale by setting
 * left, width, top and height on each view looked up by name in designerViews. pnlloading is
 * placed first because the other two views read its bounds back.
 */
package prilera.ir.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_layout_loading{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map parent, Map<String, LayoutBuilder.ViewWrapperAndAnchor> designerViews, int width, int height, float scale) throws Exception{

LayoutBuilder.setScaleRate(0.3);

designerViews.get("pnlloading").vw.setLeft((int)((((width)*0.0))));
designerViews.get("pnlloading").vw.setWidth((int)((((width)*1.0) - (((width)*0.0)))));
designerViews.get("pnlloading").vw.setTop((int)(((scale*0.0))));
designerViews.get("pnlloading").vw.setHeight((int)((((height)*1.0) - ((scale*0.0)))));

designerViews.get("lblloading").vw.setLeft((int)(designerViews.get("pnlloading").vw.getLeft()+(0)));
designerViews.get("lblloading").vw.setWidth((int)(designerViews.get("pnlloading").vw.getWidth()-(0)));
// The label is anchored to the bottom edge and is 35 scaled units tall. With height 480 and scale
// 2, its top is 480 - 70 = 410 and its height is 70.
designerViews.get("lblloading").vw.setTop((int)(((height*1.0 - scale*35.0))));
designerViews.get("lblloading").vw.setHeight((int)(((height*1.0) - ((height*1.0 - scale*35.0)))));

// With width 320, the left edge is 0 + 110 = 110 and the width is 210 - 110 = 100, so the view
// stays horizontally centred.
designerViews.get("indianim").vw.setLeft((int)(designerViews.get("pnlloading").vw.getLeft()+(((width*0.34375)))));
designerViews.get("indianim").vw.setWidth((int)(((width*0.65625) - ((width*0.34375)))));
designerViews.get("indianim").vw.setTop((int)(designerViews.get("pnlloading").vw.getTop()+(((height*0.39560440063476565)))));
designerViews.get("indianim").vw.setHeight((int)(((height*0.5714285659790039) - ((height*0.39560440063476565)))));

 
}
}
