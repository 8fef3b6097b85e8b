/*
 * Drives the profile editor end to end under Robolectric against the StandInServer. setUp seeds a
 * user with a phone and description, logs her in, opens HomeActivity and taps its profile picture,
 * then builds EditProfileActivity from the exact intent Home started. One test changes the name,
 * description and photo, then follows the change to the server, the saved log-in user and Home's
 * header. The other checks each field's error and the server's refusal of an e-mail already in
 * use. Both read the server's user object ann directly, so its fields show server-side updates
 * without fetching again.
 */
package com.norrano.app.fragments;

import static com.norrano.app.TestSupport.click;
import static com.norrano.app.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.norrano.app.R;
import com.norrano.app.TestSupport;
import com.norrano.app.activities.EditProfileActivity;
import com.norrano.app.activities.HomeActivity;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.server.AccountApi;
import com.norrano.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class EditProfileFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private AccountApi.User ann;
    private ActivityController<HomeActivity> home;
    private ShadowActivity.IntentForResult edit;
    private EditProfileActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        ann = server.api(AccountApi.class).addUser("Ann", "Lee", "ann@example.com", "secret1");
        // Phone and description are set on the server's record before log-in, so the editor's
        // first load carries them.
        ann.MobileCountryCode = "+44";
        ann.Mobile = "5551234";
        ann.UserDescription = "Juggler";
        TestSupport.logIn(server, "ann@example.com");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.user_proflie).performClick();
        // Home starts the editor for a result; building EditProfileActivity from this intent, not
        // a fresh one, gives it the extras Home sent.
        edit = shadowOf(home.get()).getNextStartedActivityForResult();
        assertEquals(EditProfileActivity.class.getName(), edit.intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(EditProfileActivity.class, edit.intent).setup().get();
    }

    private TextView field(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void editTheProfileWithANewPhoto() throws Exception {
        // The form opens filled from the logged-in user: the full name joins first and last names,
        // and the picker gives the country code with its plus sign.
        assertEquals("Ann Lee|ann@example.com|+44|5551234|Juggler", String.join("|", field(R.id.full_name_tv).getText(),
                field(R.id.email_et).getText(), ((com.hbb20.CountryCodePicker) activity.findViewById(R.id.country_code))
                        .getSelectedCountryCodeWithPlus(), field(R.id.mobile_no_tv).getText(), field(R.id.description_et).getText()));
        byte[] photo;
        try (InputStream in = getClass().getResourceAsStream("/server/files/NotificationImage/goal.png")) {
            photo = in.readAllBytes();
        }
        Uri uri = Uri.parse("content://gallery/photos/2");
        // Registering bytes for this content URI lets the app read the photo through its
        // ContentResolver as if a gallery had supplied it.
        shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(photo));
        click(activity, R.id.imgLogo);
        // Clicking the logo starts a picker; feeding that intent back as RESULT_OK with the URI as
        // data completes the pick.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));

        field(R.id.full_name_tv).setText("Ann Marie Lee");
        field(R.id.description_et).setText("Juggler and clown");
        click(activity, R.id.update_profile_btn);
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // "Ann Marie Lee" is split at its first space: first name Ann, last name Marie Lee.
        assertEquals("Ann/Marie Lee/Juggler and clown", String.join("/", ann.FirstName, ann.LastName, ann.UserDescription));
        // The file stored under UserImages/ must match the picked bytes exactly.
        assertArrayEquals(photo, server.file(StandInServer.API + "UserImages/" + ann.UserImageName));
        assertEquals("Marie Lee", NorraNoPrefs.getAuthorizedUser(context).getLastName());

        // Cycling Home through pause, stop, restart and resume brings it back as when the editor
        // closes; idling the main looper runs what it posted before the header is read.
        home.pause().stop().restart().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        HomeActivity shown = home.get();
        assertEquals("Ann Marie Lee", ((TextView) shown.findViewById(R.id.user_name)).getText().toString());
        assertEquals("Juggler and clown", ((TextView) shown.findViewById(R.id.user_desc)).getText().toString());
        TestSupport.waitForPicture(shown.findViewById(R.id.user_proflie), 24);
    }

    @Test
    public void theFormChecksItsFieldsAndTheServerRefusesATakenEmail() {
        server.api(AccountApi.class).addUser("Bob", "Day", "bob@example.com", "secret2");
        field(R.id.full_name_tv).setText("");
        field(R.id.email_et).setText("ann@example");
        field(R.id.mobile_no_tv).setText("12");
        field(R.id.description_et).setText("");
        // Each of the four fields fails its check and gets its own error line.
        click(activity, R.id.update_profile_btn);
        assertEquals(context.getString(R.string.name_empty), field(R.id.error_full_name_tv).getText().toString());
        assertEquals(context.getString(R.string.enter_valid_email), field(R.id.error_email_tv).getText().toString());
        assertEquals(context.getString(R.string.enter_valide_number), field(R.id.error_mobile_no_tv).getText().toString());
        assertEquals(context.getString(R.string.empty_show_description), field(R.id.error_description_tv).getText().toString());

        field(R.id.full_name_tv).setText("Ann Lee");
        field(R.id.email_et).setText("bob@example.com");
        field(R.id.mobile_no_tv).setText("5551234");
        field(R.id.description_et).setText("Juggler");
        click(activity, R.id.update_profile_btn);
        // With the local checks passing, the request reaches the server, whose refusal appears in
        // the error box.
        waitUntil(() -> activity.findViewById(R.id.error_ll).getVisibility() == View.VISIBLE);
        assertEquals("An account with this e-mail already exists.", field(R.id.error_tv).getText().toString());
        // Neither the server record nor the saved log-in user takes the refused e-mail.
        assertEquals("ann@example.com", ann.EmailID);
        assertEquals("ann@example.com", NorraNoPrefs.getAuthorizedUser(context).getEmailID());
    }
}
