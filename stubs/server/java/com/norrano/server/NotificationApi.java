package com.norrano.server;

import static com.norrano.server.StandInServer.API;
import static com.norrano.server.StandInServer.page;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The notifications the operators send to every user (from the data file, or add()), newest first,
 * in pages (api/NotificationAPI). Listing a page marks its notifications read for that user.
 */
public class NotificationApi implements Api {

    /** A notification as the app's NotificationListData.DataBean reads it. */
    public static class Notification {
        public int NotificationId;
        public String Tittle;
        public String Message;
        public String ImageName;
        public String CreatedDate;
    }

    private final List<Notification> notifications = new ArrayList<>();
    /** "userId/notificationId" of each notification a user has listed. */
    private final Set<String> read = new HashSet<>();

    @Override
    public void reset(JsonObject data) {
        notifications.clear();
        read.clear();
        if (data.has("notifications")) {
            for (Notification notification : new Gson().fromJson(data.get("notifications"), Notification[].class)) {
                notifications.add(0, notification);
            }
        }
    }

    @Override
    public void routes(StandInServer server) {
        server.route("GET", API + "api/NotificationAPI/GetNotificationList", this::list);
        server.route("GET", API + "api/NotificationAPI/GetUnreadNotificationCount", this::unreadCount);
    }

    /** An operator's new notification to every user. */
    public Notification add(String title, String message, String imageName, String createdDate) {
        Notification notification = new Notification();
        notification.NotificationId = notifications.isEmpty() ? 1 : notifications.get(0).NotificationId + 1;
        notification.Tittle = title;
        notification.Message = message;
        notification.ImageName = imageName;
        notification.CreatedDate = createdDate;
        notifications.add(0, notification);
        return notification;
    }

    private Object list(Request request) {
        int userId = request.intParam("UserId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Notification notification : page(notifications, request.intParam("PageNumber"), request.intParam("PageSize"))) {
            read.add(userId + "/" + notification.NotificationId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("NotificationId", notification.NotificationId);
            row.put("UserId", userId);
            row.put("Tittle", notification.Tittle);
            row.put("Message", notification.Message);
            row.put("ImageName", notification.ImageName);
            row.put("CreatedDate", notification.CreatedDate);
            row.put("TotalRecord", notifications.size());
            rows.add(row);
        }
        Map<String, Object> reply = reply();
        reply.put("Data", rows);
        return reply;
    }

    private Object unreadCount(Request request) {
        int userId = request.intParam("UserId");
        int unread = 0;
        for (Notification notification : notifications) {
            if (!read.contains(userId + "/" + notification.NotificationId)) {
                unread++;
            }
        }
        Map<String, Object> reply = reply();
        reply.put("NotificationCount", unread);
        return reply;
    }

    /** These replies carry Message as a list of strings. */
    private static Map<String, Object> reply() {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("Success", true);
        reply.put("Message", new ArrayList<String>());
        return reply;
    }
}
