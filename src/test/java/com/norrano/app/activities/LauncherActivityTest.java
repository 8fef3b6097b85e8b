/*
 * Robolectric tests of where the app goes after the splash screen, which depends on the first-run
 * and logged-in flags in NorraNoPrefs. The app shows the welcome screen, then the log-in choice
 * and the e-mail log-in, or it goes straight to Home.
 */
package com.norrano.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.norrano.app.R;
import com.norrano.app.prefs.NorraNoPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds and shows the launcher and checks that nothing starts at once. It then moves the main
     * looper's clock on by 3 s so the splash's delayed step runs, and returns the screen that step
     * started.
     */
    private Intent nextScreenAfterSplash() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNull("the splash shows first", shadowOf(launcher).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsWelcomeThenTheLogInChoice() {
        Intent welcome = nextScreenAfterSplash();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        activity.findViewById(R.id.get_started_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectLoginActivity.class.getName(), next.getComponent().getClassName());
        // The flag is read from the preferences file itself with a default of true, so false
        // proves that Get started wrote it.
        SharedPreferences prefs = context.getSharedPreferences(NorraNoPrefs.VIRTUAL_PREF, Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean(NorraNoPrefs.IS_FIRST_TIME_USER, true));

        SelectLoginActivity select = Robolectric.buildActivity(SelectLoginActivity.class, next).setup().get();
        select.findViewById(R.id.email_login_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(select).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        assertEquals("Login", ((android.widget.TextView) loginActivity.findViewById(R.id.txt_toolbar)).getText().toString());

        // The stored flag now sends a second launch past the welcome screen.
        assertEquals("a second start skips the welcome", SelectLoginActivity.class.getName(),
                nextScreenAfterSplash().getComponent().getClassName());
    }

    @Test
    public void loggedInStartGoesHome() {
        // Both flags are set before the launcher is built, so its choice sees them.
        NorraNoPrefs.setIsFirstTimeUser(context, false);
        NorraNoPrefs.setIsLogin(context, true);
        assertEquals(HomeActivity.class.getName(), nextScreenAfterSplash().getComponent().getClassName());
    }
}
