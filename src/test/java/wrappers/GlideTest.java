/*
 * Tests the Glide wrapper MC7Glide, making its calls as B4A code makes them and loading from a
 * local MockWebServer. The dispatcher serves GIF bytes for /a.gif and a 20 by 20 PNG for any .png,
 * records the X-Key header sent with /b.png, and answers 404 to all else. Five 100 by 100 image
 * views are placed side by side. All five requests, covering bitmap, drawable, GIF, a failing URL
 * and size-locked options, are sent before any waiting. Each result is then awaited, either as the
 * view's drawable or as an img event recorded by Module.
 */
package wrappers;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.zentanex.mc7.MC7Glide;
import com.zentanex.mc7.MC7GlideHeaders;
import com.zentanex.mc7.MC7GlideOptions;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** com.zentanex.mc7 (MC7Glide) called as B4A code calls it, loading from a local server. */
@RunWith(RobolectricTestRunner.class)
public class GlideTest {
    /**
     * A one-frame GIF kept as bytes, so the server can send it without a resource file.
     */
    static final byte[] GIF = {71, 73, 70, 56, 57, 97, 1, 0, 1, 0, -128, 0, 0, -1, 0, 0, 0, 0, 0, 33, -7, 4, 0, 0, 0, 0, 0,
        44, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 68, 1, 0, 59};

    /**
     * Each view is placed at its own left offset, so the views do not overlap.
     */
    static ImageViewWrapper image(int left) {
        ImageViewWrapper iv = new ImageViewWrapper();
        iv.Initialize(Module.activityBA, "");
        Module.layout.addView(iv.getObject(), new anywheresoftware.b4a.BALayout.LayoutParams(left, 0, 100, 100));
        return iv;
    }

    /**
     * Idles the main looper until the view's drawable is of the given class, failing after 15 s
     * with the drawable found.
     */
    static Drawable await(ImageViewWrapper iv, Class<?> type) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!type.isInstance(iv.getObject().getDrawable())) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no " + type.getSimpleName() + " in " + iv.getObject().getDrawable());
            Module.idle();
        }
        return iv.getObject().getDrawable();
    }

    @Test
    public void bitmapDrawableAndGifRequestsLoadIntoImageViews() throws Exception {
        MockWebServer server = new MockWebServer();
        // A one-element array lets the dispatcher, which runs on the server's thread, hand the
        // header back to the test.
        String[] agent = new String[1];
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                if (r.getPath().equals("/a.gif")) return new MockResponse().setBody(new Buffer().write(GIF));
                if (r.getPath().equals("/b.png")) agent[0] = r.getHeader("X-Key");
                if (r.getPath().endsWith(".png")) return new MockResponse().setBody(new Buffer().write(NetworkingTest.png(20, 20)));
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The base URL ends in a slash, so file names are appended directly.
        String url = server.url("/").toString();
        Module.start();
        ImageViewWrapper iv1 = image(0), iv2 = image(100), iv3 = image(200), iv4 = image(300), iv5 = image(400);
        MC7Glide glide = new MC7Glide();
        MC7GlideOptions opt = new MC7GlideOptions();
        opt.optionalFitCenter();
        opt.DisallowHardwareConfig();
        // DisallowHardwareConfig keeps bitmaps readable in software, and DiskCacheStrategy_NONE
        // makes each load reach the server.
        opt.diskCacheStrategy(MC7GlideOptions.DiskCacheStrategy_NONE);
        // The listener uses event prefix Img with tag "bmp", so its img_onresourceready can be
        // told apart from the "small" one.
        glide.Request(Module.activityBA).asBitmap().rOptions(opt).LoadUrl(url + "a.png").Listener(Module.activityBA, "Img", "bmp").Into(iv1);
        MC7GlideHeaders headers = new MC7GlideHeaders();
        headers.Initialize(Module.activityBA, url + "b.png").addHeader("X-Key", "k1");
        headers.Build();
        // The header builder carries the URL plus X-Key; LoadGlideUrl loads it with that header.
        glide.Request(Module.activityBA).asDrawable().rOptions(opt).LoadGlideUrl(headers).Into(iv2);
        glide.Request(Module.activityBA).asGif().LoadUrl(url + "a.gif").Into(iv3);
        // The 404 from the server raises img_onloadfailed with tag "bad".
        glide.Request(Module.activityBA).asDrawable().LoadUrl(url + "none.jpg").Listener(Module.activityBA, "Img", "bad").Into(iv4);
        MC7GlideOptions locked = new MC7GlideOptions();
        locked.AutoClone();
        locked.DisallowHardwareConfig();
        // Override2 asks for a 10 by 10 result; these settings come after AutoClone.
        locked.Override2(10, 10);
        glide.Request(Module.activityBA).asBitmap().rOptions(locked).LoadUrl(url + "c.png").Listener(Module.activityBA, "Img", "small").Into(iv5);

        // optionalFitCenter scales the 20x20 image up to the 100x100 view
        Bitmap b = (Bitmap) Module.await("img_onresourceready", "bmp")[1];
        assertEquals(100, b.getWidth());
        // The view shows the same bitmap object the listener received.
        assertSame(b, ((BitmapDrawable) await(iv1, BitmapDrawable.class)).getBitmap());
        assertEquals(100, await(iv2, BitmapDrawable.class).getIntrinsicWidth());
        assertEquals("k1", agent[0]);
        assertEquals(1, ((GifDrawable) await(iv3, GifDrawable.class)).getFrameCount());
        // Element 2 is the model argument, the URL that failed.
        assertEquals(url + "none.jpg", Module.await("img_onloadfailed", "bad")[2]);
        // settings made after AutoClone still apply
        assertEquals(10, ((Bitmap) Module.await("img_onresourceready", "small")[1]).getWidth());
        server.shutdown();
    }
}
