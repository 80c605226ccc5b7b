/*
 * Robolectric tests of the main screen, driven the way a user drives it. Each test starts the app
 * through AppHarness and waits until filled reports a finished load, then taps views and checks
 * two things: which activity was started next, and what was left in activity_main's static
 * holders. rv unwraps the list wrappers, and next reads the next started activity from the shadow
 * application. State passes through static fields (activity_main._holder_map, _holder_items,
 * _sticount, the imodel maps, appinfo._host_address), so tests read or set them only after started
 * returns. The last test points the app at a local server that always fails, to check that
 * requests are sent again.
 */
package prilera.ir;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainScreenTest {

    /**
     * Casts the wrapped object to a RecyclerView, so getChildCount counts the rows laid out now,
     * not the adapter size.
     */
    static RecyclerView rv(com.aghajari.freerv.Amir_RecyclerView w) {
        return (RecyclerView) w.getObject();
    }

    static boolean filled(activity_main a) {
        // True only when all three lists have laid-out rows, _stitotal is positive and the loading
        // panel has been detached from its parent; the detached panel marks the end of loading,
        // since a reload attaches it again.
        return rv(a._hsvnew).getChildCount() > 0 && rv(a._hsvporfrosh).getChildCount() > 0
            && rv(a._hsvporbazdid).getChildCount() > 0 && activity_main._stitotal > 0
            && ((View) a._anim._pnlloading.getObject()).getParent() == null;
    }

    static activity_main started() throws Exception {
        activity_main a = AppHarness.startApp();
        AppHarness.waitUntil(() -> filled(a));
        return a;
    }

    /** The class name of the next activity the app starts. */
    static String next() throws Exception {
        // A one-element array lets the lambda hand the name out, because a lambda can only capture
        // effectively final locals.
        String[] c = new String[1];
        AppHarness.waitUntil(() -> {
            android.content.Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // getNextStartedActivity removes the intent it returns, so each call of next sees a
            // newer start; the assignment inside the condition stores the name while still
            // yielding a boolean, e.g. ".activity_showproduct" becomes "activity_showproduct".
            return i != null && (c[0] = i.getComponent().getShortClassName().replace(".", "")) != null;
        });
        return c[0];
    }

    @Test
    public void startFillsMainScreen() throws Exception {
        activity_main a = started();
        assertEquals("بازارچه نمونه", main.mostCurrent._lblsplash.getText());
        // The splash activity, main, has already been asked to finish once the main screen is
        // filled.
        assertTrue(main.mostCurrent.isFinishing());
        assertEquals(starter.class.getName(),
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals("بازارچه نمونه", a._tlbltitle.getText());
        assertEquals(15, imodel._newmap.getSize());
        assertEquals(10, imodel._porfroshmap.getSize());
        assertEquals(10, imodel._porbazdidmap.getSize());
        // Each row holds a panel whose children are, by index, 0 the image, 1 the name, 2 the
        // price and 4 the view that takes the tap.
        ViewGroup p = (ViewGroup) ((ViewGroup) rv(a._hsvporfrosh).getChildAt(0)).getChildAt(0);
        java.util.Map<?, ?> first = (java.util.Map<?, ?>) imodel._porfroshmap.Get(0);
        assertEquals(first.get("name"), ((TextView) p.getChildAt(1)).getText().toString());
        // The expected price is the raw qeymat string, parsed to a double and formatted by
        // icodeclass._formatnumber with a null first argument.
        assertEquals(icodeclass._formatnumber(null, Double.parseDouble((String) first.get("qeymat"))),
            ((TextView) p.getChildAt(2)).getText().toString());
        // The image arrives after the text, so the test waits for a drawable instead of asserting
        // at once.
        AppHarness.waitUntil(() -> ((android.widget.ImageView) p.getChildAt(0)).getDrawable() != null);
        assertEquals(activity_main._stitotal, ((ViewPager) a._sliderimage.getObject()).getAdapter().getCount());
    }

    @Test
    public void productTapOpensProductPage() throws Exception {
        activity_main a = started();
        // Second row of _hsvporbazdid, so the tapped item is index 1 of imodel._porbazdidmap.
        ViewGroup p = (ViewGroup) ((ViewGroup) rv(a._hsvporbazdid).getChildAt(1)).getChildAt(0);
        p.getChildAt(4).performClick();
        assertEquals("activity_showproduct", next());
        // The tap copies the item into activity_main._holder_map before starting the product page,
        // so the ids must match.
        assertEquals(((java.util.Map<?, ?>) imodel._porbazdidmap.Get(1)).get("id"), activity_main._holder_map.Get("id"));
    }

    @Test
    public void buttonsOpenTheirLists() throws Exception {
        activity_main a = started();
        // Each case holds the button wrapper, the value expected in _holder_items and the activity
        // expected next; the all-products button sets "A0" and opens activity_products instead of
        // the list screen.
        Object[][] cases = {{a._btnnew, "New", "activity_listproducts"}, {a._btnporfrosh, "PorFrosh", "activity_listproducts"},
            {a._btnporbazdid, "PorBazdid", "activity_listproducts"}, {a._btnallproduct, "A0", "activity_products"}};
        for (Object[] c : cases) {
            ((View) ((anywheresoftware.b4a.objects.ViewWrapper<?>) c[0]).getObject()).performClick();
            // next consumes the intent, so the following case cannot see this button's start.
            assertEquals(c[2], next());
            assertEquals(c[1], activity_main._holder_items);
        }
        ((View) a._imgvsearch.getObject()).performClick();
        assertEquals("activity_search", next());
    }

    @Test
    public void menuItemsDoWhatTheySay() throws Exception {
        activity_main a = started();
        ((View) a._imgvmenu.getObject()).performClick();
        // The ListView is child 1 of the slide menu's view.
        android.widget.ListView lv = (android.widget.ListView) ((ViewGroup) a._slidemenu.getMenu().getObject()).getChildAt(1);
        // rows: home, categories, news, -, newest, best-selling, most-viewed, -, about
        Object[][] cases = {{1, "A0", "activity_products"}, {2, null, "activity_news"}, {4, "New", "activity_listproducts"},
            {5, "PorFrosh", "activity_listproducts"}, {6, "PorBazdid", "activity_listproducts"}};
        for (Object[] c : cases) {
            // performItemClick passes only a position, with no row view and id 0; the news row
            // sets no holder value, so only its activity is checked.
            lv.performItemClick(null, (Integer) c[0], 0);
            assertEquals(c[2], next());
            if (c[1] != null) assertEquals(c[1], activity_main._holder_items);
        }
        // Row 8 opens a dialog instead of starting an activity.
        lv.performItemClick(null, 8, 0);
        AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Row 0 reloads the screen in place: the loading panel is attached again at once, and the
        // test then waits for the lists to fill again.
        lv.performItemClick(null, 0, 0);
        assertNotNull(((View) a._anim._pnlloading.getObject()).getParent()); // home: reloading
        AppHarness.waitUntil(() -> filled(a));
    }

    @Test
    public void sliderTurnsEveryThreeSecondsAndFollowsSwipe() throws Exception {
        activity_main a = started();
        ViewPager vp = (ViewPager) a._sliderimage.getObject();
        int n = vp.getAdapter().getCount();
        assertTrue(n > 1);
        vp.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Page 0 is shown and _sticount is set to 1, so the next timer tick turns to page 1.
        activity_main._sticount = 1;
        for (int k = 1; k <= n + 1; k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            // Each 3000 ms step moves one page and wraps at the end; with n = 3 the pages go 1, 2,
            // 0, 1.
            assertEquals(k % n, vp.getCurrentItem());
        }
        vp.setCurrentItem(n - 1, false); // a swipe
        shadowOf(Looper.getMainLooper()).idle();
        // After a swipe to the last page, _sticount holds that page, so the timer goes on from
        // where the user left it.
        assertEquals(n - 1, activity_main._sticount);
    }

    @Test
    public void failedRequestIsSentAgain() throws Exception {
        java.util.concurrent.atomic.AtomicInteger tries = new java.util.concurrent.atomic.AtomicInteger();
        com.sun.net.httpserver.HttpServer failing = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        // Counts every request, holds it for 100 ms and answers 500 with no body (a length of -1).
        failing.createContext("/", x -> {
            tries.incrementAndGet();
            try { Thread.sleep(100); } catch (InterruptedException e) { }
            x.sendResponseHeaders(500, -1);
            x.close();
        });
        failing.start();
        // Port 0 let the system pick a free port; the app is started against that failing server.
        activity_main a = AppHarness.startApp("http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        AppHarness.waitUntil(() -> tries.get() >= 4);
        // About half a second of idling on the main looper lets the four errors arrive, while the
        // fake clock is not moved by 3 s.
        for (int k = 0; k < 50; k++) { // the 4 errors arrive; nothing is sent again before 3 s
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Still 4, so a failure is not resent at once.
        assertEquals(4, tries.get());
        // Advancing the fake clock by 3000 ms fires the delayed resend of all four requests,
        // bringing the count to 8.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        AppHarness.waitUntil(() -> tries.get() == 8);
        assertEquals(0, rv(a._hsvnew).getChildCount());
        // Pointing the app at AppHarness.host lets the next resend succeed and fill the screen.
        appinfo._host_address = AppHarness.host();
        AppHarness.waitUntil(() -> filled(a));
        failing.stop(0);
    }
}
