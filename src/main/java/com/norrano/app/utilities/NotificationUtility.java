/*
 * Builds a notification with a title and text on a single channel. Tapping it opens
 * LauncherActivity and removes it. Callers post the returned Notification themselves.
 */
package com.norrano.app.utilities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.norrano.app.R;
import com.norrano.app.activities.LauncherActivity;

/**
 * Builds the app's notifications (show reminders, pushes); opening one starts the app.
 */
public class NotificationUtility {

    public static final String CHANNEL_ID = "norrano";

    private final Context context;

    public NotificationUtility(Context context) {
        this.context = context;
    }

    public Notification getNotification(String title, String content, int id) {
        // Channels exist only from Android 8.0 on. Registering the same channel id again leaves
        // the existing channel as it is, so doing it on every call changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The id doubles as the request code. Two PendingIntents that differ only in request code
        // stay separate, so each notification keeps its own tap target. FLAG_IMMUTABLE is required
        // when targeting Android 12 and later.
        PendingIntent open = PendingIntent.getActivity(context, id, new Intent(context, LauncherActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
    }
}
