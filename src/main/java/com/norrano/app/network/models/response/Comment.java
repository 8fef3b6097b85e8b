package com.norrano.app.network.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * One comment on a video: its text, the day it was written and its writer's name.
 */
public class Comment {

    @SerializedName("text")
    private String text;
    @SerializedName("created_on")
    private String createdOn;
    @SerializedName("user_name")
    private String userName;

    public String getText() {
        return text;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getUserName() {
        return userName;
    }
}
