/*
 * Lays out a full-screen product list page from width, height and scale: a full-size panel, a
 * toolbar holding a title and back image, a scroll view filling the rest of the screen, and a
 * centred empty-list label. This is the only layout here that uses the height parameter.
 */
package prilera.ir.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layout_buyproducts {
    public static void LS_general(BA ba, View parent, LayoutValues values, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        double w = width;
        double s = scale;
        double h = height;

        double fullLeftD = w * 0.0;
        int fullLeft = (int) fullLeftD;
        double fullRight = w * 1.0;
        int fullWidth = (int) (fullRight - fullLeftD);
        double zeroTopD = s * 0.0;
        int zeroTop = (int) zeroTopD;
        double fullBottom = 1.0 * h;
        anchors.get("panel1").vw.setLeft(fullLeft);
        anchors.get("panel1").vw.setWidth(fullWidth);
        anchors.get("panel1").vw.setTop(zeroTop);
        anchors.get("panel1").vw.setHeight((int) (fullBottom - zeroTopD));

        // The toolbar bottom (56 scale) is shared, so the scroll view starts exactly where the
        // toolbar ends and fills down to the full height.
        double toolbarBottom = 56.0 * s;
        anchors.get("scrollview1").vw.setLeft(fullLeft);
        anchors.get("scrollview1").vw.setWidth(fullWidth);
        anchors.get("scrollview1").vw.setTop((int) toolbarBottom);
        anchors.get("scrollview1").vw.setHeight((int) (fullBottom - toolbarBottom));

        anchors.get("maintoolbar").vw.setLeft(fullLeft);
        anchors.get("maintoolbar").vw.setWidth(fullWidth);
        anchors.get("maintoolbar").vw.setTop(zeroTop);
        anchors.get("maintoolbar").vw.setHeight((int) (toolbarBottom - zeroTopD));

        double titleLeft = w * 0.334375;
        anchors.get("tlbltitle").vw.setLeft((int) titleLeft);
        // The title runs from 0.334375 of the width to 10 scale before the right edge. At width
        // 320 and scale 1 it starts at 107 and is 203 wide, 14 to 43 tall.
        anchors.get("tlbltitle").vw.setWidth((int) (fullRight - 10.0 * s - titleLeft));
        double titleTop = 14.0 * s;
        anchors.get("tlbltitle").vw.setTop((int) titleTop);
        anchors.get("tlbltitle").vw.setHeight((int) (43.0 * s - titleTop));

        double backOffsetD = 7.0 * s;
        int backOffset = (int) backOffsetD;
        // The back image uses one offset for left and top, and one size for width and height,
        // making a square. At scale 1 it starts at (7,7) and is 40 by 40.
        int backSize = (int) (47.0 * s - backOffsetD);
        anchors.get("imgvback").vw.setLeft(backOffset);
        anchors.get("imgvback").vw.setWidth(backSize);
        anchors.get("imgvback").vw.setTop(backOffset);
        anchors.get("imgvback").vw.setHeight(backSize);

        anchors.get("lblnoproduct").vw.setLeft(0);
        anchors.get("lblnoproduct").vw.setWidth((int) (fullRight - 0.0));
        // The label's top sits at half the screen height. Because the middle is added and then
        // subtracted, the height works out to 35 times the scale.
        double middle = h * 0.5;
        anchors.get("lblnoproduct").vw.setTop((int) middle);
        anchors.get("lblnoproduct").vw.setHeight((int) (s * 35.0 + middle - middle));
    }
}
