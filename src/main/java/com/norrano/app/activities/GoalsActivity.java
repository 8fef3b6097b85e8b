/*
 * Hosts a GoalsFragment in the activity's root content view and passes activity results down to
 * it.
 */
package com.norrano.app.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.norrano.app.R;
import com.norrano.app.fragments.GoalsFragment;

public class GoalsActivity extends AppCompatActivity {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results for requests started through the activity reach the fragment only through this
        // forwarding; without a fragment the result is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if(fragment != null)
            fragment.onActivityResult(requestCode, resultCode, intent);
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goals);
        ButterKnife.bind(this);
        // This runs on every creation, including recreation, so replace swaps any restored
        // fragment for a fresh GoalsFragment rather than stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, GoalsFragment.newInstance(), "GoalsListFragment").commit();
	}

    @Override
    protected void onResume() {
        super.onResume();
    }
}
