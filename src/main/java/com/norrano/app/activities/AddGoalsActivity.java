/*
 * Hosts one AddGoalsFragment, handing the launching intent's extras, possibly null, to
 * AddGoalsFragment.newInstance.
 */
package com.norrano.app.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrano.app.fragments.AddGoalsFragment;

public class AddGoalsActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment(Bundle extras) {
        return AddGoalsFragment.newInstance(extras);
    }
}
