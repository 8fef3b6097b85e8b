/*
 * Shows the login-choice layout and starts LoginActivity when the email button is tapped;
 * ButterKnife.bind wires that click to the handler below.
 */
package com.norrano.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrano.app.R;

/**
 * Where a user who isn't logged in chooses how to log in.
 */
public class SelectLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_login);
        // Must follow setContentView, since the binding looks the button up in the content just
        // set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.email_login_btn)
    void onEmailLoginClicked(View v) {
        startActivity(new Intent(this, LoginActivity.class));
    }
}
