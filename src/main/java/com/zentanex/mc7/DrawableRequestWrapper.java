/*
 * Drawable counterpart of the bitmap request wrapper. It takes a Glide drawable request builder
 * from within the package, and rOptions and the Load methods change that builder and return this.
 * Into is the only terminal call and needs an ImageView. The listener raises a host event only on
 * failure: on success it returns false without an event, so Glide goes on to display the drawable.
 */
package com.zentanex.mc7;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class DrawableRequestWrapper {
	private RequestBuilder<Drawable> mRequestBuilder;
	
	DrawableRequestWrapper(RequestBuilder<Drawable> requestBuilder) {
		this.mRequestBuilder = requestBuilder;
	}
	
	public DrawableRequestWrapper rOptions(MC7GlideOptions mc7GlideOptions) {
		mRequestBuilder.apply(mc7GlideOptions.getObject());
		return this;
	}
	
	/**
	 * Each Load call sets the builder's model, so only the last Load before Into takes effect.
	 */
	public DrawableRequestWrapper LoadBitmapa(Bitmap bitmap) {
		mRequestBuilder.load(bitmap);
		return this;
	}
	
	public DrawableRequestWrapper LoadBytes(byte[] model) {
		mRequestBuilder.load(model);
		return this;
	}
	
	public DrawableRequestWrapper LoadDrawable(Drawable drawable) {
		mRequestBuilder.load(drawable);
		return this;
	}
	
	public DrawableRequestWrapper LoadString(String string) {
		mRequestBuilder.load(string);
		return this;
	}
	
	/**
	 * LoadUri and LoadUrl use the same load(String) as LoadString.
	 */
	public DrawableRequestWrapper LoadUri(String string) {
		mRequestBuilder.load(string);
		return this;
	}
	
	public DrawableRequestWrapper LoadUrl(String string) {
		mRequestBuilder.load(string);
		return this;
	}
	
	/**
	 * The path is joined as dir + "/" + fileName, exactly as in the bitmap wrapper.
	 */
	public DrawableRequestWrapper LoadFile(String dir , String fileName) {
		File file = new File(dir + "/" +fileName);
		mRequestBuilder.load(file);
		return this;
	}
	
	/**
	 * Expects MC7GlideHeaders.Build to have run so its wrapped GlideUrl exists.
	 */
	public DrawableRequestWrapper LoadGlideUrl(MC7GlideHeaders mc7GlideHeaders) {
		mRequestBuilder.load(mc7GlideHeaders.getObject());
		return this;
	}
	
	/**
	 * Clears the host's tag on the view before passing the view to Glide.
	 */
	public void Into(ImageViewWrapper imageViewWrapper) {
		imageViewWrapper.setTag(null);
		mRequestBuilder.into(imageViewWrapper.getObject());
	}

	/**
	 * Must be called before Into, since Into returns nothing to chain on.
	 */
	public DrawableRequestWrapper Listener(final BA ba, final String eventName, final Object tag) {
		
		mRequestBuilder.listener(new RequestListener<Drawable>() {

			@Override
			public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
				// The event name is, for example, "pic_onloadfailed", carrying the message, the
				// model's toString and the tag; false lets Glide still run its own failure
				// handling on the target.
				ba.raiseEventFromUI(ba , eventName.toLowerCase() + "_onloadfailed" , exception.getMessage(), model.toString() , tag);
				return false;
			}

			@Override
			public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
				// No success event is raised here; false lets Glide set the drawable on the
				// target.
				return false;
			}
			
		  });
		
		return this;
	}
}
