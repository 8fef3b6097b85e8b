/*
 * Hosts one UpdateGoalsFragment, handing the launching intent's extras, possibly null, to
 * UpdateGoalsFragment.newInstance.
 */
package com.norrano.app.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrano.app.fragments.UpdateGoalsFragment;

public class UpdateGoalActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment(Bundle extras) {
        return UpdateGoalsFragment.newInstance(extras);
    }
}
