/*
 * Lays out the splash screen from its width, height and scale: a full-screen panel, a square image
 * centred near mid-screen, and a label under the image.
 */
package prilera.ir.designerscripts;

import java.util.Map;

public class LS_layout_splash{
public static void LS_general(anywheresoftware.b4a.BA ba,android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV,
        Map parent,Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
        int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pnlsplash").vw.setLeft((int)(width * 0.0));
views.get("pnlsplash").vw.setWidth((int)(width * 1.0 - width * 0.0));
views.get("pnlsplash").vw.setTop((int)(0.0 * height));
views.get("pnlsplash").vw.setHeight((int)(1.0 * height - 0.0 * height));
views.get("imgsplash").vw.setWidth((int)(0.6 * width));
views.get("imgsplash").vw.setHeight((int)(0.6 * width));
// Reads the width set above, so sizing must come first; for width 1000 the image is 600 wide and
// its left is 500 - 300 = 200.
views.get("imgsplash").vw.setLeft((int)(0.5 * width - views.get("imgsplash").vw.getWidth() / 2));
views.get("imgsplash").vw.setTop((int)(height * 0.45 - views.get("imgsplash").vw.getHeight() / 2));
views.get("lblsplash").vw.setLeft((int)(0.21875 * width));
views.get("lblsplash").vw.setWidth((int)(width * 0.78125 - 0.21875 * width));
// Uses the image's final top and height, so the image must be placed first; the label starts 10
// scaled units below the image.
views.get("lblsplash").vw.setTop((int)((views.get("imgsplash").vw.getTop() + views.get("imgsplash").vw.getHeight()) + 10.0 * scale));
// Bottom edge minus top edge leaves a height of 50 * scale.
views.get("lblsplash").vw.setHeight((int)((views.get("imgsplash").vw.getTop() + views.get("imgsplash").vw.getHeight()) + scale * 60.0 - ((views.get("imgsplash").vw.getTop() + views.get("imgsplash").vw.getHeight()) + 10.0 * scale)));
}
}
