/*
 * Test that starts the app against the local server and waits until the three lists on the main
 * screen and the slider each show an image, each wait failing after 15 s. It then draws the
 * window's decor view into a bitmap, writes `target/screen.png`, and prints the list sizes and
 * slide count.
 */
package prilera.ir;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start program (not part of the normal test run): the backend stand-in, then the app from
 * prilera.ir.main under Robolectric until the main screen is filled; writes target/screen.png.
 * Run: mvn -q -B test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    /**
     * True once the first bound row's inner image view has a drawable. Returns false while no row
     * is bound, and relies on the row being a group whose first child is a group holding the
     * image.
     */
    static boolean imageShown(RecyclerView rv) {
        ViewGroup row = (ViewGroup) rv.getChildAt(0);
        return row != null && ((ImageView) ((ViewGroup) row.getChildAt(0)).getChildAt(0)).getDrawable() != null;
    }

    @Test
    public void run() throws Exception {
        System.out.println("Backend stand-in at " + AppHarness.host());
        activity_main a = AppHarness.startApp();
        AppHarness.waitUntil(() -> MainScreenTest.filled(a) && imageShown(MainScreenTest.rv(a._hsvnew))
            && imageShown(MainScreenTest.rv(a._hsvporfrosh)) && imageShown(MainScreenTest.rv(a._hsvporbazdid)));
        AppHarness.waitUntil(() -> a._sliderimage.getObject().getChildCount() > 0
            && ((ImageView) a._sliderimage.getObject().getChildAt(0)).getDrawable() != null);
        View root = a.getWindow().getDecorView();
        // The bitmap is sized from the decor view, so the view must already be laid out;
        // `createBitmap` throws for a width or height of 0.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File f = new File("target/screen.png").getAbsoluteFile();
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // For PNG the quality argument is ignored, since the format is lossless.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen filled: " + imodel._newmap.getSize() + " newest, " + imodel._porfroshmap.getSize()
            + " best-selling, " + imodel._porbazdidmap.getSize() + " most-viewed, " + activity_main._stitotal + " slides");
        System.out.println("Screen written to " + f);
    }
}
