/*
 * Robolectric tests of sign-up, entered through the login screen's sign-up link. One test
 * registers with a picked photo: the first attempt is refused for an e-mail already in use, the
 * second succeeds and is followed by a login with the new account. The other checks each field's
 * error label for an empty form and for badly formed values. setUp builds the register screen from
 * the intent the login screen actually starts; fill types into the six fields and error reads one
 * error label.
 */
package com.norrano.app.fragments;

import static com.norrano.app.TestSupport.click;
import static com.norrano.app.TestSupport.snackbarText;
import static com.norrano.app.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;
import com.norrano.app.R;
import com.norrano.app.TestSupport;
import com.norrano.app.activities.HomeActivity;
import com.norrano.app.activities.LoginActivity;
import com.norrano.app.activities.RegisterActivity;
import com.norrano.app.models.NotificationToken;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.server.AccountApi;
import com.norrano.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {

    /**
     * This is the application context, through which the test saves prefs and registers the photo
     * stream.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.no_account_signup_tv);
        Intent register = shadowOf(login).getNextStartedActivity();
        // The class name is checked so a wrong link fails here, before RegisterActivity is built
        // from the intent.
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        activity = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
    }

    private void fill(String name, String email, String mobile, String password, String confirmation, String description) {
        ((TextView) activity.findViewById(R.id.full_name_tv)).setText(name);
        ((TextView) activity.findViewById(R.id.email_et)).setText(email);
        ((TextView) activity.findViewById(R.id.mobile_no_tv)).setText(mobile);
        ((TextView) activity.findViewById(R.id.password_et)).setText(password);
        ((TextView) activity.findViewById(R.id.conf_password_et)).setText(confirmation);
        ((TextView) activity.findViewById(R.id.description_et)).setText(description);
    }

    private String error(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void registerWithAPhotoThenLogIn() {
        server.api(AccountApi.class).addUser("Ann", "Lee", "ann@example.com", "secret1");
        // The device token saved in prefs comes back as the new user's DeviceId ("device-2" in the
        // joined check below).
        NorraNoPrefs.saveNotificationToken(context, new NotificationToken("device-2"));
        byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Uri uri = Uri.parse("content://gallery/photos/1");
        // The content resolver returns these bytes for the uri, so the app reads exactly this
        // array when it opens the picked photo.
        shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(photo));
        click(activity, R.id.imgLogo);
        // The logo click starts a picker; answering it with RESULT_OK and the uri as data plays
        // the gallery's reply.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));

        fill("Bob de Vries", "ann@example.com", "5551234", "secret2", "secret2", "Juggler");
        ((CountryCodePicker) activity.findViewById(R.id.country_code)).setCountryForPhoneCode(44);
        click(activity, R.id.register_btn);
        // The duplicate e-mail only raises a snackbar, so the same filled form is sent again after
        // just the e-mail changes.
        waitUntil(() -> "An account with this e-mail already exists.".equals(snackbarText(activity)));

        ((TextView) activity.findViewById(R.id.email_et)).setText("bob@example.com");
        click(activity, R.id.register_btn);
        // Finishing is the sign that the server accepted the account.
        waitUntil(activity::isFinishing);
        assertEquals("You are registered. Please log in.", ShadowToast.getTextOfLatestToast());
        AccountApi.User bob = server.api(AccountApi.class).userByEmail("bob@example.com");
        // "Bob de Vries" is stored split into the first word, "Bob", and the rest, "de Vries". The
        // phone code, mobile, description and device token follow in order.
        assertEquals("Bob/de Vries/+44/5551234/Juggler/device-2",
                String.join("/", bob.FirstName, bob.LastName, bob.MobileCountryCode, bob.Mobile, bob.UserDescription, bob.DeviceId));
        // The file under API + "UserImages/" + the stored image name must hold exactly the picked
        // bytes.
        assertArrayEquals(photo, server.file(StandInServer.API + "UserImages/" + bob.UserImageName));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((TextView) login.findViewById(R.id.email_et)).setText("bob@example.com");
        ((TextView) login.findViewById(R.id.password_et)).setText("secret2");
        click(login, R.id.login_btn);
        waitUntil(login::isFinishing);
        // A successful login finishes the login screen and opens home.
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFormChecksEachField() {
        // Every field is empty, so all six labels show their empty-field messages at once.
        click(activity, R.id.register_btn);
        assertEquals(context.getString(R.string.name_empty), error(R.id.error_full_name_tv));
        assertEquals(context.getString(R.string.enter_empty_email), error(R.id.error_email_tv));
        assertEquals(context.getString(R.string.mobile_no), error(R.id.error_mobile_no_tv));
        assertEquals(context.getString(R.string.enter_empty_password), error(R.id.error_password_tv));
        assertEquals(context.getString(R.string.account_enter_confirm_password), error(R.id.error_conf_password_tv));
        assertEquals(context.getString(R.string.empty_show_description), error(R.id.error_description_tv));

        // "bob@example" has no dotted domain, "55-12" has a dash, and "secret" differs from
        // "secreT" only in case, so the password match is case-sensitive.
        fill("Bob", "bob@example", "55-12", "secret", "secreT", "Juggler");
        click(activity, R.id.register_btn);
        assertEquals(context.getString(R.string.enter_valid_email), error(R.id.error_email_tv));
        assertEquals(context.getString(R.string.enter_valide_number), error(R.id.error_mobile_no_tv));
        assertEquals(context.getString(R.string.account_password_not_match), error(R.id.error_conf_password_tv));
        // Joining the three labels to "" shows that the valid name, password and description leave
        // no error.
        assertEquals("", error(R.id.error_full_name_tv) + error(R.id.error_password_tv) + error(R.id.error_description_tv));
        // No account was created for the rejected e-mail.
        assertEquals(null, server.api(AccountApi.class).userByEmail("bob@example"));
    }
}
