package com.norrano.app.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrano.app.fragments.ProfileFragment;

public class ProfileActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment(Bundle extras) {
        return ProfileFragment.newInstance();
    }

    // the toolbar's icon goes back to where the profile was opened from
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
