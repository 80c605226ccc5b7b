/*
 * Static-style entry point to Glide. Every method takes a BA and uses its context. Request hands a
 * Glide RequestManager to a TypeRequest, while the remaining methods act on the app-wide Glide
 * instance's memory settings and caches.
 */
package com.zentanex.mc7;

import anywheresoftware.b4a.BA;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;

@BA.ShortName("MC7Glide")
@BA.Version(4.70f)
public class MC7Glide {
	public static MemoryCategory MemoryCategory_HIGH = MemoryCategory.HIGH;
	public static MemoryCategory MemoryCategory_LOW = MemoryCategory.LOW;
	public static MemoryCategory MemoryCategory_NORMAL = MemoryCategory.NORMAL;
	private BA mBA;
	
	/**
	 * Glide.with(context) ties the requests it creates to that context's lifecycle.
	 */
	public TypeRequest Request(BA mBA) {
		return new TypeRequest(Glide.with(mBA.context));
	}
	
	public void setMemoryCategory(BA mBA , MemoryCategory category) {
		Glide.get(mBA.context).setMemoryCategory(category);
	}
	
	public void ClearDiskCache(BA mBA) {
		// Kept in a field so the background runnable below can reach the context.
		this.mBA = mBA;
		// clearDiskCache must not run on the main thread
		new Thread(new Runnable() {
			@Override
			public void run() {
				Glide.get(MC7Glide.this.mBA.context).clearDiskCache();
			}
			}).start();
	}
	
	/**
	 * Clears the in-memory cache directly on the calling thread.
	 */
	public void ClearMemory(BA mBA) {
		Glide.get(mBA.context).clearMemory();
	}
	
}
