/*
 * Runs a form where the user enters a show's attendee count, tickets sold and ticket price, shows
 * a live total of tickets × price, and submits the figures to the server. On resume it reads the
 * show from the "showList" argument and fetches any saved figures; getResponse writes them into
 * the fields and recomputes the total. Focus handlers record which field has focus, and the ticket
 * and price text handlers act only while their own field has focus. Tapping the add control runs
 * validation() and, if that passes, posts the figures; on success the inventory screen opens with
 * the same show.
 */
package com.norrano.app.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.google.android.material.snackbar.Snackbar;
import com.norrano.app.R;
import com.norrano.app.NorraNoApplication;
import com.norrano.app.activities.EndOFShowInventoryActivity;
import com.norrano.app.network.ConnectivityReceiver;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.models.response.CommonResponse;
import com.norrano.app.network.models.response.ShowListObject;
import com.norrano.app.network.models.response.ShowOffListObject;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;
import com.norrano.app.utilities.TrestleUtility;
import com.norrano.app.utilities.Utils;

import java.net.HttpURLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EndOfShowDetailFragment extends BaseFragment implements ConnectivityReceiver.ConnectivityReceiverListener {
    @BindView(R.id.cancel_action)
    ImageView cancel_action;
    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;
    @BindView(R.id.edt_attend_count)
    EditText edt_attend_count;
    @BindView(R.id.edt_ticket)
    EditText edt_ticket;
    @BindView(R.id.edt_price)
    EditText edt_price;
    @BindView(R.id.error_attend)
    TextView error_attend;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.error_price)
    TextView error_price;
    @BindView(R.id.error_ticket)
    TextView error_ticket;
    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;
    /**
     * Set by the focus handlers. The text handlers read them, so text that code writes into a
     * field the user isn't editing skips the live checks.
     */
    boolean priceHasFocus, attendHasFocus, ticketHasFocus;
    View rootView;
    int userId;
    /**
     * Upper bound for the attendee count, taken from the show in the arguments. It is used by
     * count() and validation() and stays 0 when there are no arguments.
     */
    int venueCapacity;
    Double totalAmount;
    Typeface typeface;
    ShowListObject.DataBean show;
    /**
     * Taken from the show in onResume and sent with the ticket data in onNext.
     */
    int showId;
    String networkMessage;
    private VMService vmService;
    List<ShowOffListObject> showOffList;
    List<ShowListObject.DataBean> showDataList;
    List<ShowOffListObject> showOffItems;
    /**
     * Always gives two decimals, so 12.5 is shown as "12.50".
     */
    private DecimalFormat format = new DecimalFormat("0.00");

    /**
     * Check the network connection
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    public static EndOfShowDetailFragment newInstance() {
        EndOfShowDetailFragment fragment = new EndOfShowDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Callers put the show in the bundle under "showList", which onCreateView and onResume read.
     */
    public static EndOfShowDetailFragment newInstance(Bundle bundle) {
        EndOfShowDetailFragment fragment = new EndOfShowDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // Fills the field only with a non-zero count
    private void setCount(TextView countTV, Integer count) {
        // A null or zero count leaves the field as it was instead of writing "0".
        if (count == null || count == 0)
            return;
        else {
            String value = String.valueOf(count);
            if (!TextUtils.isEmpty(value)) {
                countTV.setText(value);
            }
        }
    }

    // Fills the field only with a non-zero price
    private void setPrice(TextView priceTV, Double price) {
        // Same rule for the price. A non-zero price is written through format, so 7.5 appears as
        // "7.50".
        if (price == null || price == 0)
            return;
        else {
            String value = String.valueOf(price);
            if (!TextUtils.isEmpty(value)) {
                priceTV.setText(format.format(price));
            }
        }
    }

    /**
     * Shows a Snackbar when there is no connection
     */
    private void showSnack(boolean isConnected) {

        // Only the offline case shows anything, using networkMessage, which onResume sets before
        // its first call here. A restored connection shows nothing.
        if (!isConnected) {
            Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(networkMessage, typeface, 16),
                    Snackbar.LENGTH_LONG).show();
        }
    }

    @OnFocusChange(R.id.edt_attend_count)
    void attendFocus(View view, boolean hasFocus) {
        attendHasFocus = hasFocus;
    }

    @OnTextChanged(value = R.id.edt_attend_count,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void count(CharSequence text) {
        // An empty count shows the "required" error whether or not the field has focus. A
        // non-empty count is checked against venueCapacity only while the field has focus: with
        // capacity 200, typing 250 shows the error and 200 clears it.
        if (Utils.isEmpty(edt_attend_count.getText().toString())) {
            this.error_attend.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            this.error_attend.setText(R.string.attendee_count_error);
            error_attend.setVisibility(View.VISIBLE);
        } else if (attendHasFocus) {
            Integer attendCount = Integer.parseInt(edt_attend_count.getText().toString());
            if (attendCount <= venueCapacity) {
                this.error_attend.setText("");
                error_attend.setVisibility(View.GONE);
            } else {
                this.error_attend.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
                this.error_attend.setText(R.string.attend_count_invalide);
                error_attend.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the form with the show's saved attendance and ticket data
     **/
    private Callback<ShowOffListObject> getResponse = new Callback<ShowOffListObject>() {
        @Override
        public void onResponse(Call<ShowOffListObject> call, Response<ShowOffListObject> response) {
            // Hides the spinner that onCreateView made visible, whatever the outcome.
            loadingImageView.setVisibility(View.GONE);
            if (!response.isSuccessful()) {
                int code = response.code();

                /**
                 * a gateway timeout is reported as a network problem
                 */
                if (code == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), typeface, 16),
                            Snackbar.LENGTH_LONG).show();
                }
            }
            if (response.isSuccessful() && response.body() != null) {
                setCount(edt_attend_count, response.body().getAttendies());
                setCount(edt_ticket, response.body().getTickets_sold());
                setPrice(edt_price, response.body().getTickets_price());
                // The ticket and price handlers skip their work when their field lacks focus, so
                // the total is recomputed here after the fields are filled.
                multiplication();
            }
        }

        @Override
        public void onFailure(Call<ShowOffListObject> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            loadingImageView.setVisibility(View.GONE);
            // Cancelled calls, and failures that NetworkUtility.isKnownException does not accept,
            // end without a message.
            if (!call.isCanceled() && NetworkUtility.isKnownException(t)) {
                Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), typeface, 16),
                        Snackbar.LENGTH_LONG).show();
            }
        }
    };

    @OnFocusChange(R.id.edt_ticket)
    void ticketFocus(View view, boolean hasFocus) {
        ticketHasFocus = hasFocus;
    }

    @OnFocusChange(R.id.edt_price)
    void amountFocus(View view, boolean hasFocus) {
        priceHasFocus = hasFocus;
    }

    public void multiplication() {
        // The total is 0.00 when either field is empty or the price starts with ".". Otherwise
        // both texts are parsed as doubles and multiplied, e.g. 12 tickets at 7.5 give 90.00,
        // shown after the currency string.
        if (Utils.isEmpty(edt_ticket.getText().toString()) || Utils.isEmpty(edt_price.getText().toString()) || edt_price.getText().toString().startsWith("."))
            total_price.setText(getResources().getString(R.string.currenecy) + format.format(0));
        else {
            totalAmount = Double.valueOf(edt_ticket.getText().toString()) * Double.valueOf(edt_price.getText().toString());
            total_price.setText(getResources().getString(R.string.currenecy) + format.format(totalAmount));
        }
    }

    @OnTextChanged(value = R.id.edt_price,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void onPrice(CharSequence text) {
        // A price starting with "." shows the error and leaves the previous total on screen.
        if (priceHasFocus) {
            if (!edt_price.getText().toString().startsWith(".")) {
                error_price.setText("");
                error_price.setVisibility(View.GONE);
                multiplication();
            } else {
                error_price.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
                error_price.setText(R.string.price_count_point);
                error_price.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(value = R.id.edt_ticket,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void onTicket(CharSequence text) {
        if (ticketHasFocus) {
            // An empty ticket field counts as 0. With 100 attendees, 120 tickets shows the ticket
            // error and leaves the total unchanged. 80 tickets recomputes the total and clears the
            // error.
            Integer ticket = edt_ticket.getText().toString().equals("") ? 0 : Integer.parseInt(edt_ticket.getText().toString());
            if (Utils.isEmpty(edt_attend_count.getText().toString())) {
                this.error_attend.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
                this.error_attend.setText(R.string.attendee_count_error);
                error_attend.setVisibility(View.VISIBLE);
            } else if (ticket > Integer.parseInt(edt_attend_count.getText().toString())) {
                this.error_ticket.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
                this.error_ticket.setText(R.string.invalide_ticket);
                error_ticket.setVisibility(View.VISIBLE);
            } else {
                this.multiplication();
                this.error_ticket.setText("");
                error_ticket.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_end_of_show_detail, container, false);
        // The service used by both the fetch and the submit. It is created each time the view is
        // created.
        vmService = ServiceGenerator.createService(VMService.class, "http://203.0.113.10:89/virtualmanagerapi/");
        // Binding must follow the inflate, and it must come before any bound view field is used
        // below.
        ButterKnife.bind(this, rootView);
        // The stored user's id, sent with the submission.
        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();
        if (getArguments() != null) {
            // The capacity is cached here so count() and validation() can compare against it.
            show = (ShowListObject.DataBean) getArguments().get("showList");
            venueCapacity = show.getVenueCapacity();
        }
        loadingImageView.setVisibility(View.GONE);
        showOffList = new ArrayList<>();
        showOffItems = new ArrayList<>();
        // Overrides the earlier GONE, so the spinner stays visible until getResponse hides it.
        loadingImageView.setVisibility(View.VISIBLE);
        showDataList = new ArrayList<>();
        typeface = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());
        cancel_action.setBackground(getActivity().getResources().getDrawable(R.drawable.cancel));
        txt_toolbar.setText(R.string.add_detail);
        return rootView;
    }

    @OnClick(R.id.cancel_action)
    void onCancel(View view) {
        // Cancel closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    /**
     * Callback will be triggered when there is change in
     * network connection
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    @OnClick(R.id.relAddShow)
    void onNext(View view) {
        // Connectivity is checked before validation, so an offline tap shows only the network
        // message and no field errors.
        if (ConnectivityReceiver.isConnected()) {
            if (validation()) {
                // The field texts are sent as entered, together with the showId set in onResume
                // and the stored userId.
                Call<CommonResponse> call = vmService.showTicketData(showId, edt_attend_count.getText().toString(), edt_ticket.getText().toString(), edt_price.getText().toString(), userId);
                pendingCalls.add(call);
                call.enqueue(setShowTicketResponse);
                loadingImageView.setVisibility(View.VISIBLE);
            }
        } else {
            Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(networkMessage, typeface, 16),
                    Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Handles the result of submitting the ticket data
     */
    private Callback<CommonResponse> setShowTicketResponse = new Callback<CommonResponse>() {
        @Override
        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
            loadingImageView.setVisibility(View.GONE);
            // An unsuccessful response returns with only the spinner hidden.
            if (!response.isSuccessful()) {
                return;
            }
            if (response.isSuccessful()) {
                // Shows the server's message, then opens the inventory screen, passing the same
                // show under "showList".
                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), EndOFShowInventoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("showList", show);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.enter);
            } else {
                Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(getString(R.string.something_wrong), typeface, 16),
                        Snackbar.LENGTH_LONG).show();
            }

        }

        @Override
        public void onFailure(Call<CommonResponse> call, Throwable t) {
            loadingImageView.setVisibility(View.GONE);
            NetworkLogUtility.logFailure(call, t);
            // Unlike the fetch, every uncancelled failure here shows the network message.
            if (!call.isCanceled()) {
                Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), typeface, 16),
                        Snackbar.LENGTH_LONG).show();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Must be set before checkConnection, because showSnack reads it.
        networkMessage = getString(R.string.message_internet);
        checkConnection();
        // register connection status listener
        NorraNoApplication.getInstance().setConnectivityListener(this);
        if (getArguments() != null) {
            // The fetch runs on every resume, so returning to this screen writes the saved
            // non-zero figures back over the fields.
            show = (ShowListObject.DataBean) getArguments().get("showList");
            showId = show.getShowId();
            Call<ShowOffListObject> call = vmService.getShowOff(showId);
            pendingCalls.add(call);
            call.enqueue(getResponse);
        }
    }

    public boolean validation() {
        // Every check runs and none returns early, so all failing fields show their errors at
        // once. The method returns false if any check fails.
        boolean valid = true;
        // An empty ticket count passes. Only a filled value of 0 or less fails.
        if (!Utils.isEmpty(edt_ticket.getText().toString())) {
            int ticket = Integer.parseInt(edt_ticket.getText().toString());
            if (ticket <= 0) {
                this.error_ticket.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
                this.error_ticket.setText(R.string.tickets_not_null);
                error_ticket.setVisibility(View.VISIBLE);
                valid = false;
            }
        }
        // The attendee count is required and must be at least 1.
        if (Utils.isEmpty(edt_attend_count.getText().toString()) || (!Utils.isEmpty(edt_attend_count.getText().toString()) && Integer.parseInt(edt_attend_count.getText().toString()) <= 0)) {
            this.error_attend.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            this.error_attend.setText(R.string.attendee_count_error);
            error_attend.setVisibility(View.VISIBLE);
            valid = false;
        }
        // A price starting with "." fails. Otherwise only a negative price fails, and an empty
        // price passes.
        if (edt_price.getText().toString().startsWith(".")) {
            this.error_price.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            this.error_price.setText(R.string.price_count_point);
            error_price.setVisibility(View.VISIBLE);
            valid = false;
        } else if (!Utils.isEmpty(edt_price.getText().toString())) {
            if (Double.parseDouble(edt_price.getText().toString()) < 0) {
                this.error_price.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
                this.error_price.setText(R.string.price_count_error);
                error_price.setVisibility(View.VISIBLE);
                valid = false;
            }
        }
        if (!Utils.isEmpty(edt_attend_count.getText().toString())) {
            // Fails when the count exceeds venueCapacity: with a capacity of 150, 151 fails and
            // 150 passes.
            if (Integer.parseInt(edt_attend_count.getText().toString()) <= venueCapacity == false) {
                this.error_attend.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
                this.error_attend.setText(R.string.attend_count_invalide);
                error_attend.setVisibility(View.VISIBLE);
                valid = false;
            }
        }
        // Tickets may not exceed attendees. This is checked only when both fields are filled, e.g.
        // 30 tickets against 25 attendees fails.
        if (!Utils.isEmpty(edt_ticket.getText().toString()) && !Utils.isEmpty(edt_attend_count.getText().toString())) {

            Integer ticket = Integer.parseInt(edt_ticket.getText().toString());
            if (!Utils.isEmpty(edt_attend_count.getText().toString())) {
                Integer attendCount = Integer.parseInt(edt_attend_count.getText().toString());
                if (ticket > attendCount) {
                    this.error_ticket.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
                    this.error_ticket.setText(R.string.invalide_ticket);
                    error_ticket.setVisibility(View.VISIBLE);
                    valid = false;
                }
            }
        }
        return valid;
    }
}
