/*
 * Shows a paged, vertically scrolling list of videos for one activity id and opens the details
 * screen for a tapped item. Pages come from VMService.getVideoList(activityId, currentPage,
 * userId): ApiCallForVideo fetches the current page and replaces the list through the first-fetch
 * callback, while the scroll listener calls loadMoreItems, which advances the page and appends
 * through the next-fetch callback. The isLoading and isLastPage flags, shared by the listener and
 * both callbacks, gate further page loads. An ActivityId event on the global bus, onResume and the
 * adapter's reload button all trigger fetches, and each needs the adapter that onViewCreated
 * creates.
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

import com.norrano.app.R;
import com.norrano.app.activities.VideoDetailsActivity;
import com.norrano.app.adapters.BaseAdapter;
import com.norrano.app.adapters.VideoListAdapter;
import com.norrano.app.bus.GlobalBus;
import com.norrano.app.models.AccessToken;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.interceptors.AuthorizedNetworkInterceptor;
import com.norrano.app.network.models.response.EventDataObject;
import com.norrano.app.network.models.response.VideoListObject;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;

import java.net.HttpURLConnection;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListDisplayFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, BaseAdapter.OnReloadClickListener {
    /**
     * A page with fewer than PAGE_SIZE items is taken as the last one, and scrolling cannot load
     * more until at least PAGE_SIZE rows are present.
     */
    public static final int PAGE_SIZE = 5;
    @BindView(R.id.rv)
    RecyclerView video_list_recycler;
    @BindView(android.R.id.empty)
    View emptyView;

    @BindView(R.id.empty_tv)
    TextView emptyTextView;

    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;
    @BindView(R.id.error_ll)
    LinearLayout errorLinearLayout;
    @BindView(R.id.error_tv)
    TextView errorTextView;
    private VideoListAdapter videoListAdapter;
    private VMService VMService;
    LinearLayoutManager layoutManager;
    View rootView;
    int activityId, userId;
    private Typeface font;
    /**
     * Both flags start true, so the scroll listener loads nothing until a fetch returns a full
     * page; a short page sets both true again to stop paging.
     */
    private boolean isLoading = true;
    private boolean isLastPage = true;
    /**
     * One-based page number sent with each request; loadMoreItems raises it before the call, and
     * the next-fetch failure paths lower it back.
     */
    private int currentPage = 1;
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            //Check if it reaches the end
            if (!isLoading && !isLastPage) {
                // Fires when the last row is on screen: first visible 3 plus 2 visible rows gives
                // 5, which reaches a total of 5 and loads page currentPage+1. The position check
                // skips the -1 returned while nothing is laid out.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= PAGE_SIZE) {
                    loadMoreItems();
                }
            }
        }
    };

    private void loadMoreItems() {
        // Setting isLoading first keeps further scroll events from sending a second request for
        // the same page while this one is in flight.
        isLoading = true;
        currentPage++;
        Call<VideoListObject> call = VMService.getVideoList(activityId, currentPage, userId);
        pendingCalls.add(call);
        call.enqueue(getVideoListNextFetchCallBack);

    }

    /**
     * This function will create a new instance of {@link VideoListDisplayFragment}
     *
     * @return a new fragment
     */
    public static VideoListDisplayFragment newInstance() {
        VideoListDisplayFragment fragment = new VideoListDisplayFragment();
        return fragment;
    }

    public static VideoListDisplayFragment newInstance(Bundle args) {
        VideoListDisplayFragment fragment = new VideoListDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Detaches the scroll listener added in onViewCreated, so it stops calling loadMoreItems once
     * the view is torn down.
     */
    private void removeListeners() {
        video_list_recycler.removeOnScrollListener(recyclerViewOnScrollListener);
    }

    public VideoListDisplayFragment() {
    }

    public void ApiCallForVideo() {
        // Uses currentPage as it stands; onResume and onEvent reset it to 1 first, while
        // onReloadClick does not, so a reload fetches the page last reached and the first-fetch
        // callback replaces the list with it.
        Call<VideoListObject> call = VMService.getVideoList(activityId, currentPage, userId);
        pendingCalls.add(call);
        call.enqueue(getVideoListFirstFetchCallBack);
    }

    /**
     * Appends a following page; unlike the first-fetch callback it keeps the existing items and
     * undoes the page increment when the request fails.
     */
    private Callback<VideoListObject> getVideoListNextFetchCallBack = new Callback<VideoListObject>() {
        @Override
        public void onResponse(Call<VideoListObject> call, Response<VideoListObject> response) {
            // All three status views are hidden first, so only the outcome below decides which
            // one, if any, is shown.
            loadingImageView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            errorLinearLayout.setVisibility(View.GONE);
            // A non-2xx reply frees isLoading and steps currentPage back so the next scroll
            // retries the same page; only a 504 shows the network error, and other codes leave the
            // list as it was.
            if (!response.isSuccessful()) {
                isLoading = false;
                currentPage--;
                switch (response.code()) {
                    case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                        errorTextView.setText("Can't load data.\nCheck your network connection.");
                        errorLinearLayout.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                VideoListObject videoListObject = response.body();
                if (videoListObject != null && videoListObject.getSuccess()) {
                    if (videoListObject != null) {
                        List<VideoListObject.DataBean> videoList = videoListObject.getData();
                        if (videoList != null) {
                            if (videoList.size() > 0) {
                                isLoading = false;
                                isLastPage = false;
                                videoListAdapter.addAll(videoList);
                                videoListAdapter.updateFooter(BaseAdapter.FooterType.DEFALT);
                                // A full page of 5 or more items switches the footer to LOAD_MORE
                                // and leaves paging on; with 3 items there is no further page, so
                                // both flags go true and the footer returns to DEFALT.
                                if (videoList.size() >= PAGE_SIZE) {
                                    videoListAdapter.updateFooter(BaseAdapter.FooterType.LOAD_MORE);
                                } else {
                                    isLastPage = true;
                                    isLoading = true;
                                    videoListAdapter.updateFooter(BaseAdapter.FooterType.DEFALT);
                                }
                            }
                        }

                    }
                } else if (videoListObject != null && !videoListObject.getSuccess()) {
                    // A body reporting failure re-enables paging and resets the footer without
                    // adding items.
                    isLoading = false;
                    isLastPage = false;
                    videoListAdapter.updateFooter(BaseAdapter.FooterType.DEFALT);
                }
                // Runs after every successful HTTP reply, so a list still empty after an empty
                // page or a failed body shows the no-videos message.
                if (videoListAdapter.isEmpty()) {
                    emptyTextView.setText(getString(R.string.no_available_videos));
                    emptyView.setVisibility(View.VISIBLE);
                    videoListAdapter.updateFooter(BaseAdapter.FooterType.DEFALT);
                }

            }
        }

        @Override
        public void onFailure(Call<VideoListObject> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            // A cancelled call is only logged, leaving views, flags and the page number untouched.
            if (!call.isCanceled()) {
                loadingImageView.setVisibility(View.GONE);
                isLoading = false;
                currentPage--;
                videoListAdapter.updateFooter(BaseAdapter.FooterType.DEFALT);
                // The network error text appears only for exceptions NetworkUtility recognises;
                // otherwise only the loading image and the footer change.
                if (NetworkUtility.isKnownException(t)) {
                    errorTextView.setText("Can't load data.\nCheck your network connection.");
                    errorLinearLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Loads the page requested by ApiCallForVideo and replaces the adapter's contents with it; it
     * never changes currentPage.
     */
    private Callback<VideoListObject> getVideoListFirstFetchCallBack = new Callback<VideoListObject>() {
        @Override
        public void onResponse(Call<VideoListObject> call, Response<VideoListObject> response) {
            loadingImageView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            errorLinearLayout.setVisibility(View.GONE);
            if (!response.isSuccessful()) {

                switch (response.code()) {

                    case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                        errorTextView.setText("Can't load data.\nCheck your network connection.");
                        errorLinearLayout.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                VideoListObject videoListObject = response.body();
                if (videoListObject != null && videoListObject.getSuccess()) {
                    if (videoListObject != null) {
                        List<VideoListObject.DataBean> videoList = videoListObject.getData();
                        if (videoList != null) {
                            if (videoList.size() > 0) {
                                isLoading = false;
                                isLastPage = false;
                                // Clearing only once a non-empty page has arrived means a reload
                                // keeps its old rows if the reply is empty or fails.
                                videoListAdapter.clear();
                                videoListAdapter.addAll(videoList);
                                videoListAdapter.updateFooter(BaseAdapter.FooterType.DEFALT);
                                if (videoList.size() >= PAGE_SIZE) {
                                    videoListAdapter.updateFooter(BaseAdapter.FooterType.LOAD_MORE);
                                } else {
                                    isLastPage = true;
                                    isLoading = true;
                                    videoListAdapter.updateFooter(BaseAdapter.FooterType.DEFALT);
                                }
                            }
                        }

                    }
                } else if (videoListObject != null && !videoListObject.getSuccess()) {
                    isLoading = false;
                    isLastPage = false;
                    videoListAdapter.updateFooter(BaseAdapter.FooterType.DEFALT);
                }
                if (videoListAdapter.isEmpty()) {
                    emptyTextView.setText(getString(R.string.no_available_videos));
                    emptyView.setVisibility(View.VISIBLE);
                    videoListAdapter.updateFooter(BaseAdapter.FooterType.DEFALT);
                }
            }
        }

        @Override
        public void onFailure(Call<VideoListObject> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            if (!call.isCanceled()) {
                loadingImageView.setVisibility(View.GONE);
                isLoading = false;
                // No page step-back here, since the first fetch never raised currentPage.
                videoListAdapter.updateFooter(BaseAdapter.FooterType.DEFALT);
                if (NetworkUtility.isKnownException(t)) {
                    errorTextView.setText("Can't load data.\nCheck your network connection.");
                    errorLinearLayout.setVisibility(View.VISIBLE);
                }
            }
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccessToken accessToken = NorraNoPrefs.getAccessToken(getActivity());
        // The service is built once per fragment instance, with the access token read from prefs
        // here wrapped in an AuthorizedNetworkInterceptor.
        VMService = ServiceGenerator.createService(VMService.class, "http://203.0.113.10:89/virtualmanagerapi/", new AuthorizedNetworkInterceptor(accessToken));
        font = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_video_list_display, container, false);
        ButterKnife.bind(this, rootView);
        // Registering here and unregistering in onDestroyView limits ActivityId events to the time
        // the view exists.
        GlobalBus.getBus().register(this);
        // userId is read on each view creation and sent with every page request.
        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GlobalBus.getBus().unregister(this);
        removeListeners();
        // Resetting to page 1 makes the next view start from the first page.
        currentPage = 1;
    }

    @Subscribe
    public void onEvent(EventDataObject.ActivityId activityId) {
        // The new id applies to this and every following page request; the list is emptied and
        // reloaded from page 1.
        this.activityId = activityId.getId();
        currentPage = 1;
        videoListAdapter.clear();
        ApiCallForVideo();

    }

    @Override
    public void onItemClick(int position, View view) {

        // A null item is skipped; otherwise the item goes as a Parcelable under the key "video" to
        // VideoDetailsActivity, with R.anim.enter used for both transition directions.
        VideoListObject.DataBean activityData = videoListAdapter.getItem(position);
        if (activityData != null) {
            Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("video", activityData);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.enter, R.anim.enter);
        }
    }

    @Override
    public void onReloadClick() {
        ApiCallForVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume empties the list and reloads page 1, so returning from the details screen
        // fetches the list again from the start.
        videoListAdapter.clear();
        currentPage = 1;
        ApiCallForVideo();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is made on every view creation, so the callbacks and the event handler
        // work on the adapter of the current view.
        videoListAdapter = new VideoListAdapter();
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        video_list_recycler.setLayoutManager(layoutManager);
        videoListAdapter.setOnItemClickListener(this);
        videoListAdapter.setOnReloadClickListener(this);
        video_list_recycler.setItemAnimator(new SlideInUpAnimator());
        video_list_recycler.addOnScrollListener(recyclerViewOnScrollListener);

        videoListAdapter.clear();
        video_list_recycler.setAdapter(videoListAdapter);
        // Without a network the no-videos message is shown at once; onResume still issues the
        // request afterwards.
        if (!NetworkUtility.isNetworkAvailable(getContext())) {
            emptyTextView.setText(getString(R.string.no_available_videos));
            emptyView.setVisibility(View.VISIBLE);

        }
    }
}
