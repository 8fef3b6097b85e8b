/*
 * Shows the signed-in user's rolodex categories in a scrolling list fetched from a remote service,
 * and routes taps to the contacts screen, the add-contact screen or back out. onCreate builds the
 * authorized service once. onCreateView binds the views, reads the user id and starts a fetch when
 * a network is available, and onResume fetches again each time the fragment comes to the
 * foreground. Every fetch, whether from getListApi, the reload button or the error panel, is
 * enqueued on the shared categoryListCallback, which hides the loader, swaps in the returned list
 * and rebuilds the adapter, or shows the error panel on failure. The categories field is shared
 * between that callback and onItemClick, which looks up the tapped row by position.
 */
package com.norrano.app.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrano.app.R;
import com.norrano.app.activities.AddContactActivity;
import com.norrano.app.activities.RolodexContactsActivity;
import com.norrano.app.adapters.BaseAdapter;
import com.norrano.app.adapters.RolodexCategoryAdapter;
import com.norrano.app.models.AccessToken;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.interceptors.AuthorizedNetworkInterceptor;
import com.norrano.app.network.models.response.RolodexCategoryListResponse;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the adapter's item-click listener, so row taps arrive in onItemClick with
 * the adapter position.
 */
public class RolodexCategoryFragment extends BaseFragment implements BaseAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv)
    RecyclerView recyclerView;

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

    @BindView(R.id.floting_btn)
    FloatingActionButton floting_btn;

    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;

    @BindView(R.id.cancel_action)
    ImageView cancel_action;

    @BindView(R.id.reload_btn)
    Button reload_btn;



    View rootView;

    /**
     * Boolean extra key, set to true when the floating button starts AddContactActivity.
     */
    public static final String IS_FROM_CATEGORY = "is_from_category";

    private Typeface font;

    /**
     * Extra key under which onItemClick passes the tapped DataBean to RolodexContactsActivity.
     */
    public static final String ROLODEX_CATEGORY = "RolodexCategory";

    LinearLayoutManager layoutManager;

    private RolodexCategoryAdapter rolodexCategoryAdapter;

    private int currentPage = 1;

    boolean isLoading = false;
    boolean isLastPage = false;
    int nextPage = 2;

    /**
     * Backing list for the adapter and for position lookups in onItemClick; the callback replaces
     * this reference with the response data, or with an empty list when that data is null, so it
     * is never left null.
     */
    List<RolodexCategoryListResponse.DataBean> categories = new ArrayList<>();

    /**
     * Built once in onCreate, and every category request in this class goes through it.
     */
    private VMService VMService;

    public RolodexCategoryFragment() {

    }

    public static RolodexCategoryFragment newInstance() {
        return new RolodexCategoryFragment();
    }

    /**
     * Attaches args as the fragment arguments; nothing in this class reads them back.
     */
    public static RolodexCategoryFragment newInstance(Bundle args) {

        RolodexCategoryFragment fragment = new RolodexCategoryFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Read in onCreateView and passed to every getRolodexCategoryList call.
     */
    int userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The stored token is read once, when the fragment is created, and handed to the
        // interceptor given to the service.
        AccessToken accessToken = NorraNoPrefs.getAccessToken(getActivity());
        VMService = ServiceGenerator.createService(VMService.class,
                "http://203.0.113.10:89/virtualmanagerapi/", new AuthorizedNetworkInterceptor(accessToken));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_rolodex_category, container, false);

        // Must run before any bound field is touched, since those fields stay null until
        // ButterKnife.bind fills them.
        ButterKnife.bind(this, rootView);

        // Read before the first fetch because getListApi sends userId with the request.
        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();


        // Offline, no request is made, and the error panel with its reload button is shown in
        // place of the loader.
        if (NetworkUtility.isNetworkAvailable(getContext())) {
            loadingImageView.setVisibility(View.VISIBLE);
            getListApi();

        } else {
            emptyTextView.setText(getString(R.string.no_available_data));
            txt_toolbar.setText(getString(R.string.rolodex));
            errorLinearLayout.setVisibility(View.VISIBLE);
        }

        txt_toolbar.setText(getString(R.string.rolodex));
        txt_toolbar.setVisibility(View.VISIBLE);
        cancel_action.setImageResource(R.drawable.back);

        font = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());

        return rootView;
    }

    /**
     * One handler for three views, chosen by id: the error panel retries the fetch, the floating
     * button opens AddContactActivity with IS_FROM_CATEGORY set to true, and the back icon closes
     * the host activity with a slide-out animation.
     */
    @OnClick({R.id.error_ll, R.id.floting_btn, R.id.cancel_action})
    public void onFloatingClicked(View view) {
        switch (view.getId()) {
            case R.id.floting_btn:
                Intent intent = new Intent(getActivity(), AddContactActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean(IS_FROM_CATEGORY, true);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            // Retries without showing the loader or hiding the panel; the callback hides the panel
            // once any response arrives.
            case R.id.error_ll:
                Log.d("error_ll", "onErrorClicked: ");
                getListApi();
                break;

            case R.id.cancel_action:
                getActivity().finish();
                // Called after finish so the closing transition uses no_anim for the screen
                // beneath and slide_out_up for this one.
                getActivity().overridePendingTransition(R.anim.no_anim, R.anim.slide_out_up);

                break;
        }
    }

    /**
     * categories is the same list the current adapter was built from, so position picks the bean
     * of the row that was tapped.
     */
    @Override
    public void onItemClick(int position, View view) {

        Intent intent = new Intent(getActivity(), RolodexContactsActivity.class);
        intent.putExtra(ROLODEX_CATEGORY, categories.get(position));
        startActivity(intent);
    }

    /**
     * Unlike getListApi, this hides the error panel and shows the loader before enqueueing the
     * same request on the shared callback.
     */
    @OnClick(R.id.reload_btn)
    public void onReloadButtonClicked() {

        errorLinearLayout.setVisibility(View.GONE);
        loadingImageView.setVisibility(View.VISIBLE);
        Call<RolodexCategoryListResponse> call = VMService.getRolodexCategoryList(userId);

        pendingCalls.add(call);
        call.enqueue(categoryListCallback);
    }

    /**
     * Shows the loader and reloads the category list.
     */
    @Override
    public void onResume() {

        super.onResume();
        loadingImageView.setVisibility(View.VISIBLE);
        // Runs on every return to the foreground, including right after onCreateView, so the list
        // is refetched each time and each response rebuilds the adapter through the shared
        // callback.
        getListApi();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaches an initial adapter over the still-empty categories list so the RecyclerView has
        // one before the first response; setAdapterForCategoryList replaces it later.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        rolodexCategoryAdapter = new RolodexCategoryAdapter(getActivity(), categories, this);
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        recyclerView.setAdapter(rolodexCategoryAdapter);

        // Scrolling down (dy > 0) hides the floating button and its parent, and scrolling up (dy <
        // 0) shows both again; the isShown checks skip events that arrive while already in that
        // state, and a dy of 0 changes nothing.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0 && floting_btn.isShown()) {
                    floting_btn.hide();
                    ((View) floting_btn.getParent()).setVisibility(View.GONE); // with the "Add" label beside it

                } else if (dy < 0 && !floting_btn.isShown()) {
                    floting_btn.show();
                    ((View) floting_btn.getParent()).setVisibility(View.VISIBLE); // with the "Add" label beside it

                }
            }
        });
    }

    /**
     * Enqueues without touching the loader or the error panel, so callers that want the loader
     * shown set it first; the call is added to pendingCalls before it is enqueued.
     */
    public void getListApi() {

        Call<RolodexCategoryListResponse> call = VMService.getRolodexCategoryList(userId);

        pendingCalls.add(call);
        call.enqueue(categoryListCallback);
    }

    /***
     * Callback for the rolodex category list request.
     */
    private Callback<RolodexCategoryListResponse> categoryListCallback = new Callback<RolodexCategoryListResponse>() {
        @Override
        public void onFailure(Call<RolodexCategoryListResponse> call, Throwable t) {

            NetworkLogUtility.logFailure(call, t);

            loadingImageView.setVisibility(View.GONE);

            // A cancelled call only has its loader hidden by the line above. Other failures show
            // the error panel only when NetworkUtility.isKnownException accepts the throwable;
            // otherwise neither the loader nor the panel is left visible.
            if (!call.isCanceled()) {
                loadingImageView.setVisibility(View.GONE);
                if (NetworkUtility.isKnownException(t)) {
                    errorTextView.setText("Can't load data.\nCheck your network connection.");
                    errorLinearLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onResponse(Call<RolodexCategoryListResponse> call, Response<RolodexCategoryListResponse> response) {

            // Reset on every response, successful or not: the loader hides, isLoading clears and
            // any earlier error panel is hidden.
            loadingImageView.setVisibility(View.GONE);
            isLoading = false;
            errorLinearLayout.setVisibility(View.GONE);

            if (response.isSuccessful()) {
                RolodexCategoryListResponse rolodexCategoryListResponse = response.body();

                if (rolodexCategoryListResponse != null) {

                    // Replaces the reference rather than the contents, so the adapter must be
                    // rebuilt below before it can see the new list.
                    categories = rolodexCategoryListResponse.getData();

                    if (categories == null) {
                        categories = new ArrayList<>();
                    }
                    setAdapterForCategoryList();

                }

            } else {
                // Only a 504 shows the network error message; other unsuccessful codes leave the
                // panel hidden.
                if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    errorTextView.setText("Can't load data.\nCheck your network connection.");
                    errorLinearLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    };


    /**
     * Builds a new adapter over the current categories reference and attaches it, because the
     * callback swaps out the list object the old adapter held.
     */
    private void setAdapterForCategoryList() {

        rolodexCategoryAdapter = new RolodexCategoryAdapter(getActivity(), categories, this);
        recyclerView.setAdapter(rolodexCategoryAdapter);
        rolodexCategoryAdapter.notifyDataSetChanged();

    }

}
