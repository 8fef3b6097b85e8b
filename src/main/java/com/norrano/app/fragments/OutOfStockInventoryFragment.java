/*
 * Shows the signed-in user's out-of-stock inventory items, fetched from a remote service, and
 * opens AddInventoryActivity in update mode when an item is tapped. onCreate builds the service
 * client once with the stored access token. onViewCreated sets up the list and its adapter. Each
 * onResume clears the adapter and enqueues a fresh getInventory request, whose shared callback
 * fills the list or writes a message into the empty view. Connectivity is checked on resume and on
 * each change this listener receives, and a snackbar appears only when offline.
 */
package com.norrano.app.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.norrano.app.R;
import com.norrano.app.NorraNoApplication;
import com.norrano.app.activities.AddInventoryActivity;
import com.norrano.app.adapters.BaseAdapter;
import com.norrano.app.adapters.InventoryListAdapter;
import com.norrano.app.network.ConnectivityReceiver;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.interceptors.AuthorizedNetworkInterceptor;
import com.norrano.app.network.models.InventoryObject;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;
import com.norrano.app.utilities.TrestleUtility;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OutOfStockInventoryFragment  extends BaseFragment implements BaseAdapter.OnItemClickListener,
        BaseAdapter.OnReloadClickListener, ConnectivityReceiver.ConnectivityReceiverListener{
    /**
     * Holds the result of ButterKnife.bind in onCreateView; unbinding it in onDestroyView nulls
     * the bound view fields.
     */
    private Unbinder unbinder;
    @BindView(R.id.floting_btn)
    FloatingActionButton addInventoryFloatingButton;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;
    @BindView(R.id.empty_tv)
    TextView emptyTextView;
    @BindView(android.R.id.empty)
    View emptyView;
    InventoryListAdapter inventoryAdapter;
    LinearLayoutManager layoutManager;
    /**
     * The field has the same name as its type; in VMService.getInventory the name resolves to this
     * field, while VMService.class in onCreate still names the type.
     */
    private VMService VMService;
    /**
     * Read from prefs in onCreateView and sent with every inventory request made in onResume.
     */
    int userId;
    String noInternetMessage;
    private Typeface font;
    /**
     * One callback instance is shared by every request enqueued from onResume.
     */
    private Callback<InventoryObject> getInventoryList = new Callback<InventoryObject>() {
        @Override
        public void onResponse(Call<InventoryObject> call, Response<InventoryObject> response) {
            // Hides the loader and clears any message left by an earlier load before deciding what
            // to show.
            loadingImageView.setVisibility(View.GONE);
            emptyTextView.setText("");
            emptyView.setVisibility(View.GONE);
            // For a non-2xx response, only a 504 gets a message; any other error code returns here
            // and leaves the list and empty view blank.
            if (!response.isSuccessful()) {
                if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    emptyTextView.setText("Can't load data.\nCheck your network connection.");
                    emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
            InventoryObject result = response.body();
            if (result != null) {
                List<InventoryObject.DataBean> inventories = result.getData();
                if (inventories != null && inventories.size() > 0) {
                    // Reverses the returned list in place before adding it, so server order [A, B,
                    // C] appears as C, B, A.
                    Collections.reverse(inventories);
                    inventoryAdapter.addAll(inventories);
                    recyclerView.setAdapter(inventoryAdapter);
                }
            }
            // Reached for a null body, for null or empty data, or after rows were added; the
            // adapter was cleared in onResume, so empty here means this response produced no rows.
            if (inventoryAdapter.isEmpty()) {
                emptyTextView.setText(getString(R.string.no_available_data));
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        @Override
        public void onFailure(Call<InventoryObject> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            // A cancelled call leaves the views untouched; otherwise the loader is hidden, and the
            // message appears only for exceptions NetworkUtility recognises.
            if (!call.isCanceled()) {
                loadingImageView.setVisibility(View.GONE);
                if (NetworkUtility.isKnownException(t)) {
                    emptyTextView.setText("Can't load data.\nCheck your network connection.");
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    public static OutOfStockInventoryFragment newInstance() {
        OutOfStockInventoryFragment fragment = new OutOfStockInventoryFragment();
        // Supplies an empty arguments bundle, so getArguments() is non-null for this instance.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    public static OutOfStockInventoryFragment newInstance(Bundle bundle) {
        OutOfStockInventoryFragment fragment = new OutOfStockInventoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token is read once, when the fragment is created, and passed to the interceptor as a
        // value; a token stored later is only used after the fragment is recreated.
        VMService = ServiceGenerator.createService(VMService.class,
                "http://203.0.113.10:89/virtualmanagerapi/", new AuthorizedNetworkInterceptor(
                        NorraNoPrefs.getAccessToken(getActivity())));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_inventory, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        noInternetMessage = getString(R.string.message_internet);
        // The stored user is dereferenced directly, so a signed-in user must already be saved in
        // prefs.
        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();
        // Hides the add button together with its parent container, so the screen opens with no add
        // control.
        addInventoryFloatingButton.hide();
        ((View) addInventoryFloatingButton.getParent()).setVisibility(View.GONE); // with the "Add" label beside it
        loadingImageView.setVisibility(View.GONE);
        // Typeface used for the offline snackbar text in onItemClick.
        font = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @Override
    public void onResume() {
        super.onResume();
        // onViewCreated runs before onResume, so the adapter exists by the time it is cleared
        // below.
        checkConnection();
        NorraNoApplication.getInstance().setConnectivityListener(this);
        // Clearing before each request stops addAll in the callback from appending a second copy
        // of the rows on every resume.
        inventoryAdapter.clear();
        Call<InventoryObject> call = VMService.getInventory(userId, true);
        // Registered in the pendingCalls collection inherited from BaseFragment.
        pendingCalls.add(call);
        call.enqueue(getInventoryList);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @OnClick(R.id.floting_btn)
    void addFloting(View view)
    {
        // Starts AddInventoryActivity with no extras, unlike onItemClick, which passes the item
        // and two flags.
        getActivity().startActivity(new Intent(getActivity(), AddInventoryActivity.class));
        getActivity().overridePendingTransition(R.anim.no_anim, R.anim.slide_out_up);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        inventoryAdapter = new InventoryListAdapter(getActivity());
        inventoryAdapter.setOnReloadClickListener(this);
        inventoryAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        recyclerView.setAdapter(inventoryAdapter);
    }
    @Override
    public void onReloadClick() {
    }
    @Override
    public void onItemClick(int position, View v) {
        // Offline taps show a snackbar instead of opening the editor.
        if (ConnectivityReceiver.isConnected()) {
            InventoryObject.DataBean inventory = inventoryAdapter.getItem(position);
            if (inventory != null) {
                Intent intent = new Intent(getActivity(), AddInventoryActivity.class);
                Bundle bundle = new Bundle();
                // The item travels as a Parcelable, with flags telling AddInventoryActivity the
                // item came from the out-of-stock list and is being updated.
                bundle.putParcelable("inventory", inventory);
                bundle.putBoolean("isFromOutStock", true);
                bundle.putBoolean("isFromUpdate",true);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.enter);
            }
        } else {
            // Anchored to the activity's R.id.linear view, with the message formatted in the
            // cached font at size 16.
            Snackbar.make(getActivity().findViewById(R.id.linear),
                    TrestleUtility.getFormattedText(noInternetMessage, font, 16), Snackbar.LENGTH_LONG).show();
        }
    }
    private void showSnack(boolean isConnected) {
        // Shows a snackbar only when offline; regaining connection shows nothing.
        if (!isConnected) {
            showSnackBar(getActivity().findViewById(R.id.relative), noInternetMessage, Snackbar.LENGTH_LONG);
        }
    }
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }
}
