/*
 * Reports network changes to one static listener and answers connectivity checks through the
 * application context. Each broadcast calls isConnected and passes the answer on; with no listener
 * set, the broadcast is ignored.
 */
package com.norrano.app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norrano.app.NorraNoApplication;

/**
 * Tells the screen in front when the network comes or goes, and answers whether it is there now.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Shared by all instances and holds one listener at a time, so setting it replaces the
     * previous one.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected());
        }
    }

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) NorraNoApplication.getInstance().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as connected; no active network gives false.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
