/*
 * Shows the user's notifications in a paged RecyclerView. onCreate builds the service with the
 * stored access token. onCreateView binds the views, reads userId and requests page 1 through
 * getListApi, whose callback sets the totals and installs a new adapter over the returned list.
 * Scrolling to the end calls loadMoreItems, which raises currentPage and calls loadNextPage, whose
 * callback appends to dataList. Both callbacks and the scroll listener share currentPage,
 * isLoading, isLastPage and the totals. A local "pushNotification" broadcast, received only
 * between onResume and onPause, resets to page 1 and reloads.
 */
package com.norrano.app.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrano.app.R;
import com.norrano.app.adapters.NotificationListAdapter;
import com.norrano.app.models.AccessToken;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.interceptors.AuthorizedNetworkInterceptor;
import com.norrano.app.network.models.response.NotificationListData;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.util.PaginationScrollListener;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationListFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;
    @BindView(R.id.error_ll)
    LinearLayout errorLinearLayout;
    @BindView(R.id.error_tv)
    TextView errorTextView;
    @BindView(R.id.cancel_action)
    ImageView cancel_action;
    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;
    @BindView(R.id.empty_tv)
    TextView emptyTextView;
    @BindView(android.R.id.empty)
    View emptyView;
    View rootView;
    LinearLayoutManager layoutManager;
    /**
     * Read in onCreateView before the first request and sent with every list request.
     */
    int userId;

    private Typeface font;
    private NotificationListAdapter notificationListAdapter;
    private VMService VMService;
    /**
     * One-based page number sent with each request. It is raised before a next-page request and
     * lowered again if that request fails.
     */
    private int currentPage = 1;
    /**
     * Set true just before a next-page request and cleared when any response or failure arrives.
     * The scroll listener reads it through isLoading().
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Used both as the request size and as the divisor when counting pages.
     */
    private int PAGE_SIZE = 10;
    /**
     * Stays 0 until the first page arrives.
     */
    private int TOTAL_PAGES = 0;
    private int TOTAL_ITEMS = 0;
    /**
     * The first successful response replaces this list, and later pages are appended to it. Each
     * adapter is built over whichever list is current at that moment.
     */
    private List<NotificationListData.DataBean> dataList = new ArrayList<>();
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    // Number of pages of 10 records, rounded up
    private int getTotalPageCount(int totalRecord) {
        // Example: 25 records gives 2.5, so 2 whole pages, and the leftover fraction adds one for
        // 3. 20 records gives exactly 2. 0 records gives 0.
        double pages = (double) totalRecord / PAGE_SIZE;
        int wholePages = (int) pages;
        if (pages - (double) wholePages > 0) {
            return wholePages + 1;
        }
        return wholePages;
    }

    /**
     * Handles pages after the first. It never touches the totals or the adapter.
     */
    private Callback<NotificationListData> getContectDataListNext = new Callback<NotificationListData>() {
        @Override
        public void onResponse(@NonNull Call<NotificationListData> call, @NonNull Response<NotificationListData> response) {
            loadingImageView.setVisibility(View.GONE);
            isLoading = false;
            NotificationListData data = response.body();
            // Only a successful, non-empty page is appended. Otherwise the list stays as it was,
            // but the spinner and loading flag are still reset.
            if (response.isSuccessful() && response.body().isSuccess() && (response.body().getData() != null && response.body().getData().size() > 0)) {
                dataList.addAll(data.getData());
            }
            notificationListAdapter.notifyDataSetChanged();
            // Example: with 25 records TOTAL_PAGES is 3, so finishing page 3 stops further paging.
            if (currentPage == TOTAL_PAGES) isLastPage = true;
        }

        @Override
        public void onFailure(Call<NotificationListData> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            loadingImageView.setVisibility(View.GONE);
            isLoading = false;
            // Undoes the increment made in loadMoreItems, so the next scroll asks for the same
            // page again.
            currentPage--;
        }
    };

    /**
     * Unlike getListApi, this does not check connectivity before sending.
     */
    private void loadNextPage() {
        loadingImageView.setVisibility(View.VISIBLE);
        Call<NotificationListData> call = VMService.getNotificationList(currentPage, PAGE_SIZE, userId);
        // The call is added to the inherited pendingCalls list before it is enqueued.
        pendingCalls.add(call);
        call.enqueue(getContectDataListNext);
    }

    public NotificationListFragment() {
        // Required empty public constructor
    }

    public static NotificationListFragment newInstance() {
        NotificationListFragment fragment = new NotificationListFragment();
        return fragment;
    }

    public static NotificationListFragment newInstance(final Bundle args) {
        final NotificationListFragment fragment = new NotificationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles the first page, both at startup and after a push-notification reset.
     */
    private Callback<NotificationListData> getContectDataList = new Callback<NotificationListData>() {
        @Override
        public void onResponse(@NonNull Call<NotificationListData> call, @NonNull Response<NotificationListData> response) {
            loadingImageView.setVisibility(View.GONE);
            isLoading = false;
            NotificationListData data = response.body();
            if (response.isSuccessful() && response.body().isSuccess() && (response.body().getData() != null && response.body().getData().size() > 0)) {
                // The total comes from the first item's totalRecord. For example, 25 gives
                // TOTAL_ITEMS 25 and TOTAL_PAGES 3.
                TOTAL_ITEMS = data.getData().get(0).getTotalRecord();
                TOTAL_PAGES = getTotalPageCount(data.getData().get(0).getTotalRecord());
                dataList = data.getData();
                // A new adapter over the returned list replaces the one created in onViewCreated.
                // Its item-click handler does nothing.
                notificationListAdapter = new NotificationListAdapter(getActivity(), dataList, (position, view) ->
                {
                });
                recyclerView.setAdapter(notificationListAdapter);
                notificationListAdapter.notifyDataSetChanged();
                emptyTextView.setText("");
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // A result that fits on one page, such as 7 records, is marked as the last page
                // right away.
                if (currentPage == TOTAL_PAGES) isLastPage = true;
            } else {
                // An unsuccessful or empty response shows the no-data message in white and hides
                // the list.
                emptyTextView.setText(getString(R.string.no_data_found));
                emptyTextView.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(Call<NotificationListData> call, Throwable t) {
            // Only the spinner is hidden here; the empty view and the paging state stay as they
            // were.
            NetworkLogUtility.logFailure(call, t);
            loadingImageView.setVisibility(View.GONE);
        }
    };

    /**
     * Sends whatever currentPage holds, so callers that want a fresh list set it to 1 first.
     */
    public void getListApi() {
        if (NetworkUtility.isNetworkAvailable(getContext())) {
            loadingImageView.setVisibility(View.VISIBLE);
            Call<NotificationListData> call = VMService.getNotificationList(currentPage, PAGE_SIZE, userId);
            pendingCalls.add(call);
            call.enqueue(getContectDataList);
        } else {
            // When offline, no request is made and the no-data message is shown.
            loadingImageView.setVisibility(View.GONE);
            emptyTextView.setText(getString(R.string.no_data_found));
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The interceptor is built with the token read here, so requests carry the token stored at
        // creation time.
        AccessToken accessToken = NorraNoPrefs.getAccessToken(getActivity());
        VMService = ServiceGenerator.createService(VMService.class, "http://203.0.113.10:89/virtualmanagerapi/",
                new AuthorizedNetworkInterceptor(accessToken));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_notifications_list, container, false);
        ButterKnife.bind(this, rootView);
        loadingImageView.setVisibility(View.GONE);
        // userId has to be set before getListApi runs, because the request includes it.
        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();
        // getListApi checks connectivity again, so the offline branch in each place gives the same
        // result.
        if (NetworkUtility.isNetworkAvailable(getContext())) {
            loadingImageView.setVisibility(View.VISIBLE);
            getListApi();
        } else {
            emptyTextView.setText(getString(R.string.no_data_found));
            emptyView.setVisibility(View.VISIBLE);
        }
        font = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registration in onResume, so broadcasts are handled only while the fragment
        // is resumed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRegistrationBroadcastReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is created in onViewCreated, which runs before onResume, so a non-null
        // receiver is registered here.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancel_action.setImageResource(R.drawable.back);
        txt_toolbar.setText(R.string.notifications);

        // A vertical, non-reversed layout manager, shared with the scroll listener.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Gives the RecyclerView an adapter over the still-empty list until the first response
        // replaces it.
        notificationListAdapter = new NotificationListAdapter(getActivity(), dataList, (position, view1) -> {
        });
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        recyclerView.setAdapter(notificationListAdapter);
        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                Log.e("TAG", "loadMoreItems: " + TOTAL_ITEMS + " " + TOTAL_PAGES + " " + currentPage);
                // Paging only happens when there is more than one page of records. Before the
                // first page arrives, TOTAL_ITEMS is 0, so scrolling does nothing.
                if (TOTAL_ITEMS > PAGE_SIZE) {
                    isLoading = true;
                    currentPage++;
                    loadNextPage();
                }
            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        notificationListAdapter.notifyDataSetChanged();

        // Rebuilt whenever the view is created, and registered in onResume.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Objects.equals(intent.getAction(), "pushNotification")) {
                    // Reset to the first page so that getListApi reloads from the start and
                    // replaces the list.
                    currentPage = 1;
                    isLastPage = false;
                    getListApi();
                }
            }
        };

    }

    /**
     * Closes the host activity, using the slide-out-up exit animation.
     */
    @OnClick(R.id.cancel_action) void onCancel(View v) {
        getActivity().overridePendingTransition(R.anim.no_anim, R.anim.slide_out_up);
        getActivity().finish();
    }

}
