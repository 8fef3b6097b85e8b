/*
 * Hosts one AddShowFragment, handing the launching intent's extras, possibly null, to
 * AddShowFragment.newInstance.
 */
package com.norrano.app.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrano.app.fragments.AddShowFragment;

public class AddShowActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment(Bundle extras) {
        return AddShowFragment.newInstance(extras);
    }
}
