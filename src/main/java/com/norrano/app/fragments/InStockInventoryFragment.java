/*
 * Shows the inventory list that VMService.getInventory returns for the stored user, and opens
 * AddInventoryActivity either to edit a tapped item or, from the floating button, with no item.
 * onCreate builds the authorized VMService from the stored access token. onCreateView binds the
 * views and reads the user id, and onViewCreated wires the adapter; all three must run before
 * onResume, which clears the list and enqueues the request. The getInventoryList callback then
 * fills the adapter or puts a message in the empty view. Connectivity is checked on each resume,
 * and a snackbar reports it when the connection is lost.
 */
package com.norrano.app.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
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
import com.norrano.app.models.AccessToken;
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

public class InStockInventoryFragment extends BaseFragment
        implements ConnectivityReceiver.ConnectivityReceiverListener, BaseAdapter.OnReloadClickListener,
        BaseAdapter.OnItemClickListener {
    private static final String TAG = InStockInventoryFragment.class.getName();

    /**
     * Bound in onCreateView through ButterKnife and set back to null by unbind in onDestroyView,
     * so these five views are usable only while the fragment's view exists.
     */
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;
    @BindView(R.id.empty_tv)
    TextView emptyTextView;
    @BindView(android.R.id.empty)
    View emptyView;
    @BindView(R.id.floting_btn)
    FloatingActionButton addInventoryFloatingButton;
    LinearLayoutManager layoutManager;
    /**
     * Created in onViewCreated and kept across resumes; onResume clears it before each fetch so a
     * second resume does not duplicate items.
     */
    InventoryListAdapter inventoryAdapter;
    /**
     * Built once per fragment instance in onCreate, carrying the access token read at that moment
     * through AuthorizedNetworkInterceptor.
     */
    private VMService VMService;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Read from the stored authorized user in onCreateView and sent with the inventory request
     * made in onResume.
     */
    int userId;

    String noInternetMessage;
    private Typeface font;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static InStockInventoryFragment newInstance() {
        InStockInventoryFragment fragment = new InStockInventoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Attaches the caller's bundle as the fragment arguments.
     */
    public static InStockInventoryFragment newInstance(Bundle args) {
        InStockInventoryFragment fragment = new InStockInventoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android calls this before onCreateView and onResume, so VMService is ready by the time
     * onResume enqueues the request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //create vmService
        AccessToken accessToken = NorraNoPrefs.getAccessToken(getActivity());
        VMService = ServiceGenerator.createService(VMService.class, "http://203.0.113.1:89/virtualmanagerapi/", new AuthorizedNetworkInterceptor(accessToken));
    }

    /**
     * Binds the views and loads the message text, user id and font that later callbacks and
     * snackbars use; the loading image starts hidden.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_inventory, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        noInternetMessage = getString(R.string.message_internet);
        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();
        Log.d(TAG, "UserId" + userId);
        loadingImageView.setVisibility(View.GONE);
        font = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView by nulling the view fields and detaching the
        // floating button's click listener.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Layout manager and adapter are rebuilt for each new view, and the fragment registers
        // itself for both reload and item clicks on the adapter.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        inventoryAdapter = new InventoryListAdapter(getActivity());
        inventoryAdapter.setOnReloadClickListener(this);
        inventoryAdapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new SlideInUpAnimator());
        recyclerView.setAdapter(inventoryAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();

        /*
         *Manually checking internet connection
         */
        checkConnection();

        // register connection status listener
        NorraNoApplication.getInstance().setConnectivityListener(this);

        // Clearing first means each resume shows only the newest response instead of appending it
        // to the previous one.
        inventoryAdapter.clear();
        Call<InventoryObject> call = VMService.getInventory(userId, false);
        // Added to the inherited pendingCalls before enqueueing, so BaseFragment can reach this
        // in-flight call.
        pendingCalls.add(call);
        call.enqueue(getInventoryList);
    }

    /**
     * Shows the no-internet snackbar only when ConnectivityReceiver reports no connection; when
     * connected, nothing is shown.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    /**
     * Retrofit delivers this on the main thread. It first resets the loading image and empty view,
     * then shows an error, fills the list or shows the no-data text.
     */
    private Callback<InventoryObject> getInventoryList = new Callback<InventoryObject>() {
        @Override
        public void onResponse(Call<InventoryObject> call, Response<InventoryObject> response) {
            loadingImageView.setVisibility(View.GONE);
            // Resetting here keeps a message from an earlier load from lingering over fresh
            // results.
            emptyTextView.setText("");
            emptyView.setVisibility(View.GONE);

            // Only a 504 gateway timeout shows the network message; any other HTTP error returns
            // with the empty view hidden and the list left empty.
            if (!response.isSuccessful()) {
                if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    emptyTextView.setText("Can't load data.\nCheck your network connection.");
                    emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }

            InventoryObject inventoryObject = response.body();
            if (inventoryObject != null) {
                List<InventoryObject.DataBean> inventoryList = inventoryObject.getData();
                if (inventoryList != null && inventoryList.size() > 0) {
                    // Reverses the returned list in place before adding it, so a response of [A,
                    // B, C] is shown as C, B, A.
                    Collections.reverse(inventoryList);
                    inventoryAdapter.addAll(inventoryList);
                    recyclerView.setAdapter(inventoryAdapter);
                }
            }

            // Because onResume cleared the adapter, this holds when the body or its data was null
            // or empty; for example, a response with data [] shows the no-available-data text.
            if (inventoryAdapter.isEmpty()) {
                emptyTextView.setText(getString(R.string.no_available_data));
                emptyView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<InventoryObject> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            // A cancelled call is logged but changes no views. Otherwise the loading image is
            // hidden, and only exceptions that NetworkUtility recognizes show the network message.
            if (!call.isCanceled()) {
                loadingImageView.setVisibility(View.GONE);
                if (NetworkUtility.isKnownException(t)) {
                    emptyTextView.setText("Can't load data.\nCheck your network connection.");
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Callback method channel
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Receives connectivity changes once onResume has registered this fragment with the
        // application; only a lost connection produces a snackbar.
        showSnack(isConnected);
    }

    // Showing the status in Snackbar
    private void showSnack(boolean isConnected) {

        // Anchors the message on the activity's R.id.relative view and hands it to the base
        // class's showSnackBar.
        if (!isConnected) {
            showSnackBar(getActivity().findViewById(R.id.relative), noInternetMessage,
                    Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void onReloadClick() {
    }

    @Override
    public void onItemClick(int position, View v) {
        // Opens the editor only when connected; an offline tap shows a formatted snackbar instead
        // and starts nothing.
        if (ConnectivityReceiver.isConnected()) {

            InventoryObject.DataBean dataBean = inventoryAdapter.getItem(position);

            // A null item at this position opens nothing.
            if (dataBean != null) {
                Intent i = new Intent(getActivity(), AddInventoryActivity.class);
                Bundle bundle = new Bundle();
                // Unlike the floating-button launch, this one carries the item under "inventory"
                // and sets both isFromInStock and isFromUpdate to true.
                bundle.putParcelable("inventory", dataBean);
                bundle.putBoolean("isFromInStock", true);
                bundle.putBoolean("isFromUpdate", true);
                i.putExtras(bundle);
                getActivity().startActivity(i);
                // Uses R.anim.enter for both the entering and the exiting transition.
                getActivity().overridePendingTransition(R.anim.enter, R.anim.enter);
            }
        } else {
            // Anchored to R.id.linear, a different activity view from the R.id.relative used by
            // showSnack, with the text styled in the font loaded in onCreateView at size argument
            // 16.
            Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.linear),
                    TrestleUtility.getFormattedText(noInternetMessage, font, 16),
                    Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    /**
     * Reached through the view binding's debouncing listener on the floating button; starts
     * AddInventoryActivity with no extras.
     */
    @OnClick(R.id.floting_btn)
    void addFloting(View view) {
        Intent intent = new Intent(getActivity(), AddInventoryActivity.class);
        getActivity().startActivity(intent);
        // Plays no_anim for the entering activity and slide_out_up for the one being left.
        getActivity().overridePendingTransition(R.anim.no_anim, R.anim.slide_out_up);
    }

    /**
     * Only defers to the base implementation; no request code is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
