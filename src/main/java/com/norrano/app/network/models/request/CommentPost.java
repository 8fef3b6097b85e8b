package com.norrano.app.network.models.request;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a new comment: {"text": ...}.
 */
public class CommentPost {

    @SerializedName("text")
    private String text;

    public CommentPost(String text) {
        this.text = text;
    }
}
