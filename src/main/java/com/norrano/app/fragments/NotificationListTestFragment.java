/*
 * An empty Fragment that implements View.OnClickListener with a click handler that does nothing.
 */
package com.norrano.app.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class NotificationListTestFragment extends Fragment  implements View.OnClickListener {

    public NotificationListTestFragment() {
    }

    @Override
    public void onClick(View v) {

    }
}
