/*
 * Fetches the stored user's shows through a VMService client that onCreate builds with the stored
 * access token, and shows them in a RecyclerView. onCreateView starts the first fetch when the
 * network is up, onViewCreated creates the adapter, and onResume clears the adapter and fetches
 * again. Each fetch is added to the inherited pendingCalls list and answered by the single
 * getShowDataList callback. That callback replaces the adapter contents, attaches the adapter, and
 * shows the empty or error panel as needed. A tapped row is copied field by field into a new bean
 * and sent to AddShowActivity as a parcelable.
 */
package com.norrano.app.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrano.app.R;
import com.norrano.app.activities.AddShowActivity;
import com.norrano.app.adapters.BaseAdapter;
import com.norrano.app.adapters.ShowListAdapter;
import com.norrano.app.models.AccessToken;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.interceptors.AuthorizedNetworkInterceptor;
import com.norrano.app.network.models.response.ShowListObject;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;

import java.net.HttpURLConnection;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's item-click and reload listener; onViewCreated registers it for both.
 */
public class ShowsFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, BaseAdapter.OnReloadClickListener {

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

    /**
     * This field shares its name with its interface. In the VMService.class expression on the
     * create call, the name still resolves to the type, because a class literal needs a type.
     */
    private VMService VMService;
    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;
    private int currentPage = 1;
    private ShowListAdapter showListAdapter;

    @BindView(android.R.id.empty)
    View emptyView;
    @BindView(R.id.empty_tv)
    TextView emptyTextView;
    int userId;
    LinearLayoutManager layoutManager;
    List<ShowListObject.DataBean> shows;
    View rootView;
    private Typeface font;
    boolean isLoading = false;
    boolean isLastPage = false;
    /**
     * A response with at least this many shows gets a footer row, and fewer sets isLastPage. For
     * example, 2 shows add a footer and 1 show sets isLastPage.
     */
    int pageSize = 2;

    public static ShowsFragment newInstance() {

        return new ShowsFragment();
    }

    public static ShowsFragment newInstance(Bundle args) {

        ShowsFragment fragment = new ShowsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bound to the toolbar's cancel_action image, whose icon onViewCreated sets to the back
     * drawable. It closes the host activity and then replaces its exit transition, which has to
     * come right after finish to take effect.
     */
    @OnClick(R.id.cancel_action)
    void onClick(View view) {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.no_anim, R.anim.exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccessToken accessToken = NorraNoPrefs.getAccessToken(getActivity());
        // Built before any view exists, so onCreateView can fetch at once; the interceptor is
        // handed the token read here.
        VMService = ServiceGenerator.createService(VMService.class, "http://203.0.113.10:89/virtualmanagerapi/",
                new AuthorizedNetworkInterceptor(accessToken));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shows, container, false);
        ButterKnife.bind(this, rootView);
        // Hidden by default; getListApi shows it again once a request is queued.
        loadingImageView.setVisibility(View.GONE);
        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();

        // Offline, no request is made and the empty view shows the no-videos text instead.
        if (NetworkUtility.isNetworkAvailable(getContext())) {
            getListApi();
        } else {
            emptyTextView.setText(getString(R.string.no_available_videos));
            emptyView.setVisibility(View.VISIBLE);
        }
        font = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());
        return rootView;

    }

    /**
     * Queues one request for the whole list of userId's shows, answered by getShowDataList. The
     * call is also added to the inherited pendingCalls list so it stays tracked there.
     */
    public void getListApi() {
        Call<ShowListObject> call = VMService.getShowData(userId);
        pendingCalls.add(call);
        call.enqueue(getShowDataList);
        loadingImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txt_toolbar.setText(R.string.show);
        cancel_action.setImageResource(R.drawable.back);

        // The adapter is built here, but it is attached to the RecyclerView only in onResponse,
        // after the first non-empty result.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        showListAdapter = new ShowListAdapter();
        showListAdapter.setOnReloadClickListener(this);
        showListAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new SlideInUpAnimator());
    }

    /**
     * Shared by every fetch in this class. Retrofit delivers these methods on the Android main
     * thread, so they update views directly.
     */
    private Callback<ShowListObject> getShowDataList = new Callback<ShowListObject>() {
        @Override
        public void onFailure(Call<ShowListObject> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            loadingImageView.setVisibility(View.GONE);
            // A cancelled call only logs and hides the spinner. Otherwise, a recognised network
            // exception opens the error panel.
            if (!call.isCanceled()) {
                loadingImageView.setVisibility(View.GONE);
                isLoading = false;
                if (NetworkUtility.isKnownException(t)) {
                    errorTextView.setText("Can't load data.\nCheck your network connection.");
                    errorLinearLayout.setVisibility(View.VISIBLE);
                }
            }

        }

        @Override
        public void onResponse(Call<ShowListObject> call, Response<ShowListObject> response) {
            loadingImageView.setVisibility(View.GONE);
            isLoading = false;
            if (response.isSuccessful()) {
                ShowListObject showListObject = response.body();
                if (showListObject != null) {
                    shows = showListObject.getData();
                    // A non-empty list replaces whatever the adapter held, so a reload never
                    // duplicates rows. shows keeps this list for onItemClick.
                    if (shows != null && shows.size() > 0) {
                        showListAdapter.clear();
                        showListAdapter.addAll(shows);
                        showListAdapter.notifyDataSetChanged();
                        recyclerView.setAdapter(showListAdapter);

                        if (shows.size() >= pageSize) {
                            showListAdapter.addFooter();
                        } else {
                            isLastPage = true;
                        }
                    }
                }

                // Also runs for a null body or for null or empty data, so any successful response
                // that leaves the adapter empty shows the empty view.
                if (showListAdapter.isEmpty()) {
                    emptyTextView.setText(getString(R.string.no_available_videos));
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                // Only a 504 opens the error panel; other failing codes just hide the spinner.
                if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    errorTextView.setText("Can't load data.\nCheck your network connection.");
                    errorLinearLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * position indexes shows, the last list received, which the adapter was filled from in the
     * same order. All thirteen fields are copied into a new bean, and that bean is sent under the
     * key "showList".
     */
    @Override
    public void onItemClick(int position, View view) {
        ShowListObject.DataBean selectedShow = shows.get(position);
        ShowListObject.DataBean showCopy = new ShowListObject.DataBean();
        showCopy.setShowId(selectedShow.getShowId());
        showCopy.setShowName(selectedShow.getShowName());
        showCopy.setShowDescription(selectedShow.getShowDescription());
        showCopy.setCity(selectedShow.getCity());
        showCopy.setState(selectedShow.getState());
        showCopy.setVenue(selectedShow.getVenue());
        showCopy.setVenueCapacity(selectedShow.getVenueCapacity());
        showCopy.setShowDate(selectedShow.getShowDate());
        showCopy.setShowTime(selectedShow.getShowTime());
        showCopy.setContactName(selectedShow.getContactName());
        showCopy.setContactPhoneNo(selectedShow.getContactPhoneNo());
        showCopy.setContactEmail(selectedShow.getContactEmail());
        showCopy.setVenueAddress(selectedShow.getVenueAddress());
        if (selectedShow != null) {
            Intent intent = new Intent(getActivity(), AddShowActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("showList", showCopy);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
            // The same enter animation is used for both the incoming and the outgoing activity.
            getActivity().overridePendingTransition(R.anim.enter, R.anim.enter);

        }

    }

    /**
     * Re-fetches the whole list. onResponse clears the adapter first, so rows are not duplicated.
     */
    @Override
    public void onReloadClick() {
        getListApi();
    }

    /**
     * Clears the adapter before fetching, so the list stays empty with the spinner shown until the
     * response arrives. On the first start this runs after onCreateView, which has already queued
     * one fetch.
     */
    @Override
    public void onResume() {
        showListAdapter.clear();
        getListApi();
        loadingImageView.setVisibility(View.VISIBLE);
        super.onResume();
    }


}
