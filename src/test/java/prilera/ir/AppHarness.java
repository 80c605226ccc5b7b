/*
 * Test helper that starts a local shop server once per JVM and resets every screen module's static
 * state to act as a new process. It then launches `main` under Robolectric and follows the
 * activities the app starts. `waitUntil` drives the main looper by hand, so every wait on the app
 * (layout polling, handler posts, responses) goes through it. The host address is written into
 * `appinfo` only after `main` has run the process globals, since `_process_globals` sets it again.
 */
package prilera.ir;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared test harness: the backend stand-in, the app started from main, and looper driving. */
public final class AppHarness {
    static com.sun.net.httpserver.HttpServer shop;
    static final String[] MODULES = {"main", "activity_main", "activity_products", "activity_listproducts",
        "activity_search", "activity_showproduct", "activity_buyproduct", "activity_news"};

    /** Base URL of the in-process backend stand-in (started once per JVM). */
    public static synchronized String host() throws Exception {
        if (shop == null) {
            // Passes a temp file path through the `shop.orders` property before the server starts;
            // the file is removed when the JVM exits. Port 0 lets the server take any free port,
            // which `host` reads back into the URL.
            java.io.File orders = java.io.File.createTempFile("orders", ".txt");
            orders.deleteOnExit();
            System.setProperty("shop.orders", orders.getPath());
            shop = server.ShopServer.start(0);
        }
        return "http://127.0.0.1:" + shop.getAddress().getPort() + "/";
    }

    /** As a fresh process: main (splash) started, then activity_main against the stand-in. */
    public static activity_main startApp() throws Exception {
        return startApp(host());
    }

    public static activity_main startApp(String hostAddress) throws Exception {
        // Stops the slider timer left by a previous start before state is reset.
        if (activity_main._slidertimer != null) activity_main._slidertimer.setEnabled(false);
        for (String m : MODULES) {
            Class<?> c = Class.forName("prilera.ir." + m);
            // Nulling `processBA` makes `main.onCreate` rebuild the runtime. Resetting
            // `processGlobalsRun` makes every `_process_globals` run again.
            for (String f : new String[] {"processBA", "mostCurrent", "previousOne"}) set(c, f, null);
            set(c, "isFirst", true);
            set(c, "processGlobalsRun", false);
        }
        // Clears queued start intents so the next one seen comes from the splash.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Robolectric.buildActivity(main.class).setup();
        // Waits until `main`'s `activity_create` has started the next activity.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        appinfo._host_address = hostAddress;
        return next(activity_main.class);
    }

    /**
     * Writes a static field; passing a null receiver works only for static fields.
     */
    private static void set(Class<?> c, String name, Object v) throws Exception {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, v);
        } catch (NoSuchFieldException e) {
            // not every module has every field
        }
    }

    /** Builds and sets up the last started activity (it must be of class cls) once it is laid out. */
    public static <T extends android.app.Activity> T next(Class<T> cls) throws Exception {
        Intent[] i = new Intent[1];
        // Takes and removes the next started intent. A one-element array is used because the
        // lambda cannot assign a local variable.
        waitUntil(() -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!cls.getName().equals(i[0].getComponent().getClassName()))
            throw new AssertionError("started " + i[0].getComponent().getClassName() + ", not " + cls.getName());
        T a = Robolectric.buildActivity(cls, i[0]).setup().get();
        java.lang.reflect.Field f = cls.getDeclaredField("_activity");
        f.setAccessible(true);
        // `_activity` is set in `afterFirstLayout`, so a non-null value means the screen's create
        // events have run.
        waitUntil(() -> {
            try {
                return f.get(a) != null;
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        });
        return a;
    }

    /**
     * Runs the main looper (clock advanced in 10 ms steps, at most 500 due tasks a step, so that a
     * request re-sent on every error cannot keep it busy) until cond holds; fails after 15 s.
     */
    public static void waitUntil(BooleanSupplier cond) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (true) {
            // Runs at most 500 due tasks, then advances the clock 10 ms so delayed posts such as
            // the 5 ms layout poll become due. `cond` is tested only after that. The real-time
            // sleep gives server and network threads time to deliver.
            for (int k = 0; k < 500 && !looper.isIdle(); k++) looper.runOneTask();
            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 15 s");
            Thread.sleep(5);
        }
    }
}
