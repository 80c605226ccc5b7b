/*
 * Tests the product page and the order form, reached from the main screen as a user reaches them.
 * openProduct taps the first newest product and waits until activity_showproduct has filled its
 * title; openForm goes on from there through the buy button to activity_buyproduct. fill writes
 * the form fields. orders reads the order file named by the system property shop.orders, so a test
 * can compare its contents before and after a submit. The chosen product reaches both pages only
 * through the static activity_main._holder_map.
 */
package prilera.ir;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest {

    /** Starts the app and taps the first newest product, as a user does; returns the product page. */
    private activity_showproduct openProduct() throws Exception {
        AppHarness.startApp();
        AppHarness.waitUntil(() -> {
            RecyclerView rv = (RecyclerView) activity_main.mostCurrent._hsvnew.getObject();
            return rv.getChildCount() > 0;
        });
        ViewGroup row = (ViewGroup) ((RecyclerView) activity_main.mostCurrent._hsvnew.getObject()).getChildAt(0);
        ((ViewGroup) row.getChildAt(0)).getChildAt(4).performClick();
        // The tap fills _holder_map, so waiting on it also waits for the click handler to run.
        AppHarness.waitUntil(() -> activity_main._holder_map.IsInitialized());
        activity_showproduct page = AppHarness.next(activity_showproduct.class);
        // A non-empty title marks the product page as filled.
        AppHarness.waitUntil(() -> activity_showproduct.mostCurrent._lbltitle.getText().length() > 0);
        return page;
    }

    private activity_buyproduct openForm() throws Exception {
        openProduct();
        activity_showproduct.mostCurrent._btnbuyproduct.getObject().performClick();
        activity_buyproduct form = AppHarness.next(activity_buyproduct.class);
        // The name field is initialized only once the form layout is loaded.
        AppHarness.waitUntil(() -> activity_buyproduct.mostCurrent._edtname.IsInitialized());
        return form;
    }

    /**
     * Only the name and postal code vary between tests; the other fields are fixed, valid-looking
     * values.
     */
    private void fill(String name, String codeposti) {
        activity_buyproduct m = activity_buyproduct.mostCurrent;
        m._edtname.setText(name);
        m._edtlastname.setText("رضایی");
        m._edtmobile.setText("09120000000");
        m._edtcodeposti.setText(codeposti);
        m._edtaddress.setText("تهران، خیابان آزادی");
        m._edttozihat.setText("تحویل عصر");
    }

    private static String orders() throws Exception {
        // System.getProperty returns null when the property is unset and Paths.get then throws, so
        // the test run must set shop.orders.
        Path p = Paths.get(System.getProperty("shop.orders"));
        // A missing file reads as an empty string, so a before-and-after comparison still holds
        // when nothing was ever written.
        return Files.exists(p) ? new String(Files.readAllBytes(p), StandardCharsets.UTF_8) : "";
    }

    @Test
    public void productPageShowsTheChosenProduct() throws Exception {
        activity_showproduct page = openProduct();
        java.util.Map<?, ?> p = activity_main._holder_map.getObject();
        activity_showproduct m = activity_showproduct.mostCurrent;
        assertEquals(p.get("name"), String.valueOf(m._tlbltitle.getText()));
        assertEquals(p.get("name"), String.valueOf(m._lbltitle.getText()));
        assertEquals(p.get("tozihat"), String.valueOf(m._lbltozihat.getText()));
        // The product page slider has exactly one page.
        assertEquals(1, m._sliderimage.getObject().getAdapter().getCount());
        m._btnbuyproduct.getObject().performClick();
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity.
        assertEquals(activity_buyproduct.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
        m._imgvback.getObject().performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void orderReachesTheBackend() throws Exception {
        activity_buyproduct form = openForm();
        String id = String.valueOf(activity_main._holder_map.Get("id"));
        // The nanoTime suffix makes the name unique, so the line found in the order file belongs
        // to this run.
        String name = "علی" + System.nanoTime();
        fill(name, "1234567890");
        activity_buyproduct.mostCurrent._btnsubmit.getObject().performClick();
        AppHarness.waitUntil(form::isFinishing);
        String line = orders().lines().filter(l -> l.contains(name)).findFirst().orElse("");
        // The product id must stand between tabs as its own field; the assertion message is the
        // line found, empty if none matched.
        assertTrue(line, line.contains("\t" + id + "\t") && line.contains("1234567890") && line.contains("تحویل عصر"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("سفارش"));
    }

    @Test
    public void anEmptyRequiredFieldSendsNothing() throws Exception {
        activity_buyproduct form = openForm();
        String before = orders();
        // A postal code of a single space counts as empty.
        fill("مریم", " ");
        activity_buyproduct.mostCurrent._btnsubmit.getObject().performClick();
        AppHarness.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("کد پستی"));
        // Sleeping and idling give any request time to be written before the file is compared.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, orders());
        assertFalse(form.isFinishing());
    }

    @Test
    public void noProductShowsTheNoProductLabel() throws Exception {
        AppHarness.startApp();
        // A fresh Map that was never initialized stands for "no product chosen".
        activity_main._holder_map = new anywheresoftware.b4a.objects.collections.Map();
        // Starts the form directly, skipping the product page.
        anywheresoftware.b4a.keywords.Common.StartActivity(activity_main.processBA, activity_buyproduct.getObject());
        AppHarness.next(activity_buyproduct.class);
        AppHarness.waitUntil(() -> activity_buyproduct.mostCurrent._lblnoproduct.IsInitialized());
        assertEquals(View.VISIBLE, activity_buyproduct.mostCurrent._lblnoproduct.getObject().getVisibility());
    }
}
