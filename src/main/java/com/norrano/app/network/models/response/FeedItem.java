/*
 * Holds one entry of a feed response as Gson fills it from JSON, with each field bound to the key
 * named in its @SerializedName. The fields are public and the getters and setters do no checking
 * or copying.
 */
package com.norrano.app.network.models.response;

import com.google.gson.annotations.SerializedName;

public class FeedItem {

    @SerializedName("channel")
    public Channel channel;
    @SerializedName("clip")
    public Video clip;
    @SerializedName("metadata")
    public Metadata metadata;
    @SerializedName("time")
    public String time;
    @SerializedName("type")
    public String type;
    /**
     * Declared as Object, so Gson builds whatever the JSON holds here, such as a String, a number,
     * a map or a list, and callers must check the type before using it.
     */
    @SerializedName("uri")
    public Object uri;

    public Channel getChannel() {
        return channel;
    }

    public Video getClip() {
        return clip;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public Object getUri() {
        return uri;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setClip(Video clip) {
        this.clip = clip;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUri(Object uri) {
        this.uri = uri;
    }
}
