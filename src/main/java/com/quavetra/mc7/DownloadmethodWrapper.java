/*
 * Wraps a download request builder so B4A code can set parameters, headers, caching and client
 * through chained calls, then start the download. BuildAsDownload attaches a progress listener and
 * a completion listener to the built request. It turns each callback into a B4A event prefixed by
 * the lowercased event name.
 */
package com.quavetra.mc7;

import anywheresoftware.b4a.BA;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.torvalin.mc7.MC7OkHttpClient;

public class DownloadmethodWrapper {
	private ANRequest.DownloadBuilder<ANRequest.DownloadBuilder> mBuilder;
	private BA mBA;
	private String mEventName;
	
	public DownloadmethodWrapper(BA ba, String EventName, ANRequest.DownloadBuilder<ANRequest.DownloadBuilder> mDownloadBuilder) {
		mBA = ba;
		// With the suffixes also lowercased, "Dl" raises dl_onprogressdownload, dl_onerror and
		// dl_ondownloadcomplete.
		mEventName= EventName.toLowerCase(BA.cul);
		mBuilder = mDownloadBuilder;
	}

	
	public DownloadmethodWrapper addPathParameter(String key, String value){
		this.mBuilder.addPathParameter(key, value);
		return this;
	}

	public DownloadmethodWrapper addQueryParameter(String key, String value){
		this.mBuilder.addQueryParameter(key, value);
		return this;
	}
	
	public DownloadmethodWrapper setOkHttpClient(MC7OkHttpClient mOkHttpClient){
		// A new OkHttp client is built from the supplied builder on each call.
		this.mBuilder.setOkHttpClient(mOkHttpClient.getObject().build());
		return this;
	}
	
	public DownloadmethodWrapper addHeaders(String key, String value){
		this.mBuilder.addHeaders(key, value);
		return this;
	}
	
	public DownloadmethodWrapper setTag(Object tag){
		this.mBuilder.setTag(tag);
		return this;
	}
	
	public DownloadmethodWrapper setTag2(String tag){
		this.mBuilder.setTag(tag);
		return this;
	}
	
	public DownloadmethodWrapper setPriority(Priority priority){
		this.mBuilder.setPriority(priority);
		return this;
	}
	
	public DownloadmethodWrapper setUserAgent(String userAgent){
		this.mBuilder.setUserAgent(userAgent);
		return this;
	}
	
	public DownloadmethodWrapper doNotCacheResponse() {
		this.mBuilder.doNotCacheResponse();
		return this;
	}
	
	public DownloadmethodWrapper setPercentageThresholdForCancelling(int percentageThresholdForCancelling) {
		// The value is handed to the library unchanged; no range is checked here.
		this.mBuilder.setPercentageThresholdForCancelling(percentageThresholdForCancelling);
		return this;
	}
	
	
	public DownloadmethodWrapper getResponseOnlyFromNetwork() {
		this.mBuilder.getResponseOnlyFromNetwork();
		return this;
	}
	
	public DownloadmethodWrapper getResponseOnlyIfCached() {
		this.mBuilder.getResponseOnlyIfCached();
		return this;
	}
		
	
	public void BuildAsDownload(){
		// Both listeners go on the same built request. setDownloadProgressListener returns a
		// request, so startDownload can be chained onto it.
		this.mBuilder.build().setDownloadProgressListener(new DownloadProgressListener(){
			@Override
			public void onProgress(long bytesDownloaded, long totalBytes){
				// Unlike the other events, the tag comes first here, followed by the bytes
				// downloaded so far and the total. The tag is read by building the request again.
				mBA.raiseEventFromUI(mBA, mEventName+"_onProgressDownload".toLowerCase(), mBuilder.build().getTag(), bytesDownloaded, totalBytes);
			}
		}).startDownload(new DownloadListener(){
			@Override
			public void onError(ANError error){
				mBA.raiseEventFromUI(mBA, mEventName+"_onError".toLowerCase(), error.getMessage(), mBuilder.build().getTag());
			}
			@Override
			public void onDownloadComplete(){
				// The completion event carries only the tag, with no path or data.
				mBA.raiseEventFromUI(mBA, mEventName+"_onDownloadComplete".toLowerCase(), mBuilder.build().getTag());
			}
		});
	}
}
