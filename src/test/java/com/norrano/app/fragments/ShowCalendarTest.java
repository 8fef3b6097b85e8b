/*
 * Robolectric tests of the show calendar and the show form, on an 800dp-tall screen so that every
 * row of a day's list is laid out. Each test seeds shows for one logged-in user through ShowApi
 * and walks from one activity's started intent to the next. pickDateTime drives the date and time
 * dialogs, pickVenue returns the venue picker's result to the form, and tapDay touches a day cell
 * of the month view. alarms and millis let a scheduled reminder be compared with the show's parsed
 * start time, and rows waits until both the adapter and the laid-out children hold the expected
 * count.
 */
package com.norrano.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.norrano.app.R;
import com.norrano.app.TestSupport;
import com.norrano.app.activities.AddShowActivity;
import com.norrano.app.activities.CalendarShowsActivity;
import com.norrano.app.activities.HomeActivity;
import com.norrano.app.activities.SelectVenueActivity;
import com.norrano.app.activities.ShowDetailActivity;
import com.norrano.app.activities.ShowsActivity;
import com.norrano.server.ShowApi;
import com.norrano.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/** The show calendar and the show form: add, edit and delete a show, its reminder; the flat list and the details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class ShowCalendarTest {

    private StandInServer server;
    private ShowApi shows;
    private int userId;

    @Before
    public void setUp() throws Exception {
        // This runs before any date is taken from Calendar.getInstance(). The tests rely on now
        // falling between 12:01 AM and 11:59 PM today, so "Matinee" at 12:01 AM counts as past and
        // "Late set" at 11:59 PM as future.
        TestSupport.middayClock();
        server = TestSupport.server();
        shows = server.api(ShowApi.class);
        userId = TestSupport.logIn(server, "shows@example.com").getUserId();
    }

    static String day(Calendar day) {
        // The day number, short month name and four-digit year joined by dashes, in the default
        // locale. The server's ShowDate and the form use the same text.
        return new SimpleDateFormat("dd-MMM-yyyy").format(day.getTime());
    }

    static Calendar plusDays(int days) {
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over month and year ends and keeps the current time of day.
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    private ShowApi.Show show(int user, String name, Calendar day, String time) {
        ShowApi.Show show = new ShowApi.Show();
        show.UserId = user;
        show.ShowName = name;
        show.ShowDescription = name + " night";
        show.City = "Austin";
        show.State = "TX";
        show.VenueName = "Riverbend Playhouse";
        show.VenueCapacity = 300;
        show.ShowDate = day(day);
        show.ShowTime = time;
        show.ContactName = "Ann Lee";
        show.ContactPhoneNo = "5125550105";
        show.ContactEmail = "ann@example.com";
        // The show is stored for the given user and returned as the server saved it, with its
        // ShowId.
        return shows.add(show);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent started(Activity from, Class<?> type) {
        // Unlike RolodexTest's started, this one does not idle first; click and editRow idle
        // before calling it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void dialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    /** The list once the server's answer is in and that many rows are laid out. */
    static RecyclerView rows(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        // A child count equal to the expected count means all rows are laid out, not only bound,
        // which the tall screen allows.
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list;
    }

    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    static long millis(String dateAndTime) throws Exception {
        // The pattern of day plus " h:mm a", so a date from day with " 8:30 PM" parses to the
        // reminder time that is expected.
        return new SimpleDateFormat("dd-MMM-yyyy h:mm a").parse(dateAndTime).getTime();
    }

    /** The show form's date field: the date picker, then the time picker it opens. */
    static void pickDateTime(Activity form, Calendar day, int hour, int minute) {
        click(form, R.id.edt_show_venue_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based like Calendar.MONTH, so the fields pass through
        // unchanged.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        // The time picker is opened by the date picker's OK, so it is the latest dialog at this
        // point.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        dialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** The show form's venue field: the venue list, a tap on the venue, its fields handed back. */
    static void pickVenue(Activity form, int row) {
        click(form, R.id.edt_show_venue);
        // The venue list is started for a result, and the same intent is the key that
        // receiveResult answers below.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(SelectVenueActivity.class.getName(), pick.getComponent().getClassName());
        Activity select = open(SelectVenueActivity.class, pick);
        RecyclerView list = select.findViewById(R.id.rv);
        // The wait goes on until the asked-for row exists as a child.
        TestSupport.waitUntil(() -> list.getChildCount() > row);
        list.getChildAt(row).performClick();
        assertTrue(select.isFinishing());
        // The picker's result code and intent are handed to the form, as the system would on its
        // return.
        shadowOf(form).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** A tap in the middle of that day's cell of the month shown. */
    static void tapDay(CompactCalendarView view, Calendar day) {
        // drawn first, as the user sees it before tapping (drawing sets the cells' padding)
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // This is the day's index in a grid whose columns start on Sunday. For a month whose first
        // day is a Wednesday (offset 3), the 10th is cell 9 + 3 = 12, which is column 5, row 1.
        int cell = day.get(Calendar.DAY_OF_MONTH) - 1 + first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // Adding 0.5 aims at the centre of the column, and the width is split in seven with
        // integer division.
        float x = (cell % 7 + 0.5f) * (view.getWidth() / 7);
        // The height is split in seven rows, and the extra 1 skips the top row above the first
        // week. Cell 12 lands at 2.5 row heights down.
        float y = (cell / 7 + 1.5f) * (view.getHeight() / 7);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point, 50 ms apart, make a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A tap on a show of the calendar's day list: its form. */
    static Activity editRow(Activity calendar, int count, int row) {
        rows(calendar, R.id.rv_show, count).getChildAt(row).performClick();
        idle();
        // A tap on a day-list row opens the show form, which is built from the intent it starts.
        return open(AddShowActivity.class, started(calendar, AddShowActivity.class));
    }

    /** The form's save: once the server has it, the calendar the form goes back to. */
    static Activity save(Activity form) {
        click(form, R.id.relAddShow);
        TestSupport.waitUntil(form::isFinishing);
        // After a save the form starts the calendar again, and that new calendar is returned.
        return open(CalendarShowsActivity.class, started(form, CalendarShowsActivity.class));
    }

    @Test
    @Config(qualifiers = "fr-rFR-h800dp") // a day tapped on a device in French
    public void calendarMarksShowDaysAndListsTheShowsOfADay() {
        Calendar today = Calendar.getInstance();
        // Going 3 days back after the 15th and 3 forward otherwise keeps the other day in the
        // current month: the 20th gives the 17th, the 2nd gives the 5th.
        Calendar other = plusDays(today.get(Calendar.DAY_OF_MONTH) > 15 ? -3 : 3);
        show(userId, "Late set", today, "11:59 PM");
        show(userId, "Other set", other, "8:00 PM");

        Activity home = open(HomeActivity.class, new Intent());
        click(home, R.id.txt_shows);
        Activity calendar = open(CalendarShowsActivity.class, started(home, CalendarShowsActivity.class));
        // The day list starts on today, so it holds only "Late set".
        RecyclerView list = rows(calendar, R.id.rv_show, 1);
        assertEquals("Late set", text(list.getChildAt(0), R.id.txt_Show_title));
        CompactCalendarView month = calendar.findViewById(R.id.compactcalendar_view);
        // getEvents returns the marks of one day, one per show on it.
        assertEquals("one mark a show", 1, month.getEvents(today.getTime()).size());
        assertEquals(1, month.getEvents(other.getTime()).size());
        // A day one step away in the same direction has no show and no mark.
        assertEquals(0, month.getEvents(plusDays(today.get(Calendar.DAY_OF_MONTH) > 15 ? -1 : 1).getTime()).size());

        tapDay(month, other);
        // Tapping the other day swaps the list to that day's single show.
        TestSupport.waitUntil(() -> list.getChildCount() == 1 && "Other set".equals(text(list.getChildAt(0), R.id.txt_Show_title)));

        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        click(calendar, R.id.next);
        // The month title uses "MMMM  yyyy", with two spaces, in the default locale, French here.
        // Next moves it one month on and back returns it.
        assertEquals(new SimpleDateFormat("MMMM  yyyy").format(next.getTime()), text(calendar.getWindow().getDecorView(), R.id.txt_month_name));
        click(calendar, R.id.back);
        assertEquals(new SimpleDateFormat("MMMM  yyyy").format(today.getTime()), text(calendar.getWindow().getDecorView(), R.id.txt_month_name));
    }

    @Test
    public void addAShowWithItsVenueAndReminder() throws Exception {
        ShowApi.Venue venue = VenueTest.venue(server, userId, "Riverbend Playhouse", "Ann Lee");
        Activity calendar = open(CalendarShowsActivity.class, new Intent());
        click(calendar, R.id.floting_btn);
        Activity form = open(AddShowActivity.class, started(calendar, AddShowActivity.class));
        type(form, R.id.edt_show_name, "Spring tour");
        type(form, R.id.edt_descriptoin, "Opening night");
        pickVenue(form, 0);
        // Picking a venue fills the form's venue fields, its city among them.
        assertEquals("Austin", text(form.getWindow().getDecorView(), R.id.edt_city));
        Calendar tomorrow = plusDays(1);
        // 20:30 from the time picker is saved as "8:30 PM".
        pickDateTime(form, tomorrow, 20, 30);
        // The e-mail is emptied, whatever the venue pick put there, so the first save stops on the
        // empty-e-mail error.
        type(form, R.id.edt_email_add, "");

        click(form, R.id.relAddShow);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.enter_empty_email), text(form.getWindow().getDecorView(), R.id.error_email_add));
        // A failed check sends nothing to the server.
        assertTrue("nothing sent", shows.shows(userId).isEmpty());

        type(form, R.id.edt_email_add, "ann@example.com");
        click(form, R.id.relAddShow);
        TestSupport.waitUntil(form::isFinishing);
        ShowApi.Show saved = shows.shows(userId).get(0);
        assertEquals("Spring tour", saved.ShowName);
        assertEquals(day(tomorrow), saved.ShowDate);
        assertEquals("8:30 PM", saved.ShowTime);
        assertEquals(venue.VenueId, saved.VenueId);
        assertEquals("Riverbend Playhouse", saved.VenueName);
        // The contact phone was never typed, so the form got it from the picked venue.
        assertEquals("5125550105", saved.ContactPhoneNo);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getScheduledAlarms().get(0);
        // The reminder is set for the show's start: tomorrow at 8:30 PM in local time.
        assertEquals(millis(day(tomorrow) + " 8:30 PM"), alarm.triggerAtTime);
        alarms().fireAlarm(alarm);
        idle();
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Firing the alarm posts a notification titled with the show name.
        assertEquals("Spring tour", shown.get(0).extras.getString(Notification.EXTRA_TITLE));

        Intent back = started(form, CalendarShowsActivity.class);
        CompactCalendarView month = open(CalendarShowsActivity.class, back).findViewById(R.id.compactcalendar_view);
        // The calendar reopened after the save marks tomorrow once its data is loaded.
        TestSupport.waitUntil(() -> month.getEvents(tomorrow.getTime()).size() == 1);
    }

    @Test
    public void editAFutureShowFromTheCalendar() {
        // Today at 11:59 PM is still ahead of now, so the show counts as future and a tap on it
        // opens the form.
        ShowApi.Show show = show(userId, "Late set", Calendar.getInstance(), "11:59 PM");
        Activity form = editRow(open(CalendarShowsActivity.class, new Intent()), 1, 0);
        View view = form.getWindow().getDecorView();
        assertEquals("Late set", text(view, R.id.edt_show_name));
        // The date field shows the date and time joined by a comma with no space.
        assertEquals(show.ShowDate + ",11:59 PM", text(view, R.id.edt_show_venue_date));
        assertEquals("Ann Lee", text(view, R.id.edt_contacts_name));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.update_show), text(view, R.id.txt_add_show));

        type(form, R.id.edt_show_name, "Late set, encore");
        save(form);
        assertEquals(1, shows.shows(userId).size());
        assertEquals("Late set, encore", shows.show(show.ShowId).ShowName);
        // Saving an edit keeps the show's date.
        assertEquals(show.ShowDate, shows.show(show.ShowId).ShowDate);
    }

    @Test
    public void deleteAShowAfterTheConfirmation() {
        Calendar today = Calendar.getInstance();
        show(userId, "Late set", today, "11:59 PM");
        // Saving the show through its form schedules the reminder checked next.
        Activity calendar = save(editRow(open(CalendarShowsActivity.class, new Intent()), 1, 0));
        assertEquals("its reminder", 1, alarms().getScheduledAlarms().size());

        ActivityController<CalendarShowsActivity> shown = Robolectric.buildActivity(CalendarShowsActivity.class, new Intent()).setup();
        Activity form = editRow(shown.get(), 1, 0);
        // The calendar is stopped while the form is in front, so restart().resume() below shows
        // what it reloads after the deletion.
        shown.pause().stop();
        click(form, R.id.delete_img);
        // The delete only goes through after the confirmation dialog's positive button.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitUntil(form::isFinishing);
        assertTrue(shows.shows(userId).isEmpty());
        assertTrue("its reminder is cancelled", alarms().getScheduledAlarms().isEmpty());

        shown.restart().resume();
        CompactCalendarView month = shown.get().findViewById(R.id.compactcalendar_view);
        TestSupport.waitUntil(() -> month.getEvents(today.getTime()).isEmpty());
        // The day's list is left with 0 rows.
        rows(shown.get(), R.id.rv_show, 0);
    }

    @Test
    public void allShowsListAndAPastShowsDetails() {
        Calendar today = Calendar.getInstance();
        // At 12:01 AM today the show is past, so the tap below opens its details instead of the
        // form.
        show(userId, "Matinee", today, "12:01 AM");
        ShowApi.Show late = show(userId, "Late set", today, "11:59 PM");
        Activity calendar = open(CalendarShowsActivity.class, new Intent());
        rows(calendar, R.id.rv_show, 2).getChildAt(0).performClick();
        idle();
        Activity details = open(ShowDetailActivity.class, started(calendar, ShowDetailActivity.class));
        // Details labels carry a "Show name : " or "Venue : " prefix.
        assertEquals("Show name : Matinee", text(details.getWindow().getDecorView(), R.id.txt_show_name));
        assertEquals("Venue : Riverbend Playhouse", text(details.getWindow().getDecorView(), R.id.txt_show_venue));

        // The toolbar title opens the list of all shows.
        click(calendar, R.id.txt_toolbar);
        Activity all = open(ShowsActivity.class, started(calendar, ShowsActivity.class));
        RecyclerView list = all.findViewById(R.id.rv);
        // The wait is for at least the two rows, so the "Late set" row exists.
        TestSupport.waitUntil(() -> list.getChildCount() >= 2);
        assertEquals("Late set", text(list.getChildAt(1), R.id.txt_Show_title));
        list.getChildAt(1).performClick();
        idle();
        // A future show in the all-shows list opens its form as well.
        Activity form = open(AddShowActivity.class, started(all, AddShowActivity.class));
        assertEquals(late.ShowDate + ",11:59 PM", text(form.getWindow().getDecorView(), R.id.edt_show_venue_date));
        save(form);
        // The save from this list keeps the date.
        assertEquals(late.ShowDate, shows.show(late.ShowId).ShowDate);
    }

    @Test
    public void dayListHoldsThatDaysShowsWithTheirButtons() {
        Calendar today = Calendar.getInstance();
        show(userId, "Matinee", today, "12:01 AM").IsAnalytics = 1;
        show(userId, "Late set", today, "11:59 PM");
        // One day away, in the same month, this show is absent from today's list.
        show(userId, "Other day", plusDays(today.get(Calendar.DAY_OF_MONTH) > 15 ? -1 : 1), "9:00 PM");
        // Only today's two shows are listed.
        RecyclerView list = rows(open(CalendarShowsActivity.class, new Intent()), R.id.rv_show, 2);
        View past = list.getChildAt(0);
        View future = list.getChildAt(1);
        assertEquals("Matinee", text(past, R.id.txt_Show_title));
        assertEquals(View.VISIBLE, past.findViewById(R.id.showEndOfDay).getVisibility());
        // A past show offers the end-of-day and analytics buttons; the future show below has both
        // GONE.
        assertEquals(View.VISIBLE, past.findViewById(R.id.showAnalytics).getVisibility());
        assertEquals("Late set", text(future, R.id.txt_Show_title));
        assertEquals(View.GONE, future.findViewById(R.id.showEndOfDay).getVisibility());
        assertEquals(View.GONE, future.findViewById(R.id.showAnalytics).getVisibility());
    }

    @Test
    public void eachShowKeepsItsOwnReminderAtItsStartTime() throws Exception {
        String today = day(Calendar.getInstance());
        show(userId, "Encore", Calendar.getInstance(), "11:58 PM");
        show(userId, "Late set", Calendar.getInstance(), "11:59 PM");
        // Each show is saved once through its own form; the second edit starts from the calendar
        // the first save returned.
        Activity calendar = save(editRow(open(CalendarShowsActivity.class, new Intent()), 2, 0));
        save(editRow(calendar, 2, 1));
        List<ShadowAlarmManager.ScheduledAlarm> set = alarms().getScheduledAlarms();
        // Each save keeps its own reminder, so the second does not replace the first. The two
        // alarms sit at 11:58 and 11:59 PM, in that order.
        assertEquals(2, set.size());
        assertEquals(millis(today + " 11:58 PM"), set.get(0).triggerAtTime);
        assertEquals(millis(today + " 11:59 PM"), set.get(1).triggerAtTime);
    }

    @Test
    public void showFormChecksEachField() {
        Activity form = open(AddShowActivity.class, new Intent());
        click(form, R.id.relAddShow);
        // Each pair is an error view id and its expected message id, checked in turn by the loop
        // below.
        int[][] errors = {{R.id.error_show_name, R.string.emapty_show_name_msg}, {R.id.error_show_description, R.string.empty_show_description},
                {R.id.error_show_city, R.string.city_empty}, {R.id.error_show_state, R.string.state_empty},
                {R.id.error_show_venue_detail, R.string.show_venue_detail}, {R.id.error_show_venue_capacity, R.string.show_venue_capacity},
                {R.id.error_show_venue_date, R.string.show_venue_date}, {R.id.error_contacts_name, R.string.name_empty},
                {R.id.error_phone_no, R.string.mobile_no}, {R.id.error_email_add, R.string.enter_empty_email}};
        for (int[] error : errors) {
            assertEquals(RuntimeEnvironment.getApplication().getString(error[1]), text(form.getWindow().getDecorView(), error[0]));
        }
        // "+1 512" has a plus and a space and "ann@" has no domain, so both fail their format
        // checks rather than the empty checks.
        type(form, R.id.edt_phone_no, "+1 512");
        type(form, R.id.edt_email_add, "ann@");
        click(form, R.id.relAddShow);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.enter_valide_number), text(form.getWindow().getDecorView(), R.id.error_phone_no));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.enter_valid_email), text(form.getWindow().getDecorView(), R.id.error_email_add));
        assertTrue("nothing sent", shows.shows(userId).isEmpty());
    }
}
