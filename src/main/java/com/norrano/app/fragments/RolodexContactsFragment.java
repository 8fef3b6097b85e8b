/*
 * Shows the contacts of one rolodex category in a vertical list, and lets the user edit, delete,
 * dial or email a contact or open an add screen from the floating button. onCreate builds the
 * authorized service from the stored access token. onCreateView binds the views, reads the user id
 * and the category argument, then starts the first list request, and onResume requests the list
 * again. getListApi enqueues getContectDataList, which replaces the contacts list and rebuilds the
 * adapter. Deleting goes through showDeleteDialog and getResponse, which reloads the list on
 * success, and both kinds of call are added to pendingCalls before they are enqueued.
 */
package com.norrano.app.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.norrano.app.R;
import com.norrano.app.activities.AddContactActivity;
import com.norrano.app.adapters.BaseAdapter;
import com.norrano.app.adapters.RolodexContactsAdapter;
import com.norrano.app.models.AccessToken;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.interceptors.AuthorizedNetworkInterceptor;
import com.norrano.app.network.models.response.CommonResponse;
import com.norrano.app.network.models.response.RolodexCategoryListResponse;
import com.norrano.app.network.models.response.RolodexContectListResponse;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;
import com.norrano.app.utilities.TrestleUtility;
import com.norrano.app.utilities.Utils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's click listener so taps on a row's child views reach onItemClick with
 * the row position.
 */
public class RolodexContactsFragment extends BaseFragment implements BaseAdapter.OnItemClickListener {

    /**
     * Extra sent to AddContactActivity: true when opened from a row's edit icon, false when opened
     * from the floating button.
     */
    public static final String KEY_DIALOG = "is_from_edit";
    /**
     * Extra key under which the contact being edited is passed, next to the category and the
     * KEY_DIALOG flag.
     */
    public static final String ROLODEX_CONTECT = "RolodexContect";

    View rootView;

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
    @BindView(R.id.floting_btn)
    FloatingActionButton floting_btn;


    private Typeface font;
    LinearLayoutManager layoutManager;
    private int currentPage = 1;
    boolean isLoading = false;
    boolean isPaging = false;
    int pageSize = 2;
    /**
     * Shared with the adapter, but the list callback replaces this reference instead of filling
     * it, which is why the adapter is rebuilt after each load.
     */
    List<RolodexContectListResponse.DataBean> contacts = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cancel_action.setImageResource(R.drawable.cancel);

        // category was already read from the same argument in onCreateView, which runs before this
        // method, so the title can use it here.
        if (getArguments() != null && getArguments().containsKey("RolodexCategory")) {
            txt_toolbar.setText(category.getRolodexCategory());
        }
        else {
            txt_toolbar.setText(R.string.contacts);
        }

        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        // The first adapter wraps the still-empty list, and setAdapterForContectList swaps it for
        // a new one once data arrives.
        contactsAdapter = new RolodexContactsAdapter(getActivity(), contacts, this);
        recyclerView.setAdapter(contactsAdapter);
        // Hide the add button while scrolling down, show it again when scrolling up
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The isShown checks make each scroll direction change the visibility only once,
                // not on every scroll event.
                if (dy > 0 && floting_btn.isShown()) {
                    floting_btn.hide();
                    ((View) floting_btn.getParent()).setVisibility(View.GONE); // with the "Add" label beside it
                }
                else if (dy < 0 && !floting_btn.isShown()) {
                    floting_btn.show();
                    ((View) floting_btn.getParent()).setVisibility(View.VISIBLE); // with the "Add" label beside it
                }
            }
        });
    }

    public static RolodexContactsFragment newInstance() {
        return new RolodexContactsFragment();
    }

    public static RolodexContactsFragment newInstance(Bundle bundle) {
        RolodexContactsFragment rolodexContactsFragment = new RolodexContactsFragment();
        rolodexContactsFragment.setArguments(bundle);
        return rolodexContactsFragment;
    }

    private RolodexContactsAdapter contactsAdapter;
    int userId;
    RolodexCategoryListResponse.DataBean category;
    private VMService VMService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The token is read once per fragment instance, so every request made through this service
        // carries the token that was stored at creation time.
        AccessToken accessToken = NorraNoPrefs.getAccessToken(getActivity());
        VMService = ServiceGenerator.createService(VMService.class, "http://203.0.113.10:89/virtualmanagerapi/", new AuthorizedNetworkInterceptor(accessToken));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rolodex_contacts, container, false);
        ButterKnife.bind(this, rootView);
        loadingImageView.setVisibility(View.GONE);

        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();

        // This must run before getListApi, because getListApi sends nothing while category is
        // null.
        if (getArguments() != null && getArguments().containsKey("RolodexCategory")) {
            category = (RolodexCategoryListResponse.DataBean) getArguments().get("RolodexCategory");
        }

        // When offline, no request is made and the no-data empty view is shown instead.
        if (NetworkUtility.isNetworkAvailable(getContext())) {
            loadingImageView.setVisibility(View.VISIBLE);
            getListApi();
        }
        else {
            emptyTextView.setText(getString(R.string.no_data_found));
            emptyView.setVisibility(View.VISIBLE);
        }

        // The font is used only to format Snackbar text in the delete callbacks.
        font = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());
        return rootView;
    }

    @Override
    public void onItemClick(int position, View clickedView) {
        // Dispatches on the id of the tapped child view, and position indexes into contacts.
        switch (clickedView.getId()) {
            case R.id.img_edit:

                Intent intent = new Intent(getActivity(), AddContactActivity.class);
                Bundle bundle = new Bundle();
                // Edit uses startActivity rather than startActivityForResult, so it gets no
                // result; the list is refreshed instead by onResume when the user comes back.
                bundle.putSerializable("RolodexCategory", category);
                bundle.putBoolean(KEY_DIALOG, true);
                bundle.putSerializable(ROLODEX_CONTECT, contacts.get(position));
                intent.putExtras(bundle);
                startActivity(intent);

                break;

            case R.id.img_delete:
                showDeleteDialog(position);
                break;

            case R.id.txt_phone_no:
                Intent myIntent = new Intent(Intent.ACTION_DIAL);
                // The number is taken from the displayed text of the tapped TextView, not from the
                // contact model.
                myIntent.setData(Uri.parse("tel:" + ((TextView) clickedView).getText().toString()));
                startActivity(myIntent);
                break;

            case R.id.txt_email:
                Utils.sendEmail(getActivity(), contacts.get(position).getRolodexContactEmail());
                break;

            default:
                break;
        }
    }

    /**
     * Handles the result of a delete request. The loading, error and empty views are reset first,
     * and a successful delete triggers a full list reload.
     */
    private Callback<CommonResponse> getResponse = new Callback<CommonResponse>() {
        @Override
        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
            loadingImageView.setVisibility(View.GONE);
            errorLinearLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            emptyTextView.setText("");

            // A 504 shows the network Snackbar and execution still falls through to the checks
            // below.
            if (!response.isSuccessful() && response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility
                        .getFormattedText(getString(R.string.check_your_network_connection), font, 16), Snackbar.LENGTH_LONG)
                        .show();
            }

            // Reloading after success is what removes the deleted row, because the local list is
            // never edited directly.
            if (response.isSuccessful() && response.body() != null) {
                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                getListApi();
            }
            else if (response.body() != null) {
                Snackbar.make(getActivity().findViewById(R.id.relative),
                        TrestleUtility.getFormattedText(response.body().getMessage(), font, 16), Snackbar.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(Call<CommonResponse> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            // A canceled call makes no UI changes.
            if (!call.isCanceled()) {
                loadingImageView.setVisibility(View.GONE);

                if (NetworkUtility.isKnownException(t)) {
                    Snackbar.make(getActivity().findViewById(R.id.login_fl), TrestleUtility
                            .getFormattedText(getString(R.string.check_your_network_connection), font, 16), Snackbar.LENGTH_LONG)
                            .show();
                }
            }
        }
    };

    /**
     * The dialog cannot be cancelled by tapping outside it, so it closes only through Yes or No.
     */
    private void showDeleteDialog(int position) {
        AlertDialog.Builder adContectBuulder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), android.R.style.Theme_Dialog));
        adContectBuulder.setCancelable(false);
        adContectBuulder.setTitle(R.string.delete_contact);
        adContectBuulder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The position is captured when the dialog opens and the contact id is read only
                // when Yes is pressed. The call goes into pendingCalls like the list requests.
                Call<CommonResponse> commonResponseCall = VMService.deleteContect(contacts.get(position).getRolodexContactId());
                pendingCalls.add(commonResponseCall);
                commonResponseCall.enqueue(getResponse);
            }
        });

        adContectBuulder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = adContectBuulder.create();
        alertDialog.show();
    }

    @OnClick(R.id.floting_btn)
    public void fabClicked(View v) {
        Intent intent = new Intent(getActivity(), AddContactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("RolodexCategory", category);
        bundle.putBoolean(KEY_DIALOG, false);
        intent.putExtras(bundle);
        // Request code 0 is what onActivityResult checks before reloading after an add.
        startActivityForResult(intent, 0);
    }

    /**
     * Builds a fresh adapter over the current contacts reference and makes the list visible in
     * place of the empty view.
     */
    private void setAdapterForContectList() {
        contactsAdapter = new RolodexContactsAdapter(getActivity(), contacts, this);
        recyclerView.setAdapter(contactsAdapter);
        contactsAdapter.notifyDataSetChanged();
        emptyTextView.setText("");
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the list response. It clears isLoading, and then shows the data, the empty view or
     * the error panel.
     */
    private Callback<RolodexContectListResponse> getContectDataList = new Callback<RolodexContectListResponse>() {
        @Override
        public void onResponse(Call<RolodexContectListResponse> call, Response<RolodexContectListResponse> response) {
            loadingImageView.setVisibility(View.GONE);
            isLoading = false;

            // Of the unsuccessful responses, only a 504 shows the error panel. Any other failing
            // status returns and leaves the current screen unchanged.
            if (!response.isSuccessful()) {
                if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    errorTextView.setText("Can't load data.\nCheck your network connection.");
                    errorLinearLayout.setVisibility(View.VISIBLE);
                }
                return;
            }

            RolodexContectListResponse rolodexContectListResponse = response.body();

            // Data is shown only when the HTTP call succeeded, the body's success flag is set and
            // the list is non-empty. For example, after the last contact is deleted the reload
            // returns an empty list, so this branch hides the RecyclerView and shows the no-data
            // text.
            if((response.isSuccessful()&&response.body().isSuccess()&&response.body().getData()!=null&&response.body().getData().size()>0)) {

                // Takes the response's own list object, so contacts no longer points at the list
                // the previous adapter was given.
                contacts = rolodexContectListResponse.getData();
                if (contacts.size() > 0) {
                    setAdapterForContectList();
                }

            }
            else {
                emptyTextView.setText(getString(R.string.no_data_found));
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(Call<RolodexContectListResponse> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            loadingImageView.setVisibility(View.GONE);

            // For a canceled call, only the loader is hidden, and isLoading and the error panel
            // stay untouched.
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
     * Requests the contacts of the current category for userId. When offline it shows the empty
     * view instead.
     */
    public void getListApi() {

        if (NetworkUtility.isNetworkAvailable(getContext())) {
            // With no category nothing is requested, and the loading view keeps whatever
            // visibility the caller gave it.
            if (category != null) {
                loadingImageView.setVisibility(View.VISIBLE);

                Call<RolodexContectListResponse> responseCall = VMService.getContectList("", category.getRolodexCategoryId(), userId);
                pendingCalls.add(responseCall);
                responseCall.enqueue(getContectDataList);
            }
        }
        else {
            loadingImageView.setVisibility(View.GONE);
            emptyTextView.setText(getString(R.string.no_data_found));
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.cancel_action)
    void onCancel(View view) {
        // The exit animation is set before finish so the screen slides out upward.
        getActivity().overridePendingTransition(R.anim.no_anim, R.anim.slide_out_up);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only for the add screen started by fabClicked with code 0, and only when that
        // screen returns RESULT_OK.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            getListApi();
        }
    }

    @Override
    public void onResume() {
        // onResume also runs after onCreateView on first display, so opening the screen online
        // with a category sends two list requests.
        loadingImageView.setVisibility(View.VISIBLE);
        getListApi();
        super.onResume();
    }
}
