/*
 * Runs the end-of-show flow and its reports under Robolectric against the StandInServer. setUp
 * logs in one user whose id goes on every show, item and request. The show and item helpers add
 * records through the server API, and record sends a full night's figures through the app's own
 * VMService client, giving one fixed set of numbers that the chart, detail and arithmetic tests
 * check. Screens are mostly opened from the intents that earlier screens started, so the tests
 * follow the "showList" and "showDate" extras the app passes along, and results are polled with
 * waitUntil before they are read.
 */
package com.norrano.app.fragments;

import static com.norrano.app.fragments.ShowCalendarTest.click;
import static com.norrano.app.fragments.ShowCalendarTest.day;
import static com.norrano.app.fragments.ShowCalendarTest.dialogButton;
import static com.norrano.app.fragments.ShowCalendarTest.idle;
import static com.norrano.app.fragments.ShowCalendarTest.open;
import static com.norrano.app.fragments.ShowCalendarTest.plusDays;
import static com.norrano.app.fragments.ShowCalendarTest.rows;
import static com.norrano.app.fragments.ShowCalendarTest.started;
import static com.norrano.app.fragments.ShowCalendarTest.tapDay;
import static com.norrano.app.fragments.ShowCalendarTest.text;
import static com.norrano.app.fragments.ShowCalendarTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.gson.Gson;
import com.norrano.app.R;
import com.norrano.app.TestSupport;
import com.norrano.app.activities.AnalyticActivity;
import com.norrano.app.activities.AnalyticDetailActivity;
import com.norrano.app.activities.CalendarShowsActivity;
import com.norrano.app.activities.EndOFShowInventoryActivity;
import com.norrano.app.activities.EndOfSHowExpenseActivity;
import com.norrano.app.activities.EndOfShowActivity;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.models.response.ShowListObject;
import com.norrano.server.EndOfShowApi;
import com.norrano.server.InventoryApi;
import com.norrano.server.ShowApi;
import com.norrano.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** End of show (audience, inventory sold, expenses), the analytics charts and details, and the two calendars of past shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class EndOfShowTest {

    private StandInServer server;
    private ShowApi shows;
    private EndOfShowApi endOfShow;
    private InventoryApi inventory;
    /**
     * The logged-in user's id, set on every show, item and request so the server files them under
     * her.
     */
    private int userId;
    /** The day of the past shows: days before today, whatever the hour. */
    private final Calendar pastDay = plusDays(-3);

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        shows = server.api(ShowApi.class);
        endOfShow = server.api(EndOfShowApi.class);
        inventory = server.api(InventoryApi.class);
        userId = TestSupport.logIn(server, "endofshow@example.com").getUserId();
    }

    /**
     * Returns the show as the server stores it, ShowId included; its venue holds 150, the limit
     * the attendance check tests against.
     */
    private ShowApi.Show show(String name, Calendar day) {
        ShowApi.Show show = new ShowApi.Show();
        show.UserId = userId;
        show.ShowName = name;
        show.ShowDescription = name + " night";
        show.City = "Austin";
        show.State = "TX";
        show.VenueName = "Riverbend Playhouse";
        show.VenueAddress = "12 River Rd";
        show.VenueCapacity = 150;
        show.ShowDate = day(day);
        show.ShowTime = "8:00 PM";
        return shows.add(show);
    }

    /**
     * Quantity is the starting stock; sales draw it down in RemainQuantity, so 10 shirts less 3
     * sold leave 7.
     */
    private InventoryApi.Item item(String name, int quantity, double price) {
        InventoryApi.Item item = new InventoryApi.Item();
        item.UserId = userId;
        item.Name = name;
        item.Quantity = quantity;
        item.Price = price;
        return inventory.add(item);
    }

    /** The screen opened for the show as the calendar's row buttons open it ("showList"). */
    private static Intent forShow(Class<?> screen, ShowApi.Show show) {
        // The JSON round trip copies the server's Show fields into the app's DataBean by matching
        // names, the type read back from "showList" in the started intents.
        ShowListObject.DataBean bean = new Gson().fromJson(new Gson().toJson(show), ShowListObject.DataBean.class);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("showList", bean);
    }

    private VMService api() {
        // Requests go through the app's ServiceGenerator client at server_url plus
        // "virtualmanagerapi/", so the server receives them as it would from the screens; each
        // returned call is executed synchronously.
        return ServiceGenerator.createService(VMService.class, RuntimeEnvironment.getApplication().getString(R.string.server_url) + "virtualmanagerapi/");
    }

    /** The show's figures as the end-of-show screens send them: tickets 100 x 12.50, inventory 45 + 16, expenses 150 + 45.50. */
    private void record(ShowApi.Show show) throws IOException {
        // An audience of 120 leaves 150 - 120 = 30 seats empty, and 120 - 100 = 20 people without
        // tickets, shown as door sales.
        api().showTicketData(show.ShowId, "120", "100", "12.50", userId).execute();
        // 3 shirts at 15 make 45, leaving 7; 2 mugs at 8 make 16. Inventory brings 61 and the
        // gross becomes 1250 + 61 = 1311.
        api().saveShowInventoryData(show.ShowId, 0, item("Shirt", 10, 15).InventoryId, 3, userId).execute();
        api().saveShowInventoryData(show.ShowId, 0, item("Mug", 4, 8).InventoryId, 2, userId).execute();
        // The price is the line's total, not per unit: the 200 flyers count 45.50. Expenses total
        // 195.50 and the net is 1311 - 195.50 = 1115.50.
        api().saveShowExpense(show.ShowId, 0, "Sound tech", 1, 150.0, userId).execute();
        api().saveShowExpense(show.ShowId, 0, "Flyers", 200, 45.5, userId).execute();
    }

    /** The day tapped on the calendar (first taken back from this month to the day's, if need be): the row of its one show. */
    private static View row(Activity calendar, Calendar day, boolean fromThisMonth) {
        Calendar now = Calendar.getInstance();
        // The month difference is counted as year times 12 plus month, so it holds across a new
        // year. A day two months back gives 2 back clicks; a day in this month gives 0. With
        // fromThisMonth false no clicks are made, for a calendar already turned to the day's
        // month.
        for (int months = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) - day.get(Calendar.YEAR) * 12 - day.get(Calendar.MONTH); fromThisMonth && months > 0; months--) {
            click(calendar, R.id.back);
        }
        tapDay(calendar.findViewById(R.id.compactcalendar_view), day);
        // Exactly one show row must appear for the tapped day; that row is returned.
        return rows(calendar, R.id.rv_show, 1).getChildAt(0);
    }

    /** A field typed into while it has the focus (the form's live checks run only then). */
    private static void typeFocused(Activity activity, int id, String text) {
        activity.findViewById(id).requestFocus();
        type(activity, id, text);
    }

    private static String text(Activity activity, int id) {
        // Searches from the window's decor view. Declaring text here shadows the statically
        // imported ShowCalendarTest.text within this class, which is why list rows call that one
        // by its class name.
        return ShowCalendarTest.text(activity.getWindow().getDecorView(), id);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String slices(PieChart chart) {
        StringBuilder slices = new StringBuilder();
        for (PieEntry entry : chart.getData().getDataSet().getValues()) {
            // Slices read label=value with float values, so 120 prints as 120.0; pairs are
            // comma-separated with nothing before the first.
            slices.append(slices.length() == 0 ? "" : ", ").append(entry.getLabel()).append('=').append(entry.getValue());
        }
        return slices.toString();
    }

    @Test
    public void recordAPastShowsAudienceFromItsEndOfShowButton() {
        ShowApi.Show show = show("Late set", pastDay);
        Activity calendar = open(CalendarShowsActivity.class, new Intent());
        // The row's end-of-show button starts the form; idling lets the click's work run before
        // the started intent is read.
        row(calendar, pastDay, true).findViewById(R.id.showEndOfDay).performClick();
        idle();
        Intent start = started(calendar, EndOfShowActivity.class);
        Activity form = open(EndOfShowActivity.class, start);
        // "$0.00" marks the form as loaded for a show with no saved figures, before anything is
        // typed.
        TestSupport.waitUntil(() -> "$0.00".equals(text(form, R.id.total_price)));
        typeFocused(form, R.id.edt_attend_count, "120");
        typeFocused(form, R.id.edt_ticket, "100");
        typeFocused(form, R.id.edt_price, "12.50");
        // 100 tickets at 12.50 total 1250.00.
        assertEquals("$1250.00", text(form, R.id.total_price));

        // Saving moves on to the inventory screen, carrying the same show as "showList".
        click(form, R.id.relAddShow);
        TestSupport.waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent next = started(form, EndOFShowInventoryActivity.class);
        assertEquals(show.ShowId, ((ShowListObject.DataBean) next.getParcelableExtra("showList")).getShowId());
        EndOfShowApi.ShowOff saved = endOfShow.showOff(show.ShowId);
        assertEquals(120, saved.Attendies);
        assertEquals(100, saved.Tickets_sold);
        assertEquals(12.5, saved.Tickets_price, 0);
        assertEquals("the Analytics button now shows", 1, shows.show(show.ShowId).IsAnalytics);

        // Reopening with the same intent loads the saved figures back into the fields, the stored
        // 12.5 shown again as 12.50.
        Activity again = open(EndOfShowActivity.class, start);
        TestSupport.waitUntil(() -> "$1250.00".equals(text(again, R.id.total_price)));
        assertEquals("120", text(again, R.id.edt_attend_count));
        assertEquals("100", text(again, R.id.edt_ticket));
        assertEquals("12.50", text(again, R.id.edt_price));
    }

    @Test
    public void theAudienceFormChecksItsFiguresBeforeSending() {
        ShowApi.Show show = show("Late set", pastDay);
        Activity form = open(EndOfShowActivity.class, forShow(EndOfShowActivity.class, show));
        // Submitting with nothing typed flags the missing attendance.
        click(form, R.id.relAddShow);
        assertEquals(string(R.string.attendee_count_error), text(form, R.id.error_attend));

        // Typing with focus runs the live checks on each field.
        typeFocused(form, R.id.edt_attend_count, "151");
        assertEquals("over the venue's 150", string(R.string.attend_count_invalide), text(form, R.id.error_attend));
        typeFocused(form, R.id.edt_attend_count, "100");
        // With an audience of 100, 101 tickets are more than the people present.
        typeFocused(form, R.id.edt_ticket, "101");
        assertEquals(string(R.string.invalide_ticket), text(form, R.id.error_ticket));
        typeFocused(form, R.id.edt_price, ".");
        typeFocused(form, R.id.edt_ticket, "90");
        assertEquals("a price of \".\" counts as none", "$0.00", text(form, R.id.total_price));
        // Plain type leaves the live checks out; the submit click then finds zero tickets and a
        // price starting with a point, and reports both.
        type(form, R.id.edt_ticket, "0");
        type(form, R.id.edt_price, ".5");
        click(form, R.id.relAddShow);
        assertEquals(string(R.string.tickets_not_null), text(form, R.id.error_ticket));
        assertEquals(string(R.string.price_count_point), text(form, R.id.error_price));
        idle();
        assertEquals("nothing sent", 0, shows.show(show.ShowId).IsAnalytics);

        // tickets and price may stay blank
        type(form, R.id.edt_ticket, "");
        type(form, R.id.edt_price, "");
        click(form, R.id.relAddShow);
        // Blank tickets and price pass: the save marks the show for analytics and stores 0 tickets
        // sold.
        TestSupport.waitUntil(() -> shows.show(show.ShowId).IsAnalytics == 1);
        assertEquals(100, endOfShow.showOff(show.ShowId).Attendies);
        assertEquals(0, endOfShow.showOff(show.ShowId).Tickets_sold);
    }

    @Test
    public void recordInventorySoldWithinWhatRemainsAndDeleteARow() {
        ShowApi.Show show = show("Late set", pastDay);
        InventoryApi.Item shirt = item("Shirt", 10, 15);
        item("Mug", 4, 8);
        Activity screen = open(EndOFShowInventoryActivity.class, forShow(EndOFShowInventoryActivity.class, show));
        Spinner items = screen.findViewById(R.id.spinner_selector);
        // The spinner holds three entries, with the items at positions 1 and 2, each label showing
        // its remaining stock in brackets.
        TestSupport.waitUntil(() -> items.getAdapter() != null && items.getAdapter().getCount() == 3);
        assertEquals("Shirt(10)", items.getAdapter().getItem(1));
        // With position 0 still selected, adding is refused with the select_inventory error.
        click(screen, R.id.relAddInventory);
        assertEquals(string(R.string.select_inventory), text(screen, R.id.error_spinner));

        items.setSelection(1);
        idle();
        // 11 is more than the 10 shirts in stock.
        type(screen, R.id.total_quantity, "11");
        click(screen, R.id.relAddInventory);
        assertEquals(string(R.string.invalide_quantity), text(screen, R.id.error_quantity));
        type(screen, R.id.total_quantity, "3");
        click(screen, R.id.relAddInventory);
        RecyclerView list = screen.findViewById(R.id.recycle);
        // The wait covers both the new row and the label dropping to Shirt(7); the row prices 3 x
        // 15 = 45 and the server's stock falls to 7.
        TestSupport.waitUntil(() -> list.getChildCount() == 1 && "Shirt(7)".equals(items.getAdapter().getItem(1)));
        assertEquals("$45.00", ShowCalendarTest.text(list.getChildAt(0), R.id.edt_price));
        assertEquals(7, inventory.item(shirt.InventoryId).RemainQuantity);

        items.setSelection(2);
        idle();
        type(screen, R.id.total_quantity, "2");
        click(screen, R.id.relAddInventory);
        TestSupport.waitUntil(() -> list.getChildCount() == 2);
        // Two mugs at 8 add 16: 45 + 16 = 61.
        assertEquals("Inventory Sold    :     $61.00", text(screen, R.id.total_price_tv));

        list.getChildAt(0).findViewById(R.id.img_delete).performClick();
        // Delete asks for confirmation, and the positive button carries it out: only Mug remains,
        // the total drops to 16 and the three shirts return to stock.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitUntil(() -> list.getChildCount() == 1 && "Mug".equals(ShowCalendarTest.text(list.getChildAt(0), R.id.edt_item)));
        assertEquals("Inventory Sold    :     $16.00", text(screen, R.id.total_price_tv));
        assertEquals("given back", 10, inventory.item(shirt.InventoryId).RemainQuantity);

        // The next button opens the expense screen for the same show.
        click(screen, R.id.ticket_total_btn);
        Intent next = started(screen, EndOfSHowExpenseActivity.class);
        assertEquals(show.ShowId, ((ShowListObject.DataBean) next.getParcelableExtra("showList")).getShowId());
    }

    @Test
    public void recordExpensesWithTheirTotalThenFinish() {
        ShowApi.Show show = show("Late set", pastDay);
        Activity screen = open(EndOfSHowExpenseActivity.class, forShow(EndOfSHowExpenseActivity.class, show));
        // A total ending in "$0.00" shows the empty expense list has loaded.
        TestSupport.waitUntil(() -> text(screen, R.id.price_view).endsWith("$0.00"));
        type(screen, R.id.edt_expense_name, "Sound tech");
        type(screen, R.id.total_quantity, "1");
        type(screen, R.id.total_price, "150");
        click(screen, R.id.relAddExpense);
        RecyclerView list = screen.findViewById(R.id.recycle);
        TestSupport.waitUntil(() -> list.getChildCount() == 1);
        type(screen, R.id.edt_expense_name, "Flyers");
        type(screen, R.id.total_quantity, "200");
        type(screen, R.id.total_price, "45.50");
        click(screen, R.id.relAddExpense);
        TestSupport.waitUntil(() -> list.getChildCount() == 2);
        assertEquals(" Total Expenses    :     $195.50", text(screen, R.id.price_view));
        // The Flyers row shows its entered total, 45.50, not 200 times it.
        assertEquals("$45.50", ShowCalendarTest.text(list.getChildAt(1), R.id.edt_price));

        // Confirming the delete of the first row drops Sound tech: 195.50 - 150 = 45.50 on screen,
        // and only Flyers stays on the server.
        list.getChildAt(0).findViewById(R.id.img_delete).performClick();
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitUntil(() -> list.getChildCount() == 1);
        assertEquals(" Total Expenses    :     $45.50", text(screen, R.id.price_view));
        assertEquals("Flyers", endOfShow.expenses(show.ShowId).get(0).Item_name);
        assertEquals(1, endOfShow.expenses(show.ShowId).size());

        // Finishing opens the calendar with SEND_SCREEN_ID 1 and the show's date and time joined
        // by a space; the calendar test below opens from such an intent onto the show's month.
        click(screen, R.id.ticket_total_btn);
        Intent back = started(screen, CalendarShowsActivity.class);
        assertEquals(1, back.getIntExtra("SEND_SCREEN_ID", 0));
        assertEquals(show.ShowDate + " 8:00 PM", back.getStringExtra("showDate"));
    }

    @Test
    public void aShowsChartsFromItsAnalyticsButton() throws IOException {
        ShowApi.Show show = show("Late set", pastDay);
        record(show);
        Activity calendar = open(CalendarShowsActivity.class, new Intent());
        // The row's analytics button opens the charts for that show.
        row(calendar, pastDay, true).findViewById(R.id.showAnalytics).performClick();
        idle();
        Activity charts = open(AnalyticActivity.class, started(calendar, AnalyticActivity.class));
        int[] ids = {R.id.chart_attend_count, R.id.chart_tickets, R.id.chart_income, R.id.chart_inventory, R.id.chart_expense};
        // The five charts fill separately, so the wait lasts until each has data.
        TestSupport.waitUntil(() -> {
            for (int id : ids) {
                if (((PieChart) charts.findViewById(id)).getData() == null) return false;
            }
            return true;
        });
        // Attendance 120 of 150 leaves 30; 100 tickets for 120 people leave 20 door sales; income
        // is 1250 + 61 = 1311 against 195.50 of expenses.
        assertEquals("Attendance=120.0, Room to grow=30.0", slices(charts.findViewById(R.id.chart_attend_count)));
        assertEquals("Ticket Sold=100.0, Door Sales=20.0", slices(charts.findViewById(R.id.chart_tickets)));
        assertEquals("gross: tickets and inventory", "Profit=1311.0, Expense=195.5", slices(charts.findViewById(R.id.chart_income)));
        assertEquals("Shirt=45.0, Mug=16.0", slices(charts.findViewById(R.id.chart_inventory)));
        assertEquals("Sound tech=150.0, Flyers=45.5", slices(charts.findViewById(R.id.chart_expense)));
        // With figures present the empty view stays hidden, and show_name carries the venue's
        // name.
        assertEquals(View.GONE, charts.findViewById(android.R.id.empty).getVisibility());
        assertEquals("Riverbend Playhouse", text(charts, R.id.show_name));
    }

    @Test
    public void aShowsAnalyticsDetailsFromTheDetailsIcon() throws IOException {
        ShowApi.Show show = show("Late set", pastDay);
        record(show);
        Activity charts = open(AnalyticActivity.class, forShow(AnalyticActivity.class, show));
        TestSupport.waitUntil(() -> ((PieChart) charts.findViewById(R.id.chart_attend_count)).getData() != null
                && ((PieChart) charts.findViewById(R.id.chart_income)).getData() != null);
        // delete_img is the icon that opens the details screen here.
        click(charts, R.id.delete_img);
        Activity details = open(AnalyticDetailActivity.class, started(charts, AnalyticDetailActivity.class));
        assertEquals("Venue capacity : 150", text(details, R.id.venue_capacity));
        assertEquals("Venue address : 12 River Rd", text(details, R.id.venue_address));
        // Room to grow is 30 / 150 = 20.0%, and the net is 1311 - 195.50 = 1115.50.
        assertEquals("Room to grow : 20.0%", text(details, R.id.unattendee_count));
        assertEquals("Door sales : 20", text(details, R.id.ticket_unsold_count));
        assertEquals("Gross Profit : $1311.00", text(details, R.id.gross_profit_count));
        assertEquals("Expense : $195.50", text(details, R.id.expense_count));
        assertEquals("Net Profit : $1115.50", text(details, R.id.net_profit_count));
        // Each list must show two rows: Mug second among the sales at 16.00, Flyers second among
        // the expenses with quantity 200.
        RecyclerView sold = rows(details, R.id.rv_inventory, 2);
        assertEquals("Mug", ShowCalendarTest.text(sold.getChildAt(1), R.id.item_name_tv));
        assertEquals("$16.00", ShowCalendarTest.text(sold.getChildAt(1), R.id.item_price_tv));
        assertEquals("Inventory sales total     :     $61.00", text(details, R.id.inventory_price_count));
        RecyclerView spent = rows(details, R.id.rv, 2);
        assertEquals("200", ShowCalendarTest.text(spent.getChildAt(1), R.id.item_quantity_tv));
        assertEquals("Total Expenses    :     $195.50", text(details, R.id.expense_price_count));
    }

    @Test
    @Config(qualifiers = "fr-rFR-h800dp") // a day tapped on a device in French
    public void theCalendarsOfPastShowsAfterTheEndOfShowAndByTheirMenuIcon() throws IOException {
        // Forty days back always lands in an earlier month, since no month is that long.
        Calendar lastMonth = plusDays(-40);
        ShowApi.Show show = show("Late set", lastMonth);
        show.VenueAddress = ""; // as the server answers a show whose venue was deleted
        show("Next set", plusDays(3));
        record(show);
        Activity expenses = open(EndOfSHowExpenseActivity.class, forShow(EndOfSHowExpenseActivity.class, show));
        click(expenses, R.id.ticket_total_btn);
        // Opened from the intent the expense screen's finish button started, the calendar is
        // titled for end of show and turned to the show's month, not today's.
        AppCompatActivity past = (AppCompatActivity) open(CalendarShowsActivity.class, started(expenses, CalendarShowsActivity.class));
        assertEquals(string(R.string.end_show), past.getSupportActionBar().getTitle().toString());
        assertEquals("the show's month", new SimpleDateFormat("MMM - yyyy").format(lastMonth.getTime()), text(past, R.id.txt_month_name));
        CompactCalendarView month = past.findViewById(R.id.compactcalendar_view);
        TestSupport.waitUntil(() -> month.getEvents(lastMonth.getTime()).size() == 1);
        assertTrue("a show to come is not marked", month.getEvents(plusDays(3).getTime()).isEmpty());
        // No back clicks are needed, as the calendar already shows that month; the row's click
        // starts the end-of-show form for this show.
        row(past, lastMonth, false).performClick();
        idle();
        assertEquals(show.ShowId, ((ShowListObject.DataBean) started(past, EndOfShowActivity.class).getParcelableExtra("showList")).getShowId());

        Toolbar toolbar = past.findViewById(R.id.toolbar);
        // The toolbar's image button switches to the analytics calendar, which starts from the
        // current month, so its row is found by paging back.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        idle();
        assertEquals(string(R.string.analytics), past.getSupportActionBar().getTitle().toString());
        CompactCalendarView analytics = past.findViewById(R.id.compactcalendar_view);
        TestSupport.waitUntil(() -> analytics.getEvents(lastMonth.getTime()).size() == 1);
        row(past, lastMonth, true).performClick();
        idle();
        Activity charts = open(AnalyticActivity.class, started(past, AnalyticActivity.class));
        TestSupport.waitUntil(() -> ((PieChart) charts.findViewById(R.id.chart_attend_count)).getData() != null);
        click(charts, R.id.delete_img);
        Activity details = open(AnalyticDetailActivity.class, started(charts, AnalyticDetailActivity.class));
        // The blanked venue address hides its row on the details screen.
        assertEquals(View.GONE, details.findViewById(R.id.venue_address).getVisibility());
        assertEquals("Attendance : 120", text(details, R.id.attendee_count));
    }

    @Test
    public void theServerKeepsStockAndIncomeArithmetic() throws IOException {
        ShowApi.Show show = show("Late set", pastDay);
        record(show);
        // Inventory id 1 is the first item added, the shirt; it is the server's own record, so
        // later changes show in its fields.
        InventoryApi.Item shirt = inventory.item(1);
        assertEquals(7, shirt.RemainQuantity);
        // Only 7 remain, so selling 8 fails and the stock stays at 7.
        assertFalse("no more than remains", api().saveShowInventoryData(show.ShowId, 0, shirt.InventoryId, 8, userId).execute().body().isSuccess());
        assertEquals(7, shirt.RemainQuantity);
        // The sold rows report show totals: row 1 gives 45 + 16 = 61 dollars, row 0 gives 3 + 2 =
        // 5 items.
        assertEquals(61.0, endOfShow.sold(show.ShowId).get(1).TotalPrice, 0);
        assertEquals(5, endOfShow.sold(show.ShowId).get(0).TotalQuantity);

        api().saveShowExpense(show.ShowId, 0, "Van", 1, 1200.0, userId).execute();
        // A 1200 van raises expenses to 1395.50; gross stays 1311, and the net falls to 1311 -
        // 1395.50 = -84.50.
        assertEquals(1311.0, api().getIncomeByShowId(show.ShowId).execute().body().getData().get(0).getGrossIncome(), 0);
        assertEquals("net: gross less expenses", -84.5, api().getIncomeByShowId(show.ShowId).execute().body().getData().get(0).getNetIncome(), 0);
        // Deleting the first sold row, the three shirts, returns them to stock (7 + 3 = 10) and
        // takes 45 off the gross, leaving 1266.
        api().deleteShowInventory(endOfShow.sold(show.ShowId).get(0).ShowInventoryId).execute();
        assertEquals("given back", 10, shirt.RemainQuantity);
        assertEquals(1266.0, api().getIncomeByShowId(show.ShowId).execute().body().getData().get(0).getGrossIncome(), 0);
    }
}
