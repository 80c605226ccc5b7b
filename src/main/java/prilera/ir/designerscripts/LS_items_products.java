/*
 * Lays out a product list row: an inset panel, a title and price stacked on the left with a
 * one-unit line between them, a product image on the right, and a full-row overlay view at the
 * same height as the image. The image and overlay widths are read back from panel1 after it is
 * sized, so panel1 must be set first.
 */
package prilera.ir.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_items_products {
    public static void LS_general(BA ba, View parent, LayoutValues values, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        double s = scale;
        double w = width;

        double marginD = 10.0 * s;
        int margin = (int) marginD;
        anchors.get("panel1").vw.setLeft(margin);
        // The panel is inset by the margin on both sides. At width 320 and scale 1, it runs from
        // x=10 and is 300 wide, spanning 5 to 105 vertically.
        anchors.get("panel1").vw.setWidth((int) (1.0 * w - marginD - marginD));
        double panelTop = 5.0 * s;
        anchors.get("panel1").vw.setTop((int) panelTop);
        anchors.get("panel1").vw.setHeight((int) (105.0 * s - panelTop));

        double textLeftD = 0.03125 * w;
        int textLeft = (int) textLeftD;
        // The text column spans 0.03125 to 0.625 of the width. At 320 that is x=10, 190 wide.
        int textWidth = (int) (0.625 * w - textLeftD);
        anchors.get("titleproduct").vw.setLeft(textLeft);
        anchors.get("titleproduct").vw.setWidth(textWidth);
        anchors.get("titleproduct").vw.setTop(margin);
        anchors.get("titleproduct").vw.setHeight((int) (40.0 * s - marginD));

        anchors.get("priceproduct").vw.setLeft(textLeft);
        anchors.get("priceproduct").vw.setWidth(textWidth);
        double priceTop = 60.0 * s;
        anchors.get("priceproduct").vw.setTop((int) priceTop);
        anchors.get("priceproduct").vw.setHeight((int) (90.0 * s - priceTop));

        anchors.get("label3").vw.setLeft(textLeft);
        // label3 is one scale unit tall (50 to 51) and ends at 0.63 of the width, just past the
        // text column. At 320 it is 191 wide.
        anchors.get("label3").vw.setWidth((int) (0.63 * w - textLeftD));
        double lineTop = 50.0 * s;
        anchors.get("label3").vw.setTop((int) lineTop);
        anchors.get("label3").vw.setHeight((int) (51.0 * s - lineTop));

        // The image's left edge comes from the width, but its width comes from panel1's applied
        // width. At width 320 it starts at 210 and is 300−210 = 90 wide.
        double imageLeft = 0.65625 * w;
        anchors.get("imgvproducts").vw.setLeft((int) imageLeft);
        double panelWidth = anchors.get("panel1").vw.getWidth();
        anchors.get("imgvproducts").vw.setWidth((int) (panelWidth - imageLeft));
        double zeroTopD = s * 0.0;
        int zeroTop = (int) zeroTopD;
        anchors.get("imgvproducts").vw.setTop(zeroTop);
        int itemHeight = (int) (s * 100.0 - zeroTopD);
        anchors.get("imgvproducts").vw.setHeight(itemHeight);

        double zeroLeft = w * 0.0;
        // vsvitemsclick covers 0 to panel1's width and the same 0 to 100 scale band as the image,
        // so it lies over the image and the text area.
        anchors.get("vsvitemsclick").vw.setLeft((int) zeroLeft);
        double panelWidthAgain = anchors.get("panel1").vw.getWidth();
        anchors.get("vsvitemsclick").vw.setWidth((int) (panelWidthAgain - zeroLeft));
        anchors.get("vsvitemsclick").vw.setTop(zeroTop);
        anchors.get("vsvitemsclick").vw.setHeight(itemHeight);
    }
}
