/*
 * Lays out the search screen: a toolbar holding a back icon at the left, a search icon at the
 * right, and an edit field stretched between them, with a recycler view and a mid-height label
 * below. The edit field is sized from the two icons' final bounds, so both icons must be placed
 * before it. Each name must exist in designerViews, or the lookup fails.
 */
package prilera.ir.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_layout_search{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map parent, Map<String, LayoutBuilder.ViewWrapperAndAnchor> designerViews, int width, int height, float scale) throws Exception{

LayoutBuilder.setScaleRate(0.3);

designerViews.get("panel1").vw.setLeft((int)((((width)*0.0))));
designerViews.get("panel1").vw.setWidth((int)((((width)*1.0) - (((width)*0.0)))));
designerViews.get("panel1").vw.setTop((int)(((scale*0.0))));
designerViews.get("panel1").vw.setHeight((int)((((height)*1.0) - ((scale*0.0)))));

designerViews.get("recyclerv").vw.setLeft((int)(designerViews.get("panel1").vw.getLeft()+(0)));
designerViews.get("recyclerv").vw.setWidth((int)(designerViews.get("panel1").vw.getWidth()-(0)));
designerViews.get("recyclerv").vw.setTop((int)(designerViews.get("panel1").vw.getTop()+((scale*56.0))));
designerViews.get("recyclerv").vw.setHeight((int)(designerViews.get("panel1").vw.getHeight()-((scale*56.0))));

designerViews.get("maintoolbar").vw.setLeft((int)(designerViews.get("panel1").vw.getLeft()+(0)));
designerViews.get("maintoolbar").vw.setWidth((int)(designerViews.get("panel1").vw.getWidth()-(0)));
designerViews.get("maintoolbar").vw.setTop((int)(designerViews.get("panel1").vw.getTop()+(0)));
designerViews.get("maintoolbar").vw.setHeight((int)(((scale*56.0) - ((scale*0.0)))));

designerViews.get("imgvback").vw.setLeft((int)(designerViews.get("maintoolbar").vw.getLeft()+((scale*7.0))));
designerViews.get("imgvback").vw.setWidth((int)(((scale*47.0) - ((scale*7.0)))));
designerViews.get("imgvback").vw.setTop((int)(designerViews.get("maintoolbar").vw.getTop()+((scale*7.0))));
designerViews.get("imgvback").vw.setHeight((int)(designerViews.get("imgvback").vw.getWidth()));

// The search icon is right-anchored: left is toolbar width minus 45 scaled units, width and height
// are 36 scaled units, and it is inset 9 units. With width 320 and scale 2, left is 230 and width
// is 72.
designerViews.get("imgvsearch").vw.setLeft((int)(designerViews.get("maintoolbar").vw.getLeft()+(designerViews.get("maintoolbar").vw.getWidth()-((scale*45.0)))));
designerViews.get("imgvsearch").vw.setWidth((int)(designerViews.get("maintoolbar").vw.getWidth()-((scale*9.0))-(designerViews.get("maintoolbar").vw.getWidth()-((scale*45.0)))));
designerViews.get("imgvsearch").vw.setTop((int)(designerViews.get("maintoolbar").vw.getTop()+((scale*9.0))));
designerViews.get("imgvsearch").vw.setHeight((int)(((scale*45.0) - ((scale*9.0)))));

// The field starts 3 scaled units past the back icon's right edge and ends 3 units before the
// search icon's left edge. With width 320 and scale 2, left is 14 + 80 + 6 = 100 and width is 230
// - 6 - 100 = 124.
designerViews.get("edtsearch").vw.setLeft((int)(designerViews.get("imgvback").vw.getLeft()+designerViews.get("imgvback").vw.getWidth()+((scale*3.0))));
designerViews.get("edtsearch").vw.setWidth((int)(designerViews.get("imgvsearch").vw.getLeft()-((scale*3.0))-(designerViews.get("imgvback").vw.getLeft()+designerViews.get("imgvback").vw.getWidth()+((scale*3.0)))));
designerViews.get("edtsearch").vw.setTop((int)(designerViews.get("maintoolbar").vw.getTop()+((scale*7.0))));
// A top of 7 units plus a height of 49 units ends the field exactly at the toolbar's 56-unit
// bottom.
designerViews.get("edtsearch").vw.setHeight((int)(((scale*56.0) - ((scale*7.0)))));

designerViews.get("lblnoproduct").vw.setLeft((int)(designerViews.get("panel1").vw.getLeft()+(0)));
designerViews.get("lblnoproduct").vw.setWidth((int)(designerViews.get("panel1").vw.getWidth()-(0)));
designerViews.get("lblnoproduct").vw.setTop((int)(((designerViews.get("panel1").vw.getTop()+height*0.5))));
designerViews.get("lblnoproduct").vw.setHeight((int)(((designerViews.get("panel1").vw.getTop()+height*0.5 + scale*35.0) - ((designerViews.get("panel1").vw.getTop()+height*0.5)))));

 
}
}
