/*
 * Logs a failed Retrofit call together with its request URL. A cancelled call is logged at debug
 * level without the error, and any other failure is logged as an error with its stack trace.
 */
package com.norrano.app.utilities;

import android.util.Log;

import retrofit2.Call;

public class NetworkLogUtility {

    private static final String TAG = "NetworkLogUtility";

    public static void logFailure(Call<?> call, Throwable throwable) {
        if (call.isCanceled()) {
            Log.d(TAG, "cancelled: " + call.request().url());
        } else {
            Log.e(TAG, "failed: " + call.request().url(), throwable);
        }
    }
}
