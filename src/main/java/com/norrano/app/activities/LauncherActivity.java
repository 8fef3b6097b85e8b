/*
 * Shows a full-screen splash, reads two flags from the app's private preferences, and after a
 * delay hands off to the welcome, home or login-choice screen. The splash finishes itself once it
 * has handed off.
 */
package com.norrano.app.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.norrano.app.R;
import com.norrano.app.prefs.NorraNoPrefs;

public class LauncherActivity extends AppCompatActivity{
    /**
     * Read from the IS_LOGIN key; false when the key is absent.
     */
    boolean isLoggedIn;
    /**
     * Read from IS_FIRST_TIME_USER; true when the key is absent, so a fresh install goes to the
     * welcome screen.
     */
    boolean isFirstTimeUser;
    private Animation animation;

    /**
     * Routing order: a first-time user goes to WelcomeActivity whatever the login flag says.
     * Otherwise a logged-in user goes to HomeActivity and anyone else goes to SelectLoginActivity.
     */
    private void HandlerCall() {
        // The handler is bound to the main looper, and the routing runs 3000 ms after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFirstTimeUser) {
                    Intent intent;
                    intent = new Intent(LauncherActivity.this, WelcomeActivity.class);
                    startActivity(intent);
                    // Finishing removes the splash from the back stack, so Back from the next
                    // screen does not return here.
                    finish();
                } else {
                    if (isLoggedIn) {
                        Intent intent = new Intent(LauncherActivity.this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(LauncherActivity.this, SelectLoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }, 3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_launcher);
        ButterKnife.bind(this);
        // Both flags are read before the delayed task is posted, so the task routes on the values
        // read at startup.
        SharedPreferences preferences = getSharedPreferences(NorraNoPrefs.VIRTUAL_PREF, MODE_PRIVATE);
        isLoggedIn = preferences.getBoolean(NorraNoPrefs.IS_LOGIN, false);
        isFirstTimeUser = preferences.getBoolean(NorraNoPrefs.IS_FIRST_TIME_USER, true);
        HandlerCall();
    }
}
