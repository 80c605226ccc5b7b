/*
 * GIF counterpart of the drawable request wrapper, around a Glide GifDrawable request builder. Its
 * Load methods cover bytes, strings, files and header-carrying URLs; unlike the other two
 * wrappers, it has no Bitmap or Drawable loader. rOptions and the Load calls change the builder
 * and return this, and Into ends the chain. The listener reports only failures as host events.
 */
package com.zentanex.mc7;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class GifRequestWrapper {
	private RequestBuilder<GifDrawable> mRequestBuilder;
	
	GifRequestWrapper(RequestBuilder<GifDrawable> requestBuilder) {
		this.mRequestBuilder = requestBuilder;
	}
	
	public GifRequestWrapper rOptions(MC7GlideOptions mc7GlideOptions) {
		mRequestBuilder.apply(mc7GlideOptions.getObject());
		return this;
	}
	
	/**
	 * The bytes are passed as the model; Glide decodes them as a GIF for this builder.
	 */
	public GifRequestWrapper LoadBytes(byte[] model) {
		mRequestBuilder.load(model);
		return this;
	}
	
	public GifRequestWrapper LoadString(String string) {
		mRequestBuilder.load(string);
		return this;
	}
	
	public GifRequestWrapper LoadUri(String string) {
		mRequestBuilder.load(string);
		return this;
	}
	
	public GifRequestWrapper LoadUrl(String string) {
		mRequestBuilder.load(string);
		return this;
	}
	
	/**
	 * Builds the path as dir + "/" + fileName before loading.
	 */
	public GifRequestWrapper LoadFile(String dir , String fileName) {
		File file = new File(dir + "/" +fileName);
		mRequestBuilder.load(file);
		return this;
	}
	
	public GifRequestWrapper LoadGlideUrl(MC7GlideHeaders mc7GlideHeaders) {
		mRequestBuilder.load(mc7GlideHeaders.getObject());
		return this;
	}
	
	/**
	 * Starts the load; the host's tag on the view is cleared first.
	 */
	public void Into(ImageViewWrapper imageViewWrapper) {
		imageViewWrapper.setTag(null);
		mRequestBuilder.into(imageViewWrapper.getObject());
	}

	public GifRequestWrapper Listener(final BA ba, final String eventName, final Object tag) {
		
		mRequestBuilder.listener(new RequestListener<GifDrawable>() {

			@Override
			public boolean onLoadFailed(GlideException exception, Object model, Target<GifDrawable> target, boolean isFirstResource) {
				// Raises "<eventname>_onloadfailed" with the message, the model text and the tag;
				// false keeps Glide's default failure handling.
				ba.raiseEventFromUI(ba , eventName.toLowerCase() + "_onloadfailed" , exception.getMessage(), model.toString() , tag);
				return false;
			}


			@Override
			public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
				// No event on success; false lets Glide show the animation on the target.
				return false;
			}
			
		  });
		return this;
	}
}
