/*
 * Wraps a Glide RequestManager supplied by the caller so B4A code can cancel loads, pause or
 * resume requests and start a request typed as bitmap, GIF or drawable. Each as call returns a new
 * wrapper around a fresh builder from the same manager.
 */
package com.zentanex.mc7;

import anywheresoftware.b4a.objects.ImageViewWrapper;

import com.bumptech.glide.RequestManager;

public class TypeRequest {
    RequestManager manager;

    public TypeRequest(RequestManager manager) {
        this.manager = manager;
    }


    public void Clear(ImageViewWrapper imv) {
        imv.setTag(null);
        // imv must already be initialized, because getObject supplies the ImageView whose load is
        // cleared.
        manager.clear(imv.getObject());
    }

    public void PauseAllRequests() {
        manager.pauseAllRequests();
    }

    public void PauseRequests() {
        manager.pauseRequests();
    }

    public void PauseRequestsRecursive() {
        // The recursive variants also act on descendant request managers of this one.
        manager.pauseRequestsRecursive();
    }

    public void ResumeRequests() {
        manager.resumeRequests();
    }

    public void ResumeRequestsRecursive() {
        manager.resumeRequestsRecursive();
    }

    public boolean isPaused() {
        return manager.isPaused();
    }


    public BitmapRequestWrapper asBitmap() {
        return new BitmapRequestWrapper(manager.asBitmap());
    }

    public GifRequestWrapper asGif() {
        return new GifRequestWrapper(manager.asGif());
    }

    public DrawableRequestWrapper asDrawable() {
        return new DrawableRequestWrapper(manager.asDrawable());
    }

}
