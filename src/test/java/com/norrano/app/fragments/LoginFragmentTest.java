/*
 * Checks the log-in screen against a StandInServer that has one registered user. setUp hands the
 * app a push token through NorraNoMessagingService before LoginActivity starts, so a successful
 * log-in can be checked for storing that token on the server. Tests cover a wrong password, a
 * server error, a successful log-in that opens HomeActivity and saves the user in NorraNoPrefs,
 * the form's own checks, and a parcel round trip of the log-in response.
 */
package com.norrano.app.fragments;

import static com.norrano.app.TestSupport.click;
import static com.norrano.app.TestSupport.snackbarText;
import static com.norrano.app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norrano.app.R;
import com.norrano.app.TestSupport;
import com.norrano.app.activities.HomeActivity;
import com.norrano.app.activities.LoginActivity;
import com.norrano.app.network.models.response.LoginDataEnvelope;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.services.NorraNoMessagingService;
import com.norrano.server.AccountApi;
import com.norrano.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    /**
     * Application context used to read prefs and string resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // The only user on the server; every test logs in with it or with made-up input.
        server.api(AccountApi.class).addUser("Ann", "Lee", "ann@example.com", "secret1");
        // The push service hands the app its token at the first start, before any log-in
        Robolectric.buildService(NorraNoMessagingService.class).create().get().onNewToken("device-1");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void logIn(String email, String password) {
        ((TextView) activity.findViewById(R.id.email_et)).setText(email);
        ((TextView) activity.findViewById(R.id.password_et)).setText(password);
        // Sets both fields, then taps log in through TestSupport.click.
        click(activity, R.id.login_btn);
    }

    @Test
    public void logInWithEmailAndPassword() {
        logIn("ann@example.com", "wrong1");
        // A wrong password shows the message in a snackbar and leaves the prefs logged out.
        waitUntil(() -> "The e-mail or the password is wrong.".equals(snackbarText(activity)));
        assertFalse(NorraNoPrefs.GetIsLogin(context));

        // A server error (the stand-in fails on a user without a password) is told too
        AccountApi.User ann = server.api(AccountApi.class).userByEmail("ann@example.com");
        // A null password makes the server fail, and the screen shows the something_wrong string;
        // the password is restored right after for the next attempt.
        ann.Password = null;
        logIn("ann@example.com", "secret1");
        waitUntil(() -> context.getString(R.string.something_wrong).equals(snackbarText(activity)));
        ann.Password = "secret1";

        logIn("ann@example.com", "secret1");
        // On success the screen finishes after starting HomeActivity and stores the user in the
        // prefs.
        waitUntil(activity::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(NorraNoPrefs.GetIsLogin(context));
        assertEquals("Ann", NorraNoPrefs.getAuthorizedUser(context).getFirstName());
        // The token the service got at setUp is sent with the log-in and stored as the user's
        // DeviceId.
        assertEquals("device-1", server.api(AccountApi.class).userByEmail("ann@example.com").DeviceId);
    }

    @Test
    public void theLoggedInUserGoesThroughAParcel() {
        LoginDataEnvelope envelope = new Gson().fromJson("{\"Success\":true,\"Message\":\"Hi\",\"Data\":[{\"UserId\":7,"
                + "\"EmailID\":\"ann@example.com\",\"FirstName\":\"Ann\",\"Mobile\":\"555\",\"PointsEarned\":50}]}", LoginDataEnvelope.class);
        Parcel parcel = Parcel.obtain();
        // Two copies are written, so reading the second correctly shows the first was read back to
        // its very end.
        parcel.writeList(List.of(envelope, envelope));
        parcel.setDataPosition(0);
        List<?> copies = parcel.readArrayList(LoginDataEnvelope.class.getClassLoader());
        LoginDataEnvelope.LoginData user = ((LoginDataEnvelope) copies.get(1)).getData().get(0);
        assertEquals("Ann", user.getFirstName());
        assertEquals("555", user.getMobile());
        assertEquals(Integer.valueOf(50), user.getPointsEarned());
        assertEquals("Hi", ((LoginDataEnvelope) copies.get(1)).getMessage());
    }

    @Test
    public void theFormRefusesABadEmailOrAShortPassword() {
        // Both fields fail the form's checks, so their error texts show and the loading image
        // stays hidden.
        logIn("ann@example", "12345");
        TextView emailError = activity.findViewById(R.id.error_email_tv);
        TextView passwordError = activity.findViewById(R.id.error_password_tv);
        assertEquals(context.getString(R.string.enter_valid_email), emailError.getText().toString());
        assertEquals(context.getString(R.string.enter_valid_password), passwordError.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_iv).getVisibility());

        logIn("", "");
        assertEquals(context.getString(R.string.enter_empty_email), emailError.getText().toString());
        assertEquals(context.getString(R.string.enter_empty_password), passwordError.getText().toString());
        // DeviceId is still null, so neither attempt logged in on the server.
        assertNull(server.api(AccountApi.class).userByEmail("ann@example.com").DeviceId);
    }
}
