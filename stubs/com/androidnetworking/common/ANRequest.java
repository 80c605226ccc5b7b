// Stand-in for Fast Android Networking's com.androidnetworking.common.ANRequest (request and its builders), over OkHttp 3.12.
package com.androidnetworking.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.BitmapRequestListener;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;

import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/** One request, built from a builder; answers are delivered on the main thread. */
public class ANRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Object tag;
    private final Priority priority;
    private final OkHttpClient client;
    private final Executor executor;
    private final String dirPath, fileName;
    private final Bitmap.Config bitmapConfig;
    private final int maxWidth, maxHeight, threshold;
    private Request request;
    private String buildError;
    private UploadProgressListener uploadListener;
    private DownloadProgressListener downloadListener;
    private volatile Call call;
    private volatile boolean cancelled;
    private volatile int percent = -2;
    private long received;

    private interface Reader {
        Runnable read(ResponseBody body) throws Exception;
    }

    private interface ErrorSink {
        void onError(ANError error);
    }

    ANRequest(RequestBuilder<?> b) {
        tag = b.tag;
        priority = b.priority;
        client = b.client;
        executor = b.executor;
        dirPath = b.dirPath;
        fileName = b.fileName;
        bitmapConfig = b.bitmapConfig;
        maxWidth = b.maxWidth;
        maxHeight = b.maxHeight;
        threshold = b.threshold;
        try {
            String url = b.url;
            for (Map.Entry<String, String> e : b.pathParams.entrySet()) {
                url = url.replace("{" + e.getKey() + "}", e.getValue());
            }
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed == null) throw new IllegalArgumentException("Invalid URL: " + url);
            HttpUrl.Builder ub = parsed.newBuilder();
            for (int i = 0; i < b.query.size(); i += 2) ub.addQueryParameter(b.query.get(i), b.query.get(i + 1));
            Request.Builder rb = new Request.Builder().url(ub.build()).headers(b.headers.build());
            if (b.userAgent != null) rb.header("User-Agent", b.userAgent);
            if (b.cacheControl != null) rb.cacheControl(b.cacheControl);
            request = rb.method(b.method, body(b)).build();
        } catch (RuntimeException | IOException e) {
            buildError = message(e);
        }
    }

    private static RequestBody body(RequestBuilder<?> b) throws IOException {
        MediaType type = b.contentType == null ? null : MediaType.parse(b.contentType);
        if (b.multipart) {
            MultipartBody.Builder mb = new MultipartBody.Builder()
                    .setType(type != null && "multipart".equals(type.type()) ? type : MultipartBody.FORM);
            for (int i = 0; i < b.form.size(); i += 2) mb.addFormDataPart(b.form.get(i), b.form.get(i + 1));
            for (Object[] f : b.files) {
                File file = (File) f[1];
                String ct = f[2] != null ? (String) f[2] : MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        MimeTypeMap.getFileExtensionFromUrl(file.getName()));
                mb.addFormDataPart((String) f[0], file.getName(),
                        RequestBody.create(MediaType.parse(ct != null ? ct : "application/octet-stream"), file));
            }
            return b.form.isEmpty() && b.files.isEmpty() ? RequestBody.create(null, new byte[0]) : mb.build();
        }
        if (!b.hasBody) return null;
        if (b.stringBody != null) {
            return RequestBody.create(type != null ? type : MediaType.parse("text/plain; charset=utf-8"), b.stringBody);
        }
        if (b.byteBody != null) {
            return RequestBody.create(type != null ? type : MediaType.parse("application/octet-stream"), b.byteBody);
        }
        FormBody.Builder fb = new FormBody.Builder();
        for (int i = 0; i < b.form.size(); i += 2) fb.add(b.form.get(i), b.form.get(i + 1));
        FormBody form = fb.build();
        if (b.contentType == null) return form;
        Buffer buffer = new Buffer();
        form.writeTo(buffer);
        return RequestBody.create(type, buffer.readByteString());
    }

    private static String message(Exception e) {
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    public Object getTag() {
        return tag;
    }

    public ANRequest setUploadProgressListener(UploadProgressListener listener) {
        uploadListener = listener;
        return this;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        downloadListener = listener;
        return this;
    }

    public void getAsString(final StringRequestListener listener) {
        send(body -> {
            final String s = text(body);
            return () -> listener.onResponse(s);
        }, listener::onError);
    }

    public void getAsJSONArray(final JSONArrayRequestListener listener) {
        send(body -> {
            final JSONArray a = new JSONArray(text(body));
            return () -> listener.onResponse(a);
        }, listener::onError);
    }

    public void getAsBitmap(final BitmapRequestListener listener) {
        final String key = request == null ? null : request.url().toString();
        CacheControl cc = request == null ? null : request.cacheControl();
        final boolean useCache = cc != null && !cc.noStore() && !cc.noCache();
        final Bitmap cached = useCache ? AndroidNetworking.cachedBitmap(key) : null;
        if (cached != null) {
            MAIN.post(() -> listener.onResponse(cached));
            return;
        }
        send(body -> {
            byte[] data = body.source().readByteArray();
            received = data.length;
            BitmapFactory.Options o = new BitmapFactory.Options();
            if (bitmapConfig != null) o.inPreferredConfig = bitmapConfig;
            Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length, o);
            if (bm == null) throw new IOException("Cannot decode the answer as a bitmap");
            int w = bm.getWidth(), h = bm.getHeight();
            float scale = Math.min(maxWidth > 0 ? maxWidth / (float) w : 1f, maxHeight > 0 ? maxHeight / (float) h : 1f);
            if (scale < 1f) {
                bm = Bitmap.createScaledBitmap(bm, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
            }
            if (useCache) AndroidNetworking.cacheBitmap(key, bm);
            final Bitmap result = bm;
            return () -> listener.onResponse(result);
        }, listener::onError);
    }

    public void startDownload(final DownloadListener listener) {
        send(body -> {
            File dir = new File(dirPath);
            dir.mkdirs();
            long total = body.contentLength(), done = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    progress(downloadListener, done, total);
                }
            }
            received = done;
            return listener::onDownloadComplete;
        }, listener::onError);
    }

    private String text(ResponseBody body) throws IOException {
        byte[] data = body.source().readByteArray();
        received = data.length;
        MediaType type = body.contentType();
        return new String(data, type != null ? type.charset(Charset.forName("UTF-8")) : Charset.forName("UTF-8"));
    }

    private void progress(final Object listener, final long done, final long total) {
        int p = total > 0 ? (int) (done * 100 / total) : -1;
        if (p == percent && p >= 0) return;
        percent = p;
        if (listener instanceof DownloadProgressListener) {
            MAIN.post(() -> ((DownloadProgressListener) listener).onProgress(done, total));
        } else if (listener instanceof UploadProgressListener) {
            MAIN.post(() -> ((UploadProgressListener) listener).onProgress(done, total));
        }
    }

    /** Cancels unless the transfer has passed the cancelling threshold (force ignores it). */
    public void cancel(boolean force) {
        if (!force && threshold > 0 && percent >= threshold) return;
        cancelled = true;
        Call c = call;
        if (c != null) c.cancel();
    }

    private void send(final Reader reader, final ErrorSink errors) {
        AndroidNetworking.started(this);
        Runnable task = () -> {
            Runnable result;
            try {
                if (request == null) throw new IOException(buildError);
                Request rq = request;
                if (uploadListener != null && rq.body() != null) {
                    rq = rq.newBuilder().method(rq.method(), new ProgressBody(rq.body())).build();
                }
                long start = System.nanoTime();
                call = (client != null ? client : AndroidNetworking.defaultClient()).newCall(rq);
                if (cancelled) throw new IOException("Request cancelled");
                try (Response response = call.execute()) {
                    // A failing status becomes an IOException whose message is the status line,
                    // and the body is never read. In Fast Android Networking, the ANError carries
                    // the status code and the error body instead.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    result = reader.read(response.body());
                }
                AndroidNetworking.measured(received, System.nanoTime() - start);
            } catch (Exception e) {
                final ANError error = new ANError(cancelled ? "Request cancelled" : message(e), e);
                result = () -> errors.onError(error);
            } finally {
                AndroidNetworking.finished(this);
            }
            MAIN.post(result);
        };
        AndroidNetworking.execute(task, priority, executor);
    }

    private class ProgressBody extends RequestBody {
        private final RequestBody body;

        ProgressBody(RequestBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long done;

                @Override
                public void write(Buffer source, long count) throws IOException {
                    super.write(source, count);
                    done += count;
                    progress(uploadListener, done, total);
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }

    /** What all builders share; the subclasses only open up their own setters. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class RequestBuilder<T extends RequestBuilder> {
        final String method, url;
        final Map<String, String> pathParams = new LinkedHashMap<>();
        final List<String> query = new ArrayList<>(), form = new ArrayList<>();
        final List<Object[]> files = new ArrayList<>();
        final Headers.Builder headers = new Headers.Builder();
        Object tag;
        Priority priority = Priority.MEDIUM;
        String userAgent, contentType, stringBody, dirPath, fileName;
        byte[] byteBody;
        OkHttpClient client;
        CacheControl cacheControl;
        Executor executor;
        Bitmap.Config bitmapConfig;
        int maxWidth, maxHeight, threshold;
        boolean hasBody, multipart;

        RequestBuilder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        public T addPathParameter(String key, String value) {
            pathParams.put(key, value);
            return (T) this;
        }

        public T addQueryParameter(String key, String value) {
            query.add(key);
            query.add(value);
            return (T) this;
        }

        public T addHeaders(String key, String value) {
            headers.add(key, value);
            return (T) this;
        }

        public T setTag(Object tag) {
            this.tag = tag;
            return (T) this;
        }

        public T setPriority(Priority priority) {
            this.priority = priority;
            return (T) this;
        }

        public T setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return (T) this;
        }

        public T setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return (T) this;
        }

        public T doNotCacheResponse() {
            cacheControl = new CacheControl.Builder().noStore().build();
            return (T) this;
        }

        public T getResponseOnlyFromNetwork() {
            cacheControl = CacheControl.FORCE_NETWORK;
            return (T) this;
        }

        public T getResponseOnlyIfCached() {
            cacheControl = CacheControl.FORCE_CACHE;
            return (T) this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class GetRequestBuilder<T extends GetRequestBuilder> extends RequestBuilder<T> {
        public GetRequestBuilder(String url) {
            this(url, "GET");
        }

        GetRequestBuilder(String url, String method) {
            super(method, url);
        }

        public T setBitmapMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return (T) this;
        }

        public T setBitmapMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return (T) this;
        }

        public T setBitmapConfig(Bitmap.Config config) {
            bitmapConfig = config;
            return (T) this;
        }
    }

    public static class HeadRequestBuilder extends GetRequestBuilder<HeadRequestBuilder> {
        public HeadRequestBuilder(String url) {
            super(url, "HEAD");
        }
    }

    public static class OptionsRequestBuilder extends GetRequestBuilder<OptionsRequestBuilder> {
        public OptionsRequestBuilder(String url) {
            super(url, "OPTIONS");
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class PostRequestBuilder<T extends PostRequestBuilder> extends RequestBuilder<T> {
        public PostRequestBuilder(String url) {
            this(url, "POST");
        }

        PostRequestBuilder(String url, String method) {
            super(method, url);
            hasBody = true;
        }

        public T addBodyParameter(String key, String value) {
            form.add(key);
            form.add(value);
            return (T) this;
        }

        public T addUrlEncodeFormBodyParameter(String key, String value) {
            return addBodyParameter(key, value);
        }

        public T setContentType(String contentType) {
            this.contentType = contentType;
            return (T) this;
        }

        public T addStringBody(String body) {
            stringBody = body;
            return (T) this;
        }

        public T addByteBody(byte[] body) {
            byteBody = body;
            return (T) this;
        }
    }

    public static class PutRequestBuilder extends PostRequestBuilder<PutRequestBuilder> {
        public PutRequestBuilder(String url) {
            super(url, "PUT");
        }
    }

    public static class DeleteRequestBuilder extends PostRequestBuilder<DeleteRequestBuilder> {
        public DeleteRequestBuilder(String url) {
            super(url, "DELETE");
        }
    }

    public static class PatchRequestBuilder extends PostRequestBuilder<PatchRequestBuilder> {
        public PatchRequestBuilder(String url) {
            super(url, "PATCH");
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class DownloadBuilder<T extends DownloadBuilder> extends RequestBuilder<T> {
        public DownloadBuilder(String url, String dirPath, String fileName) {
            super("GET", url);
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public T setPercentageThresholdForCancelling(int percent) {
            threshold = percent;
            return (T) this;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class MultiPartBuilder<T extends MultiPartBuilder> extends RequestBuilder<T> {
        public MultiPartBuilder(String url) {
            super("POST", url);
            multipart = true;
        }

        public T setPercentageThresholdForCancelling(int percent) {
            threshold = percent;
            return (T) this;
        }

        public T addMultipartParameter(String key, String value) {
            form.add(key);
            form.add(value);
            return (T) this;
        }

        public T addMultipartFile(String key, File file) {
            return addMultipartFile(key, file, null);
        }

        public T addMultipartFile(String key, File file, String contentType) {
            files.add(new Object[]{key, file, contentType});
            return (T) this;
        }

        public T setContentType(String contentType) {
            this.contentType = contentType;
            return (T) this;
        }

        public T setExecutor(Executor executor) {
            this.executor = executor;
            return (T) this;
        }
    }
}
