// Stand-in for Fast Android Networking's com.androidnetworking.AndroidNetworking facade, over OkHttp 3.12.
package com.androidnetworking;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.ConnectionQuality;
import com.androidnetworking.common.Priority;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@SuppressWarnings("rawtypes")
public class AndroidNetworking {
    private static Context context;
    private static OkHttpClient client;
    private static final List<ANRequest> RUNNING = new ArrayList<>();
    private static final LruCache<String, Bitmap> BITMAPS = new LruCache<>(50);
    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static final ThreadPoolExecutor POOL = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(), r -> {
                Thread t = new Thread(r, "AndroidNetworking");
                t.setDaemon(true);
                return t;
            });
    private static volatile int bandwidth;

    static {
        POOL.allowCoreThreadTimeOut(true);
    }

    public static void initialize(Context context) {
        AndroidNetworking.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.HeadRequestBuilder head(String url) {
        return new ANRequest.HeadRequestBuilder(url);
    }

    public static ANRequest.OptionsRequestBuilder options(String url) {
        return new ANRequest.OptionsRequestBuilder(url);
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }

    public static ANRequest.PutRequestBuilder put(String url) {
        return new ANRequest.PutRequestBuilder(url);
    }

    public static ANRequest.DeleteRequestBuilder delete(String url) {
        return new ANRequest.DeleteRequestBuilder(url);
    }

    public static ANRequest.PatchRequestBuilder patch(String url) {
        return new ANRequest.PatchRequestBuilder(url);
    }

    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }

    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }

    public static void evictBitmap(String key) {
        BITMAPS.remove(key);
    }

    public static void evictAllBitmap() {
        BITMAPS.evictAll();
    }

    public static void cancel(Object tag) {
        cancel(tag, false);
    }

    public static void forceCancel(Object tag) {
        cancel(tag, true);
    }

    public static void cancelAll() {
        cancel(null, false);
    }

    public static void forceCancelAll() {
        cancel(null, true);
    }

    private static void cancel(Object tag, boolean force) {
        synchronized (RUNNING) {
            for (ANRequest r : RUNNING) {
                if (tag == null || tag.equals(r.getTag())) r.cancel(force);
            }
        }
    }

    public static boolean isRequestRunning(Object tag) {
        synchronized (RUNNING) {
            for (ANRequest r : RUNNING) {
                if (tag != null && tag.equals(r.getTag())) return true;
            }
        }
        return false;
    }

    /** Average download speed of the finished requests, in kbit/s (0 = not measured yet). */
    public static int getCurrentBandwidth() {
        return bandwidth;
    }

    public static ConnectionQuality getCurrentConnectionQuality() {
        int bw = bandwidth;
        if (bw <= 0) return ConnectionQuality.UNKNOWN;
        if (bw < 150) return ConnectionQuality.POOR;
        if (bw < 550) return ConnectionQuality.MODERATE;
        if (bw < 2000) return ConnectionQuality.GOOD;
        return ConnectionQuality.EXCELLENT;
    }

    public static void shutDown() {
        forceCancelAll();
        evictAllBitmap();
        synchronized (AndroidNetworking.class) {
            if (client != null) client.connectionPool().evictAll();
            client = null;
        }
        bandwidth = 0;
    }

    // The members below serve ANRequest.

    /** The client for requests that were given none: one shared client with a disk cache. */
    public static synchronized OkHttpClient defaultClient() {
        if (client == null) {
            OkHttpClient.Builder b = new OkHttpClient.Builder();
            if (context != null) b.cache(new Cache(new File(context.getCacheDir(), "androidnetworking"), 10 << 20));
            client = b.build();
        }
        return client;
    }

    public static Bitmap cachedBitmap(String key) {
        return key == null ? null : BITMAPS.get(key);
    }

    public static void cacheBitmap(String key, Bitmap bitmap) {
        BITMAPS.put(key, bitmap);
    }

    public static void started(ANRequest request) {
        synchronized (RUNNING) {
            RUNNING.add(request);
        }
    }

    public static void finished(ANRequest request) {
        synchronized (RUNNING) {
            RUNNING.remove(request);
        }
    }

    public static void measured(long bytes, long nanos) {
        if (bytes < 1024 || nanos <= 0) return;
        int kbps = (int) (bytes * 8 * 1000000L / nanos);
        bandwidth = bandwidth == 0 ? kbps : (bandwidth * 3 + kbps) / 4;
    }

    /** Runs on the given executor, else on the shared pool, higher priorities first. */
    public static void execute(Runnable task, Priority priority, Executor executor) {
        if (executor != null) executor.execute(task);
        else POOL.execute(new Job(task, priority));
    }

    private static class Job implements Runnable, Comparable<Job> {
        final Runnable task;
        final int priority;
        final long sequence = SEQUENCE.getAndIncrement();

        Job(Runnable task, Priority priority) {
            this.task = task;
            this.priority = priority == null ? Priority.MEDIUM.ordinal() : priority.ordinal();
        }

        public void run() {
            task.run();
        }

        public int compareTo(Job o) {
            return priority != o.priority ? o.priority - priority : Long.compare(sequence, o.sequence);
        }
    }
}
