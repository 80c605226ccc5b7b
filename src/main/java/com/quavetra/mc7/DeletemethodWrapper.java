/*
 * Wraps a DELETE request builder from the Android networking library so B4A code can configure it
 * through chained calls and then run it. Each setter forwards to the same mBuilder and returns
 * this. BuildAsString sends the request and reports the outcome as B4A events named from the
 * lowercased event prefix, passing the request tag along.
 */
package com.quavetra.mc7;

import anywheresoftware.b4a.BA;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.torvalin.mc7.MC7OkHttpClient;

public class DeletemethodWrapper {
	private ANRequest.DeleteRequestBuilder mBuilder;
	private BA mBA;
	private String mEventName;
	
	public DeletemethodWrapper(BA ba, String EventName, ANRequest.DeleteRequestBuilder mDeleteRequestBuilder) {
		mBA = ba;
		// Event names are matched in lowercase, so the prefix is lowered once here and each suffix
		// when the event is raised. For example, "Api" yields api_onresponse and api_onerror.
		mEventName= EventName.toLowerCase(BA.cul);
		mBuilder = mDeleteRequestBuilder;
	}
	
	public DeletemethodWrapper addPathParameter(String key, String value){
		this.mBuilder.addPathParameter(key, value);
		return this;
	}

	public DeletemethodWrapper addQueryParameter(String key, String value){
		this.mBuilder.addQueryParameter(key, value);
		return this;
	}
	
	public DeletemethodWrapper setOkHttpClient(MC7OkHttpClient mOkHttpClient){
		// Builds a new OkHttp client from the wrapped builder on every call.
		this.mBuilder.setOkHttpClient(mOkHttpClient.getObject().build());
		return this;
	}
	
	public DeletemethodWrapper addHeaders(String key, String value){
		this.mBuilder.addHeaders(key, value);
		return this;
	}
	
	public DeletemethodWrapper addStringBody(String stringBody){
		this.mBuilder.addStringBody(stringBody);
		return this;
	}
		
	public DeletemethodWrapper setContentType(String contentType){
		this.mBuilder.setContentType(contentType);
		return this;
	}
	
	public DeletemethodWrapper setTag(Object tag){
		this.mBuilder.setTag(tag);
		return this;
	}
	
	public DeletemethodWrapper setTag2(String tag){
		// Same as setTag, but typed as String.
		this.mBuilder.setTag(tag);
		return this;
	}

	public DeletemethodWrapper setPriority(Priority priority){
		this.mBuilder.setPriority(priority);
		return this;
	}
	
	public DeletemethodWrapper setUserAgent(String userAgent){
		this.mBuilder.setUserAgent(userAgent);
		return this;
	}
	
	public DeletemethodWrapper doNotCacheResponse() {
		this.mBuilder.doNotCacheResponse();
		return this;
	}
	
	public DeletemethodWrapper addByteBody(byte[] byteBody) {
		this.mBuilder.addByteBody(byteBody);
		return this;
	}
	
	public DeletemethodWrapper getResponseOnlyFromNetwork() {
		this.mBuilder.getResponseOnlyFromNetwork();
		return this;
	}
	
	public DeletemethodWrapper getResponseOnlyIfCached() {
		this.mBuilder.getResponseOnlyIfCached();
		return this;
	}

	public void BuildAsString(){
		this.mBuilder.build().getAsString(new StringRequestListener(){
		@Override
		public void onResponse(String response){
			// The tag comes from calling build() again on the same builder, so it is the last tag
			// set on it. raiseEventFromUI delivers the event on the UI thread.
			mBA.raiseEventFromUI(mBA, mEventName+"_onResponse".toLowerCase(), response, mBuilder.build().getTag());
		}
		@Override
		public void onError(ANError error){
			mBA.raiseEventFromUI(mBA, mEventName+"_onError".toLowerCase(), error.getMessage(), mBuilder.build().getTag());
		}
		});
	}
}
