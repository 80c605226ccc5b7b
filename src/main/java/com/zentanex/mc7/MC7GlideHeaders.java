/*
 * Builds a GlideUrl that carries custom request headers. Initialize creates a LazyHeaders builder
 * and remembers the URL, addHeader and SetHeader fill the builder, and Build creates the GlideUrl
 * and stores it as the wrapped object. The request wrappers' LoadGlideUrl reads that object, so
 * headers added after Build do not reach it.
 */
package com.zentanex.mc7;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

@BA.ShortName("MC7GlideHeaders")
public class MC7GlideHeaders extends AbsObjectWrapper<GlideUrl> {
	private LazyHeaders.Builder builder;
	private GlideUrl glideUrl;
	private String mURL;
	
	
	public MC7GlideHeaders Initialize(BA mba , String URL) {
		builder = new LazyHeaders.Builder();
		
		mURL = URL;
		return this;
	}
	
	/**
	 * Appends another value for the key, whereas SetHeader replaces every value already held for
	 * it.
	 */
	public MC7GlideHeaders addHeader(String key , String value) {
		builder.addHeader(key , value);
		return this;
	}
	
	public MC7GlideHeaders SetHeader(String key , String value) {
		builder.setHeader(key , value);
		return this;
	}
	
	/**
	 * Each call creates a new GlideUrl from the current URL and headers and replaces the wrapped
	 * object.
	 */
	public void Build() {
		glideUrl = new GlideUrl(mURL, builder.build());
		
		setObject(glideUrl);
	}
}
