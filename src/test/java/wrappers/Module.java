/*
 * Hosts the wrapper tests as a B4A activity module. onCreate builds a layout, a process BA that
 * registers this class's subs, and an activity BA bound to both, then marks the activity as
 * running and clears the log. The static event subs below append [sub name, arguments...] to log,
 * and got, last and await query it. Because all state is static, wrappers made in a test and the
 * subs they raise share the same BAs and log, and each start resets them.
 */
package wrappers;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import com.telvirix.appcompat.wrapper.MenuItemWrapper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.Robolectric;

/** A B4A activity module for the wrapper tests: BAs built as activity_main builds them, event subs that record. */
public class Module extends AppCompatActivity {
    /**
     * Set anew on every onCreate; wrappers initialized with activityBA raise their events through
     * it.
     */
    static BA processBA, activityBA;
    static BALayout layout;
    static final List<Object[]> log = new ArrayList<>();

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        layout = new BALayout(this);
        setContentView(layout);
        // The process BA has no activity or layout; loadHtSubs registers this class so events can
        // reach the _ subs below.
        processBA = new BA(getApplicationContext(), null, null, "prilera.ir", Module.class.getName());
        processBA.loadHtSubs(Module.class);
        activityBA = new BA(this, layout, processBA, "prilera.ir", Module.class.getName());
        processBA.setActivityPaused(false);
        // Cleared on each start, so a test never sees events from an earlier test.
        log.clear();
    }

    static Module start() {
        // setup drives the activity through create, start and resume, so the static fields are set
        // when it returns.
        return Robolectric.buildActivity(Module.class).setup().get();
    }

    static void on(String sub, Object... args) {
        // copyOf pads the name into an array one longer than args, and arraycopy fills the
        // remaining slots, e.g. on("x", a, b) gives ["x", a, b].
        Object[] e = Arrays.copyOf(new Object[] {sub}, args.length + 1);
        System.arraycopy(args, 0, e, 1, args.length);
        log.add(e);
    }

    /** The first call of sub with key among its arguments (any call for a null key), or null. */
    static Object[] got(String sub, Object key) {
        for (Object[] e : log)
            if (e[0].equals(sub) && (key == null || Arrays.asList(e).subList(1, e.length).contains(key))) return e;
        return null;
    }

    /** Runs the main looper until sub was raised (with key among its arguments); fails after 15 s. */
    static Object[] await(String sub, Object key) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        Object[] e;
        while ((e = got(sub, key)) == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError(sub + " " + key + " not raised");
            idle();
        }
        return e;
    }

    static void idle() throws InterruptedException {
        // Advances the fake clock by 10 ms to run due tasks, then sleeps so background threads get
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Thread.sleep(5);
    }

    /** The first argument of the last call of sub. */
    static Object last(String sub) {
        Object r = null;
        // Later calls overwrite earlier ones, so the last wins, or null if the sub was never
        // raised; e[1] needs a sub logged with at least one argument.
        for (Object[] e : log) if (e[0].equals(sub)) r = e[1];
        return r;
    }

    // Event subs, as the B4A compiler emits them (lower-case names, static).
    public static void _fan_onresponse(String body, Object tag) { on("fan_onresponse", body, tag); }
    public static void _fan_onerror(String msg, Object tag) { on("fan_onerror", msg, tag); }
    public static void _fan_onresponsebitmap(BitmapWrapper b, Object tag) { on("fan_onresponsebitmap", b.getObject(), tag); }
    public static void _fan_onprogressdownload(Object tag, long done, long total) { on("fan_onprogressdownload", tag, done, total); }
    public static void _fan_ondownloadcomplete(Object tag) { on("fan_ondownloadcomplete", tag); }
    public static void _fan_onprogressupload(Object tag, long done, long total) { on("fan_onprogressupload", tag, done, total); }
    public static void _fan_onuploadcomplete(String body, Object tag) { on("fan_onuploadcomplete", body, tag); }
    public static void _json_onresponse(String body) { on("json_onresponse", body); }
    public static void _img_onresourceready(BitmapWrapper b, Object tag) { on("img_onresourceready", b.getObject(), tag); }
    public static void _img_onloadfailed(String msg, String model, Object tag) { on("img_onloadfailed", msg, model, tag); }
    public static void _dlg_onpositiveclick(int which) { on("dlg_onpositiveclick", which); }
    public static void _dlg_ondismiss() { on("dlg_ondismiss"); }
    /**
     * Records the sender view instead of an argument, so tests can check which view raised the
     * click.
     */
    public static void _btn_click() { on("btn_click", BA.senderHolder.get()); }
    public static void _edt_textchanged(String old, String now) { on("edt_textchanged", old, now); }
    public static void _chk_checkedchange(boolean checked) { on("chk_checkedchange", checked); }
    public static void _rb_checkedchange(boolean checked) { on("rb_checkedchange", BA.senderHolder.get()); }
    public static void _sw_checkedchange(boolean checked) { on("sw_checkedchange", checked); }
    public static void _sb_valuechanged(int value, boolean user) { on("sb_valuechanged", value, user); }
    public static void _spn_selectedindexchanged(int index) { on("spn_selectedindexchanged", index); }
    /**
     * Menu items are recorded by title, so await can match "Cart" or "Search".
     */
    public static void _tb_menuitemclick(MenuItemWrapper item) { on("tb_menuitemclick", item.getTitle()); }
    public static void _tb_navigationitemclick() { on("tb_navigationitemclick"); }
    public static void _am_menuitemclick(MenuItemWrapper item) { on("am_menuitemclick", item.getTitle()); }
    public static void _pm_itemclicked(MenuItemWrapper item) { on("pm_itemclicked", item.getTitle()); }
    public static void _pm_closed() { on("pm_closed"); }
    public static void _pager_pagechanged(int position) { on("pager_pagechanged", position); }
}
