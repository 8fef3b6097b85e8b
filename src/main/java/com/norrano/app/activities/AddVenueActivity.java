/*
 * Hosts one AddVenueFragment made with no arguments, then given the intent's extras through
 * setArguments before the host adds it.
 */
package com.norrano.app.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrano.app.fragments.AddVenueFragment;

public class AddVenueActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment(Bundle extras) {
        Fragment fragment = AddVenueFragment.newInstance();
        fragment.setArguments(extras);
        return fragment;
    }
}
