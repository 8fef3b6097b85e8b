/*
 * Hosts one AddContactFragment, created by AddContactFragment.newInstance from the launching
 * intent's extras, which may be null.
 */
package com.norrano.app.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrano.app.fragments.AddContactFragment;

public class AddContactActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment(Bundle extras) {
        return AddContactFragment.newInstance(extras);
    }
}
