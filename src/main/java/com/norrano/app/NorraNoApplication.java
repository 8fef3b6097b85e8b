/*
 * Starts app-wide services when the process begins: it records itself for getInstance, initialises
 * the Facebook SDK, and registers a connectivity receiver whose single static listener
 * setConnectivityListener replaces.
 */
package com.norrano.app;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.facebook.FacebookSdk;
import com.norrano.app.network.ConnectivityReceiver;

public class NorraNoApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static NorraNoApplication mInstance;

    public static synchronized NorraNoApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(this);
        registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }
}
