/*
 * Receives a broadcast that carries a ready-built Notification and its id, and posts it through
 * the system NotificationManager. Whoever sends the broadcast must put both extras under the
 * NOTIFICATION and NOTIFICATION_ID keys.
 */
package com.norrano.app.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shows a show's reminder when its alarm goes off.
 */
public class NotificationPublisher extends BroadcastReceiver {

    public static final String NOTIFICATION_ID = "notification-id";
    public static final String NOTIFICATION = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = intent.getParcelableExtra(NOTIFICATION);
        // A missing id reads as 0. Posting again with an id that is already shown replaces that
        // notification rather than adding another.
        int id = intent.getIntExtra(NOTIFICATION_ID, 0);
        notificationManager.notify(id, notification);
    }
}
