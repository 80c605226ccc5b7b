/*
 * Checks MC7AHViewPagerExtra and listlineclear by calling them as activity code would, then
 * reading the resulting Android view state. The first test places a 300x200 AHViewPager with three
 * plain pages and a 300x20 dots view below it, attaches the dots and the CubeIn transformer, and
 * renders the dots to a bitmap to find where the red filled dot sits before and after moving to
 * page 1. It also checks page rotations and paddings. The second test checks that listlineclear
 * gives a ListView a coloured divider of the chosen height and that clearing makes it transparent
 * and 0 high.
 */
package wrappers;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ListView;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import b4a.example.listlineclear;
import com.brasario.mc7.MC7AHViewPagerExtra;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MC7AHViewPagerExtra and listlineclear called as activity_main calls them. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    /** x of the first pixel in the fill colour along the dots' middle line, or -1. */
    static int filledDot(View dots) {
        // The bitmap matches the view's laid-out size. A view that has not been laid out has width
        // 0, and Bitmap.createBitmap throws for zero sizes.
        Bitmap b = Bitmap.createBitmap(dots.getWidth(), dots.getHeight(), Bitmap.Config.ARGB_8888);
        dots.draw(new Canvas(b));
        // Scans the middle row (y = 10 for a 20-pixel-high view) for an exact Color.RED pixel.
        // Anti-aliased edges blend colours, so the first exact match lies inside the filled dot.
        for (int x = 0; x < b.getWidth(); x++) if (b.getPixel(x, b.getHeight() / 2) == Color.RED) return x;
        return -1;
    }

    @Test
    public void dotsFollowThePagerAndPagesAnimate() throws Exception {
        Module.start();
        AHViewPager pager = new AHViewPager();
        pager._initialize(Module.activityBA, null, "Pager");
        // The pager fills 0,0 to 300x200, and the dots strip is placed just below it at y 200.
        Module.layout.addView(pager.getObject(), new anywheresoftware.b4a.BALayout.LayoutParams(0, 0, 300, 200));
        AHPageContainer pages = new AHPageContainer();
        pages.Initialize(Module.activityBA);
        View[] page = new View[3];
        // Pages are kept in the array so their rotations can be read after the page change.
        for (int i = 0; i < 3; i++) pages.AddPage(page[i] = new View(Module.activityBA.context), "p" + i);
        pager.setPageContainer(pages);
        MC7AHViewPagerExtra dots = new MC7AHViewPagerExtra();
        dots.Initialize(Module.activityBA);
        // Only the current page's dot is red and the rest are blue, so filledDot finds the
        // selected dot alone.
        dots.setFillColor(Color.RED);
        dots.setPageColor(Color.BLUE);
        // A radius of 10 makes each dot 20 px across, and the later "first + 20" check relies on
        // the dot moving by more than that.
        dots.setRadius(10);
        Module.layout.addView(dots.getObject(), new anywheresoftware.b4a.BALayout.LayoutParams(0, 200, 300, 20));
        dots.setViewPager(pager);
        dots.setViewPagerAnimations(pager, dots.Anim_CubeInTransformer);
        // Runs before rendering, so the dots view has a size when filledDot draws it.
        Module.idle();
        int first = filledDot(dots.getObject());
        assertTrue(first >= 0);

        pager.GotoPage(1, false);
        Module.idle();
        // Element 1 of the pagechanged event is the new page index.
        assertEquals(1, Module.await("pager_pagechanged", null)[1]);
        assertTrue(filledDot(dots.getObject()) > first + 20);
        // CubeIn turns the neighbouring pages about their inner edge
        assertEquals(90f, Math.abs(page[0].getRotationY()), 0.01f);
        assertEquals(90f, Math.abs(page[2].getRotationY()), 0.01f);
        assertEquals(0f, page[1].getRotationY(), 0.01f);
        dots.setPaddings(1, 2, 3, 4);
        View d = dots.getObject();
        // The string order is left, right, top, bottom, so setPaddings is expected to take its
        // four values in that order.
        assertEquals("1 2 3 4", d.getPaddingLeft() + " " + d.getPaddingRight() + " " + d.getPaddingTop() + " " + d.getPaddingBottom());
    }

    @Test
    public void listLineClearSetsAndClearsTheDivider() throws Exception {
        Module.start();
        ListViewWrapper lv = new ListViewWrapper();
        lv.Initialize(Module.activityBA, "lv1");
        listlineclear lines = new listlineclear();
        // Green, 3 px high.
        lines._setlinesetting(lv, Color.GREEN, 3);
        ListView v = lv.getObject();
        assertEquals(3, v.getDividerHeight());
        // The divider is expected to be a GradientDrawable whose single colour is green.
        assertEquals(Color.GREEN, ((GradientDrawable) v.getDivider()).getColor().getDefaultColor());
        lines._clear(lv);
        assertEquals(0, v.getDividerHeight());
        // Clearing leaves a transparent GradientDrawable divider of height 0, not a null divider.
        assertEquals(Color.TRANSPARENT, ((GradientDrawable) v.getDivider()).getColor().getDefaultColor());
    }
}
