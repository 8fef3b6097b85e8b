/*
 * Builds Retrofit services whose callbacks run on the main thread, optionally with one OkHttp
 * interceptor, and rewrites base and image addresses onto the server configured in resources.
 * createAuthorizedService is the variant that adds the token interceptor.
 */
package com.norrano.app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norrano.app.NorraNoApplication;
import com.norrano.app.R;
import com.norrano.app.network.interceptors.AuthorizedNetworkInterceptor;
import com.norrano.app.prefs.NorraNoPrefs;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    /**
     * Shared by every service built here; posting callbacks to it lets them touch views directly.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static <S> S createService(Class<S> serviceClass, String baseUrl) {
        return createService(serviceClass, baseUrl, null);
    }

    public static <S> S createService(Class<S> serviceClass, String baseUrl, Interceptor interceptor) {
        // A new client per service, so an interceptor added here applies only to this service.
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (interceptor != null) {
            client.addInterceptor(interceptor);
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(toServer(baseUrl))
                .client(client.build())
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    /** The app's API (VMService.BASE_URL), each request carrying the stored access token. */
    public static VMService createAuthorizedService(Context context) {
        return createService(VMService.class, VMService.BASE_URL,
                new AuthorizedNetworkInterceptor(NorraNoPrefs.getAccessToken(context)));
    }

    /**
     * The server the app talks to is the one setting R.string.server_url names: an address written
     * in the code keeps its path and takes that setting's scheme, host and port.
     */
    public static String toServer(String url) {
        HttpUrl server = HttpUrl.parse(NorraNoApplication.getInstance().getString(R.string.server_url));
        HttpUrl address = HttpUrl.parse(url);
        // If either address does not parse, the input is returned unchanged.
        if (server == null || address == null) {
            return url;
        }
        // Path, query and fragment come from the address, while scheme, host and port come from
        // the setting; for example, an http address on port 80 with path /api/ becomes the
        // setting's scheme, host and port with the same /api/ path.
        return address.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
    }
}
