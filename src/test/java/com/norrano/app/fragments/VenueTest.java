/*
 * Drives the venue screens under Robolectric against the server that TestSupport provides. Each
 * test seeds venues or rolodex contacts through the server's APIs, opens an activity, acts on its
 * views with the helpers shared from ShowCalendarTest, and checks both the screen and what the
 * server stored. Robolectric only records an activity started for a result, so the tests open it
 * from that intent and hand its result code and intent back to the caller by hand. setUp runs
 * before each test: it makes a new server and logs in the user whose id the seeded data belongs
 * to.
 */
package com.norrano.app.fragments;

import static com.norrano.app.fragments.ShowCalendarTest.click;
import static com.norrano.app.fragments.ShowCalendarTest.dialogButton;
import static com.norrano.app.fragments.ShowCalendarTest.idle;
import static com.norrano.app.fragments.ShowCalendarTest.open;
import static com.norrano.app.fragments.ShowCalendarTest.text;
import static com.norrano.app.fragments.ShowCalendarTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.places.ui.PlaceAutocompleteActivity;
import com.norrano.app.R;
import com.norrano.app.TestSupport;
import com.norrano.app.activities.AddShowActivity;
import com.norrano.app.activities.AddVenueActivity;
import com.norrano.app.activities.SelectVenueActivity;
import com.norrano.server.RolodexApi;
import com.norrano.server.ShowApi;
import com.norrano.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Locale;

/** The venues: pick one for a show, add one, delete one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class VenueTest {

    private StandInServer server;
    private ShowApi shows;
    /**
     * The logged-in user's id; the venues and contacts made for it are the ones the screens list.
     */
    private int userId;

    /**
     * Each test gets its own server and a logged-in user before it seeds anything.
     */
    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // Used to read back what the app saved or deleted.
        shows = server.api(ShowApi.class);
        userId = TestSupport.logIn(server, "venues@example.com").getUserId();
    }

    static ShowApi.Venue venue(StandInServer server, int userId, String name, String contact) {
        ShowApi.Venue venue = new ShowApi.Venue();
        venue.UserId = userId;
        venue.VenueName = name;
        venue.CityName = "Austin";
        venue.StateName = "Texas";
        venue.VenueCapacity = "300";
        venue.ContactName = contact;
        venue.ContactPhoneNo = "5125550105";
        venue.CountryCode = "+1";
        venue.RolodexContactEmail = contact.split(" ")[0].toLowerCase(Locale.ROOT) + "@example.com";
        venue.StreetAddress = "75 Congress Walk";
        return server.api(ShowApi.class).add(venue);
    }

    /**
     * Saves a rolodex contact under this test's user, with its email made from the first name as
     * in venue; the category is what the venue form filters its suggestions on.
     */
    private void contact(String name, String category, String phone) {
        RolodexApi.Contact contact = new RolodexApi.Contact();
        contact.UserId = userId;
        contact.RolodexContactName = name;
        contact.RolodexContactPhoneNo = phone;
        contact.CountryCode = "+1";
        contact.RolodexContactEmail = name.split(" ")[0].toLowerCase(Locale.ROOT) + "@example.com";
        contact.RolodexCategory = category;
        server.api(RolodexApi.class).save(contact);
    }

    private static RecyclerView venueRows(Activity select, int count) {
        RecyclerView list = select.findViewById(R.id.rv);
        // A matching adapter count alone is not enough: getChildCount must also reach count, so
        // that the rows are laid out as views and callers can use getChildAt on them.
        TestSupport.waitUntil(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list;
    }

    /** The venue list's add button: the venue form, with the rolodex's venue contacts loaded. */
    private static Activity venueForm(Activity select) {
        click(select, R.id.floting_btn);
        // The add button starts the form for a result; the assertion checks that the recorded
        // intent names AddVenueActivity before the form is opened from it.
        ShadowActivity.IntentForResult add = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(AddVenueActivity.class.getName(), add.intent.getComponent().getClassName());
        return open(AddVenueActivity.class, add.intent);
    }

    /** The venue name's search icon: the places search, its first place for that text handed back. */
    private static void searchPlace(Activity form, String query) {
        View name = form.findViewById(R.id.edt_show_venue);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the name field's right end, five pixels from its top, where the
        // search icon sits; performClick would carry no position.
        name.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, name.getWidth() - 1, 5, 0));
        name.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, name.getWidth() - 1, 5, 0));
        ShadowActivity.IntentForResult search = shadowOf(form).getNextStartedActivityForResult();
        Activity places = open(PlaceAutocompleteActivity.class, search.intent);
        // The places screen's search field is taken as the first child of its content view's first
        // child.
        EditText text = (EditText) ((ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        text.setText(query);
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The places result goes back to the form as the system would deliver it, and idle then
        // runs the main thread so that the form fills its fields.
        shadowOf(form).receiveResult(search.intent, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        idle();
    }

    /** Types into the contact name and taps the first suggestion of the dropdown. */
    private static void chooseContact(Activity form, String typed) {
        AutoCompleteTextView name = form.findViewById(R.id.text_contact_name);
        // Two waits are needed: the adapter is attached only once the contacts load, and it
        // filters only after the text is set.
        TestSupport.waitUntil(() -> name.getAdapter() != null);
        name.setText(typed);
        TestSupport.waitUntil(() -> name.getAdapter().getCount() > 0);
        name.requestFocus();
        idle();
        // The dropdown's ListView is reached through AutoCompleteTextView's private mPopup field;
        // clicking position 0 picks the first filtered suggestion.
        ListView list = ((ListPopupWindow) ReflectionHelpers.getField(name, "mPopup")).getListView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        idle();
    }

    @Test
    public void pickAVenueForAShow() {
        venue(server, userId, "Riverbend Playhouse", "Ann Lee");
        venue(server, userId, "Copper Kettle Hall", "Bob Stone");
        // A venue of another user, which the list must not show: venueRows waits for exactly two
        // rows.
        venue(server, userId + 1, "Someone else's hall", "Cy Young");
        Activity form = open(AddShowActivity.class, new Intent());
        click(form, R.id.edt_show_venue);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity select = open(SelectVenueActivity.class, pick);
        RecyclerView list = venueRows(select, 2);
        assertEquals("Riverbend Playhouse", text(list.getChildAt(0), R.id.txtVenue));
        list.getChildAt(1).performClick();
        // Hands the select screen's result to the show form, which fills its fields from the
        // chosen venue; the expected values are those the venue helper stored for "Bob Stone".
        shadowOf(form).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        View view = form.getWindow().getDecorView();
        assertEquals("Copper Kettle Hall", text(view, R.id.edt_show_venue));
        assertEquals("Austin", text(view, R.id.edt_city));
        assertEquals("Texas", text(view, R.id.edt_state));
        assertEquals("300", text(view, R.id.edt_show_venue_capacity));
        assertEquals("Bob Stone", text(view, R.id.edt_contacts_name));
        assertEquals("5125550105", text(view, R.id.edt_phone_no));
        assertEquals("bob@example.com", text(view, R.id.edt_email_add));
    }

    @Test
    public void addAVenueWithAPlaceAndARolodexContact() {
        contact("Ann Lee", "venue", "5125550199");
        contact("Zed Agent", "agent", "5125550198");
        Activity select = open(SelectVenueActivity.class, new Intent());
        Activity form = venueForm(select);
        AutoCompleteTextView contactName = form.findViewById(R.id.text_contact_name);
        TestSupport.waitUntil(() -> contactName.getAdapter() != null);
        // Of the two contacts, only the one with category "venue" reaches the suggestions.
        assertEquals("only the venue contacts", 1, contactName.getAdapter().getCount());

        Address address = new Address(Locale.US);
        address.setAdminArea("Texas");
        address.setLocality("Austin");
        AddVenueFragment fragment = (AddVenueFragment) ((FragmentActivity) form).getSupportFragmentManager().findFragmentById(R.id.content_fl);
        // The fragment's geocoder is set to answer with Texas and Austin, which the form shows as
        // state and city after the place search.
        shadowOf(fragment.geocoder).setFromLocation(Collections.singletonList(address));
        searchPlace(form, "Riverbend");
        View view = form.getWindow().getDecorView();
        assertEquals("Riverbend Playhouse", text(view, R.id.edt_show_venue));
        assertEquals("5125550105", text(view, R.id.edt_phone_no));
        assertEquals("75 Congress Walk, Austin, TX 78701, USA", text(view, R.id.edt_address));
        assertEquals("https://riverbend.example", text(view, R.id.edt_website));
        assertEquals("Texas", text(view, R.id.edt_state));
        assertEquals("Austin", text(view, R.id.edt_city));

        type(form, R.id.edt_show_venue_capacity, "300");
        chooseContact(form, "An");
        // Choosing Ann Lee replaces the place's phone with hers and disables the phone field.
        assertEquals("5125550199", text(view, R.id.edt_phone_no));
        assertFalse(form.findViewById(R.id.edt_phone_no).isEnabled());
        click(form, R.id.relAddVenue);
        // The form finishes only after the save, so the stored record is read once it is
        // finishing.
        TestSupport.waitUntil(form::isFinishing);
        ShowApi.Venue saved = shows.venues(userId).get(0);
        assertEquals("Riverbend Playhouse", saved.VenueName);
        assertEquals("Ann Lee", saved.ContactName);
        assertEquals("ann@example.com", saved.RolodexContactEmail);

        // Returning the form's result to the list makes it show the saved venue as its only row.
        shadowOf(select).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals("Riverbend Playhouse", text(venueRows(select, 1).getChildAt(0), R.id.txtVenue));
    }

    @Test
    public void deleteAVenueAfterTheConfirmation() {
        venue(server, userId, "Riverbend Playhouse", "Ann Lee");
        Activity select = open(SelectVenueActivity.class, new Intent());
        venueRows(select, 1).getChildAt(0).findViewById(R.id.imgDelete).performClick();
        // Clicks the confirmation dialog's positive button; the deletion waits for this answer.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        // Waits both for the server's delete and for the list to give way to the empty text.
        TestSupport.waitUntil(() -> shows.venues(userId).isEmpty() && select.findViewById(R.id.rv).getVisibility() == View.GONE);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_available_data), text(select.getWindow().getDecorView(), R.id.empty_tv));
    }

    @Test
    public void venueFormChecksItsFieldsAndTakesTheChosenContact() {
        contact("Ann Lee", "venue", "5125550199");
        contact("Bob Stone", "venue", "5125550177");
        Activity form = venueForm(open(SelectVenueActivity.class, new Intent()));
        View view = form.getWindow().getDecorView();
        click(form, R.id.relAddVenue);
        // Each pair is an error view's id and the message string it should show after a submit
        // with every field empty.
        int[][] errors = {{R.id.error_show_city, R.string.city_empty}, {R.id.error_show_state, R.string.state_empty},
                {R.id.error_show_venue_detail, R.string.show_venue_detail}, {R.id.error_show_venue_capacity, R.string.show_venue_capacity},
                {R.id.error_contacts_name, R.string.name_empty}, {R.id.error_phone_no, R.string.mobile_no}};
        for (int[] error : errors) {
            assertEquals(RuntimeEnvironment.getApplication().getString(error[1]), text(view, error[0]));
        }

        // no answer from the device's geocoder: the place still fills its fields, state and city stay to be typed
        searchPlace(form, "Copper");
        assertEquals("Copper Kettle Hall", text(view, R.id.edt_show_venue));
        assertEquals("", text(view, R.id.edt_state));
        type(form, R.id.edt_state, "Massachusetts");
        type(form, R.id.edt_city, "Boston");
        type(form, R.id.edt_show_venue_capacity, "250");
        type(form, R.id.text_contact_name, "Nobody");
        // A two-digit number is refused as a phone number.
        type(form, R.id.edt_phone_no, "12");
        click(form, R.id.relAddVenue);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.enter_valide_number), text(view, R.id.error_phone_no));
        type(form, R.id.edt_phone_no, "6175550103");
        // A name that matches no contact leaves the phone as it was typed.
        type(form, R.id.text_contact_name, "Nobody Else");
        assertEquals("a typed name keeps what was typed", "6175550103", text(view, R.id.edt_phone_no));
        type(form, R.id.edt_email_add, "bob@");
        click(form, R.id.relAddVenue);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.enter_valid_email), text(view, R.id.error_email_add));
        // None of the refused submits reached the server.
        assertTrue("nothing sent", shows.venues(userId).isEmpty());

        // "B" narrows the suggestions to Bob Stone, so the first row is his and not Ann's.
        chooseContact(form, "B");
        assertEquals("the contact chosen, not the first of all", "5125550177", text(view, R.id.edt_phone_no));
    }
}
