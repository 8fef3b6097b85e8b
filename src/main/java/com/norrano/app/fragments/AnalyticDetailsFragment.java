/*
 * Shows an end-of-show analytics screen. The headline figures for one show come from the hosting
 * activity's intent extras. The itemized inventory and expense lists come from two server calls
 * keyed by the show id. onCreate builds the authorized service client, and onCreateView binds the
 * views, fills in the fixed figures and enqueues both calls. onViewCreated then creates the two
 * adapters, which the asynchronous callbacks fill with rows and a total taken from the first row.
 * Connectivity is checked on resume and reported by snackbar only when offline, and the close
 * button unwinds the back stack and finishes the activity.
 */
package com.norrano.app.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.norrano.app.R;
import com.norrano.app.NorraNoApplication;
import com.norrano.app.adapters.AnalyticOfShowExpense;
import com.norrano.app.adapters.AnalyticShowInventoryAdapter;
import com.norrano.app.models.AccessToken;
import com.norrano.app.network.ConnectivityReceiver;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.interceptors.AuthorizedNetworkInterceptor;
import com.norrano.app.network.models.response.EndOfShowExpenseListObject;
import com.norrano.app.network.models.response.EndOfShowInventoryListObject;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;
import com.norrano.app.utilities.TrestleUtility;

import java.net.HttpURLConnection;
import java.text.DecimalFormat;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives connectivity changes through the application-wide listener that onResume registers.
 */
public class AnalyticDetailsFragment extends BaseFragment implements ConnectivityReceiver.ConnectivityReceiverListener {
    Unbinder unbinder;
    /**
     * Headline figures are copied from the intent extras in onCreateView, and the first six are
     * reset to zero just before that.
     */
    float attendeeTotal;
    float unattendeeTotal;
    float soldTicketTotal;
    float unsoldTicketTotal;
    /**
     * Gross figure read from the "profit" extra; netProfit is this minus expenseTotal.
     */
    float profit;
    float netProfit;
    float expenseTotal;
    float totalRevenue;
    /**
     * Divisor for the room-to-grow percentage shown in unattendee_count.
     */
    int venueCapacity;
    /**
     * internetMessage is filled in onResume before checkConnection, because showSnack uses it as
     * the snackbar text.
     */
    String showName,showDate,showTime,venueAddress,internetMessage;
    Typeface typeface;
    @BindView(R.id.venue_capacity)
    TextView venue_capacity;
    @BindView(R.id.venue_name)
    TextView venue_name;
    @BindView(R.id.venue_address)
    TextView venue_address;
    @BindView(R.id.attendee_count)
    TextView attendee_count;
    @BindView(R.id.unattendee_count)
    TextView unattendee_count;
    @BindView(R.id.ticket_sold_count)
    TextView ticket_sold_count;
    @BindView(R.id.ticket_unsold_count)
    TextView ticket_unsold_count;
    @BindView(R.id.net_profit_count)
    TextView net_profit_count;
    @BindView(R.id.gross_profit_count)
    TextView gross_profit_count;
    @BindView(R.id.expense_count)
    TextView expense_count;
    @BindView(R.id.expense_price_count)
    TextView expense_price_count;
    @BindView(R.id.inventory_price_count)
    TextView inventory_price_count;
    AnalyticOfShowExpense expenseAdapter;
    @BindView(R.id.rv)
    RecyclerView expenseList;
    @BindView(R.id.rv_inventory)
    RecyclerView inventoryList;
    private VMService VMService;
    /**
     * Fixed two decimals for money: 7.5 prints as 7.50 and 0 as 0.00.
     */
    private DecimalFormat format = new DecimalFormat("0.00");
    /**
     * Up to two decimals with trailing zeros dropped, for counts: 12.0 prints as 12 and 12.5 as
     * 12.5.
     */
    private DecimalFormat formatInt = new DecimalFormat("#.##");
    AnalyticShowInventoryAdapter inventoryAdapter;
    /**
     * Lists from the last successful responses; the callbacks read the section total from the
     * first element.
     */
    List<EndOfShowInventoryListObject.DataBean> inventoryData;
    List<EndOfShowExpenseListObject.DataBean> expenseData;
    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;
    @BindView(R.id.cancel_action)
    ImageView cancel_action;
    /**
     * Read from the intent extras and used as the key for both server calls.
     */
    int showId;
    @BindView(R.id.show_time)
    TextView show_time;
    @BindView(R.id.show_name)
    TextView show_name;
    @BindView(R.id.show_date)
    TextView show_date;
    int userId;
    public AnalyticDetailsFragment() {
    }

    /**
     * Builds the fragment with an empty argument bundle; the figures shown come from the activity
     * intent, not from these arguments.
     */
    public static AnalyticDetailsFragment newInstance() {
        AnalyticDetailsFragment fragment = new AnalyticDetailsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Same as above, but attaches the caller's bundle as the fragment arguments.
     */
    public static AnalyticDetailsFragment newInstance(Bundle args) {
        AnalyticDetailsFragment fragment = new AnalyticDetailsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    // Method to manually check connection status
    private void checkConnection() {
        // One-off check made on each resume, alongside the listener registration.
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    // Showing the status in Snackbar
    private void showSnack(boolean isConnected) {
        // A connected state shows nothing, so regaining the network produces no message.
        if (!isConnected) {
            final Snackbar snackbar = Snackbar
                    .make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(internetMessage, typeface, 16), Snackbar.LENGTH_LONG);
            snackbar.show();
        }

    }

    @OnClick(R.id.cancel_action)
    void cancel(View view) {
        // Requests one back-stack pop per entry counted, then closes the activity with a slide-up
        // exit animation instead of the default transition.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        for(int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.no_anim, R.anim.slide_out_up);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccessToken accessToken = NorraNoPrefs.getAccessToken(getActivity());
        // The client sends the stored access token through the interceptor, and it must exist
        // before onCreateView issues the two calls.
        VMService = ServiceGenerator.createService(VMService.class,"http://203.0.113.10:89/virtualmanagerapi/",new AuthorizedNetworkInterceptor(accessToken));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analytic_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Font used for the text of every snackbar this fragment shows.
        typeface = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());
        userId=NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();
        txt_toolbar.setText("Analytics");
        cancel_action.setBackground(getResources().getDrawable(R.drawable.cancel));
        // Zeroes these totals before reading the intent, so a missing intent leaves them at zero.
        attendeeTotal=0;
        unattendeeTotal=0;
        soldTicketTotal=0;
        unsoldTicketTotal=0;
        profit = 0;
        totalRevenue=0;
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // Keys are matched exactly as written, including "unatendee" and "VenueAddress".
            attendeeTotal = intent.getExtras().getFloat("attendee");
            unattendeeTotal = intent.getExtras().getFloat("unatendee");
            soldTicketTotal = intent.getExtras().getFloat("soldTicket");
            unsoldTicketTotal = intent.getExtras().getFloat("unsoldTicket");
            profit = intent.getExtras().getFloat("profit");
            expenseTotal=intent.getExtras().getFloat("expense");
            venueCapacity=intent.getExtras().getInt("venueCapacity");
            showId=intent.getExtras().getInt("showId");
            showName =intent.getExtras().getString("showName");
            showDate = intent.getExtras().getString("showDate");
            showTime = intent.getExtras().getString("showTime");
            venueAddress = intent.getExtras().getString("VenueAddress");
        }
        // Share of capacity left unused, kept as a raw Float: 50 unattended in a 200-seat venue
        // gives 50*100/200 = 25.0, displayed as 25.0% without formatting.
        Float percentVal = (unattendeeTotal*100)/venueCapacity;
        // Net is gross minus expenses: 500 - 120 = 380, displayed as $380.00.
        netProfit=profit-expenseTotal;
        venue_capacity.setText("Venue capacity : "+venueCapacity);
        venue_name.setText("Venue name : "+showName);
        // An empty address hides its row instead of showing an empty label.
        if (venueAddress.equals("")){
            venue_address.setVisibility(View.GONE);
        }else {
            venue_address.setText("Venue address : "+venueAddress);
        }
        attendee_count.setText("Attendance : "+formatInt.format(attendeeTotal));
        unattendee_count.setText("Room to grow : "+percentVal+"%");
        ticket_sold_count.setText("Tickets sold : "+formatInt.format(soldTicketTotal));
        ticket_unsold_count.setText("Door sales : "+formatInt.format(unsoldTicketTotal));
        net_profit_count.setText("Net Profit : $"+format.format(netProfit));
        expense_count.setText("Expense : $"+format.format(expenseTotal));
        gross_profit_count.setText("Gross Profit : $"+format.format(profit));
        // Both list totals start at 0.00 and are replaced when the matching call succeeds.
        expense_price_count.setText("Total Expenses     :     "+getResources().getString(R.string.currenecy)+ format.format((long)0));
        inventory_price_count.setText("Inventory sales total      :     "+getString(R.string.currenecy)+format.format((long)0));
        show_name.setText("Overview");
        show_time.setText(showTime);
        show_date.setText(showDate);
        // The two calls run independently and may finish in either order; each is added to
        // pendingCalls before it is enqueued.
        Call<EndOfShowInventoryListObject> inventoryCall = VMService.getInventoryByShowId(showId);
        pendingCalls.add(inventoryCall);
        inventoryCall.enqueue(inventoryCallback);
        Call<EndOfShowExpenseListObject> expenseCall = VMService.getExpenseByShowId(showId);
        pendingCalls.add(expenseCall);
        expenseCall.enqueue(expenseCallback);
        return view;
    }

    /**
     * Handles the inventory list. Retrofit delivers it on the main thread after onCreateView
     * returns, and by then onViewCreated has created inventoryAdapter.
     */
    private Callback<EndOfShowInventoryListObject> inventoryCallback = new Callback<EndOfShowInventoryListObject>() {
        @Override
        public void onResponse(Call<EndOfShowInventoryListObject> call, Response<EndOfShowInventoryListObject> response) {
            // Only a 504 gateway timeout shows the network message; other error codes end without
            // any message.
            if (!response.isSuccessful()) {
                if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    final Snackbar snackbar = Snackbar
                            .make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), typeface, 16), Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            }
            if (response.isSuccessful() && response.body() != null) {
                inventoryData = response.body().getData();
                // Null or empty data shows 0.00 and leaves the list without an adapter.
                if(inventoryData!=null && inventoryData.size()>0) {
                    // Rows are appended to the adapter, which is then attached to the list.
                    inventoryAdapter.addAll(inventoryData);
                    inventoryList.setAdapter(inventoryAdapter);
                    // The sales total is taken from the first row only.
                    inventory_price_count.setText("Inventory sales total     :     "+getResources().getString(R.string.currenecy) + format.format(inventoryData.get(0).getTotalPrice()));
                }
                else {
                    inventory_price_count.setText("Inventory sales total    :     "+getString(R.string.currenecy) + format.format((long)0));
                }
            }

        }

        @Override
        public void onFailure(Call<EndOfShowInventoryListObject> call, Throwable t) {
            // Every failure is logged. A canceled call shows nothing, and other failures show the
            // network message only when NetworkUtility recognises the exception.
            NetworkLogUtility.logFailure(call, t);
            if (!call.isCanceled()) {
                if (NetworkUtility.isKnownException(t)) {
                    final Snackbar snackbar = Snackbar
                            .make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), typeface, 16), Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            }
        }
    };

    /**
     * Mirrors the inventory callback for the expense list, filling expenseAdapter, expenseList and
     * expense_price_count in the same way.
     */
    private Callback<EndOfShowExpenseListObject> expenseCallback = new Callback<EndOfShowExpenseListObject>() {
        @Override
        public void onResponse(Call<EndOfShowExpenseListObject> call, Response<EndOfShowExpenseListObject> response) {
            if (!response.isSuccessful()) {
                if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    final Snackbar snackbar = Snackbar
                            .make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), typeface, 16), Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            }
            if (response.isSuccessful() && response.body() != null) {
                expenseData = response.body().getData();

                if(expenseData!=null && expenseData.size()>0) {
                    expenseAdapter.addAll(expenseData);
                    expenseList.setAdapter(expenseAdapter);
                    // Total expenses come from the first row's getTotalExpenses value.
                    expense_price_count.setText("Total Expenses    :     "+getResources().getString(R.string.currenecy)+ format.format(expenseData.get(0).getTotalExpenses()));
                }
                else {
                    expense_price_count.setText("Total Expenses     :     "+getResources().getString(R.string.currenecy)+ format.format((long)0));
                }
            }

        }

        @Override
        public void onFailure(Call<EndOfShowExpenseListObject> call, Throwable t) {
            // Logs the failure first, then shows the network message under the same conditions as
            // the inventory callback.
            NetworkLogUtility.logFailure(call, t);
            if (!call.isCanceled()) {
                if (NetworkUtility.isKnownException(t)) {

                    final Snackbar snackbar = Snackbar
                            .make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), typeface, 16), Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; after this the view fields are null.
        unbinder.unbind();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Called through the listener registered in onResume; only a loss of connection produces a
        // snackbar.
        showSnack(isConnected);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must run before checkConnection, which passes this text to the snackbar.
        internetMessage = getString(R.string.message_internet);
        checkConnection();
        // Registers this fragment as the application's connectivity listener, so
        // onNetworkConnectionChanged receives updates.
        NorraNoApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the lists are already bound; the adapters are built here but
        // attached only when their data arrives.
        final LinearLayoutManager inventoryLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        inventoryAdapter= new AnalyticShowInventoryAdapter();
        inventoryList.setLayoutManager(inventoryLayoutManager);
        // Inserted rows animate by sliding up.
        inventoryList.setItemAnimator(new SlideInUpAnimator());
        // The expense adapter takes the activity, while the inventory adapter is built without
        // one.
        expenseAdapter = new AnalyticOfShowExpense(getActivity());
        LinearLayoutManager expenseLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        expenseList.setLayoutManager(expenseLayoutManager);
        expenseList.setItemAnimator(new SlideInUpAnimator());

    }
}
