/*
 * Positions and sizes the views of a scrolling item screen from the layout width and the scale
 * value, and never reads the height parameter. There is a full-width panel1, an all-products
 * button, three stacked sections (panel2, panel3 and panel4), each holding a title label, a button
 * and a horizontal list, and an image slider at the top. Each view's right or bottom edge is
 * computed as a double, and its width or height is that edge minus the left or top, cast to int.
 * Every name must be present in anchors, or the `.vw` access throws a NullPointerException.
 */
package prilera.ir.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_items_main {
    public static void LS_general(BA ba, View parent, LayoutValues values, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int width, int height, float scale) throws Exception {
        // Sets the builder's scale rate before any view is placed, so all sizes below are computed
        // with the same rate.
        LayoutBuilder.setScaleRate(0.3);
        double w = width;
        double s = scale;

        double fullLeftD = w * 0.0;
        int fullLeft = (int) fullLeftD;
        // Only the left value is truncated on its own. Each size is the truncated difference of
        // the two double edges, so a view's right edge can end one pixel off the computed edge.
        int fullWidth = (int) (1.0 * w - fullLeftD);
        double zeroTopD = 0.0 * s;
        int zeroTop = (int) zeroTopD;
        anchors.get("panel1").vw.setLeft(fullLeft);
        anchors.get("panel1").vw.setWidth(fullWidth);
        anchors.get("panel1").vw.setTop(zeroTop);
        anchors.get("panel1").vw.setHeight((int) (1050.0 * s - zeroTopD));

        // Horizontal margins are fractions of the width. At width 320 and scale 1, the left margin
        // is 10 and the right edge is 310, so btnallproduct is 300 wide and spans 210 to 260
        // vertically.
        double marginLeft = 0.03125 * w;
        double rightEdge = 0.96875 * w;
        anchors.get("btnallproduct").vw.setLeft((int) marginLeft);
        anchors.get("btnallproduct").vw.setWidth((int) (rightEdge - marginLeft));
        double buttonAllTop = 210.0 * s;
        anchors.get("btnallproduct").vw.setTop((int) buttonAllTop);
        anchors.get("btnallproduct").vw.setHeight((int) (260.0 * s - buttonAllTop));

        anchors.get("panel2").vw.setLeft(fullLeft);
        anchors.get("panel2").vw.setWidth(fullWidth);
        // The vertical bands are 270–510, 530–770 and 790–1030 times the scale, leaving a 20-unit
        // gap between sections, all inside panel1's 1050.
        double panel2Top = 270.0 * s;
        anchors.get("panel2").vw.setTop((int) panel2Top);
        anchors.get("panel2").vw.setHeight((int) (510.0 * s - panel2Top));

        // The title, button and list values computed here are reused for all three sections, so
        // editing one value moves the matching view in every section.
        double titleLeftD = 0.21875 * w;
        int titleLeft = (int) titleLeftD;
        int titleWidth = (int) (rightEdge - titleLeftD);
        double titleTopD = 10.0 * s;
        int titleTop = (int) titleTopD;
        int titleHeight = (int) (40.0 * s - titleTopD);
        anchors.get("lblnew").vw.setLeft(titleLeft);
        anchors.get("lblnew").vw.setWidth(titleWidth);
        anchors.get("lblnew").vw.setTop(titleTop);
        anchors.get("lblnew").vw.setHeight(titleHeight);

        // At width 320, the button runs from x=7 to x=67 (60 wide) and the title starts at x=70, a
        // 3-pixel gap. The button is 4 to 44 tall by scale, slightly taller than the title band of
        // 10 to 40.
        double buttonLeftD = 0.021875 * w;
        int buttonLeft = (int) buttonLeftD;
        int buttonWidth = (int) (w * 0.209375 - buttonLeftD);
        double buttonTopD = 4.0 * s;
        int buttonTop = (int) buttonTopD;
        int buttonHeight = (int) (44.0 * s - buttonTopD);
        anchors.get("btnnew").vw.setLeft(buttonLeft);
        anchors.get("btnnew").vw.setWidth(buttonWidth);
        anchors.get("btnnew").vw.setTop(buttonTop);
        anchors.get("btnnew").vw.setHeight(buttonHeight);

        // The list spans 50 to 240 times the scale, so it sits below the title and button rows.
        double listTopD = s * 50.0;
        int listTop = (int) listTopD;
        int listHeight = (int) (240.0 * s - listTopD);
        anchors.get("hsvnew").vw.setLeft(fullLeft);
        anchors.get("hsvnew").vw.setWidth(fullWidth);
        anchors.get("hsvnew").vw.setTop(listTop);
        anchors.get("hsvnew").vw.setHeight(listHeight);

        anchors.get("panel3").vw.setLeft(fullLeft);
        anchors.get("panel3").vw.setWidth(fullWidth);
        double panel3Top = s * 530.0;
        anchors.get("panel3").vw.setTop((int) panel3Top);
        anchors.get("panel3").vw.setHeight((int) (770.0 * s - panel3Top));
        anchors.get("lblporfrosh").vw.setLeft(titleLeft);
        anchors.get("lblporfrosh").vw.setWidth(titleWidth);
        anchors.get("lblporfrosh").vw.setTop(titleTop);
        anchors.get("lblporfrosh").vw.setHeight(titleHeight);
        anchors.get("btnporfrosh").vw.setLeft(buttonLeft);
        anchors.get("btnporfrosh").vw.setWidth(buttonWidth);
        anchors.get("btnporfrosh").vw.setTop(buttonTop);
        anchors.get("btnporfrosh").vw.setHeight(buttonHeight);
        anchors.get("hsvporfrosh").vw.setLeft(fullLeft);
        anchors.get("hsvporfrosh").vw.setWidth(fullWidth);
        anchors.get("hsvporfrosh").vw.setTop(listTop);
        anchors.get("hsvporfrosh").vw.setHeight(listHeight);

        anchors.get("panel4").vw.setLeft(fullLeft);
        anchors.get("panel4").vw.setWidth(fullWidth);
        double panel4Top = s * 790.0;
        anchors.get("panel4").vw.setTop((int) panel4Top);
        anchors.get("panel4").vw.setHeight((int) (1030.0 * s - panel4Top));
        anchors.get("lblporbazdid").vw.setLeft(titleLeft);
        anchors.get("lblporbazdid").vw.setWidth(titleWidth);
        anchors.get("lblporbazdid").vw.setTop(titleTop);
        anchors.get("lblporbazdid").vw.setHeight(titleHeight);
        anchors.get("btnporbazdid").vw.setLeft(buttonLeft);
        anchors.get("btnporbazdid").vw.setWidth(buttonWidth);
        anchors.get("btnporbazdid").vw.setTop(buttonTop);
        anchors.get("btnporbazdid").vw.setHeight(buttonHeight);
        anchors.get("hsvporbazdid").vw.setLeft(fullLeft);
        anchors.get("hsvporbazdid").vw.setWidth(fullWidth);
        anchors.get("hsvporbazdid").vw.setTop(listTop);
        anchors.get("hsvporbazdid").vw.setHeight(listHeight);

        // The slider is placed last at the top, 200 times the scale tall, overlapping panel1's top
        // area but ending above btnallproduct at 210.
        anchors.get("sliderimage").vw.setLeft(fullLeft);
        anchors.get("sliderimage").vw.setWidth(fullWidth);
        anchors.get("sliderimage").vw.setTop(zeroTop);
        ViewWrapper<?> slider = anchors.get("sliderimage").vw;
        slider.setHeight((int) (s * 200.0 - zeroTopD));
    }
}
