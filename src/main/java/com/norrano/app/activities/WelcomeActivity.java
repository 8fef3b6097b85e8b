/*
 * Shows the welcome layout; its get-started button clears the first-time-user flag in NorraNoPrefs
 * and moves on to SelectLoginActivity.
 */
package com.norrano.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrano.app.R;
import com.norrano.app.prefs.NorraNoPrefs;

/**
 * The first-run screen. Going on from it marks the first run as done.
 */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Connects the @OnClick handler below through the generated binding; it must run after
        // setContentView.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.get_started_btn)
    void onGetStartedClicked(View v) {
        NorraNoPrefs.setIsFirstTimeUser(this, false);
        startActivity(new Intent(this, SelectLoginActivity.class));
        // Removes the welcome screen from the back stack, so back from the login choice does not
        // return here.
        finish();
    }
}
