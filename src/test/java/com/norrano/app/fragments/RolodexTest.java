/*
 * Robolectric tests of the rolodex. They cover the categories screen, each category's contacts,
 * the contact form in add and update modes, and deletion after a confirmation. They also cover a
 * row's call, message, e-mail and website actions, and the phone, e-mail and form rules. setUp
 * logs a user in and keeps the RolodexApi, so tests seed contacts with saved and read the stored
 * results back. Screens are chained the way a user reaches them: started checks the class of an
 * activity's next started intent, open builds that activity, and rows waits for the list and lays
 * it out so every row has a view.
 */
package com.norrano.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrano.app.R;
import com.norrano.app.TestSupport;
import com.norrano.app.activities.AddContactActivity;
import com.norrano.app.activities.HomeActivity;
import com.norrano.app.activities.RolodexActivity;
import com.norrano.app.activities.RolodexContactsActivity;
import com.norrano.app.utilities.Utils;
import com.norrano.server.RolodexApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RolodexTest {

    /**
     * The server's rolodex API, used both to seed contacts and to check what the screens stored.
     */
    private RolodexApi rolodex;
    private int userId;

    @Before
    public void setUp() throws IOException {
        com.norrano.server.StandInServer server = TestSupport.server();
        rolodex = server.api(RolodexApi.class);
        // Seeded contacts and stored results all belong to this user id.
        userId = TestSupport.logIn(server, "rolodex@example.com").getUserId();
    }

    /**
     * Seeds one contact for the logged-in user with a fixed phone, e-mail, city and state; only
     * the name, category and website vary. It returns what the server saved, whose
     * RolodexContactId the edit test compares against.
     */
    private RolodexApi.Contact saved(String name, String category, String website) {
        RolodexApi.Contact contact = new RolodexApi.Contact();
        contact.UserId = userId;
        contact.RolodexContactName = name;
        contact.RolodexCategory = category;
        // "+44" with "2079460000" is what a row shows as "+442079460000" once spaces and dashes
        // are removed.
        contact.CountryCode = "+44";
        contact.RolodexContactPhoneNo = "2079460000";
        contact.RolodexContactEmail = "ann@example.com";
        contact.Website = website;
        contact.City = "London";
        contact.State = "England";
        return rolodex.save(contact);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent started(Activity activity, Class<?> type) {
        // Idling first lets any start posted by a click run before its intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each started intent is read
        // only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // Reading through the decor view finds ids anywhere in the window.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Waits for the list to hold that many rows and lays it out; returns the row views. */
    private static View[] rows(Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.rv);
        // The adapter can be null until the activity sets it, so that check comes before the
        // count.
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // An explicit measure and layout at 1080 by 4000 pixels gives each row a bound view
        // holder. Without it, findViewHolderForAdapterPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View[] rows = new View[count];
        for (int i = 0; i < count; i++) {
            // The returned array is in adapter order, so rows[1] is the second category or
            // contact.
            rows[i] = list.findViewHolderForAdapterPosition(i).itemView;
        }
        return rows;
    }

    /** The categories screen as Home's rolodex tile opens it. */
    private RolodexActivity categories() {
        // Home is built with an empty intent, and its rolodex tile is the way in.
        HomeActivity home = open(HomeActivity.class, new Intent());
        click(home, R.id.img_rolodex);
        return open(RolodexActivity.class, started(home, RolodexActivity.class));
    }

    /** The contacts screen of the category in that row of the categories screen. */
    private static RolodexContactsActivity contacts(Activity categories, View row) {
        // A tap on a category row starts that category's contacts screen.
        row.performClick();
        return open(RolodexContactsActivity.class, started(categories, RolodexContactsActivity.class));
    }

    private static void save(AddContactActivity form) {
        click(form, R.id.relAddContact);
        // The form finishing is the sign that the server took the save.
        TestSupport.waitUntil(form::isFinishing);
    }

    @Test
    public void categoriesFromHomesTile() {
        saved("Ann Lee", "Agents", null);
        saved("Bo Park", "Venues", null);
        // Two categories give two rows, one per category, in the order checked below.
        View[] rows = rows(categories(), 2);
        assertEquals("Agents", text(rows[0], R.id.txt_category_name));
        assertEquals("Venues", text(rows[1], R.id.txt_category_name));
    }

    @Test
    public void contactsOfACategory() {
        saved("Ann Lee", "Agents", null);
        saved("Bo Park", "Venues", null);
        RolodexActivity categories = categories();
        // Row 1 is "Venues", the second category.
        RolodexContactsActivity contacts = contacts(categories, rows(categories, 2)[1]);
        assertEquals("Venues", text(contacts, R.id.txt_toolbar));
        View row = rows(contacts, 1)[0];
        assertEquals("Bo Park", text(row, R.id.txt_name));
        assertEquals("ann@example.com", text(row, R.id.txt_email));

        // With these 11 there are 12 Venues contacts, and the screen is reopened so it loads them
        // all.
        for (int i = 0; i < 11; i++) {
            saved("Hall " + i, "Venues", null);
        }
        contacts = contacts(categories, rows(categories, 2)[1]);
        rows(contacts, 12);
        RecyclerView list = contacts.findViewById(R.id.rv);
        // Laying the list out only 400 pixels tall makes it scrollable, which the show and hide of
        // the Add button needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        // The parent is checked because the button and its label are hidden together.
        View add = (View) contacts.findViewById(R.id.floting_btn).getParent();
        list.scrollBy(0, 200);
        assertEquals("the Add button goes with its word as the list scrolls down", View.GONE, add.getVisibility());
        // Scrolling back up by only 100 of the 200 pixels brings the button back, so the direction
        // of the scroll decides, not the position.
        list.scrollBy(0, -100);
        assertEquals(View.VISIBLE, add.getVisibility());
    }

    @Test
    public void addAContact() {
        saved("Ann Lee", "Agents", null);
        RolodexActivity categories = categories();
        rows(categories, 1);
        click(categories, R.id.floting_btn);
        AddContactActivity form = open(AddContactActivity.class, started(categories, AddContactActivity.class));
        AutoCompleteTextView category = form.findViewById(R.id.edt_category_name);
        // The category field offers the user's existing categories as suggestions, filled in after
        // the form opens.
        TestSupport.waitUntil(() -> category.getAdapter() != null);
        assertEquals("Agents", category.getAdapter().getItem(0));

        type(form, R.id.edt_contacts_name, "Dana Cole");
        type(form, R.id.edt_category_name, "Bookers");
        type(form, R.id.edt_phone_no, "5559876543");
        type(form, R.id.edt_email_add, "dana@");
        type(form, R.id.edt_address, "1 Main St");
        type(form, R.id.edt_city, "Austin");
        type(form, R.id.edt_state, "Texas");
        type(form, R.id.edt_website, "dana.example.com");
        type(form, R.id.edt_note, "Books clubs");
        click(form, R.id.relAddContact);
        // "dana@" is rejected, and the form stays open with nothing saved.
        assertEquals(form.getString(R.string.enter_valid_email), text(form, R.id.error_email_add));
        assertFalse(form.isFinishing());

        type(form, R.id.edt_email_add, "dana@example.com");
        save(form);
        List<RolodexApi.Contact> stored = rolodex.contacts(userId, 0, "Bookers");
        assertEquals(1, stored.size());
        RolodexApi.Contact dana = stored.get(0);
        assertEquals("Dana Cole", dana.RolodexContactName);
        assertEquals("5559876543", dana.RolodexContactPhoneNo);
        // No country was picked, so the picker's default code is stored.
        assertEquals("the picker's default country", "+91", dana.CountryCode);
        assertEquals("dana@example.com 1 Main St Austin Texas dana.example.com Books clubs", dana.RolodexContactEmail + " "
                + dana.StreetAddress + " " + dana.City + " " + dana.State + " " + dana.Website + " " + dana.Notes);

        categories = categories();
        // "Bookers" is now row 1, after "Agents".
        RolodexContactsActivity contacts = contacts(categories, rows(categories, 2)[1]);
        assertEquals("Dana Cole", text(rows(contacts, 1)[0], R.id.txt_name));
        click(contacts, R.id.floting_btn);
        form = open(AddContactActivity.class, started(contacts, AddContactActivity.class));
        assertEquals("Add Contact", text(form, R.id.txt_toolbar));
        // Add from a contacts screen opens the form with that list's category already filled in.
        assertEquals("its list's category", "Bookers", text(form, R.id.edt_category_name));
    }

    @Test
    public void editAContact() {
        // The id is kept to prove that the edit updates this contact rather than adding one.
        int id = saved("Ann Lee", "Agents", null).RolodexContactId;
        RolodexActivity categories = categories();
        RolodexContactsActivity contacts = contacts(categories, rows(categories, 1)[0]);
        rows(contacts, 1)[0].findViewById(R.id.img_edit).performClick();
        AddContactActivity form = open(AddContactActivity.class, started(contacts, AddContactActivity.class));
        assertEquals("Update Detail", text(form, R.id.txt_toolbar));
        assertEquals("Ann Lee", text(form, R.id.edt_contacts_name));
        assertEquals("Agents", text(form, R.id.edt_category_name));
        // In update mode the category can't be changed.
        assertFalse(form.findViewById(R.id.edt_category_name).isEnabled());
        assertEquals("London", text(form, R.id.edt_city));

        type(form, R.id.edt_city, "Leeds");
        save(form);
        RolodexApi.Contact ann = rolodex.contacts(userId, 0, "Agents").get(0);
        assertEquals(id, ann.RolodexContactId);
        assertEquals("Leeds", ann.City);
        // The saved "+44" stays, not the picker's default shown in the add test.
        assertEquals("+44", ann.CountryCode);
        // Still one contact: the save updated it in place.
        assertEquals(1, rolodex.contacts(userId, 0, "Agents").size());
    }

    @Test
    public void deleteAContact() {
        saved("Ann Lee", "Agents", null);
        // The controller is kept so the categories screen can be paused and resumed after the
        // deletion.
        ActivityController<RolodexActivity> controller = Robolectric.buildActivity(RolodexActivity.class).setup();
        RolodexContactsActivity contacts = contacts(controller.get(), rows(controller.get(), 1)[0]);
        rows(contacts, 1)[0].findViewById(R.id.img_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(contacts.getString(R.string.delete_contact), shadowOf(dialog).getTitle().toString());
        // Only the positive button of the confirmation deletes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list's empty view shows once its last contact is gone.
        TestSupport.waitUntil(() -> contacts.findViewById(android.R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals("No data found.", text(contacts, R.id.empty_tv));
        assertTrue(rolodex.contacts(userId, 0, "Agents").isEmpty());

        // Back on the categories screen, the emptied category is gone from the list.
        controller.pause().resume();
        rows(controller.get(), 0);
    }

    @Test
    public void reachAContactFromItsRow() {
        saved("Ann Lee", "Agents", "example.com");
        RolodexActivity categories = categories();
        RolodexContactsActivity contacts = contacts(categories, rows(categories, 1)[0]);
        View row = rows(contacts, 1)[0];
        String number = text(row, R.id.txt_phone_no);
        // Spaces and dashes are stripped, so the row may format the number as it likes, but the
        // digits and prefix must be exact.
        assertEquals("+442079460000", number.replaceAll("[ -]", ""));

        row.findViewById(R.id.txt_phone_no).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The shadow exposes the popup's click listener; calling it with the action_call item
        // plays a tap on Call.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_call));
        Intent call = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The dial uri is "tel:" followed by the number exactly as the row shows it.
        assertEquals("tel:" + number, call.getData().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_message));
        Intent message = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, message.getAction());
        assertEquals("sms", message.getData().getScheme());
        // The message intent is an "sms" uri whose scheme-specific part is that same number.
        assertEquals(number, message.getData().getSchemeSpecificPart());

        row.findViewById(R.id.txt_email).performClick();
        // The started intent carries the e-mail intent in EXTRA_INTENT, as a chooser intent does.
        Intent email = shadowOf(contacts).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("ann@example.com", email.getData().getSchemeSpecificPart());

        row.findViewById(R.id.txt_website).performClick();
        Intent website = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("http://example.com", website.getData().toString());
    }

    @Test
    public void contactFormChecks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddContactActivity.class);
        // The form is opened directly, with the is_from_category extra set to true.
        AddContactActivity form = open(AddContactActivity.class, intent.putExtra("is_from_category", true));
        click(form, R.id.relAddContact);
        assertEquals(form.getString(R.string.name_empty), text(form, R.id.error_contacts_name));
        assertEquals(form.getString(R.string.category_empty), text(form, R.id.error_category_name));
        assertEquals(form.getString(R.string.city_empty), text(form, R.id.error_contact_city));
        assertEquals(form.getString(R.string.state_empty), text(form, R.id.error_contact_state));
        assertEquals(form.getString(R.string.mobile_no), text(form, R.id.error_phone_no));
        // A blank e-mail raises no error, unlike the five required fields.
        assertEquals("the e-mail is optional", View.GONE, form.findViewById(R.id.error_email_add).getVisibility());

        type(form, R.id.edt_contacts_name, "Dana");
        type(form, R.id.edt_category_name, "Bookers");
        type(form, R.id.edt_city, "Austin");
        type(form, R.id.edt_state, "Texas");
        type(form, R.id.edt_phone_no, "555-1234");
        // Typing into a field clears its error before the next save.
        assertEquals(View.GONE, form.findViewById(R.id.error_contacts_name).getVisibility());
        click(form, R.id.relAddContact);
        // "555-1234" fails on its dash, as Utils.isValidMobile does below.
        assertEquals(form.getString(R.string.enter_valide_number), text(form, R.id.error_phone_no));
        assertFalse(form.isFinishing());
        assertTrue(rolodex.contacts(userId, 0, "Bookers").isEmpty());

        // Cancel closes the form without a save.
        click(form, R.id.cancel_action);
        assertTrue(form.isFinishing());
    }

    @Test
    public void phoneAndEmailRules() {
        // The checks below accept only digits, from 7 ("5551234") to 15 long. Six or sixteen
        // digits, a dash or a leading plus are refused.
        assertTrue(Utils.isValidMobile("5551234"));
        assertTrue(Utils.isValidMobile("555123456789012"));
        assertFalse(Utils.isValidMobile("555123"));
        assertFalse(Utils.isValidMobile("5551234567890123"));
        assertFalse(Utils.isValidMobile("555-1234"));
        assertFalse(Utils.isValidMobile("+15551234"));
        assertTrue(Utils.isValidEmail("ann.lee@example.co.uk"));
        // An e-mail needs a dotted domain and no spaces.
        assertFalse(Utils.isValidEmail("ann@example"));
        assertFalse(Utils.isValidEmail("ann example.com"));
        // A string of spaces counts as empty.
        assertTrue(Utils.isEmpty("  "));
    }

    @Test
    public void websiteCheck() {
        // "not a site" is refused, while a full https address opens as it is stored.
        saved("Ann Lee", "Agents", "not a site");
        saved("Bo Park", "Agents", "https://bo.example.org/page");
        RolodexActivity categories = categories();
        RolodexContactsActivity contacts = contacts(categories, rows(categories, 1)[0]);
        View[] rows = rows(contacts, 2);
        rows[0].findViewById(R.id.txt_website).performClick();
        assertEquals("Website url is invalid", ShadowToast.getTextOfLatestToast());
        // An invalid website starts nothing.
        assertNull(shadowOf(contacts).getNextStartedActivity());
        rows[1].findViewById(R.id.txt_website).performClick();
        assertEquals("https://bo.example.org/page", shadowOf(contacts).getNextStartedActivity().getData().toString());
    }

    @Test
    public void contactsOffline() {
        saved("Ann Lee", "Agents", null);
        RolodexActivity categories = categories();
        rows(categories, 1)[0].performClick();
        // The contacts intent is taken first, then the network is removed, so the contacts screen
        // is built and loads while offline.
        Intent intent = started(categories, RolodexContactsActivity.class);
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RolodexContactsActivity contacts = open(RolodexContactsActivity.class, intent);
        assertEquals("No data found.", text(contacts, R.id.empty_tv));
        // Offline, the empty view shows the no-data text instead of rows.
        assertEquals(View.VISIBLE, contacts.findViewById(android.R.id.empty).getVisibility());
    }
}
