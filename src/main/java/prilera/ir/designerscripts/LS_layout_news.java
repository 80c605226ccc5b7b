/*
 * Lays out the news list screen: a full-size panel1, a 56-unit toolbar with a back icon and a
 * title, a recycler view filling the rest, and a label centred vertically for the empty case.
 * Later views read bounds written by earlier ones, so the blocks must run in this order, and each
 * named view must be present in designerViews.
 */
package prilera.ir.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_layout_news{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map parent, Map<String, LayoutBuilder.ViewWrapperAndAnchor> designerViews, int width, int height, float scale) throws Exception{

LayoutBuilder.setScaleRate(0.3);

designerViews.get("panel1").vw.setLeft((int)((((width)*0.0))));
designerViews.get("panel1").vw.setWidth((int)((((width)*1.0) - (((width)*0.0)))));
designerViews.get("panel1").vw.setTop((int)(((scale*0.0))));
designerViews.get("panel1").vw.setHeight((int)((((height)*1.0) - ((scale*0.0)))));

designerViews.get("recyclerv").vw.setLeft((int)(designerViews.get("panel1").vw.getLeft()+(0)));
designerViews.get("recyclerv").vw.setWidth((int)(designerViews.get("panel1").vw.getWidth()-(0)));
// The list starts under the toolbar and its height shrinks by the same 56 scaled units, so its
// bottom matches panel1's.
designerViews.get("recyclerv").vw.setTop((int)(designerViews.get("panel1").vw.getTop()+((scale*56.0))));
designerViews.get("recyclerv").vw.setHeight((int)(designerViews.get("panel1").vw.getHeight()-((scale*56.0))));

designerViews.get("maintoolbar").vw.setLeft((int)(designerViews.get("panel1").vw.getLeft()+(0)));
designerViews.get("maintoolbar").vw.setWidth((int)(designerViews.get("panel1").vw.getWidth()-(0)));
designerViews.get("maintoolbar").vw.setTop((int)(designerViews.get("panel1").vw.getTop()+(0)));
designerViews.get("maintoolbar").vw.setHeight((int)(((scale*56.0) - ((scale*0.0)))));

// The title's right margin here is 10 scaled units. With width 320 and scale 2, the title is 320 -
// 20 - 107 = 193 wide.
designerViews.get("tlbltitle").vw.setLeft((int)(designerViews.get("maintoolbar").vw.getLeft()+(((width*0.334375)))));
designerViews.get("tlbltitle").vw.setWidth((int)(designerViews.get("maintoolbar").vw.getWidth()-((scale*10.0))-(((width*0.334375)))));
designerViews.get("tlbltitle").vw.setTop((int)(designerViews.get("maintoolbar").vw.getTop()+((scale*14.0))));
designerViews.get("tlbltitle").vw.setHeight((int)(((scale*43.0) - ((scale*14.0)))));

designerViews.get("imgvback").vw.setLeft((int)(designerViews.get("maintoolbar").vw.getLeft()+((scale*7.0))));
designerViews.get("imgvback").vw.setWidth((int)(((scale*47.0) - ((scale*7.0)))));
designerViews.get("imgvback").vw.setTop((int)(designerViews.get("maintoolbar").vw.getTop()+((scale*7.0))));
// The back icon's height is read from the width set one line earlier, so it stays square at 40
// scaled units.
designerViews.get("imgvback").vw.setHeight((int)(designerViews.get("imgvback").vw.getWidth()));

designerViews.get("lblnoproduct").vw.setLeft((int)(designerViews.get("panel1").vw.getLeft()+(0)));
designerViews.get("lblnoproduct").vw.setWidth((int)(designerViews.get("panel1").vw.getWidth()-(0)));
// The label's top is half the height below panel1's top, and its height works out to 35 scaled
// units. With height 480 and scale 2, top is 240 and height is 70.
designerViews.get("lblnoproduct").vw.setTop((int)(((designerViews.get("panel1").vw.getTop()+height*0.5))));
designerViews.get("lblnoproduct").vw.setHeight((int)(((designerViews.get("panel1").vw.getTop()+height*0.5 + scale*35.0) - ((designerViews.get("panel1").vw.getTop()+height*0.5)))));

 
}
}
