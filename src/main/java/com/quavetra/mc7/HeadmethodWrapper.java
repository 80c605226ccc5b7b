/*
 * Wraps a HEAD request builder so B4A code can set path and query parameters, headers, tag,
 * priority, caching and client through chained calls. Each setter forwards to mBuilder and returns
 * this. BuildAsString sends the request and raises either <prefix>_onresponse with the returned
 * text or <prefix>_onerror with the error message, each followed by the request tag.
 */
package com.quavetra.mc7;

import anywheresoftware.b4a.BA;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.torvalin.mc7.MC7OkHttpClient;

public class HeadmethodWrapper {
	
	private ANRequest.HeadRequestBuilder mBuilder;
	private BA mBA;
	private String mEventName;
	
	public HeadmethodWrapper(BA ba, String EventName, ANRequest.HeadRequestBuilder mHeadRequestBuilder) {
		mBA = ba;
		// Lowercased together with the suffixes, so "Head" gives head_onresponse and head_onerror.
		mEventName= EventName.toLowerCase(BA.cul);
		mBuilder = mHeadRequestBuilder;
	}

	public HeadmethodWrapper addPathParameter(String key, String value){
		this.mBuilder.addPathParameter(key, value);
		return this;
	}

	public HeadmethodWrapper addQueryParameter(String key, String value){
		this.mBuilder.addQueryParameter(key, value);
		return this;
	}
	
	public HeadmethodWrapper setOkHttpClient(MC7OkHttpClient mOkHttpClient){
		// A new OkHttp client is built from the supplied builder on every call.
		this.mBuilder.setOkHttpClient(mOkHttpClient.getObject().build());
		return this;
	}
	
	public HeadmethodWrapper addHeaders(String key, String value){
		this.mBuilder.addHeaders(key, value);
		return this;
	}
	
	public HeadmethodWrapper setTag(Object tag){
		this.mBuilder.setTag(tag);
		return this;
	}
	
	public HeadmethodWrapper setTag2(String tag){
		this.mBuilder.setTag(tag);
		return this;
	}
	
	public HeadmethodWrapper setPriority(Priority priority){
		this.mBuilder.setPriority(priority);
		return this;
	}
	
	public HeadmethodWrapper setUserAgent(String userAgent){
		this.mBuilder.setUserAgent(userAgent);
		return this;
	}
	
	public HeadmethodWrapper doNotCacheResponse() {
		this.mBuilder.doNotCacheResponse();
		return this;
	}
	
	public HeadmethodWrapper getResponseOnlyFromNetwork() {
		this.mBuilder.getResponseOnlyFromNetwork();
		return this;
	}
	
	public HeadmethodWrapper getResponseOnlyIfCached() {
		this.mBuilder.getResponseOnlyIfCached();
		return this;
	}
	
	public void BuildAsString(){
		this.mBuilder.build().getAsString(new StringRequestListener(){
		@Override
		public void onResponse(String response){
			// The tag is obtained by building the request again from the same builder, so it
			// reflects the latest setTag or setTag2 call.
			mBA.raiseEventFromUI(mBA, mEventName+"_onResponse".toLowerCase(), response, mBuilder.build().getTag());
		}
		@Override
		public void onError(ANError error){
			mBA.raiseEventFromUI(mBA, mEventName+"_onError".toLowerCase(), error.getMessage(), mBuilder.build().getTag());
		}
		});
	}
}
