/*
 * Robolectric tests of the notification screens reached from home. They cover the unread badge,
 * the first rows and their pictures, and paging that goes on after one page fails while the server
 * is stopped. They also cover a "pushNotification" local broadcast that reloads the list from page
 * 1, and the empty-list text when that broadcast comes with no active network. Each test gets a
 * server from TestSupport and logs a user in before building any activity, then waits on the
 * RecyclerView adapter's row count.
 */
package com.norrano.app.fragments;

import static com.norrano.app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrano.app.R;
import com.norrano.app.TestSupport;
import com.norrano.app.activities.HomeActivity;
import com.norrano.app.activities.NotificationListActivity;
import com.norrano.server.NotificationApi;
import com.norrano.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotificationListFragmentTest {

    @Test
    public void listTheNotificationsThenTheBadgeDrops() throws Exception {
        StandInServer server = TestSupport.server();
        // The login comes before any activity is built, as in every test here.
        TestSupport.logIn(server, "ann@example.com");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TextView badge = home.get().findViewById(R.id.txtNotificationCount);
        // The badge must be visible and read 11. That is the same total the list reaches once its
        // second page is in, below.
        waitUntil(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("11"));

        home.get().findViewById(R.id.imgNotification).performClick();
        // Robolectric records the started intent without launching it, so the list activity is
        // built by hand from this intent.
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(NotificationListActivity.class.getName(), intent.getComponent().getClassName());
        // Home is paused and stopped while the list is in front, so that restart().resume() below
        // replays its return to the foreground.
        home.pause().stop();
        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv);
        // Rows come from the server after setup, so the test waits for at least one.
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        View newest = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Weekend shows", ((TextView) newest.findViewById(R.id.title_name)).getText().toString());
        // The newest row has no picture, so its image view is GONE. The second row's picture is
        // awaited on the next line.
        assertEquals(View.GONE, newest.findViewById(R.id.img_notification).getVisibility());
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Where do you want to be next year?", ((TextView) second.findViewById(R.id.description)).getText().toString());
        TestSupport.waitForPicture(second.findViewById(R.id.img_notification), 24);

        // Row 9 is the last row of a 10-row first page (the paging test checks that size).
        // Reaching it loads page 2, and the total of 11 means page 2 holds one row.
        rows.scrollToPosition(9);
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);
        home.restart().resume();
        // Once the list has been seen, home hides the badge when it comes back.
        waitUntil(() -> badge.getVisibility() == View.GONE);
    }

    /** Scrolls the list to its top, then to its last row, as a finger does to reach the next page. */
    private static void scrollDown(RecyclerView rows) {
        // The list is moved to the top first, so the jump to the last row below is always a change
        // of position.
        rows.scrollToPosition(0);
        // Idling the main looper runs the layout and scroll callbacks the scroll posted before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle();
        // With 10 rows this is position 9.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagingGoesOnAfterAFailedPageAndAfterAPushRefresh() throws Exception {
        StandInServer server = TestSupport.server();
        TestSupport.logIn(server, "ann@example.com");
        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        // With the server stopped, the page-2 request made by the scroll below fails.
        server.stop();
        try {
            scrollDown(rows);
            // The sleep gives the failing request time to end, then idle delivers whatever it
            // posted to the main thread.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // In the finally block the server is restarted and the user logged in again even if
            // the failing scroll throws.
            server = TestSupport.server();
            TestSupport.logIn(server, "ann@example.com");
        }
        scrollDown(rows);
        // After the failure, a new scroll to the end must still fetch page 2: 10 + 1 = 11.
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);

        // A push after the last page: the list starts again from page 1 and pages on
        server.api(NotificationApi.class).add("New show", "A show was added.", null, "18-Dec-2026 09:00");
        // sendBroadcastSync runs the registered receivers on this thread before returning.
        LocalBroadcastManager.getInstance(list).sendBroadcastSync(new Intent("pushNotification"));
        // The list falls back from 11 to 10 rows: page 1 is reloaded in place of the paged list.
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        scrollDown(rows);
        // Page 2 now holds two rows: 10 + 2 = 12.
        waitUntil(() -> rows.getAdapter().getItemCount() == 12);
    }

    @Test
    public void aPushRefreshWhileOfflineSaysThereIsNoData() throws Exception {
        TestSupport.logIn(TestSupport.server(), "ann@example.com");
        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        waitUntil(() -> ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount() == 10);
        // A null active network makes ConnectivityManager report the device as offline.
        shadowOf((ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LocalBroadcastManager.getInstance(list).sendBroadcastSync(new Intent("pushNotification"));
        // The text is read right after the synchronous broadcast, with no wait, so the offline
        // branch must set it at once.
        assertEquals(list.getString(R.string.no_data_found), ((TextView) list.findViewById(R.id.empty_tv)).getText().toString());
    }
}
