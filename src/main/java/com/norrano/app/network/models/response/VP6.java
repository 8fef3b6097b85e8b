/*
 * Groups three VideoFormat entries read from the JSON keys "hd", "mobile" and "sd". If a key is
 * absent from the input, its field stays null, so callers must check each getter's result before
 * use.
 */
package com.norrano.app.network.models.response;

import com.google.gson.annotations.SerializedName;

public class VP6{

    @SerializedName("hd")
    private VideoFormat hd;
    @SerializedName("mobile")
    private VideoFormat mobile;
    @SerializedName("sd")
    private VideoFormat sd;

    public VideoFormat getHd() {
        return hd;
    }

    public void setHd(VideoFormat hd) {
        this.hd = hd;
    }

    public VideoFormat getMobile() {
        return mobile;
    }

    public void setMobile(VideoFormat mobile) {
        this.mobile = mobile;
    }

    public VideoFormat getSd() {
        return sd;
    }

    public void setSd(VideoFormat sd) {
        this.sd = sd;
    }

}
