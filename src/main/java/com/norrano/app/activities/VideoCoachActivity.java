/*
 * Builds a tab strip from the server's video categories and swaps the fragment in R.id.content_fl
 * each time a tab is chosen. onCreate registers this activity as the tab listener and then
 * requests the categories asynchronously; the response callback adds one tab per category, tagged
 * with its id, followed by three tabs tagged with negative ids. onTabSelected reads the tag back
 * to pick the fragment. When the request fails no tabs are added and a snackbar asks the user to
 * check the network.
 */
package com.norrano.app.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.norrano.app.R;
import com.norrano.app.bus.GlobalBus;
import com.norrano.app.fragments.InspirationalFragment;
import com.norrano.app.fragments.InterviewFragment;
import com.norrano.app.fragments.LikedVideosFragment;
import com.norrano.app.fragments.MyFeedFragment;
import com.norrano.app.fragments.SearchableFragment;
import com.norrano.app.fragments.TutorialFragment;
import com.norrano.app.fragments.VideoListDisplayFragment;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.models.response.EventDataObject;
import com.norrano.app.network.models.response.VideoListCategoryObject;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.TrestleUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The video coach: a tab for each video category the server lists (api/VideoCategoryAPI). The
 * categories that have a list of their own (1 Inspirational, 2 Tutorial, 3 Interview) show it; any
 * other category shows VideoListDisplayFragment, which is told its category by the ActivityId event.
 * After the categories come the user's feed, liked videos and the search.
 */
public class VideoCoachActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Tags of the fixed tabs. onTabSelected tells them from category tabs only by value, so a
     * category whose id were -1, -2 or -3 would open the feed, liked or search page instead.
     */
    private static final int MY_FEED = -1, LIKED_VIDEOS = -2, SEARCH = -3;

    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_coach);
        tabLayout = findViewById(R.id.video_tabs);
        // Registered before any tab exists: adding the first tab to an empty TabLayout selects it
        // and calls onTabSelected, so the first category's page opens without a tap.
        tabLayout.addOnTabSelectedListener(this);
        VMService vmService = ServiceGenerator.createAuthorizedService(this);
        vmService.categoryList().enqueue(new Callback<VideoListCategoryObject>() {
            @Override
            public void onResponse(Call<VideoListCategoryObject> call, Response<VideoListCategoryObject> response) {
                // A response with no body (Retrofit leaves it null for an HTTP error) or with no
                // data adds no tabs at all, not even the fixed ones, and shows no message.
                if (response.body() != null && response.body().getData() != null) {
                    for (VideoListCategoryObject.DataBean category : response.body().getData()) {
                        // The tag is the category id, which onTabSelected casts to Integer, so
                        // getVideoCategoryID must give an int or Integer for that cast to succeed.
                        tabLayout.addTab(tabLayout.newTab().setText(category.getVideoCategoryName()).setTag(category.getVideoCategoryID()));
                    }
                    // Added only in this branch, so the feed, liked and search tabs exist only
                    // after a category response with data.
                    tabLayout.addTab(tabLayout.newTab().setText(R.string.video_my_feed).setTag(MY_FEED));
                    tabLayout.addTab(tabLayout.newTab().setText(R.string.video_liked_videos).setTag(LIKED_VIDEOS));
                    tabLayout.addTab(tabLayout.newTab().setText(R.string.video_search).setTag(SEARCH));
                }
            }

            @Override
            public void onFailure(Call<VideoListCategoryObject> call, Throwable t) {
                // Logs the failure, then shows the message on the tab strip in the font and size
                // passed to getFormattedText; nothing retries, so the tabs appear only when the
                // activity is created again.
                NetworkLogUtility.logFailure(call, t);
                Snackbar.make(tabLayout, TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection),
                        FontCache.getTypeface("Ubuntu-Medium.ttf", VideoCoachActivity.this), 16), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Unboxing throws if a tab has no tag; every tab added in onCreate carries an Integer one.
        int categoryId = (Integer) tab.getTag();
        // Ids 1, 2 and 3 get their own fragments and the negative tags the fixed pages; any other
        // id falls through every test, e.g. category id 7 gets
        // VideoListDisplayFragment.newInstance().
        Fragment fragment = categoryId == 1 ? new InspirationalFragment() : categoryId == 2 ? new TutorialFragment()
                : categoryId == 3 ? new InterviewFragment() : categoryId == MY_FEED ? new MyFeedFragment()
                : categoryId == LIKED_VIDEOS ? new LikedVideosFragment() : categoryId == SEARCH ? new SearchableFragment()
                : VideoListDisplayFragment.newInstance();
        // commitNow rather than commit, so the new fragment is already added when the event below
        // is posted; a plain commit would only schedule the transaction and the event would go out
        // first.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_fl, fragment).commitNow();
        // Only the generic list is told its category; selecting category 7 posts ActivityId(7).
        if (fragment instanceof VideoListDisplayFragment) {
            GlobalBus.getBus().post(new EventDataObject.ActivityId(categoryId));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
