/*
 * Base for screens showing a single fragment in R.id.content_fl: onCreate adds the fragment that
 * the subclass builds from the intent extras, and onActivityResult passes each result on to
 * whichever fragment currently fills that container.
 */
package com.norrano.app.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.norrano.app.R;

/**
 * A screen that shows one fragment, made from the intent's extras, and hands it the results of the
 * screens it starts.
 */
public abstract class FragmentHostActivity extends AppCompatActivity {

    /**
     * Called at most once per screen, from onCreate; extras are null when the intent carried none.
     */
    protected abstract Fragment createFragment(Bundle extras);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_fl);
        // The container can be empty if onCreate has not added the fragment yet, so the lookup is
        // checked before forwarding.
        if (fragment != null)
            fragment.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        ButterKnife.bind(this);
        // Only on first creation; after a recreation the fragment manager has already restored the
        // fragment, and a new one would replace it and its saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.content_fl) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_fl, createFragment(getIntent().getExtras()), "").commit();
        }
    }
}
