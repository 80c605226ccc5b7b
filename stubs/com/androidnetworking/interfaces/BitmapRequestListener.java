// Stand-in for Fast Android Networking's com.androidnetworking.interfaces.BitmapRequestListener.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface BitmapRequestListener {
    void onResponse(android.graphics.Bitmap response);

    void onError(ANError error);
}
