/*
 * Reports connectivity by asking the system ConnectivityManager for the active network. Each
 * getInstance call wraps the given context in a new object.
 */
package com.pelrador.facemorphingfla.nagmnlvnys;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class AppStatus {

    private final Context context;

    private AppStatus(Context context) {
        this.context = context;
    }

    public static AppStatus getInstance(Context context) {
        return new AppStatus(context);
    }

    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network the call gives null, which reads as offline.
        return network != null && network.isConnected();
    }
}
