package com.norrano.app.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrano.app.fragments.VideoListDisplayFragment;

public class VideoCoachActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment(Bundle extras) {
        return VideoListDisplayFragment.newInstance(extras);
    }
}
