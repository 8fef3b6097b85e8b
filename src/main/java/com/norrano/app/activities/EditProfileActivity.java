/*
 * Hosts one EditProfileFragment, handing the launching intent's extras, possibly null, to
 * EditProfileFragment.newInstance.
 */
package com.norrano.app.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrano.app.fragments.EditProfileFragment;

public class EditProfileActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment(Bundle extras) {
        return EditProfileFragment.newInstance(extras);
    }
}
