/*
 * Wraps a Fast Android Networking OPTIONS request builder for B4A code. Each setter forwards its
 * value to the shared builder and returns the wrapper so calls can chain, and one of the Build
 * methods then builds and starts the request. Results come back as B4A events named from the
 * lowercased event prefix: for example "MyReq" gives "myreq_onresponse" and "myreq_onerror".
 * Setters must run before a Build call to affect that request.
 */
package com.quavetra.mc7;

import anywheresoftware.b4a.BA;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.torvalin.mc7.MC7OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressWarnings("unused")
public class OptionsmethodWrapper {
    private BA mBA;
    private String mEventName;
    private ANRequest.OptionsRequestBuilder mBuilder;

    public OptionsmethodWrapper(BA ba, String eventname, ANRequest.OptionsRequestBuilder builder) {
        mBA = ba;
        // Lowercased with the B4A culture so the prefix matches B4A's lowercase event subs; the
        // suffixes below are lowercased as well.
        mEventName = eventname.toLowerCase(BA.cul);
        mBuilder = builder;
    }

    public OptionsmethodWrapper addPathParameter(String key, String value) {
        this.mBuilder.addPathParameter(key, value);
        return this;
    }

    public OptionsmethodWrapper addQueryParameter(String key, String value) {
        this.mBuilder.addQueryParameter(key, value);
        return this;
    }

    public OptionsmethodWrapper setOkHttpClient(MC7OkHttpClient Client) {
        // The client is built from the MC7OkHttpClient's object when this method runs, not when
        // the request starts.
        this.mBuilder.setOkHttpClient(Client.getObject().build());
        return this;
    }

    public OptionsmethodWrapper addHeaders(String key, String value) {
        this.mBuilder.addHeaders(key, value);
        return this;
    }

    public OptionsmethodWrapper setTag(Object tag) {
        this.mBuilder.setTag(tag);
        return this;
    }


    /**
     * Has the same effect as setTag, but is typed as String for callers that pass text.
     */
    public OptionsmethodWrapper setTag2(String tag) {
        this.mBuilder.setTag(tag);
        return this;
    }

    public OptionsmethodWrapper setPriority(Priority priority) {
        this.mBuilder.setPriority(priority);
        return this;
    }

    public OptionsmethodWrapper setUserAgent(String userAgent) {
        this.mBuilder.setUserAgent(userAgent);
        return this;
    }

    public OptionsmethodWrapper doNotCacheResponse() {
        this.mBuilder.doNotCacheResponse();
        return this;
    }

    public OptionsmethodWrapper getResponseOnlyFromNetwork() {
        this.mBuilder.getResponseOnlyFromNetwork();
        return this;
    }

    public OptionsmethodWrapper getResponseOnlyIfCached() {
        this.mBuilder.getResponseOnlyIfCached();
        return this;
    }

    /**
     * Delivers the body as text, and both events carry the tag as their last argument.
     */
    public void BuildAsString() {
        this.mBuilder.build().getAsString(new StringRequestListener() {
            public void onResponse(String response) {
                // The tag is read by building a second request from the same builder and calling
                // getTag on it.
                mBA.raiseEventFromUI(mBA, mEventName + "_onResponse".toLowerCase(), response, mBuilder.build().getTag());
            }

            public void onError(ANError error) {
                mBA.raiseEventFromUI(mBA, mEventName + "_onError".toLowerCase(), error.getMessage(), mBuilder.build().getTag());
            }
        });
    }

    /**
     * Unlike BuildAsString, these events carry no tag, only the array text or the error message.
     */
    public void BuildAsJSONArray() {
        this.mBuilder.build().getAsJSONArray(new JSONArrayRequestListener() {
            public void onResponse(JSONArray response) {
                mBA.raiseEventFromUI(mBA, mEventName + "_onResponse".toLowerCase(), response.toString());
            }

            public void onError(ANError error) {
                mBA.raiseEventFromUI(mBA, mEventName + "_onError".toLowerCase(), error.getMessage());
            }
        });
    }

    /**
     * IndentSpaces sets how many spaces each nesting level of the JSON text is indented before it
     * is passed to the response event.
     */
    public void BuildAsJSONPrettyArray(final int IndentSpaces) {
        this.mBuilder.build().getAsJSONArray(new JSONArrayRequestListener() {
            public void onResponse(JSONArray response) {
                try {
                    mBA.raiseEventFromUI(mBA, mEventName + "_onResponse".toLowerCase(), response.toString(IndentSpaces));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            public void onError(ANError error) {
                mBA.raiseEventFromUI(mBA, mEventName + "_onError".toLowerCase(), error.getMessage());
            }
        });
    }
}
