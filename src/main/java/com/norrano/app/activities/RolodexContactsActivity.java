/*
 * Hosts one RolodexContactsFragment, built by its newInstance from the extras of the intent that
 * opened this screen.
 */
package com.norrano.app.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrano.app.fragments.RolodexContactsFragment;

public class RolodexContactsActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment(Bundle extras) {
        return RolodexContactsFragment.newInstance(extras);
    }
}
