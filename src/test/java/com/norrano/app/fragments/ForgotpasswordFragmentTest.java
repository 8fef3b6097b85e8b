/*
 * Walks the password reset from the log-in screen: an unknown e-mail gets an error snackbar and
 * leaves the password alone. A known one gets a new password and a return to log-in. A request
 * still running when its screen is destroyed must finish without error.
 */
package com.norrano.app.fragments;

import static com.norrano.app.TestSupport.click;
import static com.norrano.app.TestSupport.snackbarText;
import static com.norrano.app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norrano.app.R;
import com.norrano.app.TestSupport;
import com.norrano.app.activities.ForgotPasswordActivity;
import com.norrano.app.activities.LoginActivity;
import com.norrano.server.AccountApi;
import com.norrano.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ForgotpasswordFragmentTest {

    @Test
    public void resetThePasswordOfAKnownEmail() throws Exception {
        StandInServer server = TestSupport.server();
        AccountApi.User ann = server.api(AccountApi.class).addUser("Ann", "Lee", "ann@example.com", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forgot_password_tv);
        // The forgot-password link starts ForgotPasswordActivity; this intent is reused for both
        // screens built below.
        Intent forgot = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), forgot.getComponent().getClassName());
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class, forgot).setup().get();

        ((TextView) activity.findViewById(R.id.email_et)).setText("nobody@example.com");
        click(activity, R.id.ok_forgot_password_btn);
        waitUntil(() -> "No account uses this e-mail.".equals(snackbarText(activity)));
        // The server's user object is read directly; an unknown address must leave her password as
        // it was.
        assertEquals("secret1", ann.Password);

        ((TextView) activity.findViewById(R.id.email_et)).setText("ann@example.com");
        click(activity, R.id.ok_forgot_password_btn);
        waitUntil(() -> "A new password has been sent to ann@example.com.".equals(snackbarText(activity)));
        // Success replaces the password, so it no longer equals the one she was created with.
        assertNotEquals("secret1", ann.Password);
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("back to the log-in screen below, not a new one on top", Intent.FLAG_ACTIVITY_CLEAR_TOP,
                back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The screen closed while the request runs: its cancelled answer finds no view to touch
        ActivityController<ForgotPasswordActivity> closed = Robolectric.buildActivity(ForgotPasswordActivity.class, forgot).setup();
        ((TextView) closed.get().findViewById(R.id.email_et)).setText("ann@example.com");
        click(closed.get(), R.id.ok_forgot_password_btn);
        // The activity is destroyed before the answer arrives. The sleep gives the request time to
        // finish, and idling the main looper delivers its callback, so the test fails only if that
        // delivery throws.
        closed.pause().stop().destroy();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
