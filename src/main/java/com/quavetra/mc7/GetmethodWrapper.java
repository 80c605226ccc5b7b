/*
 * Wraps a GET request builder so B4A code can configure it through chained calls and receive the
 * body as text or as a bitmap. Every setter forwards to mBuilder and returns this. Either Build
 * method then sends the request and raises a lowercased B4A event with the result and the request
 * tag, or an error event with the failure message.
 */
package com.quavetra.mc7;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.BitmapRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.torvalin.mc7.MC7OkHttpClient;

public class GetmethodWrapper {
	
	private ANRequest.GetRequestBuilder<?> mBuilder;
	private BA mBA;
	private String mEventName;
		
	public GetmethodWrapper(BA ba, String EventName, ANRequest.GetRequestBuilder<?> mGetRequestBuilder) {
		mBA = ba;
		// Lowercased once, so names such as img_onresponsebitmap match B4A's lowercase sub lookup.
		mEventName= EventName.toLowerCase(BA.cul);
		mBuilder = mGetRequestBuilder;
	}

	public GetmethodWrapper addPathParameter(String key, String value){
		this.mBuilder.addPathParameter(key, value);
		return this;
	}

	public GetmethodWrapper addQueryParameter(String key, String value){
		this.mBuilder.addQueryParameter(key, value);
		return this;
	}
	
	public GetmethodWrapper addHeaders(String key, String value){
		this.mBuilder.addHeaders(key, value);
		return this;
	}
	
	public GetmethodWrapper setTag(Object tag){
		this.mBuilder.setTag(tag);
		return this;
	}
	
	public GetmethodWrapper setTag2(String tag){
		this.mBuilder.setTag(tag);
		return this;
	}
	
	public GetmethodWrapper setPriority(Priority priority){
		this.mBuilder.setPriority(priority);
		return this;
	}
	
	public GetmethodWrapper setUserAgent(String userAgent){
		this.mBuilder.setUserAgent(userAgent);
		return this;
	}
	
	public GetmethodWrapper doNotCacheResponse() {
		this.mBuilder.doNotCacheResponse();
		return this;
	}
	
	public GetmethodWrapper setOkHttpClient(MC7OkHttpClient mOkHttpClient){
		// Builds a new OkHttp client from the supplied builder on each call.
		this.mBuilder.setOkHttpClient(mOkHttpClient.getObject().build());
		return this;
	}
	
	/**
	 * The width, height and config limits affect how the response is decoded in BuildAsBitmap.
	 */
	public GetmethodWrapper setBitmapMaxWidth(int maxWidth){
		this.mBuilder.setBitmapMaxWidth(maxWidth);
		return this;
	}
	
	public GetmethodWrapper setBitmapMaxHeight(int maxHeight){
		this.mBuilder.setBitmapMaxHeight(maxHeight);
		return this;
	}
	
	public GetmethodWrapper setBitmapConfig(Bitmap.Config bitmapConfig){
		this.mBuilder.setBitmapConfig(bitmapConfig);
		return this;
	}
		
	public GetmethodWrapper getResponseOnlyFromNetwork() {
		this.mBuilder.getResponseOnlyFromNetwork();
		return this;
	}
	
	public GetmethodWrapper getResponseOnlyIfCached() {
		this.mBuilder.getResponseOnlyIfCached();
		return this;
	}
	
	
	public void BuildAsBitmap(){
		this.mBuilder.build().getAsBitmap(new BitmapRequestListener(){
		@Override
		public void onResponse(Bitmap bitmap){
			// The native Bitmap is wrapped so the B4A handler receives a Bitmap object it can use
			// directly.
			CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
			bw.setObject(bitmap);
			// The <prefix>_onresponsebitmap event gets the bitmap first and then the tag, which is
			// read by building the request again from the same builder.
			mBA.raiseEventFromUI(mBA, mEventName+"_onResponseBitmap".toLowerCase(), bw, mBuilder.build().getTag());
		}
		@Override
		public void onError(ANError error){
			mBA.raiseEventFromUI(mBA, mEventName+"_onError".toLowerCase(), error.getMessage(), mBuilder.build().getTag());
		}
		});
	}
	
	public void BuildAsString(){
		this.mBuilder.build().getAsString(new StringRequestListener(){
			@Override
			public void onResponse(String response){
				// Text responses raise <prefix>_onresponse instead, so one prefix can serve both
				// Build methods. Errors use <prefix>_onerror in both.
				mBA.raiseEventFromUI(mBA, mEventName+"_onResponse".toLowerCase(), response, mBuilder.build().getTag());
			}
			@Override
			public void onError(ANError error){
				mBA.raiseEventFromUI(mBA, mEventName+"_onError".toLowerCase(), error.getMessage(), mBuilder.build().getTag());
			}
			});
	}

}
