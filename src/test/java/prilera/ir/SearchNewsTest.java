/*
 * Tests the search screen and the news screen. search starts the app, opens activity_search from
 * the main screen's search icon, types the text and taps the search button, returning the page
 * without waiting, so each test chooses what it waits for. Results land in
 * imodel._searchporoductsmap or imodel._newsmap and are shown in a RecyclerView reached through
 * list.
 */
package prilera.ir;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SearchNewsTest {

    private static activity_search search(String text) throws Exception {
        activity_main m = AppHarness.startApp();
        ((View) m._imgvsearch.getObject()).performClick();
        activity_search s = AppHarness.next(activity_search.class);
        s._edtsearch.setText(text);
        ((View) s._imgvsearch.getObject()).performClick();
        return s;
    }

    private static RecyclerView list(com.aghajari.freerv.Amir_RecyclerView rv) {
        return (RecyclerView) rv.getObject();
    }

    @Test
    public void searchShowsMatchesNextPageAndOpensProduct() throws Exception {
        // A single letter matches many product names, so more than one page of results exists.
        activity_search s = search("ا");
        RecyclerView rv = list(s._recyclerv);
        AppHarness.waitUntil(() -> rv.getChildCount() > 0);
        // The first page brings 10 results.
        assertEquals(10, imodel._searchporoductsmap.getSize());
        assertFalse(s._lblnoproduct.getVisible());
        // Scrolling to the last loaded row (index 9) loads the next page, bringing the total to
        // 20.
        rv.scrollToPosition(9);
        AppHarness.waitUntil(() -> imodel._searchporoductsmap.getSize() == 20);
        ViewGroup panel1 = (ViewGroup) ((ViewGroup) rv.getChildAt(0)).getChildAt(0);
        String name = ((TextView) panel1.getChildAt(1)).getText().toString();
        assertTrue(name.contains("ا"));
        panel1.getChildAt(4).performClick();
        // The wait ends only when _holder_map holds the tapped item, matched by name.
        AppHarness.waitUntil(() -> activity_main._holder_map.IsInitialized() && name.equals(activity_main._holder_map.Get("name")));
        assertEquals(activity_showproduct.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        ((View) s._imgvback.getObject()).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void searchWithoutMatchShowsLabel() throws Exception {
        activity_search s = search("zzzz");
        AppHarness.waitUntil(() -> s._lblnoproduct.getVisible());
        assertEquals(0, list(s._recyclerv).getAdapter().getItemCount());
    }

    @Test
    public void emptySearchGivesMessageAndSendsNothing() throws Exception {
        activity_search s = search("  ");
        assertEquals("لطفا نام محصول را وارد کنید", ShadowToast.getTextOfLatestToast());
        // The loading panel is never created, which shows that no request was started for blank
        // text.
        assertNull(s._anim._pnlloading);
        AppHarness.waitUntil(() -> true);
        assertEquals(0, list(s._recyclerv).getAdapter().getItemCount());
        assertFalse(s._lblnoproduct.getVisible());
    }

    @Test
    public void newsShowsEachItem() throws Exception {
        AppHarness.startApp();
        // Calls the menu's item handler directly; position 2 is the news row.
        activity_main._lv1_itemclick(2, 10);
        activity_news n = AppHarness.next(activity_news.class);
        RecyclerView rv = list(n._recyclerv);
        AppHarness.waitUntil(() -> rv.getChildCount() > 0);
        assertEquals(3, imodel._newsmap.getSize());
        assertFalse(n._lblnoproduct.getVisible());
        // A news panel's children are, by index, 0 the image, 1 the title and 2 the content.
        ViewGroup panel1 = (ViewGroup) ((ViewGroup) rv.getChildAt(0)).getChildAt(0);
        java.util.Map<?, ?> first = (java.util.Map<?, ?>) imodel._newsmap.Get(0);
        assertEquals(first.get("title"), ((TextView) panel1.getChildAt(1)).getText().toString());
        assertEquals(first.get("content"), ((TextView) panel1.getChildAt(2)).getText().toString());
        AppHarness.waitUntil(() -> ((ImageView) panel1.getChildAt(0)).getDrawable() != null);
        ((View) n._imgvback.getObject()).performClick();
        assertTrue(n.isFinishing());
    }
}
