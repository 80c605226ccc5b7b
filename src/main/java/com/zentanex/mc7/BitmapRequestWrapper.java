/*
 * Fluent wrapper over a Glide bitmap request builder that it receives through a package-private
 * constructor. rOptions and the Load methods change that one builder and return this. Listener
 * attaches callbacks that raise host events. Into, IntoTarget or IntoTarget2 ends the chain by
 * starting the load, and these return nothing, so options, model and listener must be set before
 * them. Event names are the lower-cased event name plus a fixed suffix, for example "Img" becomes
 * "img_onresourceready".
 */
package com.zentanex.mc7;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class BitmapRequestWrapper {
	private RequestBuilder<Bitmap> mRequestBuilder;
	
	BitmapRequestWrapper(RequestBuilder<Bitmap> requestBuilder) {
		this.mRequestBuilder = requestBuilder;
	}
	
	public BitmapRequestWrapper rOptions(MC7GlideOptions mc7GlideOptions) {
		mRequestBuilder.apply(mc7GlideOptions.getObject());
		return this;
	}
	
	/**
	 * Each Load call sets the builder's model, so on one builder the last Load call wins.
	 */
	public BitmapRequestWrapper LoadBitmapa(Bitmap bitmap) {
		mRequestBuilder.load(bitmap);
		return this;
	}
	
	public BitmapRequestWrapper LoadBytes(byte[] model) {
		mRequestBuilder.load(model);
		return this;
	}
	
	public BitmapRequestWrapper LoadDrawable(Drawable drawable) {
		mRequestBuilder.load(drawable);
		return this;
	}
	
	public BitmapRequestWrapper LoadString(String string) {
		mRequestBuilder.load(string);
		return this;
	}
	
	/**
	 * LoadUri and LoadUrl hand the string to the same load(String) as LoadString; Glide decides
	 * from the string's content how to fetch it.
	 */
	public BitmapRequestWrapper LoadUri(String string) {
		mRequestBuilder.load(string);
		return this;
	}
	
	public BitmapRequestWrapper LoadUrl(String string) {
		mRequestBuilder.load(string);
		return this;
	}
	
	/**
	 * Reads the GlideUrl created by MC7GlideHeaders.Build, so Build must have run first.
	 */
	public BitmapRequestWrapper LoadGlideUrl(MC7GlideHeaders mc7GlideHeaders) {
		mRequestBuilder.load(mc7GlideHeaders.getObject());
		return this;
	}
	
	/**
	 * The path is dir + "/" + fileName: dir "/sdcard/pics" with "a.png" gives
	 * "/sdcard/pics/a.png", and a dir ending in "/" gives a double slash, which File normalizes.
	 */
	public BitmapRequestWrapper LoadFile(String dir , String fileName) {
		File file = new File(dir + "/" +fileName);
		mRequestBuilder.load(file);
		return this;
	}
	
	public void Into(ImageViewWrapper imageView) {
		// Clears any tag the host set on the view before the view is handed to Glide.
		imageView.setTag(null);
		mRequestBuilder.into(imageView.getObject());
	}
	
	/**
	 * Loads into a SimpleTarget instead of a view; only success raises an event, carrying the
	 * bitmap in a BitmapWrapper plus the caller's tag.
	 */
	public void IntoTarget(final BA pBA, final String EventName , final Object tag) {
		mRequestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            	CanvasWrapper.BitmapWrapper bitmapWrapper = new CanvasWrapper.BitmapWrapper();
            	bitmapWrapper.setObject(resource);
            	pBA.raiseEventFromUI(pBA , EventName.toLowerCase() + "_onresourceready" , bitmapWrapper , tag);
                    
            }
        });
	}
	
	public void IntoTarget2(final BA pBA, int width, int height , final String EventName , final Object tag) {
		// Same as IntoTarget, but asks Glide for a bitmap of width by height pixels instead of the
		// original size.
		mRequestBuilder.into(new SimpleTarget<Bitmap>(width , height) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            	CanvasWrapper.BitmapWrapper bitmapWrapper = new CanvasWrapper.BitmapWrapper();
            	bitmapWrapper.setObject(resource);
            	pBA.raiseEventFromUI(pBA , EventName.toLowerCase() + "_onresourceready" , bitmapWrapper , tag);
                    
            }
        });
	}
	
	/**
	 * Both callbacks return false, so Glide still delivers the result or failure to the target
	 * after the host event is raised. A failure event carries the exception message, the model's
	 * toString and the tag.
	 */
	public BitmapRequestWrapper Listener(final BA ba, final String eventName, final Object tag) {
		
		mRequestBuilder.listener(new RequestListener<Bitmap>() {
			@Override
			public boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
				ba.raiseEventFromUI(ba , eventName.toLowerCase() + "_onloadfailed" , exception.getMessage(), model.toString() , tag);
				return false;
			}
			
			@Override
			public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            	
            	CanvasWrapper.BitmapWrapper bitmapWrapper = new CanvasWrapper.BitmapWrapper();
            	bitmapWrapper.setObject(resource);
            	
				ba.raiseEventFromUI(ba, eventName.toLowerCase() + "_onresourceready", bitmapWrapper, tag);
				return false;
			}
			
		  });
		return this;
	}
}
