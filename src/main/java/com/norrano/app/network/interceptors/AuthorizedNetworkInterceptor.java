/*
 * Adds an Authorization header built from the token given at construction to each request. The
 * token is fixed for the interceptor's life, so a token saved later reaches only services built
 * afterwards.
 */
package com.norrano.app.network.interceptors;

import com.norrano.app.models.AccessToken;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored access token, when there is one, to every request of an authorised service.
 */
public class AuthorizedNetworkInterceptor implements Interceptor {

    private final AccessToken accessToken;

    public AuthorizedNetworkInterceptor(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (accessToken != null && accessToken.getAccessToken() != null) {
            // A missing token type falls back to Bearer; for example, a token with no type is sent
            // as "Bearer " followed by the token.
            String type = accessToken.getTokenType() != null ? accessToken.getTokenType() : "Bearer";
            // header replaces any Authorization header the request already had.
            request = request.newBuilder().header("Authorization", type + " " + accessToken.getAccessToken()).build();
        }
        return chain.proceed(request);
    }
}
