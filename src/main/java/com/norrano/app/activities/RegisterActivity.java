/*
 * Hosts one RegisterFragment, handing the launching intent's extras, possibly null, to
 * RegisterFragment.newInstance.
 */
package com.norrano.app.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrano.app.fragments.RegisterFragment;

public class RegisterActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment(Bundle extras) {
        return RegisterFragment.newInstance(extras);
    }
}
