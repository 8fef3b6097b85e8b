package com.norrano.app.network.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of videos. The videos arrive under the "data" key.
 */
public class VideosEnvelope {

    @SerializedName("data")
    private List<Video> videos;

    public List<Video> getVideos() {
        return videos;
    }
}
