/*
 * Shows the signed-in user's venues in a list and lets the user pick one, add one or delete one.
 * onCreate builds the VMService client with an interceptor holding the stored access token,
 * onCreateView binds the views and reads the user id, and onViewCreated attaches an adapter over
 * an empty list. onResume checks connectivity and requests the venue list, and getVenueListCall
 * either swaps in a new adapter or shows the empty view. Tapping a row hands that venue's details
 * back as the host activity's result and finishes it. The delete icon asks for confirmation, sends
 * a delete request and reloads the list on success.
 */
package com.norrano.app.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.norrano.app.activities.AddVenueActivity;
import com.norrano.app.adapters.BaseAdapter;
import com.norrano.app.adapters.SelectVenueAdapter;
import com.norrano.app.models.AccessToken;
import com.norrano.app.network.ConnectivityReceiver;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.interceptors.AuthorizedNetworkInterceptor;
import com.norrano.app.network.models.response.CommonResponse;
import com.norrano.app.network.models.response.VenueListResponse;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;
import com.norrano.app.utilities.TrestleUtility;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the connectivity listener so that onNetworkConnectionChanged is called once onResume
 * has registered this fragment with the application.
 */
public class SelectVenueFragment extends BaseFragment implements ConnectivityReceiver.ConnectivityReceiverListener {
    @BindView(R.id.cancel_action)
    ImageView cancel_action;
    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;
    @BindView(R.id.floting_btn)
    FloatingActionButton addInventoryFloatingButton;
    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;
    @BindView(R.id.empty_tv)
    TextView emptyTextView;
    @BindView(android.R.id.empty)
    View emptyView;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    private Unbinder unbinder;
    private Typeface font;
    /**
     * Set in onCreateView and sent as the only argument of every venue list request.
     */
    int userId;
    /**
     * The field has the same name as the interface, so VMService.getVenueList(...) and similar
     * calls go through this instance, while VMService.class in onCreate still names the type.
     */
    private VMService VMService;
    LinearLayoutManager layoutManager;
    /**
     * Item clicks read rows from this list by position, so it is replaced together with the
     * adapter in getVenueListCall to keep positions matching what is shown.
     */
    private List<VenueListResponse.VenueList> venueLists;
    private SelectVenueAdapter selectVenueAdapter;
    String connectionMessage;
    /**
     * Attaches an empty Bundle, so getArguments() returns a Bundle rather than null.
     */
    public static SelectVenueFragment newInstance() {
        SelectVenueFragment selectVenueFragment = new SelectVenueFragment();
        Bundle args = new Bundle();
        selectVenueFragment.setArguments(args);
        return selectVenueFragment;
    }

    public static SelectVenueFragment newInstance(Bundle arguments) {
        SelectVenueFragment selectVenueFragment = new SelectVenueFragment();
        selectVenueFragment.setArguments(arguments);
        return selectVenueFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccessToken accessToken = NorraNoPrefs.getAccessToken(getActivity());
        // The client must exist before onResume calls getVenueList, which is why it is built here
        // rather than in a view callback.
        VMService = ServiceGenerator.createService(
                VMService.class,
                "http://203.0.113.10:89/virtualmanagerapi/",
                new AuthorizedNetworkInterceptor(accessToken));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_select_venue, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        connectionMessage = getString(R.string.message_internet);
        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();
        cancel_action.setBackground(getActivity().getResources().getDrawable(R.drawable.cancel));
        txt_toolbar.setText(R.string.select_venue);
        // The loading view starts hidden, and each callback hides it again when a response or
        // failure arrives.
        loadingImageView.setVisibility(View.GONE);
        // This typeface is passed to TrestleUtility.getFormattedText for every snackbar message
        // this fragment shows.
        font = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.cancel_action)
    void onCancel(View view) {
        getActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        venueLists=new ArrayList<> ();
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // An adapter over the empty list is attached at once, so the RecyclerView has one before
        // any data arrives.
        selectVenueAdapter = new SelectVenueAdapter(getActivity(), venueLists, itemClickListener);
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        recyclerView.setAdapter(selectVenueAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (dy > 0) hides the button and scrolling up shows it, and the
                // isShown checks stop repeated hide or show calls while a scroll continues.
                if (dy > 0 && addInventoryFloatingButton.isShown()) {
                    addInventoryFloatingButton.hide();
                } else if (dy < 0 && !addInventoryFloatingButton.isShown()) {
                    addInventoryFloatingButton.show();
                }
            }
        });
    }

    /**
     * Handles the venue list reply by resetting the empty view first, then deciding from the size
     * of venueLists whether to show the list or the "no data" message.
     */
    private Callback<VenueListResponse> getVenueListCall = new Callback<VenueListResponse>() {
        @Override
        public void onResponse(Call<VenueListResponse> call, Response<VenueListResponse> response) {
            loadingImageView.setVisibility(View.GONE);
            emptyTextView.setText("");
            emptyView.setVisibility(View.GONE);
            if (response.isSuccessful()) {
                VenueListResponse searchResponse = response.body();
                if (searchResponse != null && searchResponse.getData() != null) {
                    // A new adapter is built only for a non-empty list. For example, a reply with
                    // 0 venues sets venueLists to that empty list, leaves the old adapter in
                    // place, and the size check below hides the list.
                    venueLists = searchResponse.getData();
                    if (venueLists.size() > 0) {
                        selectVenueAdapter = new SelectVenueAdapter(getActivity(), venueLists, itemClickListener);
                        recyclerView.setAdapter(selectVenueAdapter);
                        selectVenueAdapter.notifyDataSetChanged();
                    }
                }
                // If the body or its data was null, venueLists keeps its previous contents, and
                // those decide what is shown.
                if (venueLists.size() <= 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyTextView.setText(getString(R.string.no_available_data));
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }
            } else {
                // Only a 504 reply shows the network message; any other error code leaves the
                // empty view hidden.
                if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    emptyTextView.setText("Can't load data.\nCheck your network connection.");
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFailure(Call<VenueListResponse> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            // Cancelled calls are only logged, so nothing in the UI is touched for them.
            if (!call.isCanceled()) {
                loadingImageView.setVisibility(View.GONE);
                // Errors not recognised by isKnownException are logged but show no message.
                if (NetworkUtility.isKnownException(t)) {
                    emptyTextView.setText("Can't load data.\nCheck your network connection.");
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @OnClick(R.id.floting_btn)
    void addFloting(View view) {
        Intent intent=new Intent(getActivity(), AddVenueActivity.class);
        // Request code 0 is the code that onActivityResult checks before reloading.
        startActivityForResult(intent,0);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only when AddVenueActivity returns RESULT_OK for request code 0.
        if(requestCode==0&&resultCode== Activity.RESULT_OK)
        {
            getVenueList();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // onResume also reloads the list, so after a successful add it runs once from
        // onActivityResult and again here.
        checkConnection();
        NorraNoApplication.getInstance().setConnectivityListener(this);
        getVenueList();
    }

    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * A snackbar appears only when the device is disconnected. It is anchored to the R.id.linear
     * view of the host activity, which must therefore be present in the activity's layout.
     */
    private void showSnack(boolean isConnected) {
        if (!isConnected) {
            Snackbar.make(getActivity().findViewById(R.id.linear), TrestleUtility.getFormattedText(connectionMessage, font, 16), Snackbar.LENGTH_LONG).show();
        }
    }

    private void getVenueList() {
        // Every list request is recorded in pendingCalls before it is enqueued, and each reply
        // goes to the shared getVenueListCall callback.
        Call<VenueListResponse> call = VMService.getVenueList(userId);
        pendingCalls.add(call);
        call.enqueue(getVenueListCall);
    }

    /**
     * Handles the delete reply: a 504 shows a network snackbar, a successful reply with a body
     * shows its message as a toast and reloads the list, and any other reply with a body shows
     * that message in a snackbar.
     */
    private Callback<CommonResponse> getResponse = new Callback<CommonResponse>() {
        @Override
        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
            loadingImageView.setVisibility(View.GONE);
            if (!response.isSuccessful()) {
                if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), font, 16), Snackbar.LENGTH_LONG).show();
                }
            }
            if (response.isSuccessful() && response.body() != null) {
                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                getVenueList();
            } else if (response.body() != null) {
                Snackbar.make(getActivity().findViewById(R.id.relative),TrestleUtility.getFormattedText(response.body().getMessage(),font ,16) , Snackbar.LENGTH_LONG).show();

            }
        }

        @Override
        public void onFailure(Call<CommonResponse> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            if (!call.isCanceled()) {
                loadingImageView.setVisibility(View.GONE);
                if (NetworkUtility.isKnownException(t)) {
                    Snackbar.make(getActivity().findViewById(R.id.login_fl), TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), font, 16), Snackbar.LENGTH_LONG).show();
                }
            }
        }
    };
    /**
     * Receives a null view when the whole row is tapped and a child view when a control inside the
     * row is tapped.
     */
    BaseAdapter.OnItemClickListener itemClickListener = new BaseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, View view) {
            // A null view means the row itself was tapped: return the venue to the caller
            if (view == null) {
                Intent in=new Intent();
                // The caller reads these extras by the keys venue, city, state, capacity, name,
                // email and phone.
                in.putExtra("venue",venueLists.get(position).getVenueName());
                in.putExtra("city",venueLists.get(position).getCityName());
                in.putExtra("state",venueLists.get(position).getStateName());
                in.putExtra("capacity",venueLists.get(position).getVenueCapacity());
                in.putExtra("name",venueLists.get(position).getContactName());
                in.putExtra("email",venueLists.get(position).getRolodexContactEmail());
                in.putExtra("phone",venueLists.get(position).getContactPhoneNo());
                // Sets the result on the host activity and closes it, so this screen works as a
                // picker for whatever activity started it for a result.
                getActivity().setResult(Activity.RESULT_OK,in);
                getActivity().finish();
            } else {
                // Only the delete icon triggers an action here; clicks on any other child view are
                // ignored.
                if (view.getId() == R.id.imgDelete) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Are you sure want to delete this venue?")
                            .setCancelable(true)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // The position is captured when the dialog is built, and the
                                    // venue id is read from venueLists only when OK is tapped.
                                    Call<CommonResponse> deleteVenueCall = VMService.deleteVenueDataById(venueLists.get(position).getVenueId());
                                    pendingCalls.add(deleteVenueCall);
                                    deleteVenueCall.enqueue(getResponse);
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        }
    };
}
