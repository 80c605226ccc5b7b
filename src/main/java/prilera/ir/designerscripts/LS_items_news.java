/*
 * Lays out a news item row from width and scale: a 310-scale panel, a square image pinned to the
 * right edge, a title to its left, and a content label below. The title's width is read from the
 * image's applied left position, so the image must be positioned before the title.
 */
package prilera.ir.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_items_news {
    public static void LS_general(BA ba, View parent, LayoutValues values, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        double w = width;
        double s = scale;

        double zeroLeft = w * 0.0;
        double fullRight = 1.0 * w;
        anchors.get("panel1").vw.setLeft((int) zeroLeft);
        anchors.get("panel1").vw.setWidth((int) (fullRight - zeroLeft));
        double zeroTop = 0.0 * s;
        anchors.get("panel1").vw.setTop((int) zeroTop);
        anchors.get("panel1").vw.setHeight((int) (310.0 * s - zeroTop));

        double margin = 10.0 * s;
        // The image height must be set before it is read back on the next lines, because its left
        // and width are derived from the stored integer height.
        anchors.get("imgview").vw.setTop((int) margin);
        double imageBottom = 110.0 * s;
        anchors.get("imgview").vw.setHeight((int) (imageBottom - margin));
        // The image is square: its width follows the height just set, aligned to the right edge.
        double imageHeight = anchors.get("imgview").vw.getHeight();
        // At width 320 and scale 1, the height is 100 and the left is 320−100−10 = 210. The width
        // then reduces to exactly that height, 100.
        anchors.get("imgview").vw.setLeft((int) (fullRight - imageHeight - margin));
        double imageHeightAgain = anchors.get("imgview").vw.getHeight();
        anchors.get("imgview").vw.setWidth((int) (fullRight - margin - (fullRight - imageHeightAgain - margin)));

        double textLeftD = 0.03125 * w;
        int textLeft = (int) textLeftD;
        anchors.get("lbltitle").vw.setLeft(textLeft);
        double imageLeft = anchors.get("imgview").vw.getLeft();
        // At width 320, the title runs from x=10 to 210−10−10, which makes it 190 wide and stops
        // it 10 short of the image. Its band of 80 to 110 ends level with the image bottom.
        anchors.get("lbltitle").vw.setWidth((int) (imageLeft - margin - textLeftD));
        double titleTop = 80.0 * s;
        anchors.get("lbltitle").vw.setTop((int) titleTop);
        anchors.get("lbltitle").vw.setHeight((int) (imageBottom - titleTop));

        anchors.get("lblcontent").vw.setLeft(textLeft);
        // The content spans the full text width (300 at width 320) from 120 to 300 scale, inside
        // panel1's 310.
        anchors.get("lblcontent").vw.setWidth((int) (w * 0.96875 - textLeftD));
        double contentTop = 120.0 * s;
        anchors.get("lblcontent").vw.setTop((int) contentTop);
        anchors.get("lblcontent").vw.setHeight((int) (s * 300.0 - contentTop));
    }
}
