package com.norrano.app.activities;

import static com.norrano.app.activities.VideoCoachActivityTest.openCoach;
import static com.norrano.app.activities.VideoCoachActivityTest.row;
import static com.norrano.app.activities.VideoCoachActivityTest.shows;
import static com.norrano.app.activities.VideoCoachActivityTest.showTab;
import static com.norrano.app.activities.VideoCoachActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norrano.app.R;
import com.norrano.app.TestSupport;
import com.norrano.app.bus.GlobalBus;
import com.norrano.app.bus.events.FilterClickedEvent;
import com.norrano.app.bus.events.HideSearchSuggestionsEvent;
import com.norrano.app.bus.events.LikeVideoClickedEvent;
import com.norrano.app.bus.events.WatchLaterClickedEvent;
import com.norrano.app.fragments.RelatedVideosFragment;
import com.norrano.app.fragments.VideoDetailsInfoFragment;
import com.norrano.server.StandInServer;
import com.norrano.server.VideoSiteApi;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The details screen's info, comments and related pages, and the coach's feed, liked videos and search tabs. */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    /**
     * Reassigned after each stop, so later assertions through server.api query the server the
     * screens now use.
     */
    private StandInServer server;
    /**
     * Id of the user logged in before the test; the second test logs in another user but keeps
     * this id.
     */
    private int userId;
    /**
     * JUnit builds a new test instance per method, so this recorder and its list start empty in
     * every test.
     */
    private final Posted posted = new Posted();

    /** The bus events the screens post. */
    public static class Posted {
        /**
         * Holds event classes in the order they were posted; each handler below only appends its
         * event's runtime class.
         */
        final List<Class<?>> events = new ArrayList<>();

        @Subscribe
        public void on(LikeVideoClickedEvent event) {
            events.add(event.getClass());
        }

        @Subscribe
        public void on(WatchLaterClickedEvent event) {
            events.add(event.getClass());
        }

        @Subscribe
        public void on(FilterClickedEvent event) {
            events.add(event.getClass());
        }

        @Subscribe
        public void on(HideSearchSuggestionsEvent event) {
            events.add(event.getClass());
        }
    }

    @Before
    public void logIn() throws Exception {
        // The server must exist before the login that is made against it.
        server = TestSupport.server();
        userId = TestSupport.logIn(server, "performer@example.com").getUserId();
        // Paired with the unregister in stopListening, so a recorder from one test never collects
        // events from a later test on the shared global bus.
        GlobalBus.getBus().register(posted);
    }

    @After
    public void stopListening() {
        GlobalBus.getBus().unregister(posted);
    }

    /** Taps the row and opens the details screen its tap starts. */
    private static VideoDetailsActivity open(Activity from, RecyclerView list, int position) {
        // The row tap only queues an intent with Robolectric; getNextStartedActivity takes it off
        // that queue, and the class check fails early if the tap opened some other screen.
        row(list, position).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume so its views and fragments
        // exist before the caller reads them.
        return Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
    }

    private static String title(VideoDetailsActivity details) {
        return ((Toolbar) details.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /** The video of the coach's first tab at that row, opened. */
    private static VideoDetailsActivity openVideo(int position) {
        // Each call builds a new coach activity, so a second open reads state from the server
        // rather than from views left by the first.
        VideoCoachActivity coach = openCoach().get();
        return open(coach, showTab(coach, 0, 3), position);
    }

    private static View page(VideoDetailsActivity details, Class<? extends Fragment> type) {
        // The details screen keeps its pages as child fragments of the fragment in content_fl;
        // pages may attach later, so this waits until one of the requested type exists before
        // returning its view.
        Fragment shown = details.getSupportFragmentManager().findFragmentById(R.id.content_fl);
        TestSupport.waitUntil(() -> shown.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return shown.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().requireView();
    }

    private static String textOf(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        // Idling the main looper runs work the click posted to the main thread; work that answers
        // a server call still needs waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean visible(View parent, int id) {
        // Checks only this view's own flag, not its parents'; where a parent hides the view the
        // tests use isShown instead.
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theInfoPageShowsTheVideoAndTheServerKeepsItsLikeAndWatchLater() {
        VideoDetailsActivity details = openVideo(0);
        TabLayout tabs = details.findViewById(R.id.tabs);
        assertEquals("Info", tabs.getTabAt(0).getText().toString());
        assertEquals("Related", tabs.getTabAt(1).getText().toString());
        View info = page(details, VideoDetailsInfoFragment.class);
        assertEquals("Own the stage", textOf(info, R.id.title_tv));
        assertEquals("12 views", textOf(info, R.id.view_count_tv));
        assertEquals("12 Mar 2019", textOf(info, R.id.upload_date_tv));
        // The uploader's name and avatar arrive asynchronously; the avatar counts as loaded once
        // its drawable was not created from the placeholder resource.
        TestSupport.waitUntil(() -> textOf(info, R.id.subtitle_tv).equals("NorraNo Coach"));
        ImageView avatar = info.findViewById(R.id.user_iv);
        TestSupport.waitUntil(() -> avatar.getDrawable() != null && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.placeholder);
        // The extra info panel stays hidden until the info button is tapped.
        assertFalse(visible(info, R.id.additional_info_ll));
        click(info, R.id.info_iv);
        assertTrue(visible(info, R.id.additional_info_ll));
        assertEquals("#stage  #confidence", textOf(info, R.id.htv));
        assertEquals("Walk on like the room is already yours.", textOf(info, R.id.description_tv));

        // Each toggle is checked on the button's activated state and on the server for video 1,
        // and each posts one bus event, in tap order.
        click(info, R.id.like_iv);
        TestSupport.waitUntil(() -> info.findViewById(R.id.like_iv).isActivated());
        assertTrue(server.api(VideoSiteApi.class).isLiked(userId, 1));
        click(info, R.id.watch_later_iv);
        TestSupport.waitUntil(() -> info.findViewById(R.id.watch_later_iv).isActivated());
        assertTrue(server.api(VideoSiteApi.class).isInWatchLater(userId, 1));
        assertEquals(List.of(LikeVideoClickedEvent.class, WatchLaterClickedEvent.class), posted.events);

        // A new details screen shows both toggles on only if they were loaded from the server;
        // tapping them again removes both there.
        View again = page(openVideo(0), VideoDetailsInfoFragment.class);
        TestSupport.waitUntil(() -> again.findViewById(R.id.like_iv).isActivated() && again.findViewById(R.id.watch_later_iv).isActivated());
        click(again, R.id.like_iv);
        TestSupport.waitUntil(() -> !again.findViewById(R.id.like_iv).isActivated());
        assertFalse(server.api(VideoSiteApi.class).isLiked(userId, 1));
        click(again, R.id.watch_later_iv);
        TestSupport.waitUntil(() -> !again.findViewById(R.id.watch_later_iv).isActivated());
        assertFalse(server.api(VideoSiteApi.class).isInWatchLater(userId, 1));
    }

    @Test
    public void likesAreEachUsersOwnAndALikeTheServerDoesNotTakeChangesNothing() throws Exception {
        View info = page(openVideo(0), VideoDetailsInfoFragment.class);
        click(info, R.id.like_iv);
        TestSupport.waitUntil(() -> info.findViewById(R.id.like_iv).isActivated());

        // The second user opens the same video; its like button must not reflect the first user's
        // like.
        TestSupport.logIn(server, "other@example.com");
        View other = page(openVideo(0), VideoDetailsInfoFragment.class);
        TestSupport.waitUntil(() -> textOf(other, R.id.subtitle_tv).equals("NorraNo Coach"));
        assertFalse("another user's like is not mine", other.findViewById(R.id.like_iv).isActivated());

        // With the server stopped, a like tap shows the network message and leaves the button off;
        // the finally block brings back a server even if an assertion fails.
        server.stop();
        try {
            click(other, R.id.like_iv);
            TestSupport.waitUntil(() -> shows(other.getRootView(), other.getContext().getString(R.string.check_your_network_connection)));
            assertFalse(other.findViewById(R.id.like_iv).isActivated());
        } finally {
            server = TestSupport.server();
        }
        // The one event is the first user's like, so the tap that failed against the stopped
        // server posted none.
        assertEquals(1, posted.events.size());
    }

    /** The info page's comments button opens the video's comments. */
    private static View openComments(VideoDetailsActivity details) {
        // The comments button replaces the fragment in content_fl, so the new view is looked up
        // only after the click, and its toolbar title confirms the swap.
        click(page(details, VideoDetailsInfoFragment.class), R.id.comments_iv);
        View comments = details.getSupportFragmentManager().findFragmentById(R.id.content_fl).requireView();
        assertEquals("Comments", ((Toolbar) comments.findViewById(R.id.toolbar)).getTitle().toString());
        return comments;
    }

    @Test
    public void theCommentsButtonOpensTheCommentsWhereOneIsPostedAndKept() {
        VideoDetailsActivity details = openVideo(0);
        View comments = openComments(details);
        RecyclerView list = comments.findViewById(R.id.rv);
        // The empty list is checked only after the loading image hides, so a list still loading is
        // not mistaken for an empty one.
        TestSupport.waitUntil(() -> !visible(comments, R.id.loading_iv));
        assertEquals(0, list.getAdapter().getItemCount());

        ((EditText) comments.findViewById(R.id.comment_et)).setText("Great tips for the opener");
        // The progress bar is asserted right after the click and before any idling, since it shows
        // only while the send is under way.
        comments.findViewById(R.id.sumbit_comment_fl).performClick();
        assertTrue("the send progress shows", visible(comments, R.id.sumbit_comment_pb));
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(visible(comments, R.id.sumbit_comment_pb));
        // A sent comment clears the field and is stored on the server under the text key.
        assertEquals("", textOf(comments, R.id.comment_et));
        assertEquals("Great tips for the opener", text(list, 0, R.id.comment_text_tv));
        assertEquals("Test User", text(list, 0, R.id.comment_user_tv));
        assertEquals("Great tips for the opener", server.api(VideoSiteApi.class).comments(1).get(0).get("text"));

        // Going back and reopening the comments reloads them, proving the comment was kept.
        details.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView again = openComments(details).findViewById(R.id.rv);
        TestSupport.waitUntil(() -> again.getAdapter().getItemCount() == 1);
    }

    @Test
    public void anEmptyCommentIsNotSentAndTheCommentsErrorPanelReloads() throws Exception {
        VideoDetailsActivity details = openVideo(0);
        // Stopping the server before opening the comments makes the first load fail, so the error
        // panel shows and the send fails with its text left in the field.
        server.stop();
        View comments;
        try {
            comments = openComments(details);
            TestSupport.waitUntil(() -> visible(comments, R.id.error_ll));
            ((EditText) comments.findViewById(R.id.comment_et)).setText("Lost");
            comments.findViewById(R.id.sumbit_comment_fl).performClick();
            TestSupport.waitUntil(() -> !visible(comments, R.id.sumbit_comment_pb));
            assertEquals("the comment stays to send again", "Lost", textOf(comments, R.id.comment_et));
        } finally {
            server = TestSupport.server();
        }
        // Reload against the restored server clears the error panel once loading ends.
        click(comments, R.id.reload_btn);
        TestSupport.waitUntil(() -> !visible(comments, R.id.error_ll) && !visible(comments, R.id.loading_iv));

        ((EditText) comments.findViewById(R.id.comment_et)).setText("   ");
        comments.findViewById(R.id.sumbit_comment_fl).performClick();
        assertFalse(visible(comments, R.id.sumbit_comment_pb));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.api(VideoSiteApi.class).comments(1).isEmpty());
    }

    @Test
    public void theRelatedPageListsTheOtherVideosOfTheCategoryAndATapOpensOne() {
        VideoDetailsActivity details = openVideo(0);
        RecyclerView list = page(details, RelatedVideosFragment.class).findViewById(R.id.rv);
        // The related page lists two videos; the second one opens with its locked overlay shown.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Why you perform", text(list, 0, R.id.title_tv));
        assertEquals("The long road", text(list, 1, R.id.title_tv));

        assertEquals("Why you perform", title(open(details, list, 0)));
        VideoDetailsActivity locked = open(details, list, 1);
        assertTrue("a locked video stays locked", visible(locked.getWindow().getDecorView(), R.id.viewClosed));
    }

    @Test
    public void theLikedVideosTabShowsWhatTheUserLikedAndItsErrorAndEmptyStates() throws Exception {
        VideoCoachActivity coach = openCoach().get();
        View screen = coach.getWindow().getDecorView();
        // The server is stopped before the liked tab (index 5) is selected, so its first load
        // fails into the error panel; the performer then logs in again on the server
        // TestSupport.server() returns.
        server.stop();
        try {
            ((TabLayout) coach.findViewById(R.id.video_tabs)).getTabAt(5).select();
            TestSupport.waitUntil(() -> visible(screen, R.id.error_ll));
        } finally {
            server = TestSupport.server();
            TestSupport.logIn(server, "performer@example.com");
        }
        // Reload succeeds but nothing is liked yet, so the empty view and its message show.
        click(screen, R.id.reload_btn);
        TestSupport.waitUntil(() -> visible(screen, android.R.id.empty));
        assertEquals("No videos available.", textOf(screen, R.id.empty_tv));

        // Liking row 0 of tab 1 makes it the only entry when the liked tab is shown again.
        View info = page(open(coach, showTab(coach, 1, 2), 0), VideoDetailsInfoFragment.class);
        click(info, R.id.like_iv);
        TestSupport.waitUntil(() -> info.findViewById(R.id.like_iv).isActivated());
        RecyclerView liked = showTab(coach, 5, 1);
        assertEquals("Sound check in five minutes", text(liked, 0, R.id.title_tv));
        assertFalse(visible(screen, android.R.id.empty));
        assertEquals("Sound check in five minutes", title(open(coach, liked, 0)));
    }

    @Test
    public void theMyFeedTabShowsTheNewestVideosFirst() {
        VideoCoachActivity coach = openCoach().get();
        // The feed tab holds seven videos, newest first; its second row opens the matching details
        // screen.
        RecyclerView list = showTab(coach, 4, 7);
        assertEquals("Pricing your merch", text(list, 0, R.id.title_tv));
        assertEquals("Ten years on tour", text(list, 1, R.id.title_tv));
        assertEquals("Sound check in five minutes", text(list, 6, R.id.title_tv));
        assertEquals("Ten years on tour", title(open(coach, list, 1)));
    }

    @Test
    public void theSearchTabSearchesTitlesAndDescriptionsAsTheUserTypesOrSpeaks() {
        VideoCoachActivity coach = openCoach().get();
        ((TabLayout) coach.findViewById(R.id.video_tabs)).getTabAt(6).select();
        View screen = coach.getWindow().getDecorView();
        EditText query = coach.findViewById(R.id.search_et);
        RecyclerView results = coach.findViewById(R.id.rv);
        assertEquals("Type a word to search the videos.", textOf(screen, R.id.empty_tv));
        // The clear icon sits inside a parent that is hidden without a query, so isShown is
        // checked instead of the icon's own visibility.
        assertFalse("no clear without a query", ((View) coach.findViewById(R.id.clear_iv).getParent()).isShown());

        // Tapping the field shows a cover behind the suggestions.
        click(screen, R.id.search_et);
        assertTrue(visible(screen, R.id.bg_cover_fl));
        // "STAGE" finds "Own the stage", so matching ignores case.
        query.setText("STAGE");
        TestSupport.waitUntil(() -> results.getAdapter().getItemCount() == 1);
        assertEquals("Own the stage", text(results, 0, R.id.title_tv));
        query.setText("perform");
        TestSupport.waitUntil(() -> results.getAdapter().getItemCount() > 0 && text(results, 0, R.id.title_tv).equals("Why you perform"));
        // Search rows are reused; a result without a description must show an empty one rather
        // than the previous row's text.
        assertEquals("the reused row keeps no other video's description", "", text(results, 0, R.id.desc_tv));
        // "venue" is not in the matching title, so the match comes from the description.
        query.setText("venue");
        TestSupport.waitUntil(() -> results.getAdapter().getItemCount() == 1 && text(results, 0, R.id.title_tv).equals("Sound check in five minutes"));
        assertEquals("Sound check in five minutes", title(open(coach, results, 0)));
        // A query with no match empties the list and swaps the empty message for the no-match
        // text.
        query.setText("juggling");
        TestSupport.waitUntil(() -> visible(screen, android.R.id.empty));
        assertEquals("No video matches your search.", textOf(screen, R.id.empty_tv));
        assertEquals(0, results.getAdapter().getItemCount());

        assertTrue(((View) coach.findViewById(R.id.clear_iv).getParent()).isShown());
        // Clearing empties the query and brings back the starting hint.
        click(screen, R.id.clear_iv);
        assertEquals("", query.getText().toString());
        assertEquals("Type a word to search the videos.", textOf(screen, R.id.empty_tv));
        click(screen, R.id.bg_cover_fl);
        assertFalse(visible(screen, R.id.bg_cover_fl));
        click(screen, R.id.filter_iv);
        // Across everything since the test began, only the cover tap and the filter tap posted
        // recorded events, in this order.
        assertEquals(List.of(HideSearchSuggestionsEvent.class, FilterClickedEvent.class), posted.events);

        // The microphone starts speech recognition for a result; of the two candidates fed back,
        // only the first, "tour", becomes the query.
        click(screen, R.id.microphone_iv);
        Intent speech = shadowOf(coach).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        ArrayList<String> heard = new ArrayList<>(List.of("tour", "tower"));
        shadowOf(coach).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        TestSupport.waitUntil(() -> results.getAdapter().getItemCount() == 1);
        assertEquals("tour", query.getText().toString());
        assertEquals("Ten years on tour", text(results, 0, R.id.title_tv));

        // The toolbar's left icon finishes the coach activity.
        click(screen, R.id.left_drawable_iv);
        assertTrue("back leaves the coach", coach.isFinishing());
    }
}
