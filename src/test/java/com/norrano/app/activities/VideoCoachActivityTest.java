/*
 * Robolectric tests of the video coach as reached from Home. They cover the categories as tabs,
 * each tab's paged list, an empty category, a stopped server and a lost network, and a video's
 * detail screen with playback, view counting and unlocking with points. Lists load 50 videos a
 * page and show a footer row while more may come. The helpers wait on the main looper for server
 * answers before checking rows.
 */
package com.norrano.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.norrano.app.R;
import com.norrano.app.TestSupport;
import com.norrano.app.fragments.InspirationalFragment;
import com.norrano.app.fragments.InterviewFragment;
import com.norrano.app.fragments.TutorialFragment;
import com.norrano.app.fragments.VideoListDisplayFragment;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.server.AccountApi;
import com.norrano.server.StandInServer;
import com.norrano.server.VideoApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The video coach from Home's tile: the category tabs and each category's list with its pages. */
@RunWith(RobolectricTestRunner.class)
public class VideoCoachActivityTest {

    /**
     * Replaced when a test stops the server and starts it again.
     */
    private StandInServer server;

    /**
     * Each test starts from the server's data file with the performer logged in. The user is
     * created if the data file lacks it.
     */
    @Before
    public void logIn() throws Exception {
        server = TestSupport.server();
        TestSupport.logIn(server, "performer@example.com");
    }

    /**
     * Goes through Home's tile, so the coach gets the intent Home builds. The tabs come from the
     * server, so it waits until at least one exists.
     */
    static ActivityController<VideoCoachActivity> openCoach() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.img_video_coach).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoCoachActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<VideoCoachActivity> coach = Robolectric.buildActivity(VideoCoachActivity.class, intent).setup();
        TabLayout tabs = coach.get().findViewById(R.id.video_tabs);
        TestSupport.waitUntil(() -> tabs.getTabCount() > 0);
        return coach;
    }

    /** Selects the tab and waits for the first page of its list (count rows, a footer included). */
    static RecyclerView showTab(VideoCoachActivity coach, int tab, int count) {
        ((TabLayout) coach.findViewById(R.id.video_tabs)).getTabAt(tab).select();
        // With 53 videos in a category, the first page gives 50 rows plus the footer, so the
        // caller waits for 51.
        RecyclerView list = coach.findViewById(R.id.rv);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == count);
        // A last idle lets the rows be laid out after the count is reached.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    static View row(RecyclerView list, int position) {
        // Only rows near the screen have view holders, so the row is scrolled to and laid out
        // first; otherwise the lookup returns null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static int lockIcon(RecyclerView list, int position) {
        // Robolectric records which drawable resource an image was made from, which tells the
        // locked icon from the unlocked one.
        return shadowOf(((ImageView) row(list, position).findViewById(R.id.video_lock_iv)).getDrawable()).getCreatedFromResId();
    }

    private static boolean hasFooter(RecyclerView list) {
        // View type 2 is the loading footer, and only the last row is checked for it.
        return list.getAdapter().getItemViewType(list.getAdapter().getItemCount() - 1) == 2;
    }

    private static void scrollToEnd(RecyclerView list) {
        // A scroll far past any list's length stops at the end and fires onScrolled, which asks
        // for the next page. Idling then sends the request.
        list.scrollBy(0, 1_000_000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(VideoCoachActivity coach) {
        // Each tab swaps its fragment into content_fl.
        return coach.getSupportFragmentManager().findFragmentById(R.id.content_fl);
    }

    @Test
    public void homeTileShowsTheServersCategoriesEachWithItsList() {
        VideoCoachActivity coach = openCoach().get();
        TabLayout tabs = coach.findViewById(R.id.video_tabs);
        // The seven tab titles come from the server's categories, in the server's order.
        assertEquals(7, tabs.getTabCount());
        assertEquals("Inspirational", tabs.getTabAt(0).getText().toString());
        assertEquals("Business", tabs.getTabAt(3).getText().toString());
        assertEquals("My feed", tabs.getTabAt(4).getText().toString());

        // Tabs 0 to 2 each have their own fragment class, and tab 3 uses VideoListDisplayFragment.
        assertEquals("Own the stage", text(showTab(coach, 0, 3), 0, R.id.title_tv));
        assertTrue(shown(coach) instanceof InspirationalFragment);
        assertEquals("Sound check in five minutes", text(showTab(coach, 1, 2), 0, R.id.title_tv));
        assertTrue(shown(coach) instanceof TutorialFragment);
        assertEquals("Ten years on tour", text(showTab(coach, 2, 1), 0, R.id.title_tv));
        assertTrue(shown(coach) instanceof InterviewFragment);
        assertEquals("Pricing your merch", text(showTab(coach, 3, 1), 0, R.id.title_tv));
        assertTrue(shown(coach) instanceof VideoListDisplayFragment);
    }

    @Test
    public void aCategoryListShowsEachVideoAndAppendsTheNextPageAtItsEnd() {
        // Category 1, shown in tab 0, holds 3 videos in the data file. 50 more make 53, so a first
        // page of 50 plus the footer gives 51 rows.
        for (int i = 1; i <= 50; i++) {
            server.api(VideoApi.class).addVideo(1, "More " + i, 0);
        }
        VideoCoachActivity coach = openCoach().get();
        RecyclerView list = showTab(coach, 0, 51);
        assertEquals("Own the stage", text(list, 0, R.id.title_tv));
        // The duration shows as minutes and seconds, so the 2 s clip reads 0:02.
        assertEquals("0:02", text(list, 0, R.id.duration_tv));
        assertEquals("12 Mar 2019", text(list, 0, R.id.uploaded_on_tv));
        assertEquals("12 view", text(list, 0, R.id.views_tv));
        assertEquals("Walk on like the room is already yours.", text(list, 0, R.id.desc_tv));
        // Rows 0 and 2 check both lock icons: the first video is open, and the third is locked for
        // this user.
        assertEquals(R.drawable.ic_unlocked_video, lockIcon(list, 0));
        ImageView thumbnail = row(list, 0).findViewById(R.id.video_thumbnail_iv);
        // The thumbnail is fetched after the row is bound, so the test waits for it.
        TestSupport.waitUntil(() -> thumbnail.getDrawable() != null);
        assertEquals("a video without a description shows none", "", text(list, 1, R.id.desc_tv));
        assertEquals(R.drawable.ic_locked_video, lockIcon(list, 2));
        assertTrue("a full page ends in the loading footer", hasFooter(list));

        scrollToEnd(list);
        // The second page holds the last 3 videos, giving 53 rows, and the footer goes because
        // that page was short. More 48 sits at row 50: 3 original rows plus 47 added ones.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 53);
        assertFalse(hasFooter(list));
        assertEquals("Own the stage", text(list, 0, R.id.title_tv));
        assertEquals("More 48", text(list, 50, R.id.title_tv));
        assertEquals("More 50", text(list, 52, R.id.title_tv));
    }

    @Test
    public void aFullLastPageEndsThePagingAndComingBackShowsTheFirstPageAgain() {
        // Category 2 (tab 1) holds 2 videos. 48 more make exactly 50, one full page, so the footer
        // still shows and the next page comes back empty.
        for (int i = 1; i <= 48; i++) {
            server.api(VideoApi.class).addVideo(2, "Lesson " + i, 0);
        }
        ActivityController<VideoCoachActivity> coach = openCoach();
        RecyclerView list = showTab(coach.get(), 1, 51);
        scrollToEnd(list);
        TestSupport.waitUntil(() -> !hasFooter(list));
        // The empty page removes the footer and adds nothing, which leaves 50 rows.
        assertEquals("an empty next page is the last", 50, list.getAdapter().getItemCount());

        server.api(VideoApi.class).addVideo(2, "Lesson 49", 0);
        // Pausing and resuming the coach reloads the tab from its first page. 51 videos give 50
        // rows plus the footer, and row 0 is the first video again.
        coach.pause().resume();
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 51 && hasFooter(list));
        assertEquals("Sound check in five minutes", text(list, 0, R.id.title_tv));
        scrollToEnd(list);
        TestSupport.waitUntil(() -> !hasFooter(list));
        // The second page brings Lesson 49 alone and, being short, ends the paging.
        assertEquals(51, list.getAdapter().getItemCount());
        assertEquals("Lesson 49", text(list, 50, R.id.title_tv));
    }

    @Test
    public void aCategoryPageThatFailsComesOnTheNextScrollAndTheErrorGoes() throws Exception {
        // Category 4 (tab 3) holds 1 video, and 60 more make 61, which is two pages.
        for (int i = 1; i <= 60; i++) {
            server.api(VideoApi.class).addVideo(4, "Deal " + i, 0);
        }
        VideoCoachActivity coach = openCoach().get();
        RecyclerView list = showTab(coach, 3, 50);
        // Stopping the server makes the request for the next page fail, and that failure must show
        // the error panel.
        server.stop();
        try {
            scrollToEnd(list);
            TestSupport.waitUntil(() -> coach.findViewById(R.id.error_ll).getVisibility() == View.VISIBLE);
        } finally {
            // This runs in finally so later tests still find a running server. The restarted
            // server starts from its data file, so the user is logged in and the 60 videos are
            // added again.
            server = TestSupport.server();
            TestSupport.logIn(server, "performer@example.com");
            for (int i = 1; i <= 60; i++) {
                server.api(VideoApi.class).addVideo(4, "Deal " + i, 0);
            }
        }
        // A short scroll back and then forward produces a fresh onScrolled at the end, which asks
        // for the failed page again.
        list.scrollBy(0, -200);
        scrollToEnd(list);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() >= 61);
        // Row 50 holds Deal 50, the first video of the second page, so the failed page was fetched
        // rather than skipped.
        assertEquals("the page that failed", "Deal 50", text(list, 50, R.id.title_tv));
        assertEquals(View.GONE, coach.findViewById(R.id.error_ll).getVisibility());
    }

    @Test
    public void anEmptyCategoryAServerThatIsDownAndALostNetworkAreShown() throws Exception {
        // With video 6 switched off, tab 2's category has nothing active, so the empty view and
        // its message must show.
        server.api(VideoApi.class).video(6).IsActive = false;
        VideoCoachActivity coach = openCoach().get();
        ((TabLayout) coach.findViewById(R.id.video_tabs)).getTabAt(2).select();
        TestSupport.waitUntil(() -> coach.findViewById(android.R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(coach.getString(R.string.no_available_videos), ((TextView) coach.findViewById(R.id.empty_tv)).getText().toString());

        server.stop();
        try {
            // With the server stopped, each tab's load fails and shows the error panel with the
            // Can't load data text, whether or not the tab loaded before.
            for (int tab : new int[] {1, 2, 0}) {
                ((TabLayout) coach.findViewById(R.id.video_tabs)).getTabAt(tab).select();
                TestSupport.waitUntil(() -> coach.findViewById(R.id.error_ll).getVisibility() == View.VISIBLE);
                assertTrue(((TextView) coach.findViewById(R.id.error_tv)).getText().toString().startsWith("Can't load data."));
            }
        } finally {
            // Restarted in finally so the remaining steps and later tests have a server. The data
            // file is back, so the first tab again lists 3 videos.
            server = TestSupport.server();
        }
        // Reload retries the selected tab, which is tab 0, the last one chosen in the loop.
        coach.findViewById(R.id.reload_btn).performClick();
        RecyclerView list = coach.findViewById(R.id.rv);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, coach.findViewById(R.id.error_ll).getVisibility());

        Context context = RuntimeEnvironment.getApplication();
        // No active network plus the connectivity broadcast makes the activity show the
        // no-internet message. Idling delivers the broadcast.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(coach.getWindow().getDecorView(), coach.getString(R.string.message_internet)));
    }

    /**
     * Searches the view tree depth first for a TextView with exactly that text that is shown,
     * meaning that it is attached and that it and all its ancestors are visible.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the video of the row as the row's tap does. */
    private static ActivityController<VideoDetailsActivity> openVideo(VideoCoachActivity coach, RecyclerView list, int position) {
        // The tap starts VideoDetailsActivity, and the test then builds that screen from the
        // started intent and shows it.
        row(list, position).performClick();
        Intent intent = shadowOf(coach).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup();
    }

    /** Runs the main looper with its clock going on (the player's clock) until the condition holds. */
    private static void play(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Unlike waitUntil, each round moves the main looper's clock on by 100 ms, so the player's
        // position advances while the test waits. The limit is 10 s of real time.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out playing", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the tap runs what the click posted before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aRowOpensItsVideoWhichPlaysPausesAndReplaysAndCountsOneView() throws Exception {
        ActivityController<VideoCoachActivity> coach = openCoach();
        RecyclerView list = showTab(coach.get(), 0, 3);
        VideoDetailsActivity details = openVideo(coach.get(), list, 0).get();
        assertEquals("Own the stage", ((Toolbar) details.findViewById(R.id.toolbar)).getTitle().toString());
        // The cover picture arrives asynchronously, so the test waits for it.
        TestSupport.waitUntil(() -> ((ImageView) details.findViewById(R.id.exo_thumbnail)).getDrawable() != null);
        // An unlocked video offers no Unlock button.
        assertFalse(visible(details, R.id.video_unlock));
        Player player = ((PlayerView) details.findViewById(R.id.sepv)).getPlayer();

        click(details, R.id.exo_play);
        // The media address is the server URL from the app's resources plus the upload path.
        assertEquals(details.getString(R.string.server_url) + "UploadedVideo/stage.mp4",
                player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(visible(details, R.id.exo_pause));
        play(() -> player.getPlaybackState() == Player.STATE_ENDED);
        // 2000 ms is the clip's real length, the same 2 s that the list showed as 0:02.
        assertEquals("the file's own length", 2000, player.getDuration());
        assertTrue(visible(details, R.id.exo_replay));
        assertFalse(visible(details, R.id.exo_play));

        click(details, R.id.exo_replay);
        play(() -> player.isPlaying());
        click(details, R.id.exo_pause);
        assertFalse(player.getPlayWhenReady());
        assertTrue(visible(details, R.id.exo_play));
        click(details, R.id.exo_play);
        assertTrue(player.getPlayWhenReady());
        // Playing counts one view on the server, which takes the data file's 12 to 13.
        TestSupport.waitUntil(() -> server.api(VideoApi.class).video(1).TotalViews == 13);

        coach.pause().resume();
        // Resuming reloads the list, which now shows the server's new count.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0 && text(list, 0, R.id.views_tv).equals("13 view"));
        // One more second of clock confirms that the replay, pause and play added no views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("one view for the visit", 13, server.api(VideoApi.class).video(1).TotalViews);
    }

    /** Taps Unlock and confirms the dialog that tells the user's points. */
    private static void unlock(Activity details, String question) {
        click(details, R.id.video_unlock);
        // The dialog is waited for rather than expected at once, and its positive button confirms
        // the unlock.
        TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(question, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aLockedVideoStaysClosedUntilTheServerUnlocksItWithTheUsersPoints() throws Exception {
        ActivityController<VideoCoachActivity> coach = openCoach();
        RecyclerView list = showTab(coach.get(), 0, 3);
        VideoDetailsActivity details = openVideo(coach.get(), list, 2).get();
        Player player = ((PlayerView) details.findViewById(R.id.sepv)).getPlayer();
        // A locked video shows the closed cover and no player controls, and Play loads nothing.
        assertTrue(visible(details, R.id.viewClosed));
        assertFalse(visible(details, R.id.control_view_ll));
        click(details, R.id.exo_play);
        assertEquals("a locked video is not played", 0, player.getMediaItemCount());

        unlock(details, "You have 50 points. Unlock this video with your points?");
        TestSupport.waitUntil(() -> player.getMediaItemCount() == 1);
        assertFalse(visible(details, R.id.viewClosed));
        assertTrue(visible(details, R.id.exo_pause));
        // The points go from 50 down to 10, so this unlock costs 40. The stored user on the device
        // and the server's record must both show that.
        TestSupport.waitUntil(() -> NorraNoPrefs.getAuthorizedUser(details).getPointsEarned() == 10);
        assertEquals(10, (int) server.api(AccountApi.class).userByEmail("performer@example.com").PointsEarned);

        coach.pause().resume();
        // After a reload, row 2 shows as unlocked for this user.
        TestSupport.waitUntil(() -> lockIcon(list, 2) == R.drawable.ic_unlocked_video);
        TestSupport.logIn(server, "other@example.com");
        // Logging in as another user and opening a fresh coach shows row 2 locked again, so an
        // unlock belongs to the user who paid for it.
        assertEquals("another user's lock stays", R.drawable.ic_locked_video, lockIcon(showTab(openCoach().get(), 0, 3), 2));
    }

    @Test
    public void theServerRefusesAnUnlockThePointsDoNotCoverAndTheAppSaysSo() {
        ActivityController<VideoCoachActivity> coach = openCoach();
        VideoDetailsActivity details = openVideo(coach.get(), showTab(coach.get(), 1, 2), 1).get();
        // Tab 1's second video needs more than the user's 50 points. The server refuses and its
        // message is shown, while the video stays closed, nothing is loaded and no points are
        // taken.
        unlock(details, "You have 50 points. Unlock this video with your points?");
        String refusal = "This video needs 120 points and you have 50.";
        TestSupport.waitUntil(() -> shows(details.getWindow().getDecorView(), refusal));
        assertTrue(visible(details, R.id.viewClosed));
        assertEquals(0, ((PlayerView) details.findViewById(R.id.sepv)).getPlayer().getMediaItemCount());
        assertEquals(50, (int) server.api(AccountApi.class).userByEmail("performer@example.com").PointsEarned);
    }
}
