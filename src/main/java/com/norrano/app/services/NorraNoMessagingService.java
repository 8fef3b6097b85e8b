package com.norrano.app.services;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norrano.app.models.NotificationToken;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.utilities.NotificationUtility;

/**
 * The app's push receiver: keeps the device's push token (sent as DeviceId at log-in), and shows
 * each push as a notification and tells the open screens ("pushNotification") to refresh.
 */
public class NorraNoMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        NorraNoPrefs.saveNotificationToken(this, new NotificationToken(token));
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        RemoteMessage.Notification notification = message.getNotification();
        String title = notification != null ? notification.getTitle() : message.getData().get("title");
        String body = notification != null ? notification.getBody() : message.getData().get("body");
        int id = (int) System.currentTimeMillis();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, new NotificationUtility(this).getNotification(title, body, id));
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("pushNotification"));
    }
}
