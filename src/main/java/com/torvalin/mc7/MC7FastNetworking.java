/*
 * Turns a URL into a request builder for one HTTP verb. Initialize stores the BA and event name
 * and initializes AndroidNetworking with the application context. Each verb method then passes
 * those two stored values, together with the matching AndroidNetworking builder, into a new
 * wrapper. Initialize must run before any verb method, or the wrappers receive a null BA and event
 * name. Each call returns a new wrapper, so one instance can issue many requests that share the
 * stored event name.
 */
package com.torvalin.mc7;

import anywheresoftware.b4a.BA;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.quavetra.mc7.DeletemethodWrapper;
import com.quavetra.mc7.DownloadmethodWrapper;
import com.quavetra.mc7.GetmethodWrapper;
import com.quavetra.mc7.HeadmethodWrapper;
import com.quavetra.mc7.OptionsmethodWrapper;
import com.quavetra.mc7.PatchmethodWrapper;
import com.quavetra.mc7.PostmethodWrapper;
import com.quavetra.mc7.PutmethodWrapper;
import com.quavetra.mc7.UploadmethodWrapper;

@BA.ShortName("MC7FastNetworking")
@BA.Version(1.02f)
public class MC7FastNetworking {
	
	/**
	 * Host context handed to every wrapper; only Initialize sets it.
	 */
	private BA mBA;
	private String mEventName;
	
	/**
	 * Priority constants exposed as instance fields so host code can pick a request priority
	 * through this object.
	 */
	public Priority LOW = Priority.LOW;
	public Priority IMMEDIATE = Priority.IMMEDIATE;
	public Priority MEDIUM = Priority.MEDIUM;
	public Priority HIGH = Priority.HIGH;
	
	public void Initialize(BA ba , String eventName) {
		this.mBA = ba;
		this.mEventName = eventName;
		
		// Uses the static application context rather than the ba argument, so initialization does
		// not depend on which component supplied ba.
		AndroidNetworking.initialize(BA.applicationContext);
	}
	
	
	public GetmethodWrapper GET(String url) {
		return new GetmethodWrapper(mBA, mEventName, AndroidNetworking.get(url));
	}
	
	public PostmethodWrapper POST(String url) {
		return new PostmethodWrapper(mBA, mEventName, AndroidNetworking.post(url));
	}
	
	public HeadmethodWrapper HEAD(String url) {
		return new HeadmethodWrapper(mBA, mEventName, AndroidNetworking.head(url));
	}
	
	public PutmethodWrapper PUT(String url) {
		return new PutmethodWrapper(mBA, mEventName, AndroidNetworking.put(url));
	}
	
	public DeletemethodWrapper DELETE(String url) {
		return new DeletemethodWrapper(mBA, mEventName, AndroidNetworking.delete(url));
	}
	
	public PatchmethodWrapper PATCH(String url) {
		return new PatchmethodWrapper(mBA, mEventName, AndroidNetworking.patch(url));
	}
	
	public OptionsmethodWrapper OPTIONS(String url) {
		return new OptionsmethodWrapper(mBA, mEventName, AndroidNetworking.options(url));
	}
	
	/**
	 * Unlike the other verbs, also takes the destination directory and file name, passed unchanged
	 * to AndroidNetworking.download.
	 */
	public DownloadmethodWrapper DOWNLOAD(String url , String dirPath , String fileName) {
		return new DownloadmethodWrapper(mBA, mEventName, AndroidNetworking.download(url , dirPath , fileName));
	}
	
	public UploadmethodWrapper UPLOAD(String url) {
		return new UploadmethodWrapper(mBA, mEventName, AndroidNetworking.upload(url));
	}
}
