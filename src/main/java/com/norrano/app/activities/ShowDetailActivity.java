/*
 * Hosts one ShowDetailFragment, handing the launching intent's extras, possibly null, to
 * ShowDetailFragment.newInstance.
 */
package com.norrano.app.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrano.app.fragments.ShowDetailFragment;

public class ShowDetailActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment(Bundle extras) {
        return ShowDetailFragment.newInstance(extras);
    }
}
