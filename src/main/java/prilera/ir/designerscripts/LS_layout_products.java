/*
 * Lays out the product list screen with the same arrangement and arithmetic as the news screen: a
 * full panel, a top toolbar holding a back icon and a title, a recycler view below, and a
 * mid-height label for the empty case. Bounds set on panel1 and maintoolbar are read back by the
 * views placed after them.
 */
package prilera.ir.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_layout_products{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map parent, Map<String, LayoutBuilder.ViewWrapperAndAnchor> designerViews, int width, int height, float scale) throws Exception{

LayoutBuilder.setScaleRate(0.3);

designerViews.get("panel1").vw.setLeft((int)((((width)*0.0))));
designerViews.get("panel1").vw.setWidth((int)((((width)*1.0) - (((width)*0.0)))));
designerViews.get("panel1").vw.setTop((int)(((scale*0.0))));
designerViews.get("panel1").vw.setHeight((int)((((height)*1.0) - ((scale*0.0)))));

designerViews.get("recyclerv").vw.setLeft((int)(designerViews.get("panel1").vw.getLeft()+(0)));
designerViews.get("recyclerv").vw.setWidth((int)(designerViews.get("panel1").vw.getWidth()-(0)));
// The recycler view begins 56 scaled units down, directly below the toolbar, and loses that much
// height.
designerViews.get("recyclerv").vw.setTop((int)(designerViews.get("panel1").vw.getTop()+((scale*56.0))));
designerViews.get("recyclerv").vw.setHeight((int)(designerViews.get("panel1").vw.getHeight()-((scale*56.0))));

designerViews.get("maintoolbar").vw.setLeft((int)(designerViews.get("panel1").vw.getLeft()+(0)));
designerViews.get("maintoolbar").vw.setWidth((int)(designerViews.get("panel1").vw.getWidth()-(0)));
designerViews.get("maintoolbar").vw.setTop((int)(designerViews.get("panel1").vw.getTop()+(0)));
designerViews.get("maintoolbar").vw.setHeight((int)(((scale*56.0) - ((scale*0.0)))));

designerViews.get("tlbltitle").vw.setLeft((int)(designerViews.get("maintoolbar").vw.getLeft()+(((width*0.334375)))));
// The title spans from a fixed fraction of the width to 10 scaled units before the toolbar's right
// edge. With width 320 and scale 2, left is 107 and width is 193.
designerViews.get("tlbltitle").vw.setWidth((int)(designerViews.get("maintoolbar").vw.getWidth()-((scale*10.0))-(((width*0.334375)))));
designerViews.get("tlbltitle").vw.setTop((int)(designerViews.get("maintoolbar").vw.getTop()+((scale*14.0))));
designerViews.get("tlbltitle").vw.setHeight((int)(((scale*43.0) - ((scale*14.0)))));

designerViews.get("imgvback").vw.setLeft((int)(designerViews.get("maintoolbar").vw.getLeft()+((scale*7.0))));
designerViews.get("imgvback").vw.setWidth((int)(((scale*47.0) - ((scale*7.0)))));
designerViews.get("imgvback").vw.setTop((int)(designerViews.get("maintoolbar").vw.getTop()+((scale*7.0))));
// The height equals the width assigned on the previous line, so the icon is square.
designerViews.get("imgvback").vw.setHeight((int)(designerViews.get("imgvback").vw.getWidth()));

designerViews.get("lblnoproduct").vw.setLeft((int)(designerViews.get("panel1").vw.getLeft()+(0)));
designerViews.get("lblnoproduct").vw.setWidth((int)(designerViews.get("panel1").vw.getWidth()-(0)));
// The height expression reduces to 35 scaled units, placing the label just below the vertical
// middle.
designerViews.get("lblnoproduct").vw.setTop((int)(((designerViews.get("panel1").vw.getTop()+height*0.5))));
designerViews.get("lblnoproduct").vw.setHeight((int)(((designerViews.get("panel1").vw.getTop()+height*0.5 + scale*35.0) - ((designerViews.get("panel1").vw.getTop()+height*0.5)))));

 
}
}
