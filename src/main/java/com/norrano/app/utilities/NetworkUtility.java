package com.norrano.app.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

public class NetworkUtility {

    /**
     * A failure of the network itself (no route, timeout, dropped connection), as opposed to a
     * fault in the app or in the reply.
     */
    public static boolean isKnownException(Throwable throwable) {
        return throwable instanceof IOException;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
