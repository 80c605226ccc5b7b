/*
 * Drives MC7FastNetworking, MC7FastNetworkingOptions and MC7OkHttpClient through the same builder
 * calls B4A code makes, against a local MockWebServer, and checks the events they raise by event
 * name and tag. setUp installs a dispatcher that picks a response from the path suffix (PNG, JSON,
 * redirect, slow body, 40000-byte file, 404, HEAD) and otherwise echoes the request line, body and
 * Content-Encoding, so a plain string comparison shows exactly what went over the wire. Each test
 * fires all its requests first and only then reads the results back through Module.await, keyed by
 * the lowercased event name and the tag. Module.start has to run before any wrapper is
 * initialized, because Initialize is handed Module.processBA.
 */
package wrappers;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import com.torvalin.mc7.MC7FastNetworking;
import com.torvalin.mc7.MC7FastNetworkingOptions;
import com.torvalin.mc7.MC7OkHttpClient;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** com.torvalin.mc7 / com.quavetra.mc7 called as B4A code calls them, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkingTest {
    /**
     * JUnit creates a new instance for every test, so each test gets its own server and port.
     */
    final MockWebServer server = new MockWebServer();
    /**
     * Ends in "/", so tests build URLs by appending a bare suffix such as "text" or "png".
     */
    String url;
    /**
     * Initialized with the prefix "FAN", which is why its events are awaited as fan_onresponse,
     * fan_onerror and so on.
     */
    MC7FastNetworking fan;

    @Before
    public void setUp() throws Exception {
        // Checks run in order and match only the end of the path, so "/text?q=1" falls through to
        // the echo, and a HEAD request to one of the suffixed paths would still get that suffix's
        // response.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                String p = r.getPath();
                // A fresh 8x6 PNG; the bitmap test relies on its 4:3 aspect ratio.
                if (p.endsWith("/png")) return new MockResponse().setBody(new Buffer().write(png(8, 6)));
                if (p.endsWith("/json")) return new MockResponse().setBody("[{\"a\":1},2]");
                // Only the noRedirect client sees this 302 as a result, and its error is expected
                // to mention 302.
                if (p.endsWith("/moved")) return new MockResponse().setResponseCode(302).setHeader("Location", "/text");
                // The 3-second delay keeps the request in flight long enough for the read-timeout
                // and cancel cases.
                if (p.endsWith("/slow")) return new MockResponse().setBody("late").setBodyDelay(3, TimeUnit.SECONDS);
                // 40000 zero bytes, matching the file length checked after the download.
                if (p.endsWith("/file")) return new MockResponse().setBody(new Buffer().write(new byte[40000]));
                // Gives a non-2xx status so the error event path is exercised.
                if (p.endsWith("/missing")) return new MockResponse().setResponseCode(404);
                // The HEAD answer has no body, so the "head" response is expected to be an empty
                // string.
                if (r.getMethod().equals("HEAD")) return new MockResponse().setHeader("X-Head", "1");
                String ce = r.getHeader("Content-Encoding");
                // Echo format: "POST /text HTTP/1.1|a=b", with "|gzip" added only when a
                // Content-Encoding header arrived. A gzipped body is read as raw UTF-8 and comes
                // out garbled, but the string still ends with "|gzip".
                return new MockResponse().setBody(r.getRequestLine() + "|" + r.getBody().readUtf8() + (ce != null ? "|" + ce : ""));
            }
        });
        server.start();
        url = server.url("/").toString();
        // Has to run before Initialize, which takes Module.processBA.
        Module.start();
        fan = new MC7FastNetworking();
        fan.Initialize(Module.processBA, "FAN");
    }

    @After
    public void tearDown() throws Exception {
        // The HTTPS server made inside one test is not covered here; that test shuts it down
        // itself.
        server.shutdown();
    }

    /**
     * Encodes a blank ARGB_8888 bitmap of w by h pixels as PNG. Real encoding depends on the
     * NATIVE graphics mode set for the package.
     */
    static byte[] png(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Element 1 of what Module.await returns for fan_onresponse under the given tag, that is, the
     * response body.
     */
    static Object body(String tag) throws Exception {
        return Module.await("fan_onresponse", tag)[1];
    }

    @Test
    public void everyMethodRaisesItsEvents() throws Exception {
        fan.GET(url + "text").addQueryParameter("q", "1").setTag("get").BuildAsString();
        fan.POST(url + "text").addBodyParameter("a", "b").setTag("post").BuildAsString();
        fan.PUT(url + "text").addStringBody("put body").setContentType("text/plain").setTag("put").BuildAsString();
        fan.PATCH(url + "text").addByteBody("patched".getBytes()).setTag("patch").BuildAsString();
        // "{id}" is filled by addPathParameter, so the request line becomes "DELETE /7".
        fan.DELETE(url + "{id}").addPathParameter("id", "7").addStringBody("x").setTag("delete").BuildAsString();
        fan.HEAD(url + "text").setTag("head").BuildAsString();
        fan.OPTIONS(url + "text").setTag("options").BuildAsString();
        // The 8x6 source capped at width 4 is expected back as 4x3, with the aspect ratio kept.
        fan.GET(url + "png").setBitmapMaxWidth(4).setTag("bmp").BuildAsBitmap();
        fan.GET(url + "missing").setTag("404").BuildAsString();
        // A second instance with prefix "JSON" and no tag, so its result is awaited as
        // json_onresponse with a null tag. The /json suffix picks the JSON body whatever the
        // method, here OPTIONS.
        MC7FastNetworking json = new MC7FastNetworking();
        json.Initialize(Module.processBA, "JSON");
        json.OPTIONS(url + "json").BuildAsJSONArray();

        // The query parameter lands in the request line, and the empty part after "|" shows that
        // GET sent no body.
        assertEquals("GET /text?q=1 HTTP/1.1|", body("get"));
        assertEquals("POST /text HTTP/1.1|a=b", body("post"));
        assertEquals("PUT /text HTTP/1.1|put body", body("put"));
        assertEquals("PATCH /text HTTP/1.1|patched", body("patch"));
        assertEquals("DELETE /7 HTTP/1.1|x", body("delete"));
        assertEquals("", body("head"));
        assertEquals("OPTIONS /text HTTP/1.1|", body("options"));
        Bitmap b = (Bitmap) Module.await("fan_onresponsebitmap", "bmp")[1];
        assertEquals(4, b.getWidth());
        assertEquals(3, b.getHeight());
        // A 404 raises fan_onerror rather than fan_onresponse, with the status in the message.
        assertTrue(((String) Module.await("fan_onerror", "404")[1]).contains("404"));
        // The array is expected back as its JSON text, unchanged.
        assertEquals("[{\"a\":1},2]", Module.await("json_onresponse", null)[1]);
    }

    @Test
    public void uploadAndDownloadMoveTheFile() throws Exception {
        // A private temporary directory gives the upload a source file and the download a target.
        File dir = Files.createTempDirectory("fan").toFile();
        Files.write(new File(dir, "up.txt").toPath(), "file content".getBytes());
        // Thread snapshot taken before the upload, so any thread that setExecutor adds can be
        // picked out afterwards.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // addMultipartFile2 takes the directory and the file name separately, and the echo should
        // show both the form field and the file part.
        fan.UPLOAD(url + "text").addMultipartParameter("k", "v").addMultipartFile2("f", dir.getPath(), "up.txt", "text/plain")
            .setExecutor().setTag("up").BuildAsUpload();
        fan.DOWNLOAD(url + "file", dir.getPath(), "down.bin").setTag("down").BuildAsDownload();

        String echo = (String) Module.await("fan_onuploadcomplete", "up")[1];
        assertTrue(echo.contains("name=\"k\"") && echo.contains("filename=\"up.txt\"") && echo.contains("file content"));
        // Element 2 of the upload progress event is expected to be a positive Long.
        assertTrue((Long) Module.await("fan_onprogressupload", "up")[2] > 0);
        // the thread setExecutor made for the upload ends once idle (MockWebServer's own threads aside)
        Set<Thread> left = Thread.getAllStackTraces().keySet();
        // What is left are new non-daemon threads that did not come from MockWebServer.
        left.removeIf(t -> before.contains(t) || t.isDaemon() || t.getName().startsWith("MockWebServer"));
        // Polls for up to 300 x 10 ms = 3 s for those threads to end.
        for (int i = 0; i < 300 && left.stream().anyMatch(Thread::isAlive); i++) Thread.sleep(10);
        // On failure the message lists the threads still alive.
        assertFalse(left.toString(), left.stream().anyMatch(Thread::isAlive));
        Module.await("fan_ondownloadcomplete", "down");
        // Matches the 40000-byte body the dispatcher serves for /file.
        assertEquals(40000, new File(dir, "down.bin").length());
        Module.await("fan_onprogressdownload", 40000L);
    }

    @Test
    public void clientSettingsAndOptionsReachTheRequests() throws Exception {
        MC7OkHttpClient noRedirect = new MC7OkHttpClient();
        noRedirect.Initialize();
        // The same client turns off redirects and adds the gzip request interceptor, so it covers
        // both the 302 case and the Content-Encoding case.
        noRedirect.FollowRedirects(false).addGzipRequestInterceptor(true);
        MC7OkHttpClient impatient = new MC7OkHttpClient();
        impatient.Initialize();
        // Its read timeout of 1 is shorter than the 3-second body delay of /slow, so that request
        // is expected to fail with a message mentioning time.
        impatient.ReadTimeout(1).ConnectTimeout(5).WriteTimeout(5);
        MC7OkHttpClient unsafe = new MC7OkHttpClient();
        unsafe.Initialize();
        // The proxy is the mock server itself. The .invalid host can never resolve, so a response
        // can only come through the proxy, and the echo shows the absolute-form request line that
        // proxied HTTP requests use.
        unsafe.UnsafeOkHttpClient().Proxy("127.0.0.1", server.getPort());
        fan.GET(url + "moved").setOkHttpClient(noRedirect).setTag("noredirect").BuildAsString();
        fan.POST(url + "text").addBodyParameter("z", "1").setOkHttpClient(noRedirect).setTag("gzip").BuildAsString();
        fan.GET(url + "slow").setOkHttpClient(impatient).setTag("timeout").BuildAsString();
        fan.GET("http://unsafe.invalid/").setOkHttpClient(unsafe).setTag("unsafe").BuildAsString();

        assertTrue(((String) Module.await("fan_onerror", "noredirect")[1]).contains("302"));
        assertTrue(body("gzip").toString().endsWith("|gzip"));
        assertTrue(((String) Module.await("fan_onerror", "timeout")[1]).toLowerCase().contains("time"));
        assertEquals("GET http://unsafe.invalid/ HTTP/1.1|", body("unsafe"));
        // it still checks certificates: a self-signed server is refused
        MockWebServer tls = new MockWebServer();
        tls.useHttps(new HandshakeCertificates.Builder().heldCertificate(new HeldCertificate.Builder()
            .addSubjectAlternativeName(server.getHostName()).build()).build().sslSocketFactory(), false);
        tls.enqueue(new MockResponse().setBody("read"));
        MC7OkHttpClient unsafeTls = new MC7OkHttpClient();
        unsafeTls.Initialize();
        // Only fan_onerror is expected for "tls", and Module.got must find no fan_onresponse.
        fan.GET(tls.url("/").toString()).setOkHttpClient(unsafeTls.UnsafeOkHttpClient()).setTag("tls").BuildAsString();
        Module.await("fan_onerror", "tls");
        assertNull(Module.got("fan_onresponse", "tls"));
        // tearDown shuts down only the main server.
        tls.shutdown();

        MC7FastNetworkingOptions opt = new MC7FastNetworkingOptions();
        opt.Initialize();
        // No custom client, so the 3-second /slow body keeps this request running while it is
        // cancelled.
        fan.GET(url + "slow").setTag("cancel").BuildAsString();
        // Polls for up to 500 x 10 ms = 5 s for the request to register as running.
        for (int i = 0; i < 500 && !opt.isRequestRunning("cancel"); i++) Thread.sleep(10);
        assertTrue(opt.isRequestRunning("cancel"));
        opt.Cancel("cancel");
        // The cancelled request ends in fan_onerror with "cancel" in its message, and afterwards
        // it no longer counts as running.
        assertTrue(((String) Module.await("fan_onerror", "cancel")[1]).contains("cancel"));
        assertFalse(opt.isRequestRunning("cancel"));
        // A completed 40000-byte download gives the options object a bandwidth sample, so the
        // bandwidth should be positive and the connection quality no longer UNKNOWN.
        fan.DOWNLOAD(url + "file", System.getProperty("java.io.tmpdir"), "fan-bw.bin").setTag("bw").BuildAsDownload();
        Module.await("fan_ondownloadcomplete", "bw");
        assertTrue(opt.getCurrentBandwidth() > 0);
        assertNotEquals("UNKNOWN", opt.getCurrentConnectionQuality().name());
    }
}
