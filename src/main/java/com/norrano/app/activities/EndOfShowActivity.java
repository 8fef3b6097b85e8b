/*
 * Hosts one EndOfShowDetailFragment, built by its newInstance from the extras of the intent that
 * opened this screen.
 */
package com.norrano.app.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrano.app.fragments.EndOfShowDetailFragment;

public class EndOfShowActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment(Bundle extras) {
        return EndOfShowDetailFragment.newInstance(extras);
    }
}
