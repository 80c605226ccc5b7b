/*
 * Places a product detail block from width and scale: a 510-scale panel with an image slider at
 * its top, and a title and description stacked below it, sharing one text column. Every view keeps
 * its fixed vertical band regardless of the layout height.
 */
package prilera.ir.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_items_showproduct {
    public static void LS_general(BA ba, View parent, LayoutValues values, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        double w = width;
        double s = scale;

        double fullLeftD = w * 0.0;
        int fullLeft = (int) fullLeftD;
        int fullWidth = (int) (1.0 * w - fullLeftD);
        double zeroTopD = 0.0 * s;
        int zeroTop = (int) zeroTopD;
        anchors.get("panel1").vw.setLeft(fullLeft);
        anchors.get("panel1").vw.setWidth(fullWidth);
        anchors.get("panel1").vw.setTop(zeroTop);
        anchors.get("panel1").vw.setHeight((int) (510.0 * s - zeroTopD));

        anchors.get("sliderimage").vw.setLeft(fullLeft);
        anchors.get("sliderimage").vw.setWidth(fullWidth);
        anchors.get("sliderimage").vw.setTop(zeroTop);
        anchors.get("sliderimage").vw.setHeight((int) (220.0 * s - zeroTopD));

        // The text column spans 0.03125 to 0.96875 of the width. At width 320 that is x=10 and 300
        // wide, shared by both labels.
        double textLeftD = 0.03125 * w;
        int textLeft = (int) textLeftD;
        int textWidth = (int) (w * 0.96875 - textLeftD);
        anchors.get("lbltitle").vw.setLeft(textLeft);
        anchors.get("lbltitle").vw.setWidth(textWidth);
        // The bands are slider 0 to 220, title 230 to 280 and description 290 to 500, each times
        // the scale, leaving 10-unit gaps and ending 10 above panel1's 510.
        double titleTop = 230.0 * s;
        anchors.get("lbltitle").vw.setTop((int) titleTop);
        anchors.get("lbltitle").vw.setHeight((int) (280.0 * s - titleTop));

        anchors.get("lbltozihat").vw.setLeft(textLeft);
        anchors.get("lbltozihat").vw.setWidth(textWidth);
        double descriptionTop = 290.0 * s;
        anchors.get("lbltozihat").vw.setTop((int) descriptionTop);
        anchors.get("lbltozihat").vw.setHeight((int) (s * 500.0 - descriptionTop));
    }
}
