package com.norrano.app.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrano.app.fragments.CalenderShowFragment;

public class CalendarShowsActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment(Bundle extras) {
        return CalenderShowFragment.newInstance(extras);
    }
}
