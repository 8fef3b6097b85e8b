/*
 * Shows the user's goals whose goal type is 1 and keeps them refreshed. Each onResume clears the
 * adapter, fetches all goals for the stored user id, keeps the type-1 entries, reverses their
 * order and fills the adapter. Ticking an item's checkbox posts setGoalChecked for that goal and,
 * on success, refetches the whole list. Tapping an item serializes it to JSON and opens the update
 * screen, or shows an offline snackbar. The longTermGoals list and the adapter are filled in the
 * same order, so a checkbox position picks out the matching goal in the list.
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
import com.google.gson.GsonBuilder;
import com.norrano.app.R;
import com.norrano.app.NorraNoApplication;
import com.norrano.app.activities.UpdateGoalActivity;
import com.norrano.app.adapters.BaseAdapter;
import com.norrano.app.adapters.LongTermGoalAdapter;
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

/**
 * The long-term goals tab (GoalType 1): the twin of ShortTermFragment.
 */
public class LongTermFragment extends BaseFragment implements BaseAdapter.OnItemClickListener,
        ConnectivityReceiver.ConnectivityReceiverListener {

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
     * The field shares its type's name. In expressions such as VMService.getGoalData the name
     * resolves to this field, while VMService.class in onCreate still names the interface.
     */
    private VMService VMService;

    LongTermGoalAdapter adapter;

    /**
     * Set in onCreateView from the stored authorized user; ApiCall reads it, which holds because
     * onResume runs after onCreateView.
     */
    int userId;

    /**
     * Replaced by a new list on every successful fetch; checkbox positions index into it, so it
     * must stay in the same order as the adapter.
     */
    List<GoalListObject.DataBean> longTermGoals = new ArrayList<>();

    Typeface typeface;

    /**
     * Set in onCreateView; showSnack before then would pass null.
     */
    String internetMessage;

    /**
     * The same request is sent whether isCheckTrue is true or false; only the goal id at the given
     * position is sent.
     */
    private OnItemClickListenerCustom onItemClickListenerCustom = new OnItemClickListenerCustom() {
        @Override
        public void onChecked(Boolean isCheckTrue, int position) {
            Call<CommonResponse> goalChecked = VMService.setGoalChecked(longTermGoals.get(position).getGoalId());
            pendingCalls.add(goalChecked);
            goalChecked.enqueue(setGoalChecked);
        }
    };

    private Callback<GoalListObject> getGoalResponse = new Callback<GoalListObject>() {
        @Override
        public void onResponse(Call<GoalListObject> call, Response<GoalListObject> response) {
            // All three state views are hidden first, so at most one outcome view shows after this
            // response.
            loadingImageView.setVisibility(View.GONE);
            errorLinearLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);

            if (!response.isSuccessful()) {
                // Only a 504 shows the error panel; any other failing code returns with nothing
                // shown beyond the current list.
                if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    errorTextView.setText("Can't load data.\nCheck your network connection.");
                    errorLinearLayout.setVisibility(View.VISIBLE);
                }
                return;
            }

            GoalListObject body = response.body();

            // A null body or null data leaves this empty, which leads to the empty view below.
            longTermGoals = new ArrayList<>();
            if (body != null && body.getData() != null) {
                for (GoalListObject.DataBean goal : body.getData()) {
                    if (goal.getGoalType() == 1) {
                        longTermGoals.add(goal);
                    }
                }
            }
            // Example: goals A(type 1), B(type 2), C(type 1) in server order filter to [A, C] and
            // are shown as [C, A].
            Collections.reverse(longTermGoals);
            // Clearing before addAll keeps a reload triggered by a checkbox from duplicating rows,
            // since that path does not go through onResume.
            adapter.clear();
            adapter.addAll(longTermGoals);

            if (adapter.isEmpty()) {
                emptyTextView.setText(R.string.no_available_data);
                emptyView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<GoalListObject> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            // A canceled call leaves the views untouched. Other failures hide the spinner, and
            // only known network exceptions show the error panel; any other exception leaves no
            // state view visible.
            if (!call.isCanceled()) {
                loadingImageView.setVisibility(View.GONE);
                if (NetworkUtility.isKnownException(t)) {
                    errorTextView.setText("Can't load data.\nCheck your network connection.");
                    errorLinearLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    private Callback<CommonResponse> setGoalChecked = new Callback<CommonResponse>() {
        @Override
        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
            if (response.isSuccessful() && response.body().isSuccess()) {
                // A successful check triggers a full refetch instead of changing the row in place.
                ApiCall();
            }
        }

        @Override
        public void onFailure(Call<CommonResponse> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
        }
    };

    private void showSnack(boolean isConnected) {
        if (!isConnected) {
            // Looks up R.id.linear in the host activity, so that activity's layout must contain
            // that view.
            Snackbar.make(getActivity().findViewById(R.id.linear), TrestleUtility.getFormattedText(internetMessage, typeface, 16), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Each call is added to the inherited pendingCalls before it is enqueued, and getGoalResponse
     * handles the result.
     */
    public void ApiCall() {
        Call<GoalListObject> goalData = VMService.getGoalData(userId);
        pendingCalls.add(goalData);
        goalData.enqueue(getGoalResponse);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AccessToken accessToken = NorraNoPrefs.getAccessToken(getActivity());
        // Built with an interceptor created from the access token stored at this point;
        // VMService.class here names the interface.
        VMService = ServiceGenerator.createService(
                VMService.class,
                "http://203.0.113.10:89/virtualmanagerapi/",
                new AuthorizedNetworkInterceptor(accessToken));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the short-term layout, so every view ID bound in this class must exist in that
        // layout.
        View rootView = inflater.inflate(R.layout.fragment_short_term, container, false);
        ButterKnife.bind(this, rootView);
        internetMessage = getString(R.string.message_internet);
        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();
        typeface = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // The adapter is created here, and onResume clears it, which relies on onViewCreated
        // having run first, as it does in the fragment lifecycle.
        adapter = new LongTermGoalAdapter(onItemClickListenerCustom, getActivity());
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, View view) {
        if (ConnectivityReceiver.isConnected()) {
            // The whole goal object is sent as a JSON string under "goal", not as a Parcelable.
            String goalObj = new GsonBuilder().create().toJson(adapter.getItem(position));
            Intent intent = new Intent(getActivity(), UpdateGoalActivity.class).putExtra("goal", goalObj);
            startActivity(intent);
            // The same animation is used for both the entering and the exiting screen.
            getActivity().overridePendingTransition(R.anim.enter, R.anim.enter);
        } else {
            showSnack(false);
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    @OnClick(R.id.reload_btn)
    public void onReloadButtonClicked() {
        // Unlike onResume, this does not clear the adapter, so the old rows stay until the
        // response replaces them.
        errorLinearLayout.setVisibility(View.GONE);
        loadingImageView.setVisibility(View.VISIBLE);
        ApiCall();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order: check connectivity, register for changes, clear the list, then fetch. Retrofit
        // delivers callbacks on the main thread, so the spinner is shown before any response can
        // hide it.
        showSnack(ConnectivityReceiver.isConnected());
        NorraNoApplication.getInstance().setConnectivityListener(this);
        adapter.clear();
        ApiCall();
        loadingImageView.setVisibility(View.VISIBLE);
    }
}
