/*
 * Shows the forgot-password screen in a full-screen window with no title bar. It reuses the login
 * layout and puts a ForgotpasswordFragment, built from the launching intent's extras, into its
 * content_fl container.
 */
package com.norrano.app.activities;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.norrano.app.R;
import com.norrano.app.fragments.ForgotpasswordFragment;

public class ForgotPasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting them afterwards
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_fl);
        FragmentTransaction transaction;
        // On first creation the container is empty. After recreation the fragment manager has
        // already restored the fragment, so it is attached instead of being built again and losing
        // its state.
        if(fragment == null) {
            fragment = ForgotpasswordFragment.newInstance(getIntent().getExtras());
            transaction = getSupportFragmentManager().beginTransaction().replace(R.id.content_fl, fragment, "");
        }
        else
            transaction = getSupportFragmentManager().beginTransaction().attach(fragment);

        transaction.commit();
    }
}
