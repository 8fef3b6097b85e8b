/*
 * Robolectric tests of the home screen for a logged-in user against the test server. They cover
 * the user's name and description, the unread badge, each tile's screen, the profile, logging out
 * and an arriving push. Server answers come back on the main looper, so the tests run it through
 * waitUntil or idle it before checking.
 */
package com.norrano.app.activities;

import static com.norrano.app.TestSupport.click;
import static com.norrano.app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.messaging.RemoteMessage;
import com.norrano.app.R;
import com.norrano.app.TestSupport;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.services.NorraNoMessagingService;
import com.norrano.server.AccountApi;
import com.norrano.server.NotificationApi;
import com.norrano.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Each test gets the server reset to its data file. The user is added with a description
        // and a device id and logged in before the activity is built, so HomeActivity finds the
        // stored user when it is created.
        server = TestSupport.server();
        AccountApi.User ann = server.api(AccountApi.class).addUser("Ann", "Lee", "ann@example.com", "secret1");
        ann.UserDescription = "Juggler";
        ann.DeviceId = "device-1";
        TestSupport.logIn(server, "ann@example.com");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheUserAndTheUnreadCountAndOpensEachArea() {
        assertEquals("Ann Lee", text(R.id.user_name));
        assertEquals("Juggler", text(R.id.user_desc));
        // The unread count comes from the server after the screen opens, so the test waits for it
        // instead of asserting once. 11 is what the server's data yields.
        waitUntil(() -> text(R.id.txtNotificationCount).equals("11"));

        // Each area has an image and a label, listed in pairs, so i / 2 picks the expected screen.
        // Positions 0 and 1 expect CalendarShowsActivity, and 8 and 9 expect RolodexActivity.
        int[] tiles = {R.id.img_shows, R.id.txt_shows, R.id.img_goals, R.id.txt_goals, R.id.img_inventory, R.id.txt_inventory,
                R.id.img_video_coach, R.id.txt_video_coach, R.id.img_rolodex, R.id.txt_rolodex};
        Class<?>[] screens = {CalendarShowsActivity.class, GoalsActivity.class, InventeryActivity.class,
                VideoCoachActivity.class, RolodexActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i / 2].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // getNextStartedActivity removes the intent it returns, so a null on the second call
            // proves that a tap starts exactly one screen.
            assertNull("one screen per tap", shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void theNameOpensTheProfile() {
        home.findViewById(R.id.user_name).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());
        // The profile is built from the very intent Home started, so whatever Home puts in it is
        // used.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        assertEquals("ann@example.com", ((TextView) profile.findViewById(R.id.user_name)).getText().toString());
        assertEquals("a new user's points come from the data file", "Points : 50", ((TextView) profile.findViewById(R.id.user_points)).getText().toString());
        assertEquals(context.getString(R.string.profile), profile.getSupportActionBar().getTitle().toString());
        click(profile, R.id.txt_edt_profile);
        assertEquals(EditProfileActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        Toolbar toolbar = profile.findViewById(R.id.toolbar);
        // The toolbar's navigation icon is an ImageButton child, and tapping it must finish the
        // profile.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue("the toolbar's icon goes back", profile.isFinishing());
    }

    @Test
    public void logOut() throws Exception {
        // Log out tapped, then the dialog closed before the answer: the answer is cancelled with it
        home.findViewById(R.id.img_more).performClick();
        // Idling lets the logout dialog show before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        ((DialogFragment) home.getFragmentManager().findFragmentByTag("Dialog Logout")).dismiss();
        // Runs the pending dismiss at once, so the dialog is gone before the answer can arrive.
        home.getFragmentManager().executePendingTransactions();
        // The request runs off the main thread. The sleep gives its answer time to come back, and
        // idling then delivers anything it posted, which must not log the user out.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NorraNoPrefs.GetIsLogin(context));

        home.findViewById(R.id.img_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        // This time the dialog stays open, so the answer arrives and the activity finishes.
        waitUntil(home::isFinishing);
        assertEquals(LauncherActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(NorraNoPrefs.GetIsLogin(context));
        assertNull(NorraNoPrefs.getAuthorizedUser(context));
        assertNull("no more pushes to this device", server.api(AccountApi.class).userByEmail("ann@example.com").DeviceId);
    }

    @Test
    public void aPushShowsANotificationAndRefreshesTheBadge() {
        // Waiting for the first count makes the later 12 a result of the push and not of the
        // screen's own load.
        waitUntil(() -> text(R.id.txtNotificationCount).equals("11"));
        // The operators send a notification, and the push service delivers its push
        server.api(NotificationApi.class).add("Summer tour", "Book your summer venues now.", null, "12-Jan-2026 09:00");
        // The service is created and handed the message directly, as the push service would
        // deliver it. The title and body travel as data.
        Robolectric.buildService(NorraNoMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("norrano@fcm.googleapis.com").addData("title", "Summer tour")
                        .addData("body", "Book your summer venues now.").build());

        // The first posted notification is the one the push produced, since nothing else posts in
        // this test.
        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Summer tour", shown.extras.getString(Notification.EXTRA_TITLE));
        // The push also makes Home ask the server again, and the server's count now includes the
        // added notification.
        waitUntil(() -> text(R.id.txtNotificationCount).equals("12"));
    }
}
