/*
 * Wraps a Fast Android Networking multipart upload builder for B4A. Chained setters forward URL
 * parameters, headers, multipart fields and files to a shared builder, and BuildAsUpload builds
 * the request, attaches a progress listener and starts it. Three events can follow:
 * "<prefix>_onprogressupload" with the tag, bytes uploaded and total bytes;
 * "<prefix>_onuploadcomplete" with the response text and tag; and "<prefix>_onerror" with the
 * error message and tag.
 */
package com.quavetra.mc7;

import anywheresoftware.b4a.BA;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.torvalin.mc7.MC7OkHttpClient;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("unused")
public class UploadmethodWrapper {
    private BA mBA;
    private String mEventName;
    private ANRequest.MultiPartBuilder<?> mBuilder;

    public UploadmethodWrapper(BA ba, String eventname, ANRequest.MultiPartBuilder<?> builder) {
        mBA = ba;
        // Lowercased with the B4A culture so an event name such as "Up" raises subs starting
        // "up_".
        mEventName = eventname.toLowerCase(BA.cul);
        mBuilder = builder;
    }

    public UploadmethodWrapper addPathParameter(String key, String value) {
        this.mBuilder.addPathParameter(key, value);
        return this;
    }

    public UploadmethodWrapper addQueryParameter(String key, String value) {
        this.mBuilder.addQueryParameter(key, value);
        return this;
    }

    public UploadmethodWrapper setOkHttpClient(MC7OkHttpClient Client) {
        // The client is built from the MC7OkHttpClient's object at this call, so it must be set
        // before BuildAsUpload to apply.
        this.mBuilder.setOkHttpClient(Client.getObject().build());
        return this;
    }

    public UploadmethodWrapper addHeaders(String key, String value) {
        this.mBuilder.addHeaders(key, value);
        return this;
    }

    public UploadmethodWrapper setTag(Object tag) {
        this.mBuilder.setTag(tag);
        return this;
    }


    /**
     * Has the same effect as setTag, typed as String.
     */
    public UploadmethodWrapper setTag2(String tag) {
        this.mBuilder.setTag(tag);
        return this;
    }

    public UploadmethodWrapper setPriority(Priority priority) {
        this.mBuilder.setPriority(priority);
        return this;
    }

    public UploadmethodWrapper setUserAgent(String userAgent) {
        this.mBuilder.setUserAgent(userAgent);
        return this;
    }

    public UploadmethodWrapper doNotCacheResponse() {
        this.mBuilder.doNotCacheResponse();
        return this;
    }

    public UploadmethodWrapper setPercentageThresholdForCancelling(int percentageThresholdForCancelling) {
        this.mBuilder.setPercentageThresholdForCancelling(percentageThresholdForCancelling);
        return this;
    }

    public UploadmethodWrapper addMultipartParameter(String key, String value) {
        this.mBuilder.addMultipartParameter(key, value);
        return this;
    }

    public UploadmethodWrapper addMultipartFile(String key, String path_to_file, String filename) {
        // The directory and file name are joined with "/", so "/sdcard/up" and "a.jpg" give the
        // file "/sdcard/up/a.jpg".
        File file = new File(path_to_file + "/" + filename);
        this.mBuilder.addMultipartFile(key, file);
        return this;
    }

    public UploadmethodWrapper addMultipartFile2(String key, String path_to_file, String filename, String contentType) {
        // Builds the path the same way as addMultipartFile, and also passes contentType for this
        // file part.
        File file = new File(path_to_file + "/" + filename);
        this.mBuilder.addMultipartFile(key, file,contentType);
        return this;
    }

    public UploadmethodWrapper getResponseOnlyFromNetwork() {
        this.mBuilder.getResponseOnlyFromNetwork();
        return this;
    }

    public UploadmethodWrapper getResponseOnlyIfCached() {
        this.mBuilder.getResponseOnlyIfCached();
        return this;
    }

    public UploadmethodWrapper setContentType(String contentType) {
        this.mBuilder.setContentType(contentType);
        return this;
    }

    /**
     * Only requests built after this call use the executor.
     */
    public UploadmethodWrapper setExecutor() {
        // A new executor of at most one thread is created on every call; the thread ends after 1 s idle.
        this.mBuilder.setExecutor(new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()));
        return this;
    }

    public void BuildAsUpload() {
        // A single request is built, setUploadProgressListener returns that request, and
        // getAsString then starts it.
        this.mBuilder.build().setUploadProgressListener(new UploadProgressListener() {
            public void onProgress(long bytesUploaded, long totalBytes) {
                // Unlike the other events, the tag comes first here, followed by bytes uploaded
                // and total bytes; it is read from a fresh build() of the same builder.
                mBA.raiseEventFromUI(mBA, mEventName + "_onProgressUpload".toLowerCase(), mBuilder.build().getTag(), bytesUploaded, totalBytes);
            }
        }).getAsString(new StringRequestListener() {
            public void onResponse(String response) {
                // Completion passes the response text first and the tag second.
                mBA.raiseEventFromUI(mBA, mEventName + "_onUploadComplete".toLowerCase(), response, mBuilder.build().getTag());
            }

            public void onError(ANError anError) {
                mBA.raiseEventFromUI(mBA, mEventName + "_onError".toLowerCase(), anError.getMessage(), mBuilder.build().getTag());
            }
        });
    }
}
