package com.norrano.app.network.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * A channel of the video site: its name and its picture (a path on the server).
 */
public class Channel {

    @SerializedName("name")
    private String name;
    @SerializedName("picture")
    private String picture;

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }
}
