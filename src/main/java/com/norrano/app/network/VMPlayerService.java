/*
 * Retrofit interface fetching a video's player configuration by its ID, resolved against the base
 * URL given to Retrofit.
 */
package com.norrano.app.network;

import com.norrano.app.network.models.response.VideoConfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface VMPlayerService {

    String BASE_URL = "https://player.vimeo.com/";

    @GET("video/{videoId}/config")
    Call<VideoConfig> getVideoConfig(@Path("videoId") Long videoId);
}
