/*
 * Lays out the main screen: panel1 fills the area, a toolbar 56 scaled units tall sits at its top,
 * and the scroll view takes the space below. Every view is positioned from a view set earlier, so
 * the order of the blocks matters. Each name must exist in designerViews, or the lookup yields
 * null and the call throws.
 */
package prilera.ir.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_layout_main{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map parent, Map<String, LayoutBuilder.ViewWrapperAndAnchor> designerViews, int width, int height, float scale) throws Exception{

LayoutBuilder.setScaleRate(0.3);

designerViews.get("panel1").vw.setLeft((int)((((width)*0.0))));
designerViews.get("panel1").vw.setWidth((int)((((width)*1.0) - (((width)*0.0)))));
designerViews.get("panel1").vw.setTop((int)(((scale*0.0))));
designerViews.get("panel1").vw.setHeight((int)((((height)*1.0) - ((scale*0.0)))));

designerViews.get("scrollview1").vw.setLeft((int)(designerViews.get("panel1").vw.getLeft()+(0)));
designerViews.get("scrollview1").vw.setWidth((int)(designerViews.get("panel1").vw.getWidth()-(0)));
// The top is offset by the toolbar's 56 scaled units, and the height is reduced by the same
// amount, so the scroll view ends at panel1's bottom.
designerViews.get("scrollview1").vw.setTop((int)(designerViews.get("panel1").vw.getTop()+((scale*56.0))));
designerViews.get("scrollview1").vw.setHeight((int)(designerViews.get("panel1").vw.getHeight()-((scale*56.0))));

designerViews.get("maintoolbar").vw.setLeft((int)(designerViews.get("panel1").vw.getLeft()+(0)));
designerViews.get("maintoolbar").vw.setWidth((int)(designerViews.get("panel1").vw.getWidth()-(0)));
designerViews.get("maintoolbar").vw.setTop((int)(designerViews.get("panel1").vw.getTop()+(0)));
designerViews.get("maintoolbar").vw.setHeight((int)(((scale*56.0) - ((scale*0.0)))));

// The title starts at a fixed fraction of the full width and stops 55 scaled units before the
// toolbar's right edge. With width 320 and scale 2, left is 107 and width is 320 - 110 - 107 =
// 103.
designerViews.get("tlbltitle").vw.setLeft((int)(designerViews.get("maintoolbar").vw.getLeft()+(((width*0.334375)))));
designerViews.get("tlbltitle").vw.setWidth((int)(designerViews.get("maintoolbar").vw.getWidth()-((scale*55.0))-(((width*0.334375)))));
designerViews.get("tlbltitle").vw.setTop((int)(designerViews.get("maintoolbar").vw.getTop()+((scale*14.0))));
designerViews.get("tlbltitle").vw.setHeight((int)(((scale*43.0) - ((scale*14.0)))));

designerViews.get("imgvsearch").vw.setLeft((int)(designerViews.get("maintoolbar").vw.getLeft()+((scale*7.0))));
designerViews.get("imgvsearch").vw.setWidth((int)(((scale*47.0) - ((scale*7.0)))));
designerViews.get("imgvsearch").vw.setTop((int)(designerViews.get("maintoolbar").vw.getTop()+((scale*7.0))));
// The height copies the width that was just set, which makes the icon square. This only holds if
// setWidth runs first.
designerViews.get("imgvsearch").vw.setHeight((int)(designerViews.get("imgvsearch").vw.getWidth()));

// The menu icon is anchored to the right: left is toolbar width minus 47 scaled units and width is
// 40 scaled units. With width 320 and scale 2, left is 226 and width is 80, leaving a 14-pixel
// margin.
designerViews.get("imgvmenu").vw.setLeft((int)(designerViews.get("maintoolbar").vw.getLeft()+(designerViews.get("maintoolbar").vw.getWidth()-((scale*47.0)))));
designerViews.get("imgvmenu").vw.setWidth((int)(designerViews.get("maintoolbar").vw.getWidth()-((scale*7.0))-(designerViews.get("maintoolbar").vw.getWidth()-((scale*47.0)))));
designerViews.get("imgvmenu").vw.setTop((int)(designerViews.get("maintoolbar").vw.getTop()+((scale*7.0))));
designerViews.get("imgvmenu").vw.setHeight((int)(((scale*47.0) - ((scale*7.0)))));

 
}
}
