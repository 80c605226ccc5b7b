/*
 * Accumulates Glide request options from B4A calls and returns the result through
 * getRequestOptions or getObject. The public static fields re-export Glide and Bitmap enum values
 * so B4A code can pass them to diskCacheStrategy, EncodeFormat, PriorityA and format. Each setting
 * method applies one option to the current instance, and calls can come in any order. The methods
 * starting with is only read flags from that instance and change nothing.
 */
package com.zentanex.mc7;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Wraps a Glide RequestOptions instance. Each setting method calls the matching Glide method on
 * mRequestOptions and keeps the instance it returns (a clone after AutoClone), so no setting is lost.
 */
@BA.ShortName("MC7GlideOptions")
public class MC7GlideOptions extends AbsObjectWrapper<RequestOptions> {
    public static Bitmap.CompressFormat CompressFormat_WEBP = Bitmap.CompressFormat.WEBP;
    public static Bitmap.CompressFormat CompressFormat_JPEG = Bitmap.CompressFormat.JPEG;
    public static Bitmap.CompressFormat CompressFormat_PNG = Bitmap.CompressFormat.PNG;

    public static DiskCacheStrategy DiskCacheStrategy_ALL = DiskCacheStrategy.ALL;
    public static DiskCacheStrategy DiskCacheStrategy_DATA = DiskCacheStrategy.DATA;
    public static DiskCacheStrategy DiskCacheStrategy_AUTOMATIC = DiskCacheStrategy.AUTOMATIC;
    public static DiskCacheStrategy DiskCacheStrategy_NONE = DiskCacheStrategy.NONE;
    public static DiskCacheStrategy DiskCacheStrategy_RESOURCE = DiskCacheStrategy.RESOURCE;

    public static Priority Priority_HIGH = Priority.HIGH;
    public static Priority Priority_LOW = Priority.LOW;
    public static Priority Priority_IMMEDIATE = Priority.IMMEDIATE;
    public static Priority Priority_NORMAL = Priority.NORMAL;

    public static DecodeFormat DecodeFormat_DEFAULT = DecodeFormat.DEFAULT;
    public static DecodeFormat DecodeFormat_PREFER_ARGB_8888 = DecodeFormat.PREFER_ARGB_8888;
    public static DecodeFormat DecodeFormat_PREFER_RGB_565 = DecodeFormat.PREFER_RGB_565;

    /**
     * This is the same reference last passed to setObject (each setting method passes it again), so
     * getRequestOptions and getObject return the same instance.
     */
    private RequestOptions mRequestOptions;

    public MC7GlideOptions() {
        // Field and wrapped object start as the same new instance.
        mRequestOptions = new RequestOptions();
        setObject(mRequestOptions);
    }

    public RequestOptions getRequestOptions() {
        return mRequestOptions;
    }

    public void CircleCrop() {
        // CircleCrop, CenterCrop, CenterInside and FitCenter each set the image transformation on
        // the current options.
        setObject(mRequestOptions = mRequestOptions.circleCrop());
    }

    public void CenterCrop() {
        setObject(mRequestOptions = mRequestOptions.centerCrop());
    }

    public void AutoClone() {
        // After autoClone, later Glide setters return copies, and because each setter here stores
        // what it gets back, the chain continues on the newest copy.
        mRequestOptions.autoClone();
    }

    public void CenterInside() {
        setObject(mRequestOptions = mRequestOptions.centerInside());
    }

    public void Clone() {
        mRequestOptions.clone();
    }

    public void DontAnimate() {
        setObject(mRequestOptions = mRequestOptions.dontAnimate());
    }

    public void FitCenter() {
        setObject(mRequestOptions = mRequestOptions.fitCenter());
    }

    public void optionalFitCenter() {
        // The optional form marks the transformation as not required, which
        // isTransformationRequired then reports.
        setObject(mRequestOptions = mRequestOptions.optionalFitCenter());
    }

    public void DontTransform() {
        // Clears any transformation set earlier, including one from CircleCrop or CenterCrop.
        setObject(mRequestOptions = mRequestOptions.dontTransform());
    }

    public void DisallowHardwareConfig() {
        setObject(mRequestOptions = mRequestOptions.disallowHardwareConfig());
    }

    public void diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        setObject(mRequestOptions = mRequestOptions.diskCacheStrategy(diskCacheStrategy));
    }

    public void SkipMemoryCache(boolean skip) {
        // isMemoryCacheable reports the opposite of skip, so SkipMemoryCache(true) makes it return
        // false.
        setObject(mRequestOptions = mRequestOptions.skipMemoryCache(skip));
    }

    public void EncodeFormat(Bitmap.CompressFormat EnFormat) {
        setObject(mRequestOptions = mRequestOptions.encodeFormat(EnFormat));
    }

    public void EncodeQuality(int quality) {
        // quality is the 0 to 100 compression level used with the format set by EncodeFormat.
        setObject(mRequestOptions = mRequestOptions.encodeQuality(quality));
    }

    public void decode(Class<?> resourceClass) {
        setObject(mRequestOptions = mRequestOptions.decode(resourceClass));
    }

    public void Override1(int size) {
        // One size serves both dimensions, so Override1(200) sets the same as Override2(200, 200).
        setObject(mRequestOptions = mRequestOptions.override(size));
    }

    public void Override2(int width, int height) {
        setObject(mRequestOptions = mRequestOptions.override(width, height));
    }

    public void TimeoutMs(int timeoutMs) {
        // The value is in milliseconds, for example 5000 for five seconds.
        setObject(mRequestOptions = mRequestOptions.timeout(timeoutMs));
    }

    public void PriorityA(Priority priority) {
        setObject(mRequestOptions = mRequestOptions.priority(priority));
    }

    public void Error(Bitmap Res) {
        // The Bitmap is wrapped in a BitmapDrawable built without a Resources argument and is used
        // as the image for a failed load.
        BitmapDrawable drawable = new BitmapDrawable(Res);
        setObject(mRequestOptions = mRequestOptions.error(drawable));
    }

    public void Placeholder(Bitmap Res) {
        // Built the same way as in Error, but this drawable is shown while the load is in
        // progress.
        BitmapDrawable drawable = new BitmapDrawable(Res);
        setObject(mRequestOptions = mRequestOptions.placeholder(drawable));
    }

    public void format(DecodeFormat format) {
        setObject(mRequestOptions = mRequestOptions.format(format));
    }

    public boolean isDiskCacheStrategySet() {
        return mRequestOptions.isDiskCacheStrategySet();
    }

    public boolean isLocked() {
        return mRequestOptions.isLocked();
    }

    public boolean isMemoryCacheable() {
        return mRequestOptions.isMemoryCacheable();
    }

    public boolean isPrioritySet() {
        return mRequestOptions.isPrioritySet();
    }

    public boolean isSkipMemoryCacheSet() {
        return mRequestOptions.isSkipMemoryCacheSet();
    }

    public boolean isTransformationAllowed() {
        return mRequestOptions.isTransformationAllowed();
    }

    public boolean isTransformationRequired() {
        return mRequestOptions.isTransformationRequired();
    }

    public boolean isTransformationSet() {
        return mRequestOptions.isTransformationSet();
    }

    public boolean isValidOverride() {
        // True once Override1 or Override2 has set a valid width and height.
        return mRequestOptions.isValidOverride();
    }
}
