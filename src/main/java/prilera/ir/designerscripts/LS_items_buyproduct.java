/*
 * Lays out a purchase form: a full-width panel1, 790 design units high, holds a header label, a
 * details label, a column of eight edit fields and a full-width submit button. Horizontal edges
 * are fractions of the parent width w, while vertical edges are design units multiplied by scale,
 * so the form stretches sideways but its height follows only scale. Each view's edges are computed
 * on their own, so the order of the statements does not follow the order on screen.
 */
package prilera.ir.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_items_buyproduct {
	public static void LS_general(BA ba, View view, LayoutValues lv, Map userdata, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vw, int w, int h, float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3);
vw.get("panel1").vw.setLeft((int)(0d + w * (0d - (0d))));
vw.get("panel1").vw.setWidth((int)(0d + w * (1d - (0d)) - ((0d + w * (0d - (0d))))));
vw.get("panel1").vw.setTop((int)(0d + scale * (0d - (0d))));
vw.get("panel1").vw.setHeight((int)(0d + scale * (790d - (0d)) - ((0d + scale * (0d - (0d))))));
// With w = 320, the left edge is 0.03125*320 = 10 pixels and the width is (0.96875-0.03125)*320 =
// 300, leaving a 10-pixel margin on each side.
vw.get("lblfactor").vw.setLeft((int)(0d + w * (0.03125d - (0d))));
vw.get("lblfactor").vw.setWidth((int)(0d + w * (0.96875d - (0d)) - ((0d + w * (0.03125d - (0d))))));
vw.get("lblfactor").vw.setTop((int)(0d + scale * (10d - (0d))));
vw.get("lblfactor").vw.setHeight((int)(0d + scale * (170d - (0d)) - ((0d + scale * (10d - (0d))))));
// lblbuydetails spans 180 to 720 units, so it lies behind every edit field, and those run from 220
// down to 710.
vw.get("lblbuydetails").vw.setLeft((int)(0d + w * (0.03125d - (0d))));
vw.get("lblbuydetails").vw.setWidth((int)(0d + w * (0.96875d - (0d)) - ((0d + w * (0.03125d - (0d))))));
vw.get("lblbuydetails").vw.setTop((int)(0d + scale * (180d - (0d))));
vw.get("lblbuydetails").vw.setHeight((int)(0d + scale * (720d - (0d)) - ((0d + scale * (180d - (0d))))));
// Edit fields are inset twice as far as the labels: with w = 320 they start at 20 pixels and are
// 280 wide.
vw.get("edtname").vw.setLeft((int)(0d + w * (0.0625d - (0d))));
vw.get("edtname").vw.setWidth((int)(0d + w * (0.9375d - (0d)) - ((0d + w * (0.0625d - (0d))))));
vw.get("edtname").vw.setTop((int)(0d + scale * (220d - (0d))));
vw.get("edtname").vw.setHeight((int)(0d + scale * (260d - (0d)) - ((0d + scale * (220d - (0d))))));
vw.get("edtlastname").vw.setLeft((int)(0d + w * (0.0625d - (0d))));
vw.get("edtlastname").vw.setWidth((int)(0d + w * (0.9375d - (0d)) - ((0d + w * (0.0625d - (0d))))));
vw.get("edtlastname").vw.setTop((int)(0d + scale * (270d - (0d))));
vw.get("edtlastname").vw.setHeight((int)(0d + scale * (310d - (0d)) - ((0d + scale * (270d - (0d))))));
vw.get("edtemail").vw.setLeft((int)(0d + w * (0.0625d - (0d))));
vw.get("edtemail").vw.setWidth((int)(0d + w * (0.9375d - (0d)) - ((0d + w * (0.0625d - (0d))))));
vw.get("edtemail").vw.setTop((int)(0d + scale * (320d - (0d))));
vw.get("edtemail").vw.setHeight((int)(0d + scale * (360d - (0d)) - ((0d + scale * (320d - (0d))))));
vw.get("edtmobile").vw.setLeft((int)(0d + w * (0.0625d - (0d))));
vw.get("edtmobile").vw.setWidth((int)(0d + w * (0.9375d - (0d)) - ((0d + w * (0.0625d - (0d))))));
vw.get("edtmobile").vw.setTop((int)(0d + scale * (370d - (0d))));
vw.get("edtmobile").vw.setHeight((int)(0d + scale * (410d - (0d)) - ((0d + scale * (370d - (0d))))));
vw.get("edtaddress").vw.setLeft((int)(0d + w * (0.0625d - (0d))));
vw.get("edtaddress").vw.setWidth((int)(0d + w * (0.9375d - (0d)) - ((0d + w * (0.0625d - (0d))))));
vw.get("edtaddress").vw.setTop((int)(0d + scale * (520d - (0d))));
vw.get("edtaddress").vw.setHeight((int)(0d + scale * (560d - (0d)) - ((0d + scale * (520d - (0d))))));
// edttozihat is the only tall field, 140 units high (570 to 710), against 40 for each single-line
// field.
vw.get("edttozihat").vw.setLeft((int)(0d + w * (0.0625d - (0d))));
vw.get("edttozihat").vw.setWidth((int)(0d + w * (0.9375d - (0d)) - ((0d + w * (0.0625d - (0d))))));
vw.get("edttozihat").vw.setTop((int)(0d + scale * (570d - (0d))));
vw.get("edttozihat").vw.setHeight((int)(0d + scale * (710d - (0d)) - ((0d + scale * (570d - (0d))))));
// The button ends at 790 units, the same bottom edge as panel1, so it fills the panel's last 50
// units across its whole width.
vw.get("btnsubmit").vw.setLeft((int)(0d + w * (0d - (0d))));
vw.get("btnsubmit").vw.setWidth((int)(0d + w * (1d - (0d)) - ((0d + w * (0d - (0d))))));
vw.get("btnsubmit").vw.setTop((int)(0d + scale * (740d - (0d))));
vw.get("btnsubmit").vw.setHeight((int)(0d + scale * (790d - (0d)) - ((0d + scale * (740d - (0d))))));
// Though they are set last, edtsabet (420 to 460) and edtcodeposti (470 to 510) sit between
// edtmobile and edtaddress on screen and keep the 10-unit gaps.
vw.get("edtsabet").vw.setLeft((int)(0d + w * (0.0625d - (0d))));
vw.get("edtsabet").vw.setWidth((int)(0d + w * (0.9375d - (0d)) - ((0d + w * (0.0625d - (0d))))));
vw.get("edtsabet").vw.setTop((int)(0d + scale * (420d - (0d))));
vw.get("edtsabet").vw.setHeight((int)(0d + scale * (460d - (0d)) - ((0d + scale * (420d - (0d))))));
vw.get("edtcodeposti").vw.setLeft((int)(0d + w * (0.0625d - (0d))));
vw.get("edtcodeposti").vw.setWidth((int)(0d + w * (0.9375d - (0d)) - ((0d + w * (0.0625d - (0d))))));
vw.get("edtcodeposti").vw.setTop((int)(0d + scale * (470d - (0d))));
vw.get("edtcodeposti").vw.setHeight((int)(0d + scale * (510d - (0d)) - ((0d + scale * (470d - (0d))))));
;
	}
}
