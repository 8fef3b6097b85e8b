/*
 * Holds one access token string, fixed at construction with no setter.
 */
package com.norrano.app.models;

public class NotificationToken {
    private String accessToken;


    public NotificationToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

}
