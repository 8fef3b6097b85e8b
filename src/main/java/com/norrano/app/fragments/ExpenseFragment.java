/*
 * Lets the user add expenses to one show and delete them, and lists that show's expenses with
 * their total. The show arrives in the "showList" argument, and its id keys the list and save
 * requests. Each resume checks connectivity and reloads the list through dataCallApi, whose
 * callback fills the adapter and the total label. Adding sends the form fields and deleting sends
 * an expense id after a confirm dialog. Both share the saveData callback, which on success clears
 * the form and reloads the list. Every request is added to pendingCalls, and both failure
 * callbacks return early for cancelled calls.
 */
package com.norrano.app.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.norrano.app.R;
import com.norrano.app.NorraNoApplication;
import com.norrano.app.activities.CalendarShowsActivity;
import com.norrano.app.adapters.EndOfShowExpense;
import com.norrano.app.models.AccessToken;
import com.norrano.app.network.ConnectivityReceiver;
import com.norrano.app.network.OnItemClickListenerCustom;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.interceptors.AuthorizedNetworkInterceptor;
import com.norrano.app.network.models.response.CommonResponse;
import com.norrano.app.network.models.response.EndOfShowExpenseListObject;
import com.norrano.app.network.models.response.ShowListObject;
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

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * create and delete expense
 */
public class ExpenseFragment extends BaseFragment implements ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * The bound view fields are assigned by ButterKnife.bind in onCreateView and set to null by
     * the binding's unbind, so they hold views only between those two points.
     */
    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;
    @BindView(R.id.cancel_action)
    ImageView cancel_action;
    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;

    @BindView(R.id.edt_expense_name)
    EditText edt_expense_name;
    @BindView(R.id.erroe_name)
    TextView erroe_name;

    @BindView(R.id.total_quantity)
    EditText total_quantity;
    @BindView(R.id.error_quantity)
    TextView error_quantity;

    @BindView(R.id.total_price)
    EditText total_price;
    @BindView(R.id.error_price)
    TextView error_price;

    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.price_view)
    TextView price_view;

    /**
     * Created in onViewCreated, which runs before onResume, so it exists when the first
     * dataCallApi clears it.
     */
    EndOfShowExpense adapter;

    Typeface typeface;
    /**
     * Sent as the expense type with every save; nothing in this class changes it from 0.
     */
    int expenseType = 0;

    ShowListObject.DataBean showData;
    ArrayList<Double> amounts = new ArrayList<>();

    /**
     * showId keeps its default of 0 when no show was passed, and 0 is then sent in the list and
     * save requests.
     */
    int showId, userId;
    /**
     * Holds the last list from the server. The delete listener turns an adapter position into an
     * expense id through it, so it relies on the adapter holding the same items in the same order.
     */
    List<EndOfShowExpenseListObject.DataBean> expenses;
    Unbinder unbinder;
    String internetMessage;
    private VMService VMService;

    /**
     * Always shows two decimals, rounding if needed: 12.5 becomes "12.50" and 0 becomes "0.00".
     */
    private DecimalFormat format = new DecimalFormat("0.00");

    /**
     * @param bundle for data pass
     * @return new object
     */
    public static ExpenseFragment newInstance(Bundle bundle) {
        // The bundle is expected to carry a ShowListObject.DataBean under "showList", which
        // onCreateView reads back.
        ExpenseFragment fragment = new ExpenseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @return new object
     */
    public static ExpenseFragment newInstance() {
        // With empty arguments no show is read, so showData stays null and showId stays 0.
        ExpenseFragment fragment = new ExpenseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * service authorized with the stored access token
         * */
        AccessToken accessToken = NorraNoPrefs.getAccessToken(getActivity());
        // Built in onCreate so the service exists before onResume sends the first list request.
        // Each request goes through an interceptor built around the stored access token.
        VMService = ServiceGenerator.createService(VMService.class,
                "http://203.0.113.10:89/virtualmanagerapi/", new AuthorizedNetworkInterceptor(accessToken));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expense, container, false);

        // Must run before any view field is used, because each @BindView field is null until this
        // call.
        unbinder = ButterKnife.bind(this, view);

        internetMessage = getString(R.string.message_internet);

        /**
         * logged in user id
         * */
        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();

        loadingImageView.setVisibility(View.GONE);

        /**
         * cancel button
         * */
        cancel_action.setBackground(getActivity().getResources().getDrawable(R.drawable.cancel));
        txt_toolbar.setText(R.string.add_expense);

        /**
         * medium version of the font-family used.
         * */
        typeface = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());


        /**
         * get the show passed in the arguments.
         * */
        if (getArguments() != null && getArguments().get("showList") != null) {
            // Runs only when a "showList" entry is present, and the cast expects a
            // ShowListObject.DataBean. The showId taken from it keys the list and save requests.
            showData = (ShowListObject.DataBean) getArguments().get("showList");
            showId = showData.getShowId();
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recycle.setLayoutManager(layoutManager);
        // The adapter gets onItemClickListenerCustom, so checking an item in the list leads to the
        // delete dialog below.
        adapter = new EndOfShowExpense(getActivity(), onItemClickListenerCustom);
        recycle.setItemAnimator(new SlideInUpAnimator());

        recycle.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The offline snackbar shows at once when there is no connection, but dataCallApi below
        // still sends the request.
        checkConnection();

        // After this registration, onNetworkConnectionChanged receives later connectivity changes.
        NorraNoApplication.getInstance().setConnectivityListener(this);

        /**
         * calls all the expenses of a particular show
         * */
        dataCallApi();
    }


    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }


    private void showSnack(boolean isConnected) {

        // Only losing the connection shows a message; regaining it shows nothing.
        if (!isConnected) {
            Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(internetMessage,
                    typeface, 16), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * call all expenses of particular show
     */
    public void dataCallApi() {

        // The list is emptied before the request so old rows never mix with new ones. getResponse
        // refills it on success; if the request fails, the list stays empty.
        adapter.clear();
        loadingImageView.setVisibility(View.VISIBLE);
        Call<EndOfShowExpenseListObject> getResponse = VMService.getExpenseByShowId(showId);
        // Kept in the inherited pendingCalls list, like every other request this class sends.
        pendingCalls.add(getResponse);
        getResponse.enqueue(this.getResponse);

    }

    /**
     * cancel button
     */
    @OnClick(R.id.cancel_action)
    void onCancel(View view) {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.no_anim, R.anim.slide_out_up);
    }

    /**
     * submit btn, back to the calendar of shows
     */
    @OnClick(R.id.ticket_total_btn)
    void btnSubmit(View view) {

        // The clear-task flags replace the whole back stack with the calendar screen. The show's
        // date and time go in "showDate", joined by one space, so showData must have been set from
        // the arguments.
        Intent intent = new Intent(getActivity(), CalendarShowsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("SEND_SCREEN_ID", 1);
        intent.putExtra("showDate", showData.getShowDate()+" "+showData.getShowTime());
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        getActivity().finish();

    }


    /**
     * checks the name
     */
    @OnTextChanged(value = R.id.edt_expense_name,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void onName(CharSequence text) {
        // Runs on every edit through the generated TextWatcher, including setText from code. The
        // text parameter is ignored and the field is read again.
        if (Utils.isEmpty(edt_expense_name.getText().toString())) {
            erroe_name.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            erroe_name.setText(getResources().getString(R.string.empty_name));
            erroe_name.setVisibility(View.VISIBLE);
        } else {
            erroe_name.setText("");
            erroe_name.setVisibility(View.GONE);
        }
    }

    /**
     * checks the quantity
     */
    @OnTextChanged(value = R.id.total_quantity,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void onQuantity(CharSequence text) {
        // Same rule as onName, applied to the quantity field and its label.
        if (Utils.isEmpty(total_quantity.getText().toString())) {
            error_quantity.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_quantity.setText(getResources().getString(R.string.empty_quantity));
            error_quantity.setVisibility(View.VISIBLE);
        } else {
            error_quantity.setText("");
            error_quantity.setVisibility(View.GONE);
        }
    }

    /**
     * checks the price
     */
    @OnTextChanged(value = R.id.total_price,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void onPrice(CharSequence text) {
        // The empty check comes first, so an empty field shows only the empty message. A price
        // such as ".5" gets its own message, while "0.5" passes.
        if (Utils.isEmpty(total_price.getText().toString())) {
            error_price.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_price.setText(R.string.empty_price);
            error_price.setVisibility(View.VISIBLE);
        } else if (total_price.getText().toString().startsWith(".")) {
            error_price.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_price.setText(R.string.price_count_point);
            error_price.setVisibility(View.VISIBLE);
        } else {
            error_price.setText("");
            error_price.setVisibility(View.GONE);
        }
    }

    /**
     * add an expense
     */
    @OnClick(R.id.relAddExpense)
    void addBtn(View view) {
        // When offline, a tap only shows the snackbar and no validation runs.
        if (ConnectivityReceiver.isConnected()) {

            if (edt_expense_name.getText().toString() != null) {
                if (total_quantity.getText().toString() != null) {

                    // Hides the name error first; validation() shows it again if the name is still
                    // empty.
                    erroe_name.setVisibility(View.GONE);

                    if (validation()) {

                        String quantity = total_quantity.getText().toString();
                        String name = edt_expense_name.getText().toString();
                        // The R.string.currenecy text is removed so Double.valueOf sees only the
                        // number. For example, that text followed by "12.50" becomes "12.50".
                        String price = total_price.getText().toString().replace(getResources().getString(R.string.currenecy), "");

                        amounts.clear();

                        // validation() checks only for empty text and a leading point. Text that
                        // Integer.parseInt or Double.valueOf cannot parse makes them throw
                        // NumberFormatException here.
                        Call<CommonResponse> saveData = VMService.saveShowExpense(showId, expenseType, name, Integer.parseInt(quantity), Double.valueOf(price), userId);
                        pendingCalls.add(saveData);
                        // The reply goes to saveData, which on success clears the form and reloads
                        // the list.
                        saveData.enqueue(this.saveData);

                    }
                } else {
                    error_quantity.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
                    error_quantity.setText(getResources().getString(R.string.empty_quantity));
                    error_quantity.setVisibility(View.VISIBLE);
                }
            } else {
                erroe_name.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
                erroe_name.setText(getResources().getString(R.string.empty_name));
                erroe_name.setVisibility(View.VISIBLE);
            }
        } else {
            // Offline taps end here without touching the form.
            Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(internetMessage,
                    typeface, 16), Snackbar.LENGTH_LONG).show();
        }
    }


    /**
     * validation for different field
     */
    public boolean validation() {
        // Checks every field instead of stopping at the first failure, so all error labels show
        // together. Returns false if any check fails.
        boolean flag = true;

        if (Utils.isEmpty(edt_expense_name.getText().toString())) {
            erroe_name.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            erroe_name.setText(getResources().getString(R.string.empty_name));
            erroe_name.setVisibility(View.VISIBLE);
            flag = false;
        }
        if (Utils.isEmpty(total_quantity.getText().toString())) {
            error_quantity.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_quantity.setText(getResources().getString(R.string.empty_quantity));
            error_quantity.setVisibility(View.VISIBLE);
            flag = false;
        }
        if (Utils.isEmpty(total_price.getText().toString())) {
            error_price.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_price.setText(R.string.empty_price);
            error_price.setVisibility(View.VISIBLE);
            flag = false;
        }
        // Runs after the empty check. An empty price does not start with ".", so the empty message
        // is not overwritten.
        if (total_price.getText().toString().startsWith(".")) {
            error_price.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_price.setText(R.string.price_count_point);
            error_price.setVisibility(View.VISIBLE);
            flag = false;
        }
        return flag;
    }


    /**
     * response for saving or deleting an expense, then get the updated list
     */
    private Callback<CommonResponse> saveData = new Callback<CommonResponse>() {

        // Handles replies to both add and delete. A 504 shows the network snackbar. Any other
        // failed reply only hides the loader and leaves the form as typed.
        @Override
        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

            /**
             * loder stop to rotate on the action performed on an expense
             * */
            loadingImageView.setVisibility(View.GONE);

            /**
             * Error if 504 issue
             * */
            if (!response.isSuccessful() && response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(
                        getString(R.string.check_your_network_connection),
                        typeface, 16), Snackbar.LENGTH_LONG).show();
            }
            if (response.isSuccessful() && response.body() != null) {
                // On success the server's message is shown as a toast before the form is reset.
                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                edt_expense_name.setText("");
                total_quantity.setText("");
                total_price.setText("");
                // The labels are reset after the fields on purpose. Each setText("") above fires
                // onName, onQuantity or onPrice, which would otherwise leave the empty-field
                // errors showing.
                error_quantity.setText("");
                error_quantity.setVisibility(View.GONE);
                erroe_name.setText("");
                erroe_name.setVisibility(View.GONE);
                error_price.setVisibility(View.GONE);
                error_price.setText("");

                /**
                 * update the list on an additional or deleted an expense.
                 * */
                dataCallApi();
            }
        }

        @Override
        public void onFailure(Call<CommonResponse> call, Throwable t) {
            // Logged before the cancel check, so cancelled calls are logged too.
            NetworkLogUtility.logFailure(call, t);
            // cancelled calls are ignored
            if (call.isCanceled()) return;

            /**
             * stop the loader when get error from server
             * */
            loadingImageView.setVisibility(View.GONE);


            // Only failures that NetworkUtility recognises show the snackbar; others just stop the
            // loader.
            if (NetworkUtility.isKnownException(t)) {
                Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(
                        getString(R.string.check_your_network_connection),
                        typeface, 16), Snackbar.LENGTH_LONG).show();
            }

        }
    };

    /**
     * delete an expense
     */
    private OnItemClickListenerCustom onItemClickListenerCustom = new OnItemClickListenerCustom() {

        @Override
        public void onChecked(Boolean value, final int position) {

            if (ConnectivityReceiver.isConnected()) {

                // With an empty list, no dialog opens.
                if (expenses.size() > 0) {
                    // The id is read when the item is tapped, so Yes deletes that expense even if
                    // the list reloads while the dialog is open.
                    final int expenseId = expenses.get(position).getExpensesId();

                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            new ContextThemeWrapper(getActivity(), android.R.style.Theme_Dialog));
                    // Back and outside taps do not close it; only Yes or No do.
                    builder.setCancelable(false);
                    builder.setTitle(getResources().getString(R.string.delete));
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            amounts.clear();
                            Call<CommonResponse> deleteData = VMService.deleteExpense(expenseId);
                            pendingCalls.add(deleteData);
                            // The delete reuses saveData, so a successful delete also clears the
                            // form and reloads the list.
                            deleteData.enqueue(saveData);
                            loadingImageView.setVisibility(View.VISIBLE);

                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.show();

                }
            } else {

                // When offline, nothing is deleted and no dialog opens.
                Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(
                        internetMessage, typeface, 16), Snackbar.LENGTH_LONG).show();
            }
        }
    };

    /**
     * get the list of all expenses of a particular show
     */
    private Callback<EndOfShowExpenseListObject> getResponse = new Callback<EndOfShowExpenseListObject>() {
        @Override
        public void onResponse(Call<EndOfShowExpenseListObject> call, Response<EndOfShowExpenseListObject> response) {
            /**
             * stop the loder after success response from the server
             * and get the expense list data
             * */
            loadingImageView.setVisibility(View.GONE);

            /**
             * Error if 504 issue
             * */
            if (!response.isSuccessful() && response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(
                        getString(R.string.check_your_network_connection),
                        typeface, 16), Snackbar.LENGTH_LONG).show();
            }

            if (response.isSuccessful() && response.body() != null) {
                // Replaced on every successful reply, and set to null if the body has no data.
                expenses = response.body().getData();

                /**
                 * bind data in recycler view
                 * */
                if (expenses != null && expenses.size() > 0) {
                    // Fills the adapter that dataCallApi cleared before the request.
                    adapter.addAll(expenses);
                    recycle.setAdapter(adapter);
                    // The total is taken from the first item's getTotalExpenses, not summed here.
                    // For example, 125.5 shows as "125.50" after the currency text.
                    price_view.setText(" Total Expenses " + "   :" + "     " + getResources().getString(R.string.currenecy)
                            + format.format(expenses.get(0).getTotalExpenses()));
                } else {
                    // A null or empty list shows a total of "0.00".
                    price_view.setText(" Total Expenses " + "   :" + "     " + getResources().getString(R.string.currenecy)
                            + format.format(0L));
                }


            }

        }

        @Override
        public void onFailure(Call<EndOfShowExpenseListObject> call, Throwable t) {
            // Logged before the cancel check, the same as in saveData.
            NetworkLogUtility.logFailure(call, t);

            // cancelled calls are ignored
            if (call.isCanceled()) return;

            /**
             * stop the loader when get error from server
             * */
            loadingImageView.setVisibility(View.GONE);

            // Unrecognised failures only hide the loader.
            if (NetworkUtility.isKnownException(t)) {
                Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(
                        getString(R.string.check_your_network_connection),
                        typeface, 16), Snackbar.LENGTH_LONG).show();
            }

        }
    };


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Called for changes after the registration in onResume. Only losing the connection shows
        // a message.
        showSnack(isConnected);
    }
}
