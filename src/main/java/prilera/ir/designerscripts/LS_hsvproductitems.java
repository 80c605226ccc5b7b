/*
 * Sizes and places the views of one product item cell. panel1 is inset by 5 design units, and
 * inside it an image, a name label, a thin label and a price label are stacked at fixed
 * design-unit coordinates multiplied by scale. Each view is looked up by its key in vw, so a
 * layout that lacks one of these keys fails here with a NullPointerException.
 */
package prilera.ir.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_hsvproductitems {
	public static void LS_general(BA ba, View view, LayoutValues lv, Map userdata, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vw, int w, int h, float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3);
vw.get("panel1").vw.setLeft((int)(0d + (5d * scale)));
// The width is the right edge minus the left edge, taken before truncation: with scale 2,
// (135*2)-(5*2) gives 260 pixels.
vw.get("panel1").vw.setWidth((int)(0d + (135d * scale) - ((5d * scale))));
vw.get("panel1").vw.setTop((int)(0d + (5d * scale)));
vw.get("panel1").vw.setHeight((int)(0d + (175d * scale) - ((5d * scale))));
vw.get("imgvproduct").vw.setLeft((int)(0d + (0d * scale)));
vw.get("imgvproduct").vw.setWidth((int)(0d + (130d * scale) - ((0d * scale))));
vw.get("imgvproduct").vw.setTop((int)(0d + (0d * scale)));
vw.get("imgvproduct").vw.setHeight((int)(0d + (100d * scale) - ((0d * scale))));
vw.get("lblname").vw.setLeft((int)(0d + (0d * scale)));
vw.get("lblname").vw.setWidth((int)(0d + (130d * scale) - ((0d * scale))));
vw.get("lblname").vw.setTop((int)(0d + (100d * scale)));
vw.get("lblname").vw.setHeight((int)(0d + (130d * scale) - ((100d * scale))));
vw.get("lblprice").vw.setLeft((int)(0d + (0d * scale)));
vw.get("lblprice").vw.setWidth((int)(0d + (130d * scale) - ((0d * scale))));
vw.get("lblprice").vw.setTop((int)(0d + (137d * scale)));
vw.get("lblprice").vw.setHeight((int)(0d + (167d * scale) - ((137d * scale))));
vw.get("label3").vw.setLeft((int)(0d + (7d * scale)));
vw.get("label3").vw.setWidth((int)(0d + (123d * scale) - ((7d * scale))));
vw.get("label3").vw.setTop((int)(0d + (133d * scale)));
// label3 spans a single design unit (133 to 134), which gives a 1-pixel-high line at scale 1.
vw.get("label3").vw.setHeight((int)(0d + (134d * scale) - ((133d * scale))));
;
	}
}
