package com.norrano.app.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.norrano.app.R;
import com.norrano.app.fragments.AnalyticsFragment;
import com.norrano.app.fragments.CalenderShowFragment;
import com.norrano.app.fragments.EndOfShowFragment;

public class CalendarShowsActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment(Bundle extras) {
        // the end-of-show flow comes back with the show's "showDate", which the End of show calendar reads
        if (extras != null && extras.getString("showDate") != null)
            return EndOfShowFragment.newInstance(extras);
        return CalenderShowFragment.newInstance(extras);
    }

    // the menu icon of the two calendars of past shows (End of show, Analytics) goes to the other one
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home)
            return super.onOptionsItemSelected(item);
        boolean endOfShow = getSupportFragmentManager().findFragmentById(R.id.content_fl) instanceof EndOfShowFragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.content_fl,
                endOfShow ? AnalyticsFragment.newInstance() : EndOfShowFragment.newInstance()).commit();
        return true;
    }
}
