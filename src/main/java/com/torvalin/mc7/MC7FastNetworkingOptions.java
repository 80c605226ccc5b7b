/*
 * Facade over AndroidNetworking's library-wide state plus Android connectivity checks. Initialize
 * performs the same library initialization as MC7FastNetworking.Initialize. The cancel,
 * bitmap-eviction, bandwidth, quality and shutdown methods act on that single global library
 * state, not on anything this object holds, so several instances behave identically. The
 * connectivity methods query ConnectivityManager directly and do not touch the networking library.
 */
package com.torvalin.mc7;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import anywheresoftware.b4a.BA;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ConnectionQuality;
import com.androidnetworking.common.Priority;

@BA.ShortName("MC7FastNetworkingOptions")
public class MC7FastNetworkingOptions {
	
	public Priority LOW = Priority.LOW;
	public Priority IMMEDIATE = Priority.IMMEDIATE;
	public Priority MEDIUM = Priority.MEDIUM;
	public Priority HIGH = Priority.HIGH;

	/**
	 * Bitmap.Config constants offered to host code that chooses a decode format; no method in this
	 * class reads them.
	 */
	public Bitmap.Config ALPHA_8 = Bitmap.Config.ALPHA_8;
	public Bitmap.Config ARGB_4444 = Bitmap.Config.ARGB_4444;
	public Bitmap.Config ARGB_8888 = Bitmap.Config.ARGB_8888;
	
	public void Initialize() {
		AndroidNetworking.initialize(BA.applicationContext);
	}
	
	public void evictBitmap(String key) {
		AndroidNetworking.evictBitmap(key);
	}
	
	
	public void evictAllBitmap() {
		AndroidNetworking.evictAllBitmap();
	}
	
	
	/**
	 * Cancel and ForceCancel act on every request registered under the given tag, not on a single
	 * request object.
	 */
	public void Cancel(String tag) {
		AndroidNetworking.cancel(tag);
	}
	
	
	public void ForceCancel(String tag) {
		AndroidNetworking.forceCancel(tag);
	}
	
	
	public void CancelAll() {
		AndroidNetworking.cancelAll();
	}
	
	
	public void forceCancelAll() {
		AndroidNetworking.forceCancelAll();
	}
	
	public int getCurrentBandwidth() {
		return AndroidNetworking.getCurrentBandwidth();
	}
	
	
	public Boolean isRequestRunning(Object tag) {
		return AndroidNetworking.isRequestRunning(tag);
	}
	
	
	public ConnectionQuality getCurrentConnectionQuality() {
		return AndroidNetworking.getCurrentConnectionQuality();
	}
	
	public void shutDown() {
		AndroidNetworking.shutDown();
	}
   
    /**
     * Checks only the active network. When there is none, for example with all radios off,
     * getActiveNetworkInfo gives null and the method returns false.
     */
    public Boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
   
    /**
     * Same check as isNetworkConnected(), but also true while a connection is still being set up,
     * so it can be true before a request could succeed.
     */
    public Boolean isConnectedOrConnecting() {
        ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
   
    /**
     * Overload that scans every network rather than only the active one and returns true at the
     * first that reports CONNECTED; it uses ba.context instead of the application context.
     */
    public boolean isNetworkConnected(BA ba) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ba.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as being offline.
        if(connectivityManager == null) {
            return false;
        }
        // test for connection
        NetworkInfo[] aNetworkInfos = connectivityManager.getAllNetworkInfo();
        // A null array is treated like an empty one: no networks, so not connected.
        if(aNetworkInfos == null) {
            return false;
        }
        for(int i = 0; i < aNetworkInfos.length; i++) {
            if(aNetworkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }
	
}
