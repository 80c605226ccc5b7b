/*
 * Wraps a Fast Android Networking POST request builder for B4A. Chained setters forward path,
 * query, body, form, header and caching options to one shared builder, and BuildAsString builds
 * and starts the request. Results come back as B4A events "<prefix>_onresponse" with the body text
 * or "<prefix>_onerror" with the error message, with the request tag as the last argument of each.
 */
package com.quavetra.mc7;

import anywheresoftware.b4a.BA;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.torvalin.mc7.MC7OkHttpClient;

@SuppressWarnings("unused")
public class PostmethodWrapper {
    private BA mBA;
    private String mEventName;
    private ANRequest.PostRequestBuilder<?> mBuilder;

    public PostmethodWrapper(BA ba, String eventname, ANRequest.PostRequestBuilder<?> builder) {
        mBA = ba;
        // Lowercased with the B4A culture, so an event name of "Send" yields the subs
        // "send_onresponse" and "send_onerror".
        mEventName = eventname.toLowerCase(BA.cul);
        mBuilder = builder;
    }

    public PostmethodWrapper addPathParameter(String key, String value) {
        this.mBuilder.addPathParameter(key, value);
        return this;
    }

    public PostmethodWrapper addQueryParameter(String key, String value) {
        this.mBuilder.addQueryParameter(key, value);
        return this;
    }

    public PostmethodWrapper addBodyParameter(String key, String value) {
        this.mBuilder.addBodyParameter(key, value);
        return this;
    }

    public PostmethodWrapper addByteBody(byte[] Bbody) {
        this.mBuilder.addByteBody(Bbody);
        return this;
    }

    public PostmethodWrapper addUrlEncodeFormBodyParameter(String key, String value) {
        this.mBuilder.addUrlEncodeFormBodyParameter(key, value);
        return this;
    }

    public PostmethodWrapper setContentType(String contentType) {
        this.mBuilder.setContentType(contentType);
        return this;
    }

    public PostmethodWrapper setOkHttpClient(MC7OkHttpClient Client) {
        // The client is built from the MC7OkHttpClient's object when this runs, so later setters
        // don't change which object was passed.
        this.mBuilder.setOkHttpClient(Client.getObject().build());
        return this;
    }

    public PostmethodWrapper addHeaders(String key, String value) {
        this.mBuilder.addHeaders(key, value);
        return this;
    }

    public PostmethodWrapper setTag(Object tag) {
        this.mBuilder.setTag(tag);
        return this;
    }

    /**
     * Stores a String tag through the same builder call as setTag.
     */
    public PostmethodWrapper setTag2(String tag) {
        this.mBuilder.setTag(tag);
        return this;
    }

    public PostmethodWrapper setPriority(Priority priority) {
        this.mBuilder.setPriority(priority);
        return this;
    }

    public PostmethodWrapper setUserAgent(String userAgent) {
        this.mBuilder.setUserAgent(userAgent);
        return this;
    }

    public PostmethodWrapper doNotCacheResponse() {
        this.mBuilder.doNotCacheResponse();
        return this;
    }

    public PostmethodWrapper getResponseOnlyFromNetwork() {
        this.mBuilder.getResponseOnlyFromNetwork();
        return this;
    }

    public PostmethodWrapper getResponseOnlyIfCached() {
        this.mBuilder.getResponseOnlyIfCached();
        return this;
    }

    /**
     * Builds one request from everything set so far and starts it, with the body delivered as
     * text.
     */
    public void BuildAsString() {
        this.mBuilder.build().getAsString(new StringRequestListener() {
            public void onResponse(String response) {
                // The tag is read by calling build() again on the same builder and taking getTag
                // from that request.
                mBA.raiseEventFromUI(mBA, mEventName + "_onResponse".toLowerCase(), response, mBuilder.build().getTag());
            }

            public void onError(ANError error) {
                // Only the error's message text reaches B4A, followed by the tag.
                mBA.raiseEventFromUI(mBA, mEventName + "_onError".toLowerCase(), error.getMessage(), mBuilder.build().getTag());
            }
        });
    }
}
