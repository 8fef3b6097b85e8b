package com.norrano.app.models;

import com.google.gson.annotations.SerializedName;

/**
 * The token the server hands out for authorised calls, kept in NorraNoPrefs.
 */
public class AccessToken {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }
}
