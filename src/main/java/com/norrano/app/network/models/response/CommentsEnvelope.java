package com.norrano.app.network.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a video's comments. The comments arrive under the "data" key.
 */
public class CommentsEnvelope {

    @SerializedName("data")
    private List<Comment> comments;

    public List<Comment> getComments() {
        return comments;
    }
}
