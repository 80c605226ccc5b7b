/*
 * Lays out the product detail screen: a top toolbar with a back icon and a title, a buy button
 * pinned to the bottom, and a scroll view filling the space between them. Views are sized from
 * bounds already written to panel1 and maintoolbar, so the blocks must keep this order.
 */
package prilera.ir.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_layout_showproduct{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map parent, Map<String, LayoutBuilder.ViewWrapperAndAnchor> designerViews, int width, int height, float scale) throws Exception{

LayoutBuilder.setScaleRate(0.3);

designerViews.get("panel1").vw.setLeft((int)((((width)*0.0))));
designerViews.get("panel1").vw.setWidth((int)((((width)*1.0) - (((width)*0.0)))));
designerViews.get("panel1").vw.setTop((int)(((scale*0.0))));
designerViews.get("panel1").vw.setHeight((int)((((height)*1.0) - ((scale*0.0)))));

designerViews.get("scrollview1").vw.setLeft((int)(designerViews.get("panel1").vw.getLeft()+(0)));
designerViews.get("scrollview1").vw.setWidth((int)(designerViews.get("panel1").vw.getWidth()-(0)));
designerViews.get("scrollview1").vw.setTop((int)(designerViews.get("panel1").vw.getTop()+((scale*56.0))));
// Subtracting 56 scaled units twice leaves room for both the toolbar above and the buy button
// below. With height 480 and scale 2, the scroll view runs from 112 to 368.
designerViews.get("scrollview1").vw.setHeight((int)(designerViews.get("panel1").vw.getHeight()-((scale*56.0))-((scale*56.0))));

designerViews.get("maintoolbar").vw.setLeft((int)(designerViews.get("panel1").vw.getLeft()+(0)));
designerViews.get("maintoolbar").vw.setWidth((int)(designerViews.get("panel1").vw.getWidth()-(0)));
designerViews.get("maintoolbar").vw.setTop((int)(designerViews.get("panel1").vw.getTop()+(0)));
designerViews.get("maintoolbar").vw.setHeight((int)(((scale*56.0) - ((scale*0.0)))));

designerViews.get("tlbltitle").vw.setLeft((int)(designerViews.get("maintoolbar").vw.getLeft()+(((width*0.334375)))));
designerViews.get("tlbltitle").vw.setWidth((int)(designerViews.get("maintoolbar").vw.getWidth()-((scale*10.0))-(((width*0.334375)))));
designerViews.get("tlbltitle").vw.setTop((int)(designerViews.get("maintoolbar").vw.getTop()+((scale*14.0))));
designerViews.get("tlbltitle").vw.setHeight((int)(((scale*43.0) - ((scale*14.0)))));

designerViews.get("imgvback").vw.setLeft((int)(designerViews.get("maintoolbar").vw.getLeft()+((scale*7.0))));
designerViews.get("imgvback").vw.setWidth((int)(((scale*47.0) - ((scale*7.0)))));
designerViews.get("imgvback").vw.setTop((int)(designerViews.get("maintoolbar").vw.getTop()+((scale*7.0))));
// The height takes the width set just before, so the back icon is square.
designerViews.get("imgvback").vw.setHeight((int)(designerViews.get("imgvback").vw.getWidth()));

designerViews.get("btnbuyproduct").vw.setLeft((int)(designerViews.get("panel1").vw.getLeft()+(0)));
designerViews.get("btnbuyproduct").vw.setWidth((int)(designerViews.get("panel1").vw.getWidth()-(0)));
// The button is anchored to the bottom: its top is panel1's top plus the full height, minus 56
// scaled units. With height 480 and scale 2, its top is 368, which is exactly where the scroll
// view ends.
designerViews.get("btnbuyproduct").vw.setTop((int)(((designerViews.get("panel1").vw.getTop()+height)-((scale*56.0)))));
// The first difference cancels to zero and the rest reduces to 56 scaled units, so with scale 2
// the button is 112 tall and ends at 480.
designerViews.get("btnbuyproduct").vw.setHeight((int)((((designerViews.get("panel1").vw.getTop()+height)-((scale*56.0))) - (((designerViews.get("panel1").vw.getTop()+height)-((scale*56.0))))+(designerViews.get("panel1").vw.getTop()+height*1.0) - ((designerViews.get("panel1").vw.getTop()+height)-((scale*56.0))))));

 
}
}
