/*
 * Hosts one ShowsFragment, built by its newInstance from the extras of the launching intent.
 */
package com.norrano.app.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrano.app.fragments.ShowsFragment;

public class ShowsActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment(Bundle extras) {
        return ShowsFragment.newInstance(extras);
    }
}
