package com.norrano.app.network.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for HLS stream addresses. Fields map to JSON keys of the same name and stay null when
 * absent.
 */
public class HLS {

    @SerializedName("cdn")
    private String cdn;
    @SerializedName("origin")
    private String origin;
    @SerializedName("url")
    private String url;

    public String getCdn() {
        return cdn;
    }

    public String getOrigin() {
        return origin;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
