package com.norrano.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norrano.app.network.models.response.LoginDataEnvelope;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.server.AccountApi;
import com.norrano.server.StandInServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Locale;
import java.util.TimeZone;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;

/**
 * What the tests share: the stand-in server on the port of the app's setting, and waiting for the
 * server's answers, which reach the app on the main looper.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** The stand-in server, started once per JVM and reset to its data file for each test. */
    public static StandInServer server() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        return StandInServer.start(HttpUrl.parse(context.getString(R.string.server_url)).port());
    }

    /**
     * A user of the stand-in server (created if need be), logged in on the device the way
     * LoginFragment does it: the user stored in NorraNoPrefs and IS_LOGIN set, and the server's
     * logged-in user.
     */
    public static LoginDataEnvelope.LoginData logIn(StandInServer server, String email) {
        AccountApi accounts = server.api(AccountApi.class);
        AccountApi.User user = accounts.userByEmail(email);
        if (user == null) {
            user = accounts.addUser("Test", "User", email, "secret1");
        }
        accounts.loggedIn = user;
        Context context = RuntimeEnvironment.getApplication();
        LoginDataEnvelope.LoginData loginData = new Gson().fromJson(server.gson.toJson(user), LoginDataEnvelope.LoginData.class);
        NorraNoPrefs.saveAuthorizedUser(context, loginData);
        NorraNoPrefs.setIsLogin(context, true);
        return loginData;
    }

    /**
     * Puts the device in a time zone where it is now about noon, so that a show earlier today and one
     * later today both exist whatever the hour the tests run at.
     */
    public static void middayClock() {
        long day = 24 * 60 * 60 * 1000L;
        int minutes = (int) ((day / 2 - System.currentTimeMillis() % day) / 60_000);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%s%02d:%02d",
                minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60)));
    }

    /** Runs the main looper until the condition holds, or fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap on the view: its click listener runs, then the main looper (ButterKnife's debouncing needs that). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the Snackbar shown on the activity, or null. */
    public static String snackbarText(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Runs the clock (Picasso hands its pictures over in batches, after 200 ms) until the view shows a picture that wide. */
    public static void waitForPicture(ImageView view, int width) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == width;
        });
    }
}
