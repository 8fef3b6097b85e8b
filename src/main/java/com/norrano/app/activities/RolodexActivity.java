/*
 * Hosts one RolodexCategoryFragment, handing the launching intent's extras, possibly null, to its
 * newInstance.
 */
package com.norrano.app.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrano.app.fragments.RolodexCategoryFragment;

public class RolodexActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment(Bundle extras) {
        return RolodexCategoryFragment.newInstance(extras);
    }
}
