package com.norrano.app.network.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A video as the video-site-shaped endpoints give it (videos, me/likes, me/feed's clip): the
 * user's lock, and in its metadata the user's like and watch-later state.
 */
public class Video {

    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("duration")
    private String duration;
    @SerializedName("created_time")
    private String createdTime;
    @SerializedName("plays")
    private int plays;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("file")
    private String file;
    @SerializedName("locked")
    private boolean locked;
    @SerializedName("tags")
    private List<String> tags;
    /** The channel that uploaded the video. */
    @SerializedName("channel")
    private Channel channel;
    @SerializedName("metadata")
    private Metadata metadata;

    public long getId() {
        return id;
    }

    public List<String> getTags() {
        return tags;
    }

    public Channel getChannel() {
        return channel;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    /** The same video as the video coach's own lists give it, for their rows and the details screen. */
    public VideoListObject.DataBean toListItem() {
        VideoListObject.DataBean item = new VideoListObject.DataBean();
        item.setVideoID((int) id);
        item.setVideoShortName(name);
        item.setVideoDesc(description);
        item.setVduration(duration);
        item.setUploadedAt(createdTime);
        item.setTotalViews(plays);
        item.setThumbnailGuidName(thumbnail);
        item.setVideoGuidName(file);
        item.setLocked(locked);
        return item;
    }
}
