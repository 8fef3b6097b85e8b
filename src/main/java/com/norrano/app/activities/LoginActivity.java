/*
 * Shows the login screen in a full-screen window with no title bar and hosts a LoginFragment in
 * content_fl. The fragment is built from the intent's extras and kept across recreation. Activity
 * results are passed down to the fragment, and Back closes the screen with a custom exit
 * animation.
 */
package com.norrano.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.norrano.app.R;
import com.norrano.app.fragments.LoginFragment;

public class LoginActivity extends AppCompatActivity {

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results for requests the activity started reach the fragment only through this
        // forwarding.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_fl);
        if(fragment != null)
            fragment.onActivityResult(requestCode, resultCode, intent);
	}

    /**
     * Back finishes the activity directly, with no enter animation and the "exit" animation for
     * this screen.
     */
    @Override
    public void onBackPressed() {
        this.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or requesting the feature throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_fl);
        FragmentTransaction transaction;
        // The container is empty only on first creation. After recreation the restored fragment is
        // attached, which keeps its state instead of replacing it with new extras.
        if(fragment == null) {
            fragment = LoginFragment.newInstance(getIntent().getExtras());
            transaction = getSupportFragmentManager().beginTransaction().replace(R.id.content_fl, fragment, "");
        }
        else
            transaction = getSupportFragmentManager().beginTransaction().attach(fragment);

        transaction.commit();
    }
}
