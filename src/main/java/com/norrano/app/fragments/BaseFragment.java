package com.norrano.app.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.TrestleUtility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Keeps the calls a screen starts, and cancels those still running when the screen goes away.
 */
public class BaseFragment extends Fragment {

    protected final List<Call> pendingCalls = new ArrayList<>();
    protected final List<Call> calls = pendingCalls;
    protected final List<Call> aA = pendingCalls;

    public void showSnackBar(View view, String message, int duration) {
        Snackbar.make(view, TrestleUtility.getFormattedText(message,
                FontCache.getTypeface("Ubuntu-Medium.ttf", getContext()), 16), duration).show();
    }

    @Override
    public void onDestroy() {
        for (Call call : pendingCalls) {
            call.cancel();
        }
        pendingCalls.clear();
        super.onDestroy();
    }
}
