package com.norrano.app.network.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the H.264 renditions. Each quality maps to its JSON key ("hd", "mobile", "sd") and
 * stays null when that key is missing.
 */
public class H264 {

    @SerializedName("hd")
    private VideoFormat hd;
    @SerializedName("mobile")
    private VideoFormat mobile;
    @SerializedName("sd")
    private VideoFormat sd;

    public VideoFormat getHd() {
        return hd;
    }

    public VideoFormat getMobile() {
        return mobile;
    }

    public VideoFormat getSd() {
        return sd;
    }

    public void setHd(VideoFormat hd) {
        this.hd = hd;
    }

    public void setMobile(VideoFormat mobile) {
        this.mobile = mobile;
    }

    public void setSd(VideoFormat sd) {
        this.sd = sd;
    }
}
