/*
 * Shows one show's analytics as five pie charts: attendance, tickets, inventory, expenses and
 * income. onCreateView binds the views and reads the show from the arguments. onResume then queues
 * four requests, and each callback fills one or two charts and switches the empty and no-profit
 * messages. Every callback writes the shared hasData flag and its own figure fields, and the
 * detail button later packs those figures into an Intent. Each chart is styled by its setup method
 * before its data is attached, and all values are drawn as percentages of that chart's total.
 */
package com.norrano.app.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.snackbar.Snackbar;
import com.norrano.app.R;
import com.norrano.app.NorraNoApplication;
import com.norrano.app.activities.AnalyticDetailActivity;
import com.norrano.app.network.ConnectivityReceiver;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.models.response.EndOfShowExpenseListObject;
import com.norrano.app.network.models.response.IncomeChartObject;
import com.norrano.app.network.models.response.InventoryChartObject;
import com.norrano.app.network.models.response.ShowListObject;
import com.norrano.app.network.models.response.ShowOffListObject;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.DateUtility;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;
import com.norrano.app.utilities.TrestleUtility;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that renders the charts; it is its own chart selection listener and connectivity
 * listener, and it reports a lost connection with a snackbar.
 */
public class AnalyticChartFragment extends BaseFragment implements OnChartValueSelectedListener, ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Views from here down are injected by ButterKnife in onCreateView, and the returned binding
     * is kept in unbinder; until then every one of them is null.
     */
    @BindView(R.id.chart_tickets)
    PieChart chart_tickets;
    @BindView(R.id.chart_attend_count)
    PieChart chart_attend_count;
    @BindView(R.id.chart_inventory)
    PieChart chart_inventory;
    @BindView(R.id.chart_income)
    PieChart chart_income;
    @BindView(R.id.chart_expense)
    PieChart chart_expense;
    @BindView(R.id.show_name)
    TextView show_name;
    @BindView(R.id.show_time)
    TextView show_time;
    @BindView(R.id.show_date)
    TextView show_date;
    @BindView(R.id.no_profile_tv)
    TextView noProfitTextView;
    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;
    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;
    @BindView(R.id.cancel_action)
    ImageView cancel_action;
    /**
     * Bound to the delete_img id but used as the details button: onCreateView gives it the details
     * drawable, a callback with data shows it, and a click on it opens the detail screen.
     */
    @BindView(R.id.delete_img)
    ImageView img_detail;
    @BindView(R.id.empty_tv)
    TextView emptyTextView;
    @BindView(R.id.view_inventory)
    View view_inventory;
    @BindView(R.id.view_expense)
    View view_expense;
    @BindView(R.id.view_tickets)
    View view_tickets;
    @BindView(R.id.view_attend)
    View view_attend;


    /**
     * Shared empty-state container; onResume and the attendance callback show it with
     * emptyTextView's no-data text, and any callback that finds data hides it.
     */
    @BindView(android.R.id.empty)
    View emptyView;

    /**
     * Attendance figures: ticketsSold and attendees come straight from the attendance response,
     * unattendees and doorSales are derived from them there, and all four go to the detail screen.
     */
    float ticketsSold;
    int inventoryTotalQuantity;
    int inventorySoldCount;
    String inventoryItemName;
    float attendees;
    float unattendees;
    float doorSales;
    /**
     * Show details read from the arguments; showDate is replaced by its reformatted text before it
     * is displayed and sent on.
     */
    String showDate;
    String showTime;
    String venueName;
    String venueAddress;

    /**
     * Scratch fields rewritten on each pass of the expense loop, so after the loop they hold the
     * last item's values.
     */
    int expenseTotalQuantity;
    int expenseItemQuantity;
    int remainingQuantity;
    String expenseItemName;
    /**
     * Show id taken from the arguments and passed to all four requests.
     */
    int showId;

    /**
     * Lists from the most recent inventory, expense and income responses; each is null until its
     * response arrives.
     */
    List<InventoryChartObject.DataBean> inventoryList;
    List<EndOfShowExpenseListObject.DataBean> expenseList;
    List<IncomeChartObject.DataBean> incomeList;
    /**
     * Boxed values set by the callbacks; profit and expense stay null until a non-empty income
     * response arrives, and the detail Intent carries them unchanged.
     */
    Float profit, expense, expenseItemExpenses, inventoryPrice;

    Typeface typeface;
    ShowListObject.DataBean show;
    String internetMessage;
    Unbinder unbinder;
    int venueCapacity;
    /**
     * Written by all four callbacks, so it holds the outcome of whichever response was handled
     * last.
     */
    boolean hasData = false;
    /**
     * Service client built in onCreateView; every request method needs it, so none may run before
     * the view is created.
     */
    private VMService vmService;
    /**
     * Income response: draws profit against expense, or shows the no-profit message when there is
     * no profit.
     */
    private Callback<IncomeChartObject> getIncomeResponse = new Callback<IncomeChartObject>() {

        @Override
        public void onFailure(Call<IncomeChartObject> call, Throwable t) {
            // Hides the loading view even for a cancelled call, so the indicator never stays on
            // after a failure.
            NetworkLogUtility.logFailure(call, t);
            loadingImageView.setVisibility(View.GONE);
            // A cancelled call stays silent, and only failures that NetworkUtility recognizes get
            // the network snackbar.
            if (!call.isCanceled() && NetworkUtility.isKnownException(t)) {

                Snackbar.make(getActivity().findViewById(R.id.relative),
                        TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), typeface, 16), Snackbar.LENGTH_LONG).show();
            }
        }

        @Override
        public void onResponse(Call<IncomeChartObject> call, Response<IncomeChartObject> response) {
            loadingImageView.setVisibility(View.GONE);

            // A 504 gets the network snackbar; any other unsuccessful code shows nothing, and the
            // success check below skips it as well.
            if (!response.isSuccessful() && response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {

                Snackbar.make(getActivity().findViewById(R.id.relative),
                        TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), typeface, 16), Snackbar.LENGTH_LONG).show();
            }
            if (response.isSuccessful() && response.body() != null) {

                incomeList = response.body().getData();
                if (incomeList != null && incomeList.size() > 0) {
                    // Styles the chart before the data is built, so setData below lands on a chart
                    // that is already set up.
                    incomeChart();
                    ArrayList<PieEntry> entries = new ArrayList<>();
                    // Only the first element is read; any further elements in the list are
                    // ignored.
                    Double expense = incomeList.get(0).getTotalExpense();
                    Double gross = incomeList.get(0).getGrossIncome();
                    Double netIncome = incomeList.get(0).getNetIncome();

                    // Converts the Double through its text form, for example 1250.5 becomes
                    // "1250.5" and then 1250.5f.
                    profit = Float.parseFloat(String.valueOf(gross));

                    if (netIncome.equals(0.0) && gross.equals(0.0) != true) {

                        profit = Float.parseFloat(String.valueOf(gross));

                    }

                    // Qualified with AnalyticChartFragment.this because the local expense Double
                    // shadows the field of the same name.
                    AnalyticChartFragment.this.expense = Float.parseFloat(String.valueOf(expense));

                    entries.clear();
                    // Two slices; with percent values on, a profit of 300 and an expense of 100
                    // draw as 75% and 25%.
                    entries.add(new PieEntry(profit, "Profit"));
                    entries.add(new PieEntry(AnalyticChartFragment.this.expense, "Expense"));

                    Log.e("profit", profit + "");
                    Log.e("expense", AnalyticChartFragment.this.expense + "");

                    if (entries.size() == 0) {
                        noProfitTextView.setText("");


                    } else {

                        // A chart is drawn only when profit is positive; a zero or negative profit
                        // gets the text message instead.
                        if (profit > 0) {
                            hasData = true;

                            emptyView.setVisibility(View.GONE);
                            emptyTextView.setText("");
                            img_detail.setVisibility(View.VISIBLE);
                            // Pie entries are sized by their values and the PercentFormatter
                            // prints each one's share of the total.
                            PieDataSet dataSet = new PieDataSet(entries, "Income & Expense chart");
                            dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
                            dataSet.setValueFormatter(new PercentFormatter());
                            PieData data = new PieData(dataSet);
                            data.setValueTextColor(Color.WHITE);
                            data.setValueFormatter(new PercentFormatter());
                            data.setValueTextSize(11f);
                            chart_income.setData(data);

                            noProfitTextView.setText("");
                            noProfitTextView.setVisibility(View.GONE);

                        } else {
                            // Hides the income chart and the inventory section and shows the
                            // no-profit explanation in their place.
                            hasData = false;

                            chart_income.setVisibility(View.GONE);
                            noProfitTextView.setVisibility(View.VISIBLE);
                            view_inventory.setVisibility(View.GONE);
                            noProfitTextView.setText("Your expense is more then your gross income. So the profit for the show is 0%.");
                        }
                        // keep the current message state unless there is neither profit nor expense
                        if (profit != 0 || AnalyticChartFragment.this.expense != 0) {
                            return;
                        }
                        // Reached only when profit and expense are both zero: hasData is cleared
                        // and the message set above is blanked, then hidden below.
                        hasData = false;

                        noProfitTextView.setText("");
                        view_inventory.setVisibility(View.GONE);

                    }
                    // entries always holds two slices here, so this runs only after the both-zero
                    // fall-through; in every other case the return above leaves the message as it
                    // was set.
                    noProfitTextView.setVisibility(View.GONE);
                } else {
                    // An empty or missing income list hides the income chart and its message.
                    noProfitTextView.setText("");
                    noProfitTextView.setVisibility(View.GONE);
                    hasData = false;

                    chart_income.setVisibility(View.GONE);

                }
            }
        }
    };
    private Callback<EndOfShowExpenseListObject> getExpenseResponse = new Callback<EndOfShowExpenseListObject>() {

        @Override
        public void onFailure(Call<EndOfShowExpenseListObject> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            loadingImageView.setVisibility(View.GONE);
            if (!call.isCanceled() && NetworkUtility.isKnownException(t)) {

                Snackbar.make(getActivity().findViewById(R.id.relative),
                        TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), typeface, 16), Snackbar.LENGTH_LONG).show();
            }
        }

        @Override
        public void onResponse(Call<EndOfShowExpenseListObject> call, Response<EndOfShowExpenseListObject> response) {
            loadingImageView.setVisibility(View.GONE);

            // As in the income callback, only a 504 is reported to the user.
            if (!response.isSuccessful() && response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {

                Snackbar.make(getActivity().findViewById(R.id.relative),
                        TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), typeface, 16), Snackbar.LENGTH_LONG).show();
            }
            if (response.isSuccessful() && response.body() != null) {

                expenseList = response.body().getData();

                // A non-empty list shows the details button and drops the empty state before the
                // chart is styled and filled.
                if (expenseList != null && expenseList.size() > 0) {
                    hasData = true;

                    img_detail.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    emptyTextView.setText("");
                    expenseChart();
                    ArrayList<PieEntry> entries = new ArrayList<>();
                    // The total quantity is taken from the first element only.
                    expenseTotalQuantity = expenseList.get(0).getTotalQuantity();
                    int dataSize = expenseList.size();
                    // Each expense item becomes one slice sized by its expense amount; items of
                    // 200 and 600 draw as 25% and 75%.
                    for (int i = 0; i <= dataSize - 1; i++) {
                        expenseItemName = expenseList.get(i).getItem_name();
                        expenseItemQuantity = expenseList.get(i).getItem_quantity();
                        Double itemExpense = expenseList.get(i).getItemExpenses();

                        expenseItemExpenses = Float.parseFloat(String.valueOf(itemExpense));

                        // Recomputed for every item, so only the last item's result remains; a
                        // total of 20 and a last item of 5 leave 15.
                        remainingQuantity = expenseTotalQuantity - expenseItemQuantity;

                        entries.add(new PieEntry(expenseItemExpenses, expenseItemName));
                    }

                    // The list is known to be non-empty, so entries has at least one slice
                    // whenever this is reached.
                    if (entries.size() != 0) {

                        PieDataSet dataSet = new PieDataSet(entries, "Expense chart");
                        dataSet.setColors(ColorTemplate.PASTEL_COLORS);
                        dataSet.setValueFormatter(new PercentFormatter());
                        PieData data = new PieData(dataSet);
                        data.setValueTextColor(Color.WHITE);
                        data.setValueFormatter(new PercentFormatter());
                        data.setValueTextSize(11f);
                        chart_expense.setData(data);

                    }
                } else {
                    // With no expense items the expense chart and its section are hidden.
                    hasData = false;

                    chart_expense.setVisibility(View.GONE);
                    view_expense.setVisibility(View.GONE);


                }

            }
        }
    };
    private Callback<InventoryChartObject> getInventoryResponse = new Callback<InventoryChartObject>() {

        @Override
        public void onFailure(Call<InventoryChartObject> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            loadingImageView.setVisibility(View.GONE);
            // Hides the loading view a second time inside the not-cancelled branch; the snackbar
            // appears only for recognized failures.
            if (!call.isCanceled()) {
                loadingImageView.setVisibility(View.GONE);
                if (NetworkUtility.isKnownException(t)) {
                    Snackbar.make(getActivity().findViewById(R.id.relative),
                            TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), typeface, 16), Snackbar.LENGTH_LONG).show();
                }
            }

        }

        @Override
        public void onResponse(Call<InventoryChartObject> call, Response<InventoryChartObject> response) {
            // Nothing shows the loading view for this request, so this only hides what the expense
            // or income request turned on.
            loadingImageView.setVisibility(View.GONE);

            if (!response.isSuccessful() && response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {

                Snackbar.make(getActivity().findViewById(R.id.relative),
                        TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), typeface, 16), Snackbar.LENGTH_LONG).show();
            }
            if (response.isSuccessful() && response.body() != null) {

                // Styles the inventory chart before the list is checked, so it is set up even when
                // it ends up hidden.
                inventoryChart();

                inventoryList = response.body().getData();

                ArrayList<PieEntry> entries = new ArrayList<>();

                if (inventoryList != null && inventoryList.size() > 0) {
                    hasData = true;

                    emptyView.setVisibility(View.GONE);
                    emptyTextView.setText("");
                    img_detail.setVisibility(View.VISIBLE);
                    // The total quantity is read from the first item only.
                    inventoryTotalQuantity = inventoryList.get(0).getTotalQuantity();

                    int dataSize = inventoryList.size();
                    for (int i = 0; i <= dataSize - 1; i++) {
                        inventoryItemName = inventoryList.get(i).getInvenoryName();
                        // Adds each item's quantity onto the field's current value rather than
                        // onto a fresh local sum.
                        inventorySoldCount = inventorySoldCount + inventoryList.get(i).getQuantity();

                        // The slice is sized by the item's price, so the chart compares prices
                        // across items, not quantities sold.
                        inventoryPrice = Float.parseFloat(String.valueOf(inventoryList.get(i).getInventoryPrice()));

                        entries.add(new PieEntry(inventoryPrice, inventoryItemName));
                    }
                    if (entries.size() != 0) {

                        PieDataSet dataSet = new PieDataSet(entries, "inventory sold chart");
                        dataSet.setColors(ColorTemplate.JOYFUL_COLORS);
                        dataSet.setValueFormatter(new PercentFormatter());

                        PieData data = new PieData(dataSet);
                        data.setValueTextColor(Color.WHITE);
                        data.setValueFormatter(new PercentFormatter());
                        data.setValueTextSize(11f);
                        chart_inventory.setData(data);

                    }
                } else {
                    // With no inventory the inventory chart and its section are hidden.
                    hasData = false;

                    chart_inventory.setVisibility(View.GONE);
                    view_inventory.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * Attendance response: fills the attendance and ticket charts, or shows the no-data state when
     * both counts are zero.
     */
    private Callback<ShowOffListObject> getAttenderDataResponse = new Callback<ShowOffListObject>() {

        @Override
        public void onFailure(Call<ShowOffListObject> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            if (!call.isCanceled() && NetworkUtility.isKnownException(t)) {

                Snackbar.make(getActivity().findViewById(R.id.relative),
                        TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), typeface, 16), Snackbar.LENGTH_LONG).show();
            }
        }

        @Override
        public void onResponse(Call<ShowOffListObject> call, Response<ShowOffListObject> response) {
            loadingImageView.setVisibility(View.GONE);

            if (!response.isSuccessful() && response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {

                Snackbar.make(getActivity().findViewById(R.id.relative),
                        TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), typeface, 16), Snackbar.LENGTH_LONG).show();
            }
            if (response.isSuccessful() && response.body() != null) {


                attendees = response.body().getAttendies();
                ticketsSold = response.body().getTickets_sold();
                // String.valueOf of a float zero gives "0.0", so comparing the text detects a zero
                // count.
                String checkAttendAccount = String.valueOf(attendees);
                String checkTickerAccount = String.valueOf(ticketsSold);
                // Venue capacity comes from the show in the arguments, not from this response, and
                // sets the size of the attendance chart.
                venueCapacity = show.getVenueCapacity();

                // Only when attendance and tickets are both zero are both charts and their
                // sections hidden under the no-data message.
                if (checkAttendAccount.equals("0.0") && checkTickerAccount.equals("0.0")) {
                    hasData = false;
                    emptyView.setVisibility(View.VISIBLE);
                    emptyTextView.setText(getString(R.string.no_available_data));
                    chart_attend_count.setVisibility(View.GONE);
                    view_attend.setVisibility(View.GONE);
                    chart_tickets.setVisibility(View.GONE);
                    view_tickets.setVisibility(View.GONE);
                } else {
                    img_detail.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    emptyTextView.setText("");
                    hasData = true;
                    // With capacity 500, 320 attendees and 250 tickets sold, unattendees is 180
                    // and doorSales is 70.
                    unattendees = venueCapacity - attendees;
                    doorSales = attendees - ticketsSold;
                    // The derived fields must be set before these calls, because the data builders
                    // read them from the fields.
                    attendeesChart();
                    ticketChart();
                }

            }
        }
    };

    public AnalyticChartFragment() {
        // Required empty public constructor
    }

    /**
     * Checks the connection once, on demand; showSnack needs internetMessage, so this runs only
     * after onResume has set it.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    /**
     * Supplies an empty argument bundle, so the arguments are non-null but hold no show.
     */
    public static AnalyticChartFragment newInstance() {

        Bundle args = new Bundle();
        AnalyticChartFragment fragment = new AnalyticChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The bundle should carry a ShowListObject.DataBean under the key "showList", which
     * onCreateView reads.
     */
    public static AnalyticChartFragment newInstance(Bundle args) {

        AnalyticChartFragment fragment = new AnalyticChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analytic_chart, container, false);
        // Binding must come before any view field is touched, including the toolbar and button
        // setup below.
        unbinder = ButterKnife.bind(this, view);
        // Typeface from FontCache, used to style the text of every snackbar this fragment shows.
        typeface = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());

        // Builds the service client against a fixed base URL; all four requests go through it.
        vmService = ServiceGenerator.createService(VMService.class, "http://203.0.113.10:89/virtualmanagerapi/");

        txt_toolbar.setText(getResources().getString(R.string.analytics));
        cancel_action.setBackground(getResources().getDrawable(R.drawable.cancel));
        img_detail.setBackground(getResources().getDrawable(R.drawable.details));
        // The show fields are read only when arguments exist; showId, the venue name and the time
        // come from the show.
        if(getArguments()!=null) {
            show = (ShowListObject.DataBean) getArguments().get("showList");
            showId = show.getShowId();
            venueName = show.getVenue();
            showDate = show.getShowDate();
            showTime = show.getShowTime();
            venueAddress = show.getVenueAddress();
            show_name.setText(venueName);
            show_time.setText(showTime);
            // Converts the show's date to seconds and then to the MMMddyyyy text, which is shown
            // and later passed to the detail screen.
            showDate = DateUtility.MMMddyyyy(DateUtility.dateToSeconds(showDate));
            show_date.setText(showDate);
        }

        return view;
    }

    /**
     * Two slices: attendees against the empty seats left of capacity.
     */
    private void setDataAttendes(int count, float range) {

        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(attendees, "Attendance"));
        entries.add(new PieEntry(unattendees, "Room to grow"));


        PieDataSet dataSet = new PieDataSet(entries, "Attendance chart");
        dataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        dataSet.setValueFormatter(new PercentFormatter());
        PieData data = new PieData(dataSet);
        data.setValueTextColor(Color.WHITE);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        chart_attend_count.setData(data);

    }

    /**
     * Two slices: tickets sold against door sales.
     */
    private void setDataTicket(int count, float range) {

        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(ticketsSold, "Ticket Sold"));
        entries.add(new PieEntry(doorSales, "Door Sales"));


        PieDataSet dataSet = new PieDataSet(entries, "Ticket chart");
        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        dataSet.setValueFormatter(new PercentFormatter());
        PieData data = new PieData(dataSet);
        data.setValueTextColor(Color.WHITE);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        chart_tickets.setData(data);

    }

    /**
     * Shows a snackbar only when disconnected; a restored connection gets no message.
     */
    private void showSnack(boolean isConnected) {
        if (!isConnected) {
            Snackbar.make(getActivity().findViewById(R.id.relative),
                    TrestleUtility.getFormattedText(internetMessage, typeface, 16), Snackbar.LENGTH_LONG).show();
        }
    }
    /**
     * Tapping still highlights a slice, but selecting or deselecting one triggers no further
     * action.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {

    }

    /*for attendees numbers*/
    public void attendeesChart() {
        // Percent mode turns each slice into its share of the total; the hole is off, and touch
        // rotation is turned off further down.
        chart_attend_count.setUsePercentValues(true);
        chart_attend_count.setExtraOffsets(5, 10, 5, 5);
        chart_attend_count.getDescription().setEnabled(false);
        chart_attend_count.setDragDecelerationFrictionCoef(0.95f);
        chart_attend_count.setDrawHoleEnabled(false);
        chart_attend_count.setTransparentCircleAlpha(110);
        chart_attend_count.setTransparentCircleRadius(61f);
        chart_attend_count.setDrawCenterText(true);
        chart_attend_count.setRotationAngle(0);
        // disable rotation of the chart by touch
        chart_attend_count.setRotationEnabled(false);
        chart_attend_count.setHighlightPerTapEnabled(true);
        // set a chart value selected listener
        chart_attend_count.setOnChartValueSelectedListener(this);
        // Each chart animates over its own time: 2 s here and for income, 3 s for tickets, 4 s for
        // inventory and 5 s for expenses.
        chart_attend_count.animateXY(2000, 2000);
        Legend l = chart_attend_count.getLegend();
        l.setEnabled(true);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);

        // Data is attached last, after the styling and legend are in place.
        setDataAttendes(4, 100);
    }

    /*for ticket sold as well as Door sales*/
    public void ticketChart() {
        // Same styling as the attendance chart, with a 3 s animation.
        chart_tickets.setUsePercentValues(true);
        chart_tickets.setExtraOffsets(5, 10, 5, 5);
        chart_tickets.getDescription().setEnabled(false);
        chart_tickets.setDragDecelerationFrictionCoef(0.95f);
        chart_tickets.setDrawHoleEnabled(false);
        chart_tickets.setTransparentCircleAlpha(110);
        chart_tickets.setTransparentCircleRadius(61f);
        chart_tickets.setDrawCenterText(true);
        chart_tickets.setRotationAngle(0);
        // disable rotation of the chart by touch
        chart_tickets.setRotationEnabled(false);
        chart_tickets.setHighlightPerTapEnabled(true);
        // set a chart value selected listener
        chart_tickets.setOnChartValueSelectedListener(this);
        chart_tickets.animateXY(3000, 3000);
        Legend l = chart_tickets.getLegend();
        l.setEnabled(true);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        setDataTicket(4, 100);
    }

    public void inventoryChart() {
        // Styles the chart only; the inventory callback attaches its data.
        chart_inventory.setUsePercentValues(true);
        chart_inventory.setExtraOffsets(5, 10, 5, 5);
        chart_inventory.getDescription().setEnabled(false);
        chart_inventory.setDragDecelerationFrictionCoef(0.95f);
        chart_inventory.setDrawHoleEnabled(false);
        chart_inventory.setTransparentCircleAlpha(110);
        chart_inventory.setTransparentCircleRadius(61f);
        chart_inventory.setDrawCenterText(true);
        chart_inventory.setRotationAngle(0);
        // disable rotation of the chart by touch
        chart_inventory.setRotationEnabled(false);
        chart_inventory.setHighlightPerTapEnabled(true);
        // set a chart value selected listener
        chart_inventory.setOnChartValueSelectedListener(this);
        chart_inventory.animateXY(4000, 4000);
        Legend l = chart_inventory.getLegend();
        l.setEnabled(true);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);

    }

    public void expenseChart() {
        // Styles the chart only; the expense callback attaches its data after calling this.
        chart_expense.setUsePercentValues(true);
        chart_expense.setExtraOffsets(5, 10, 5, 5);
        chart_expense.getDescription().setEnabled(false);
        chart_expense.setDragDecelerationFrictionCoef(0.95f);
        chart_expense.setDrawHoleEnabled(false);
        chart_expense.setTransparentCircleAlpha(110);
        chart_expense.setTransparentCircleRadius(61f);
        chart_expense.setDrawCenterText(true);
        chart_expense.setRotationAngle(0);
        // disable rotation of the chart by touch
        chart_expense.setRotationEnabled(false);
        chart_expense.setHighlightPerTapEnabled(true);
        // set a chart value selected listener
        chart_expense.setOnChartValueSelectedListener(this);
        chart_expense.animateXY(5000, 5000);
        Legend l = chart_expense.getLegend();
        l.setEnabled(true);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
    }

    public void incomeChart() {
        // Styles the chart only; the income callback attaches its data after calling this.
        chart_income.setUsePercentValues(true);
        chart_income.setExtraOffsets(5, 10, 5, 5);
        chart_income.getDescription().setEnabled(false);
        chart_income.setDragDecelerationFrictionCoef(0.95f);
        chart_income.setDrawHoleEnabled(false);
        chart_income.setTransparentCircleAlpha(110);
        chart_income.setTransparentCircleRadius(61f);
        chart_income.setDrawCenterText(true);
        chart_income.setRotationAngle(0);
        // disable rotation of the chart by touch
        chart_income.setRotationEnabled(false);
        chart_income.setHighlightPerTapEnabled(true);
        // set a chart value selected listener
        chart_income.setOnChartValueSelectedListener(this);
        chart_income.animateXY(2000, 2000);
        Legend l = chart_income.getLegend();
        l.setEnabled(true);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
    }

    public void getInventoryData() {
        // Unlike the expense and income requests, this does not show the loading view. Each call
        // is added to the inherited pendingCalls list before it is enqueued.
        Call<InventoryChartObject> call = vmService.getInventoryChartData(showId);
        pendingCalls.add(call);
        call.enqueue(getInventoryResponse);
    }

    public void getExpenseData() {
        // Shows the loading view before queuing; the first callback to finish hides it.
        loadingImageView.setVisibility(View.VISIBLE);
        Call<EndOfShowExpenseListObject> call = vmService.getExpenseByShowId(showId);
        pendingCalls.add(call);
        call.enqueue(getExpenseResponse);
    }

    public void getIncome() {
        loadingImageView.setVisibility(View.VISIBLE);
        // Income request; its callback fills the profit chart or shows the no-profit message.
        Call<IncomeChartObject> call = vmService.getIncomeByShowId(showId);
        pendingCalls.add(call);
        call.enqueue(getIncomeResponse);
    }

    public void attenderData() {

        // Attendance request; its success handler reads the show field, which onCreateView sets
        // from the arguments.
        Call<ShowOffListObject> call = vmService.getShowOff(showId);
        pendingCalls.add(call);
        call.enqueue(getAttenderDataResponse);
    }

    @OnClick(R.id.cancel_action)
    void cancel(View view) {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.delete_img)
    void onDetail(View view) {
        // Needs a connection before opening the detail screen; offline it shows the internet
        // message instead.
        boolean isConnected = ConnectivityReceiver.isConnected();
        if (isConnected) {
            Intent intent = new Intent(getActivity(), AnalyticDetailActivity.class);
            // Extra keys must match the ones AnalyticDetailActivity reads; values not yet loaded
            // are sent as zero or null.
            intent.putExtra("attendee", attendees);
            intent.putExtra("unatendee", unattendees);
            intent.putExtra("soldTicket", ticketsSold);
            intent.putExtra("unsoldTicket", doorSales);
            intent.putExtra("profit", profit);
            intent.putExtra("expense", expense);
            intent.putExtra("venueCapacity", venueCapacity);
            intent.putExtra("showId", showId);
            intent.putExtra("showName", venueName);
            intent.putExtra("showDate", showDate);
            intent.putExtra("showTime", showTime);
            intent.putExtra("VenueAddress", venueAddress);
            getActivity().startActivity(intent);
        } else {
            Snackbar.make(getActivity().findViewById(R.id.relative),
                    TrestleUtility.getFormattedText(internetMessage, typeface, 16), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    @Override
    public void onResume() {
        super.onResume();
        // internetMessage must be set before checkConnection, because showSnack uses it as the
        // snackbar text.
        internetMessage = getString(R.string.message_internet);
        checkConnection();
        NorraNoApplication.getInstance().setConnectivityListener(this);
        // All four requests run at the same time and their callbacks may arrive in any order, each
        // one overwriting hasData.
        getInventoryData();
        getExpenseData();
        getIncome();
        attenderData();

        // The requests above are asynchronous, so this reads the hasData left by earlier
        // responses; it is false on the first resume, which shows the no-data state until a
        // callback clears it.
        if (!hasData) {
            emptyView.setVisibility(View.VISIBLE);
            emptyTextView.setText(getString(R.string.no_available_data));
            noProfitTextView.setText("");
            noProfitTextView.setVisibility(View.GONE);
        }
    }
}
