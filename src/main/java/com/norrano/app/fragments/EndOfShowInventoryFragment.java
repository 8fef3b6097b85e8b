/*
 * Records how many units of each inventory item were sold at one show, lists the entries recorded
 * so far with a running total, and lets an entry be deleted. onResume starts two requests: one
 * fills the spinner with the user's inventory, with a prompt at position 0 so that a spinner
 * position minus one indexes inventoryItems; the other fills the recycler with the sold entries
 * for showId. Choosing an item caches its id, remaining quantity and price, and the add button
 * checks the typed quantity against that cached remaining count before posting it. Save and delete
 * share the saveData callback, which on success resets the form and reruns both loads so the
 * spinner counts and the list stay current.
 */
package com.norrano.app.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.norrano.app.R;
import com.norrano.app.NorraNoApplication;
import com.norrano.app.activities.EndOfSHowExpenseActivity;
import com.norrano.app.adapters.EndOfShowInventoryAdapter;
import com.norrano.app.network.ConnectivityReceiver;
import com.norrano.app.network.OnItemClickListenerCustom;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.interceptors.AuthorizedNetworkInterceptor;
import com.norrano.app.network.models.InventoryObject;
import com.norrano.app.network.models.response.CommonResponse;
import com.norrano.app.network.models.response.EndOfShowInventoryListObject;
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

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself in onResume as the application's connectivity listener, so a lost connection
 * shows the offline snackbar while this screen is active.
 */
public class EndOfShowInventoryFragment extends BaseFragment implements ConnectivityReceiver.ConnectivityReceiverListener {
    @BindView(R.id.spinner_selector)
    Spinner spinner_selector;
    @BindView(R.id.error_spinner)
    TextView error_spinner;
    @BindView(R.id.total_quantity)
    EditText total_quantity;
    @BindView(R.id.error_quantity)
    TextView error_quantity;
    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;
    @BindView(R.id.cancel_action)
    ImageView cancel_action;
    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.total_price_tv)
    TextView total_price_tv;
    /**
     * Loaded in onCreateView and reused as the text of every offline snackbar.
     */
    String internetMessage;
    Typeface typeface;
    int userId;
    /**
     * Taken from the "showList" argument in onCreateView; it stays 0 when there are no arguments.
     */
    int showId;
    /**
     * Sent unchanged as the show type in every save request, because nothing in this class assigns
     * it.
     */
    int showTypeId = 0;
    /**
     * Remaining stock of the item last picked in the spinner; addBtn rejects any quantity above
     * it.
     */
    int remainQuantity;
    /**
     * Id of the item last picked in the spinner; this id, not the spinner position, is what the
     * save request sends.
     */
    int inventoryId;
    int quantity;
    Unbinder unbinder;
    /**
     * Backs the spinner with an offset of one, because spinner position 0 is a prompt row that is
     * not in this list.
     */
    List<InventoryObject.DataBean> inventoryItems;
    ShowListObject.DataBean show;
    List<ShowOffListObject> showOffItems;
    List<ShowOffListObject> showOffItemsCopy;
    /**
     * Replaced by each list response and may become null; the delete listener indexes it by
     * adapter position.
     */
    List<EndOfShowInventoryListObject.DataBean> inventorySoldList;
    EndOfShowInventoryAdapter adapter;
    Double price;
    /**
     * Cleared before every save or delete request.
     */
    ArrayList<Double> prices = new ArrayList<>();
    private VMService VMService;
    /**
     * Always shows two decimals, so a total of 12.5 is shown as "12.50".
     */
    private DecimalFormat format = new DecimalFormat("0.00");

    /**
     * Handed to the adapter in onViewCreated; position is the tapped row and indexes
     * inventorySoldList, the same list that was added to the adapter.
     */
    private OnItemClickListenerCustom onItemClickListenerCustom = new OnItemClickListenerCustom() {
        @Override
        public void onChecked(Boolean isChecked, int position) {
            if (ConnectivityReceiver.isConnected()) {
                // An empty list means there is no row to delete, so nothing is shown.
                if (inventorySoldList.size() > 0) {
                    final int showInventoryId = inventorySoldList.get(position).getShowInventoryId();

                    // Ask for confirmation before deleting the sold inventory entry
                    final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), android.R.style.Theme_Dialog));
                    // The dialog can be closed only through Yes or No, so tapping outside it does
                    // not dismiss the confirmation.
                    builder.setCancelable(false);
                    builder.setTitle(getResources().getString(R.string.delete));
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            prices.clear();
                            Call<CommonResponse> call = VMService.deleteShowInventory(showInventoryId);
                            pendingCalls.add(call);
                            // Deletion uses the same callback as saving, so a successful delete
                            // also resets the form and reloads the spinner and the list.
                            call.enqueue(saveData);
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
                Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(internetMessage, typeface, 16), Snackbar.LENGTH_LONG).show();
            }
        }

    };


    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    public static EndOfShowInventoryFragment newInstance() {
        EndOfShowInventoryFragment fragment = new EndOfShowInventoryFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The bundle is expected to carry the show under "showList", which onCreateView reads.
     */
    public static EndOfShowInventoryFragment newInstance(Bundle bundle) {
        EndOfShowInventoryFragment fragment = new EndOfShowInventoryFragment();

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reports only the offline state; regaining the connection shows nothing.
     */
    private void showSnack(boolean isConnected) {
        if (!isConnected) {
            Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(internetMessage, typeface, 16), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Checks run in this order: connectivity, a real item chosen, a nonzero quantity, and a
     * quantity within the remaining stock. Only then is the save posted.
     */
    @OnClick(R.id.relAddInventory)
    void addBtn(View v) {
        if (ConnectivityReceiver.isConnected()) {
            if (spinner_selector.getSelectedItem() != null) {
                // Position 0 is the prompt row (or the "no inventory" row), so it counts as no
                // selection.
                if (spinner_selector.getSelectedItemPosition() == 0) {
                    error_spinner.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
                    error_spinner.setText(R.string.select_inventory);
                    error_spinner.setVisibility(View.VISIBLE);
                } else {
                    if (!validation()) {
                        return;
                    }
                    // With remainQuantity 5, typing 6 shows the invalid quantity error, while
                    // typing 5 posts the save.
                    if (Integer.parseInt(total_quantity.getText().toString()) <= remainQuantity) {
                        error_spinner.setVisibility(View.GONE);

                        InventoryObject.DataBean index = inventoryItems.get(spinner_selector.getSelectedItemPosition() - 1);
                        String sold_value = total_quantity.getText().toString();
                        prices.clear();
                        // The sold count is sent together with the cached inventoryId and the
                        // logged-in userId; the reply is handled by saveData.
                        Call<CommonResponse> call = VMService.saveShowInventoryData(showId, showTypeId, inventoryId, Integer.parseInt(sold_value), userId);
                        pendingCalls.add(call);
                        call.enqueue(saveData);
                    } else {
                        error_quantity.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
                        error_quantity.setText(R.string.invalide_quantity);
                        error_quantity.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(internetMessage, typeface, 16), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Clears the adapter first, because getResponse appends with addAll and reloading would
     * otherwise duplicate rows.
     */
    public void dataCallApi() {
        adapter.clear();

        Call<EndOfShowInventoryListObject> call = VMService.getInventoryByShowId(showId);
        pendingCalls.add(call);
        call.enqueue(getResponse);
        loadingImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the user's inventory for the spinner; getInventoryList rebuilds its labels from the
     * reply.
     */
    public void inventoryList() {
        Call<InventoryObject> call = VMService.getInventory(userId, false);
        pendingCalls.add(call);
        call.enqueue(getInventoryList);
    }

    /**
     * Selecting the prompt row changes nothing, so the cached id, remaining quantity and price
     * keep the values of the previous real selection.
     */
    @OnItemSelected(R.id.spinner_selector)
    public void onInventorySelected(Spinner spinner, int position) {
        if (position != 0) {
            InventoryObject.DataBean item = inventoryItems.get(position - 1);

            inventoryId = item.getInventoryId();
            remainQuantity = item.getRemainQuantity();
            price = item.getPrice();
            // Moves focus to the quantity box and asks for the soft keyboard, so the count can be
            // typed right after an item is chosen.
            total_quantity.requestFocus();
            total_quantity.requestFocusFromTouch();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(total_quantity, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @OnClick(R.id.cancel_action)
    void onCancel(View view) {
        // Closes the host activity with a slide-out-up exit animation.
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.no_anim, R.anim.slide_out_up);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is built once per fragment, with the access token read from preferences at
        // that moment.
        VMService = ServiceGenerator.createService(VMService.class,
                "http://203.0.113.10:89/virtualmanagerapi/",
                new AuthorizedNetworkInterceptor(NorraNoPrefs.getAccessToken(getActivity())));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_end_of_show_inventory, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        internetMessage = getString(R.string.message_internet);
        // Every inventory request and save request is made under this user id.
        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();
        loadingImageView.setVisibility(View.GONE);

        cancel_action.setBackground(getActivity().getResources().getDrawable(R.drawable.cancel));
        txt_toolbar.setText(R.string.add_inventory_detail);

        // Font used to style the snackbar messages.
        typeface = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());

        showOffItems = new ArrayList<>();
        showOffItemsCopy = new ArrayList<>();

        if (getArguments() != null) {
            // The same parcel is forwarded under the same key by onNext.
            show = (ShowListObject.DataBean) getArguments().get("showList");
            showId = show.getShowId();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    @OnClick(R.id.ticket_total_btn)
    void onNext(View view) {

        // Opens the expense screen for the same show by passing the show parcel under "showList".
        Intent intent = new Intent(getActivity(), EndOfSHowExpenseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("showList", show);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.enter);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkConnection();
        NorraNoApplication.getInstance().setConnectivityListener(this);
        inventoryList();
        dataCallApi();
    }

    /**
     * Live check that mirrors validation(): the error is shown while the box is empty or holds
     * exactly "0", and cleared otherwise.
     */
    @OnTextChanged(value = R.id.total_quantity, callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void onQuantityChanged(CharSequence text) {
        if (!Utils.isEmpty(total_quantity.getText().toString()) && !total_quantity.getText().toString().equals("0")) {
            error_quantity.setText("");
            error_quantity.setVisibility(View.GONE);

        } else {
            error_quantity.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_quantity.setText(getResources().getString(R.string.empty_quantity));
            error_quantity.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // The adapter is created here but attached to the recycler only after a non-empty list
        // response.
        adapter = new EndOfShowInventoryAdapter(getActivity(), onItemClickListenerCustom);
        recycle.setLayoutManager(mLayoutManager);
        recycle.setItemAnimator(new SlideInUpAnimator());
    }

    /**
     * Handles the sold-list reply: it fills the adapter and sets the total line. A 504 reply shows
     * a network message, other failing codes show nothing, and a null body leaves the screen
     * unchanged.
     */
    private Callback<EndOfShowInventoryListObject> getResponse = new Callback<EndOfShowInventoryListObject>() {
        @Override
        public void onResponse(Call<EndOfShowInventoryListObject> call, Response<EndOfShowInventoryListObject> response) {
            loadingImageView.setVisibility(View.GONE);
            if (!response.isSuccessful()) {
                if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), typeface, 16), Snackbar.LENGTH_LONG).show();
                }
            }
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    inventorySoldList = response.body().getData();
                    if (inventorySoldList != null && inventorySoldList.size() > 0) {
                        adapter.addAll(inventorySoldList);
                        recycle.setAdapter(adapter);

                        // The total price is read from the first row of the list, not summed over
                        // all rows.
                        total_price_tv.setText("Inventory Sold    :     " + getResources().getString(R.string.currenecy) + format.format(inventorySoldList.get(0).getTotalPrice()));
                    }else{
                        // An empty or null list shows a total of 0.00.
                        total_price_tv.setText("Inventory Sold    :     " + getString(R.string.currenecy) + format.format(0));

                    }
                }
            }
        }

        @Override
        public void onFailure(Call<EndOfShowInventoryListObject> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            loadingImageView.setVisibility(View.GONE);

            // A cancelled call shows nothing; only exceptions that NetworkUtility recognises
            // produce a snackbar.
            if (call.isCanceled()) {
            } //probably do nothing since the user has canceled it
            else if (NetworkUtility.isKnownException(t)) {
                Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), typeface, 16), Snackbar.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Shared by save and delete. A successful reply with a body toasts the server message, clears
     * the quantity, resets the spinner to the prompt and reloads both lists.
     */
    private Callback<CommonResponse> saveData = new Callback<CommonResponse>() {
        @Override
        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
            loadingImageView.setVisibility(View.GONE);
            if (!response.isSuccessful()) {
                if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), typeface, 16), Snackbar.LENGTH_LONG).show();
                }
            }
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    total_quantity.setText("");
                    error_quantity.setText("");
                    // Resetting to position 0 fires onInventorySelected with the prompt row, which
                    // it ignores.
                    spinner_selector.setSelection(0);
                    error_quantity.setVisibility(View.GONE);
                    inventoryList();
                    dataCallApi();
                }
            }
        }

        @Override
        public void onFailure(Call<CommonResponse> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);

            // Unlike getResponse, a cancelled call leaves the loading indicator as it is.
            if (call.isCanceled()) {
            } //probably do nothing since the user has canceled it
            else {
                loadingImageView.setVisibility(View.GONE);
                if (NetworkUtility.isKnownException(t)) {
                    Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), typeface, 16), Snackbar.LENGTH_LONG).show();
                }
            }
        }
    };

    /**
     * Rebuilds the spinner. Each label is the name followed by the remaining count in brackets,
     * for example "Chairs(12)", with the prompt at position 0. If the data is null, the spinner
     * keeps its old adapter.
     */
    private Callback<InventoryObject> getInventoryList = new Callback<InventoryObject>() {
        @Override
        public void onResponse(Call<InventoryObject> call, Response<InventoryObject> response) {
            loadingImageView.setVisibility(View.GONE);
            if (response.isSuccessful()) {
                InventoryObject body = response.body();
                ArrayList<String> inventory = new ArrayList<>();
                if (body != null) {
                    inventoryItems = body.getData();
                    ArrayAdapter<String> adapter;
                    if (inventoryItems != null) {
                        if (inventoryItems.size() > 0) {
                            inventory.add("Please select Inventory name");
                            for (int i=0;i<inventoryItems.size();i++) {
                                quantity = inventoryItems.get(i).getQuantity();
                                inventory.add(inventoryItems.get(i).getName() + "(" + inventoryItems.get(i).getRemainQuantity() + ")");
                            }

                            adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, inventory);
                        } else {
                            // With no items the only row is this message at position 0, so addBtn
                            // treats it as no selection.
                            inventory.add("Sorry, No inventory available");
                            adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, inventory);
                        }

                        spinner_selector.setAdapter(adapter);
                    }
                }

            }
        }

        @Override
        public void onFailure(Call<InventoryObject> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);

            if (call.isCanceled()) {
            } //probably do nothing since the user has canceled it
            else {
                loadingImageView.setVisibility(View.GONE);
                NetworkUtility.isKnownException(t);
            }
        }
    };

    /**
     * Returns false, and shows the empty quantity error, when the box is empty or holds exactly
     * "0".
     */
    public boolean validation() {
        boolean flag = true;
        if (Utils.isEmpty(total_quantity.getText().toString()) || total_quantity.getText().toString().equals("0")) {
            error_quantity.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_quantity.setText(getResources().getString(R.string.empty_quantity));
            error_quantity.setVisibility(View.VISIBLE);
            flag = false;
        }
        return flag;
    }

}
