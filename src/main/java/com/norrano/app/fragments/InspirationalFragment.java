/*
 * Shows a paged list of videos for category 1 and opens VideoDetailsActivity for a tapped item.
 * onCreate builds the authorized VMService, onCreateView binds the views and reads the user id,
 * and onViewCreated installs the adapter and a scroll listener. When a network is available,
 * onResume restarts from page 1. Scrolling to the end requests the next page, and the shared
 * getVideoListFirstFetchCallBack replaces or appends items depending on currentPage. The scroll
 * listener, loadMoreItems and the callback share isLoading, isLastPage and currentPage, and the
 * error panel's reload button retries the current page.
 */
package com.norrano.app.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.norrano.app.NorraNoApplication;
import com.norrano.app.R;
import com.norrano.app.activities.VideoDetailsActivity;
import com.norrano.app.adapters.BaseAdapter;
import com.norrano.app.adapters.VideoListAdapter;
import com.norrano.app.models.AccessToken;
import com.norrano.app.network.ConnectivityReceiver;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.interceptors.AuthorizedNetworkInterceptor;
import com.norrano.app.network.models.response.VideoListObject;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;
import com.norrano.app.utilities.TrestleUtility;

import java.net.HttpURLConnection;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InspirationalFragment extends BaseFragment
        implements ConnectivityReceiver.ConnectivityReceiverListener, BaseAdapter.OnReloadClickListener,
        BaseAdapter.OnItemClickListener {
    /**
     * A response with at least this many items counts as having a next page, and the scroll
     * listener pages only once the list holds at least this many rows.
     */
    public static final int PAGE_SIZE = 50;
    View rootView;
    @BindView(R.id.rv)
    RecyclerView video_list_recycler;
    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;
    @BindView(R.id.empty_tv)
    TextView emptyTextView;
    @BindView(R.id.error_tv)
    TextView errorTextView;
    @BindView(R.id.error_ll)
    LinearLayout errorLinearLayout;
    @BindView(android.R.id.empty)
    View emptyView;

    private VideoListAdapter videoListAdapter;
    private VMService VMService;
    LinearLayoutManager layoutManager;

    /**
     * isLoading blocks new page requests while one is in flight, isLastPage stops paging after a
     * short or empty page, and currentPage is the page last requested, starting at 1.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int currentPage = 1;


    int userId;
    /**
     * Fixed at 1 and sent with every video request.
     */
    int categoryId = 1;
    String noInternetMessage;
    int connectionStatus = 0;
    private Typeface font;

    /**
     * Inflates and binds the layout. It runs after onCreate, so VMService already exists, and the
     * user id read here goes into every later request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_inspirational, container, false);
        ButterKnife.bind(this, rootView);

        /*
         *Setting no internet message
         */
        noInternetMessage = getString(R.string.message_internet);

        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();
        return rootView;
    }

    /**
     * Also loads the font once here; the snackbar text uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //create vmService
        AccessToken accessToken = NorraNoPrefs.getAccessToken(getActivity());
        VMService = ServiceGenerator.createService(VMService.class, "http://203.0.113.1:89/virtualmanagerapi/", new AuthorizedNetworkInterceptor(accessToken));

        font = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());
    }

    /**
     * Removes the scroll listener and resets to page 1, so a recreated view starts paging from the
     * beginning; onViewCreated attaches the listener again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeListeners();
        currentPage = 1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        video_list_recycler.setLayoutManager(layoutManager);

        videoListAdapter = new VideoListAdapter();
        videoListAdapter.setOnItemClickListener(this);
        videoListAdapter.setOnReloadClickListener(this);
        video_list_recycler.setItemAnimator(new SlideInUpAnimator());
        video_list_recycler.setAdapter(videoListAdapter);
        // The scroll listener is what triggers loadMoreItems, and onDestroyView removes it.
        video_list_recycler.addOnScrollListener(recyclerViewOnScrollListener);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers for connectivity changes before deciding whether to fetch.
        NorraNoApplication.getInstance().setConnectivityListener(this);

        /*
         *Manually checking internet connection
         */
        if (NetworkUtility.isNetworkAvailable(getContext())) {
            // Starting over at page 1 makes the callback clear the adapter instead of appending,
            // and resetting isLastPage re-enables paging.
            currentPage = 1;
            isLastPage = false;
            Call<VideoListObject> call = VMService.getVideoList(categoryId, currentPage, userId);
            pendingCalls.add(call);
            call.enqueue(getVideoListFirstFetchCallBack);
        } else {
            // Without a network, no request is made and the empty view shows the network message
            // instead.
            loadingImageView.setVisibility(View.GONE);
            emptyTextView.setText(getString(R.string.check_your_network_connection));
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    @Override
    public void onReloadClick() {
        // Re-requests currentPage, the page last asked for, through the same callback.
        Call<VideoListObject> call = VMService.getVideoList(categoryId, currentPage, userId);
        pendingCalls.add(call);
        call.enqueue(getVideoListFirstFetchCallBack);
    }

    /**
     * Serves page 1 and later pages alike; the value of currentPage when the response arrives
     * decides whether the items replace or extend the list.
     */
    private Callback<VideoListObject> getVideoListFirstFetchCallBack = new Callback<VideoListObject>() {
        @Override
        public void onResponse(Call<VideoListObject> call, Response<VideoListObject> response) {
            loadingImageView.setVisibility(View.GONE);
            // Cleared on any delivered response, successful or not, so scrolling can request
            // again; currentPage keeps the page that was asked for.
            isLoading = false;
            // Only a 504 opens the error panel; any other HTTP error returns without showing
            // anything.
            if (!response.isSuccessful()) {
                if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    errorTextView.setText("Can't load data.\nCheck your network connection.");
                    errorLinearLayout.setVisibility(View.VISIBLE);
                }
                return;
            }

            VideoListObject videoListObject = response.body();

            if (videoListObject != null) {
                List<VideoListObject.DataBean> itemList = videoListObject.getData();
                if (itemList != null && itemList.size() > 0) {
                    // Page 1 replaces the list, while a later page first drops the footer row
                    // added after the previous page.
                    if (currentPage == 1) videoListAdapter.clear(); else videoListAdapter.removeFooter();
                    videoListAdapter.addAll(itemList);
                    // For example, 50 items keep paging open and add a footer, while 37 items mark
                    // the last page, so no further request follows.
                    if (itemList.size() >= PAGE_SIZE) {
                        videoListAdapter.addFooter();
                    } else {
                        isLastPage = true;
                    }
                } else if (currentPage > 1) {
                    videoListAdapter.removeFooter();
                    isLastPage = true;
                }
            }

            // Shows the no-videos text only when nothing at all is listed, for example when page 1
            // returned no data.
            if (videoListAdapter.isEmpty()) {
                emptyTextView.setText(getString(R.string.no_available_videos));
                emptyView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<VideoListObject> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);

            // A cancelled call is only logged. Otherwise the load flag is cleared, and known
            // network exceptions open the error panel.
            if (!call.isCanceled()) {
                loadingImageView.setVisibility(View.GONE);
                isLoading = false;
                if (NetworkUtility.isKnownException(t)) {
                    errorTextView.setText("Can't load data.\nCheck your network connection.");
                    errorLinearLayout.setVisibility(View.VISIBLE);
                }
            }
        }

    };

    /**
     * Requests the next page once the last item is on screen. With 8 visible children starting at
     * position 42 of 50 items, 8 + 42 >= 50, so the next page is requested; with 30 items the
     * total is under PAGE_SIZE and nothing is requested.
     */
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            if (!isLoading && !isLastPage) {
                // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION, which is
                // negative, when nothing is laid out, and this condition excludes that case.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0
                        && totalItemCount >= PAGE_SIZE) {
                    loadMoreItems();
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * Setting isLoading first means further scroll events issue no other request until the
     * callback clears it.
     */
    private void loadMoreItems() {
        isLoading = true;
        currentPage += 1;

        Call<VideoListObject> call = VMService.getVideoList(categoryId, currentPage, userId);
        pendingCalls.add(call);
        call.enqueue(getVideoListFirstFetchCallBack);
    }

    private void removeListeners() {
        video_list_recycler.removeOnScrollListener(recyclerViewOnScrollListener);
    }

    /**
     * Callback method channel
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Receives connectivity changes once onResume has registered this fragment; only a lost
        // connection shows a snackbar.
        showSnack(isConnected);
    }

    // Showing the status in Snackbar
    private void showSnack(boolean isConnected) {

        // Anchors the snackbar on the activity's R.id.frame_layout view and styles it with the
        // font loaded in onCreate.
        if (!isConnected) {
            connectionStatus = -1;

            Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.frame_layout),
                    TrestleUtility.getFormattedText(noInternetMessage, font, 16),
                    Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        // An offline tap shows a snackbar anchored to the tapped row instead of opening details.
        if (ConnectivityReceiver.isConnected()) {

            VideoListObject.DataBean dataBean = videoListAdapter.getItem(position);

            if (dataBean != null) {
                Intent i = new Intent(getActivity(), VideoDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The tapped DataBean travels to VideoDetailsActivity under the key "video".
                bundle.putParcelable("video", dataBean);
                i.putExtras(bundle);
                getActivity().startActivity(i);
            }
        } else {
            Snackbar snackbar = Snackbar.make(v,
                    TrestleUtility.getFormattedText(noInternetMessage, font, 16),
                    Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    @OnClick(R.id.reload_btn)
    public void onReloadButtonClicked() {
        // Hides the error panel, shows the loading image and retries currentPage through the same
        // callback, which hides the loading image again on completion.
        errorLinearLayout.setVisibility(View.GONE);
        loadingImageView.setVisibility(View.VISIBLE);
        Call<VideoListObject> call = VMService.getVideoList(categoryId, currentPage, userId);
        pendingCalls.add(call);
        call.enqueue(getVideoListFirstFetchCallBack);
    }
}
