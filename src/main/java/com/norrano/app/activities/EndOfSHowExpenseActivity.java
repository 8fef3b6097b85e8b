/*
 * Hosts one ExpenseFragment, handing the launching intent's extras, possibly null, to
 * ExpenseFragment.newInstance.
 */
package com.norrano.app.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrano.app.fragments.ExpenseFragment;

public class EndOfSHowExpenseActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment(Bundle extras) {
        return ExpenseFragment.newInstance(extras);
    }
}
