/*
 * Shows the signed-in user's short-term goals, meaning entries with goal type 0, in a
 * RecyclerView, lets the user tick a goal done, and opens a goal for editing. onCreate builds the
 * authorized VMService. onCreateView binds views, reads the user id and starts the first fetch
 * when a network is available. onViewCreated creates the adapter that the response callback later
 * fills. ApiCall feeds getGoalResponse, which filters and reverses the list and switches the
 * loading, error and empty views. Ticking a goal sends setGoalChecked, and a successful reply runs
 * ApiCall again; onResume also clears the adapter and refetches.
 */
package com.norrano.app.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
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
import com.google.gson.GsonBuilder;
import com.norrano.app.R;
import com.norrano.app.NorraNoApplication;
import com.norrano.app.activities.UpdateGoalActivity;
import com.norrano.app.adapters.BaseAdapter;
import com.norrano.app.adapters.ShortTermGoalAdapter;
import com.norrano.app.models.AccessToken;
import com.norrano.app.network.ConnectivityReceiver;
import com.norrano.app.network.OnItemClickListenerCustom;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.interceptors.AuthorizedNetworkInterceptor;
import com.norrano.app.network.models.response.CommonResponse;
import com.norrano.app.network.models.response.GoalListObject;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;
import com.norrano.app.utilities.TrestleUtility;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShortTermFragment extends BaseFragment implements BaseAdapter.OnItemClickListener,
        BaseAdapter.OnReloadClickListener, ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * These views are assigned by ButterKnife.bind in onCreateView and set back to null by the
     * binding's unbind, so they are usable only while the view exists.
     */
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;

    @BindView(R.id.error_ll)
    LinearLayout errorLinearLayout;

    @BindView(R.id.error_tv)
    TextView errorTextView;

    @BindView(R.id.empty_tv)
    TextView emptyTextView;

    @BindView(android.R.id.empty)
    View emptyView;


    /**
     * Holds the Retrofit service created in onCreate. Both the list fetch and the check request go
     * through it, so it must exist before ApiCall runs.
     */
    private VMService VMService;
    LinearLayoutManager layoutManager;

    ShortTermGoalAdapter adapter;

    /**
     * userId is read from the stored authorized user in onCreateView and must be set before
     * ApiCall. goalId holds the last goal sent as checked.
     */
    int userId;
    int goalId;


    /**
     * shortTermGoals is rebuilt on every successful response and keeps the same order as the
     * adapter, so an adapter position indexes into it. allGoals keeps the unfiltered server list.
     */
    List<GoalListObject.DataBean> shortTermGoals;
    List<GoalListObject.DataBean> allGoals;

    Typeface typeface;
    /**
     * minItems is the footer threshold: with 2 or more short-term goals a footer is added; with 0
     * or 1, allLoaded is set instead.
     */
    boolean isLoading = false;
    boolean allLoaded = false;
    int minItems = 2;

    String internetMessage;

    View rootView;

    /**
     * Receives check events from the adapter rows. It looks up the goal id at the row position in
     * shortTermGoals and posts it, tracking the call in pendingCalls.
     */
    private OnItemClickListenerCustom onItemClickListenerCustom = new OnItemClickListenerCustom() {
        @Override
        public void onChecked(Boolean isCheckTrue, int position) {

            if (shortTermGoals.size() > 0) {
                goalId = shortTermGoals.get(position).getGoalId();
                System.out.print(goalId);

                Call<CommonResponse> goalChecked = VMService.setGoalChecked(goalId);
                pendingCalls.add(goalChecked);
                goalChecked.enqueue(setGoalChecked);
            }

        }
    };

    /**
     * Handles the goal list response. It first hides the loader, error panel and empty view, so
     * each reply starts from a clean screen.
     */
    private Callback<GoalListObject> getGoalResponse = new Callback<GoalListObject>() {
        @Override
        public void onResponse(Call<GoalListObject> call, Response<GoalListObject> response) {
            loadingImageView.setVisibility(View.GONE);
            isLoading = false;
            errorLinearLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);

            if (!response.isSuccessful()) {

                // Only a gateway timeout shows the error panel with its reload button; any other
                // failing status leaves all three panels hidden.
                if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    errorTextView.setText("Can't load data.\nCheck your network connection.");
                    errorLinearLayout.setVisibility(View.VISIBLE);

                }
                return;
            }

            GoalListObject body = response.body();

            // A fresh list is built each time, so goals from an earlier response never carry over.
            shortTermGoals = new ArrayList<GoalListObject.DataBean>();
            if (body != null) {
                allGoals = body.getData();
                if (allGoals != null && allGoals.size() > 0) {
                    // Keeps goal type 0 only; for types [0, 1, 0] the list gets the first and
                    // third goals.
                    for (int i = 0; i <= allGoals.size() - 1; i++) {
                        int goalType = allGoals.get(i).getGoalType();
                        if (goalType == 0) {
                            shortTermGoals.add(allGoals.get(i));
                        }
                    }
                    // Reverses the server order, so goals A, B, C are shown as C, B, A.
                    Collections.reverse(shortTermGoals);
                    // Clearing before addAll stops repeated fetches (after a check or on resume)
                    // from duplicating rows.
                    adapter.clear();
                    adapter.addAll(shortTermGoals);
                    adapter.notifyDataSetChanged();
                    recyclerView.setAdapter(adapter);

                    if (shortTermGoals.size() >= minItems) {
                        adapter.addFooter();
                    } else {
                        allLoaded = true;
                    }

                }

            }
            // Runs even when the body or its data list was empty, so an empty result shows the
            // no-data message.
            if (adapter.isEmpty()) {
                emptyTextView.setText(R.string.no_available_data);
                emptyView.setVisibility(View.VISIBLE);

            }


        }

        // Logs every failure. A cancelled call only hides the loader; otherwise, only failures
        // that NetworkUtility recognizes show the error panel.
        @Override
        public void onFailure(Call<GoalListObject> call, Throwable t) {

            NetworkLogUtility.logFailure(call, t);
            loadingImageView.setVisibility(View.GONE);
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
     * Handles the reply to a goal check. When the body reports success, the whole list is fetched
     * again so the checked goal's new state appears. A failed call changes nothing.
     */
    private Callback<CommonResponse> setGoalChecked = new Callback<CommonResponse>() {
        @Override
        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
            loadingImageView.setVisibility(View.GONE);
            isLoading = false;

            if (!response.isSuccessful()) {
                return;
            }

            if (response.body().isSuccess()) {

                System.out.print("set Check");
                ApiCall();

            }
        }

        @Override
        public void onFailure(Call<CommonResponse> call, Throwable t) {

        }
    };

    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    public ShortTermFragment() {

    }

    public static ShortTermFragment newInstance() {

        ShortTermFragment fragment = new ShortTermFragment();
        return fragment;
    }

    /**
     * Shows the offline message only when disconnected, anchored to the host activity's
     * R.id.linear view and styled with the typeface at size 16.
     */
    private void showSnack(boolean isConnected) {
        if (!isConnected) {
            Snackbar.make(getActivity().findViewById(R.id.linear), TrestleUtility.getFormattedText(internetMessage, typeface, 16), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Enqueues a fetch of the user's goals, tracked in pendingCalls, with the result going to
     * getGoalResponse. Callers decide whether to show the loader.
     */
    public void ApiCall() {

        Call<GoalListObject> goalData = VMService.getGoalData(userId);
        pendingCalls.add(goalData);
        goalData.enqueue(getGoalResponse);

    }


    /**
     * Reads the access token from prefs once per creation and builds the service with an
     * interceptor that carries it on each request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AccessToken accessToken = NorraNoPrefs.getAccessToken(getActivity());
        VMService = ServiceGenerator.createService(
                VMService.class,
                "http://203.0.113.1:89/virtualmanagerapi/",
                new AuthorizedNetworkInterceptor(accessToken));


    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_short_term, container, false);

        // Binding must happen before any view field below is touched.
        ButterKnife.bind(this, rootView);

        internetMessage = getString(R.string.message_internet);


        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();

        loadingImageView.setVisibility(View.GONE);

        // When offline, only the empty text is set; the empty view itself stays as laid out.
        if (NetworkUtility.isNetworkAvailable(getContext())) {
            ApiCall();
            loadingImageView.setVisibility(View.VISIBLE);

        } else {
            emptyTextView.setText(getString(R.string.no_available_data));
        }
        typeface = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // The adapter is created here, after onCreateView; getGoalResponse uses it.
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The custom listener receives checkbox events, while this fragment receives row clicks
        // and reload clicks.
        adapter = new ShortTermGoalAdapter(onItemClickListenerCustom, getActivity());
        adapter.setOnReloadClickListener(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        recyclerView.setAdapter(adapter);

    }

    /**
     * Serializes the tapped goal to JSON with Gson and passes it to UpdateGoalActivity as the
     * "goal" extra. When offline it shows the connection snackbar instead.
     */
    @Override
    public void onItemClick(int position, View view) {


        if (ConnectivityReceiver.isConnected()) {
            final GoalListObject.DataBean goal = adapter.getItem(position);
            if (goal != null) {

                Log.e("ShortTermFragment", goal.toString());
                String goalObj = new GsonBuilder().create().toJson(goal);
                Intent intent = new Intent(getActivity(), UpdateGoalActivity.class).putExtra("goal", goalObj);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.enter);
            }
        } else {
            Snackbar.make(getActivity().findViewById(R.id.linear), TrestleUtility.getFormattedText(internetMessage, typeface, 16), Snackbar.LENGTH_LONG).show();
        }


    }

    @Override
    public void onReloadClick() {

    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * The error panel's reload button hides the panel, shows the loader and fetches again.
     */
    @OnClick(R.id.reload_btn)
    public void onReloadButtonClicked() {
        errorLinearLayout.setVisibility(View.GONE);
        loadingImageView.setVisibility(View.VISIBLE);

        ApiCall();
    }

    /**
     * Registers this fragment for connectivity changes and reloads from an empty adapter, so edits
     * made in UpdateGoalActivity appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkConnection();
        NorraNoApplication.getInstance().setConnectivityListener(this);
        adapter.clear();
        ApiCall();
        loadingImageView.setVisibility(View.VISIBLE);

    }

}
