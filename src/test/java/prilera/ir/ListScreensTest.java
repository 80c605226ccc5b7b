/*
 * Robolectric tests of the category and product-list screens against the local server. They cover
 * categories, the three list kinds opened from home buttons, loading more on scroll, empty results
 * and opening a product. Each test starts a fresh app through `AppHarness`, taps views, follows
 * the started activity with `next`, and checks the `imodel` lists and the bound rows. The expected
 * counts come from the server's data.
 */
package prilera.ir;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ListScreensTest {

    static RecyclerView rv(com.aghajari.freerv.Amir_RecyclerView w) {
        return (RecyclerView) w.getObject();
    }

    /** Child 0 (panel1) of the row bound at adapter position i. */
    static ViewGroup row(com.aghajari.freerv.Amir_RecyclerView w, int i) {
        // `findViewHolderForAdapterPosition` returns null for a position that is not bound, which
        // would throw here. Callers wait or scroll first.
        return (ViewGroup) ((ViewGroup) rv(w).findViewHolderForAdapterPosition(i).itemView).getChildAt(0);
    }

    static String text(ViewGroup row, int child) {
        return ((TextView) row.getChildAt(child)).getText().toString();
    }

    /**
     * Each list item is a map, read by keys such as `"id"`, `"name"`, `"qeymat"` and `"daste"`.
     */
    static Object item(anywheresoftware.b4a.objects.collections.List l, int i, String key) {
        return ((java.util.Map<?, ?>) l.Get(i)).get(key);
    }

    static activity_main home() throws Exception {
        activity_main a = AppHarness.startApp();
        // Home is ready when its three lists hold 15, 10 and 10 items.
        AppHarness.waitUntil(() -> imodel._newmap.getSize() == 15 && imodel._porfroshmap.getSize() == 10
            && imodel._porbazdidmap.getSize() == 10);
        return a;
    }

    /** Taps v and returns the list screen it opens, once its first page is shown. */
    static activity_listproducts list(View v) throws Exception {
        v.performClick();
        activity_listproducts l = AppHarness.next(activity_listproducts.class);
        // The first page counts as shown once the recycler has a child and the loading panel has
        // been detached.
        AppHarness.waitUntil(() -> rv(l._recyclerv).getChildCount() > 0
            && ((View) l._anim._pnlloading.getObject()).getParent() == null);
        return l;
    }

    @Test
    public void categoriesShownAndTapOpensCategory() throws Exception {
        activity_main a = home();
        ((View) a._btnallproduct.getObject()).performClick();
        activity_products p = AppHarness.next(activity_products.class);
        // Waits for more than one row because row 1 is tapped below.
        AppHarness.waitUntil(() -> rv(p._recyclerv).getChildCount() > 1);
        assertEquals("دسته بندی محصولات", p._tlbltitle.getText());
        assertEquals(5, imodel._poroductsmap.getSize());
        assertEquals("موبایل و لوازم جانبی", text(row(p._recyclerv, 0), 1));
        assertFalse(p._lblnoproduct.getVisible());
        // Tapping child 4 of row 1 stores `"A2"` in `_holder_items`. All five listed items must
        // then have `daste` equal to `"A2"`.
        activity_listproducts l = list(row(p._recyclerv, 1).getChildAt(4));
        assertEquals("A2", activity_main._holder_items);
        assertEquals("لیست محصولات", l._tlbltitle.getText());
        assertEquals(5, imodel._listporoductsmap.getSize());
        for (int i = 0; i < 5; i++) assertEquals("A2", item(imodel._listporoductsmap, i, "daste"));
    }

    @Test
    public void eachListKindShowsItsOrder() throws Exception {
        activity_main a = home();
        Object[][] cases = {{a._btnnew, imodel._newmap, "جدید ترین ها"},
            {a._btnporfrosh, imodel._porfroshmap, "پرفروش ترین ها"}, {a._btnporbazdid, imodel._porbazdidmap, "پربازدید ترین ها"}};
        for (Object[] c : cases) {
            activity_listproducts l = list((View) ((anywheresoftware.b4a.objects.ViewWrapper<?>) c[0]).getObject());
            anywheresoftware.b4a.objects.collections.List main = (anywheresoftware.b4a.objects.collections.List) c[1];
            assertEquals(c[2], l._tlbltitle.getText());
            // Every kind opens with 10 items in the same id order as the home list. Row 0 shows
            // the name, and the price as `_formatnumber` of the `qeymat` string.
            assertEquals(10, imodel._listporoductsmap.getSize());
            for (int i = 0; i < 10; i++) assertEquals(item(main, i, "id"), item(imodel._listporoductsmap, i, "id"));
            ViewGroup r = row(l._recyclerv, 0);
            assertEquals(item(main, 0, "name"), text(r, 1));
            assertEquals(icodeclass._formatnumber(null, Double.parseDouble((String) item(main, 0, "qeymat"))), text(r, 2));
            AppHarness.waitUntil(() -> ((android.widget.ImageView) r.getChildAt(0)).getDrawable() != null);
            ((View) l._imgvback.getObject()).performClick();
            assertTrue(l.isFinishing());
        }
    }

    @Test
    public void endOfListLoadsNextPage() throws Exception {
        activity_listproducts l = list((View) home()._btnnew.getObject());
        // Scrolling to the last bound position (9) loads more, reaching 20 items. Only indexes
        // 10–14 can be compared, because `_newmap` holds 15 items. The next loads reach 25,
        // `_isfull` stays false, and all 25 ids are distinct, so no page is repeated.
        rv(l._recyclerv).scrollToPosition(9);
        AppHarness.waitUntil(() -> imodel._listporoductsmap.getSize() == 20);
        for (int i = 10; i < 15; i++) assertEquals(item(imodel._newmap, i, "id"), item(imodel._listporoductsmap, i, "id"));
        rv(l._recyclerv).scrollToPosition(19);
        AppHarness.waitUntil(() -> imodel._listporoductsmap.getSize() == 25);
        rv(l._recyclerv).scrollToPosition(24);
        AppHarness.waitUntil(() -> rv(l._recyclerv).findViewHolderForAdapterPosition(24) != null);
        assertFalse(activity_listproducts._isfull);
        java.util.Set<Object> ids = new java.util.HashSet<>();
        for (int i = 0; i < 25; i++) ids.add(item(imodel._listporoductsmap, i, "id"));
        assertEquals(25, ids.size());
    }

    @Test
    public void emptyListsShowNoProductLabel() throws Exception {
        activity_main a = home();
        // The shop data has no category under A5 and no category A9 (so no products in it).
        activity_main._holder_items = "A5";
        a.startActivity(new Intent(a, activity_products.class));
        activity_products p = AppHarness.next(activity_products.class);
        AppHarness.waitUntil(() -> p._lblnoproduct.getVisible());
        assertEquals(0, rv(p._recyclerv).getChildCount());
        activity_main._holder_items = "A9";
        a.startActivity(new Intent(a, activity_listproducts.class));
        activity_listproducts l = AppHarness.next(activity_listproducts.class);
        AppHarness.waitUntil(() -> l._lblnoproduct.getVisible());
        assertEquals(0, rv(l._recyclerv).getChildCount());
    }

    @Test
    public void rowTapOpensProductPage() throws Exception {
        activity_listproducts l = list((View) home()._btnporfrosh.getObject());
        row(l._recyclerv, 2).getChildAt(4).performClick();
        // Reads the started intent without building the activity. The tap stored the row's item in
        // `_holder_map`, so its id must match position 2.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activity_showproduct.class.getName(), i.getComponent().getClassName());
        assertEquals(item(imodel._listporoductsmap, 2, "id"), activity_main._holder_map.Get("id"));
    }
}
