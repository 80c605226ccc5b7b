/*
 * Wraps a Fast Android Networking PATCH request builder for B4A. Chained setters forward each
 * option to the shared builder, including a string or byte body and its content type, and
 * BuildAsString builds and starts the request. Its outcome is raised as "<prefix>_onresponse" with
 * the body text or "<prefix>_onerror" with the error message, and each event is followed by the
 * request tag.
 */
package com.quavetra.mc7;

import anywheresoftware.b4a.BA;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.torvalin.mc7.MC7OkHttpClient;

@SuppressWarnings("unused")
public class PatchmethodWrapper {
    private BA mBA;
    private String mEventName;
    private ANRequest.PatchRequestBuilder mBuilder;

    public PatchmethodWrapper(BA ba, String eventname, ANRequest.PatchRequestBuilder builder) {
        mBA = ba;
        // Lowercasing with the B4A culture means an event name of "Upd" produces the events
        // "upd_onresponse" and "upd_onerror".
        mEventName = eventname.toLowerCase(BA.cul);
        mBuilder = builder;
    }

    public PatchmethodWrapper addPathParameter(String key, String value) {
        this.mBuilder.addPathParameter(key, value);
        return this;
    }

    public PatchmethodWrapper addQueryParameter(String key, String value) {
        this.mBuilder.addQueryParameter(key, value);
        return this;
    }

    public PatchmethodWrapper setOkHttpClient(MC7OkHttpClient Client) {
        // The client is built from the MC7OkHttpClient's object at this call, so it must be set
        // before BuildAsString to apply to the request.
        this.mBuilder.setOkHttpClient(Client.getObject().build());
        return this;
    }

    public PatchmethodWrapper addHeaders(String key, String value) {
        this.mBuilder.addHeaders(key, value);
        return this;
    }

    public PatchmethodWrapper addStringBody(String StringBody) {
        this.mBuilder.addStringBody(StringBody);
        return this;
    }

    public PatchmethodWrapper setContentType(String contentType) {
        this.mBuilder.setContentType(contentType);
        return this;
    }

    public PatchmethodWrapper setTag(Object tag) {
        this.mBuilder.setTag(tag);
        return this;
    }


    /**
     * String-typed variant of setTag; both store the value through the same builder call.
     */
    public PatchmethodWrapper setTag2(String tag) {
        this.mBuilder.setTag(tag);
        return this;
    }

    public PatchmethodWrapper setPriority(Priority priority) {
        this.mBuilder.setPriority(priority);
        return this;
    }

    public PatchmethodWrapper setUserAgent(String userAgent) {
        this.mBuilder.setUserAgent(userAgent);
        return this;
    }

    public PatchmethodWrapper doNotCacheResponse() {
        this.mBuilder.doNotCacheResponse();
        return this;
    }

    public PatchmethodWrapper addByteBody(byte[] Bbody) {
        this.mBuilder.addByteBody(Bbody);
        return this;
    }

    public PatchmethodWrapper getResponseOnlyFromNetwork() {
        this.mBuilder.getResponseOnlyFromNetwork();
        return this;
    }

    public PatchmethodWrapper getResponseOnlyIfCached() {
        this.mBuilder.getResponseOnlyIfCached();
        return this;
    }

    /**
     * Each call builds and starts one request, and its callbacks reach B4A code through
     * raiseEventFromUI.
     */
    public void BuildAsString() {
        this.mBuilder.build().getAsString(new StringRequestListener() {
            public void onResponse(String response) {
                // The tag comes from a second build() on the same builder and is read with getTag.
                mBA.raiseEventFromUI(mBA, mEventName + "_onResponse".toLowerCase(), response, mBuilder.build().getTag());
            }

            public void onError(ANError error) {
                // The error event passes only the error's message text, not the error object,
                // followed by the tag.
                mBA.raiseEventFromUI(mBA, mEventName + "_onError".toLowerCase(), error.getMessage(), mBuilder.build().getTag());
            }
        });
    }
}
