/*
 * Describes one progressive rendition of a video: its stream URL, mime type, quality label, frame
 * size, frame rate, profile and origin, each read from the lowercase JSON key of the same name.
 * Apart from storing these values the class has no behavior. If a key is missing, numeric fields
 * stay 0 and string fields stay null.
 */
package com.norrano.app.network.models.response;

import com.google.gson.annotations.SerializedName;

public class ProgressiveData {

    @SerializedName("cdn")
    private String cdn;

    @SerializedName("fps")
    private int fps;

    @SerializedName("height")
    private int height;

    /**
     * Declared as a long, so identifiers wider than int still fit.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("mime")
    private String mime;

    @SerializedName("origin")
    private String origin;

    @SerializedName("profile")
    private int profile;

    @SerializedName("quality")
    private String quality;

    @SerializedName("url")
    private String url;

    /**
     * Together with height, gives the frame size in pixels; both are 0 when the JSON does not give
     * them.
     */
    @SerializedName("width")
    private int width;

    public String getCdn() {
        return cdn;
    }

    public int getFps() {
        return fps;
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getMime() {
        return mime;
    }

    public String getOrigin() {
        return origin;
    }

    public int getProfile() {
        return profile;
    }

    public String getQuality() {
        return quality;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setProfile(int profile) {
        this.profile = profile;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
