/*
 * Lets a user request a password reset by email. A text watcher checks the address as it is typed,
 * and the OK button checks it again. When the device reports a connection, the button enqueues a
 * Retrofit request whose callback hides the loading view and shows the server's message. On
 * success it also shows a toast and starts LoginActivity with clear-top and single-top flags, so
 * an existing login screen is brought forward rather than stacked. Connectivity is checked on
 * resume and on each change reported to the listener registered with the application, and a
 * snackbar appears when offline.
 */
package com.norrano.app.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.norrano.app.R;
import com.norrano.app.NorraNoApplication;
import com.norrano.app.activities.LoginActivity;
import com.norrano.app.network.ConnectivityReceiver;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.models.response.ForgotPasswordData;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;
import com.norrano.app.utilities.TrestleUtility;
import com.norrano.app.utilities.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.HttpURLConnection;

public class ForgotpasswordFragment extends BaseFragment implements ConnectivityReceiver.ConnectivityReceiverListener {

    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;
    @BindView(R.id.email_et)
    EditText emailEditText;
    @BindView(R.id.error_email_tv)
    TextView errorEmailTextView;
    @BindView(R.id.ok_forgot_password_btn)
    Button okForgotPasswordButton;
    private VMService vmService;
    private Typeface font;
    private Unbinder unbinder;
    String networkMessage;
    /**
     * Shared by every request this fragment enqueues; on both paths the loading indicator is
     * hidden before any message appears, except for cancelled calls.
     */
    private Callback<ForgotPasswordData> getForgotPwdCallBack = new Callback<ForgotPasswordData>() {
        @Override
        public void onFailure(Call<ForgotPasswordData> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            // A cancelled call is skipped entirely, so the loader stays as it was. Only failures
            // that NetworkUtility.isKnownException recognises produce the network snackbar; other
            // failures show nothing.
            if (!call.isCanceled()) {
                loadingImageView.setVisibility(View.GONE);
                if (NetworkUtility.isKnownException(t)) {
                    Snackbar snackBar = Snackbar.make(getActivity().findViewById(R.id.content_forgot), TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), font, 16), Snackbar.LENGTH_LONG);
                    snackBar.show();
                }
            }
        }

        @Override
        public void onResponse(Call<ForgotPasswordData> call, Response<ForgotPasswordData> response) {
            loadingImageView.setVisibility(View.GONE);
            // A 504 gets the generic network message. Processing then continues into the branches
            // below, though Retrofit gives a null body for non-2xx responses.
            if (!response.isSuccessful() && response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                Snackbar snackBar = Snackbar.make(getActivity().findViewById(R.id.content_forgot), TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), font, 16), Snackbar.LENGTH_LONG);
                snackBar.show();
            }
            // Success needs all three: an HTTP 2xx code, a parsed body and the body's own success
            // flag. A 2xx response whose flag is false falls to the else branch and only shows the
            // message.
            if (response.isSuccessful() && response.body() != null
                    && response.body().getSuccess()) {
                Snackbar snackBar = Snackbar.make(getActivity().findViewById(R.id.content_forgot), TrestleUtility.getFormattedText(response.body().getMessage(), font, 16), Snackbar.LENGTH_LONG);
                snackBar.show();
                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else if (response.body() != null) {
                Snackbar snackBar = Snackbar.make(getActivity().findViewById(R.id.content_forgot), TrestleUtility.getFormattedText(response.body().getMessage(), font, 16), Snackbar.LENGTH_LONG);
                snackBar.show();
            }

        }
    };

    public ForgotpasswordFragment() {
    }

    /**
     * Use this factory method to create a new instance
     */
    public static ForgotpasswordFragment newInstance() {
        ForgotpasswordFragment fragment = new ForgotpasswordFragment();
        return fragment;
    }

    /**
     * The arguments are attached before the fragment is added; no code in this class reads them.
     */
    public static ForgotpasswordFragment newInstance(Bundle bundleValues) {
        ForgotpasswordFragment fragment = new ForgotpasswordFragment();
        fragment.setArguments(bundleValues);
        return fragment;
    }

    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    /**
     * Shows the offline message only. A true value shows nothing, so reconnecting does not dismiss
     * a snackbar already on screen.
     */
    private void showSnack(boolean isConnected) {
        if (!isConnected) {
            Snackbar snackBar = Snackbar.make(getActivity().findViewById(R.id.content_forgot), TrestleUtility.getFormattedText(networkMessage, font, 16), Snackbar.LENGTH_LONG);
            snackBar.show();
        }

    }

    @OnClick(R.id.back_login_tv)
    public void backLoginOnclick() {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The font and service are created once per fragment instance, before any view exists, and
        // are reused by every snackbar and request below.
        font = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());
        vmService = ServiceGenerator.createService(VMService.class, "http://203.0.113.10:89/virtualmanagerapi/");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_forgotpassword, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        // Read here because getString needs the fragment attached; checkConnection in onResume
        // relies on it being set by then.
        networkMessage = getString(R.string.message_internet);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, nulling the view fields and
        // detaching the watcher and click listeners.
        unbinder.unbind();
    }


    /**
     * Runs on each edit. Empty input shows the empty-email error, malformed input shows the
     * invalid-email error, and a valid address clears the text, though the red colour stays set.
     */
    @OnTextChanged(R.id.email_et)
    protected void onEmailTextChanged(CharSequence text) {
        String email = text.toString();
        if (Utils.isEmpty(email)) {
            errorEmailTextView.setText(R.string.enter_empty_email);
            errorEmailTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
        } else if (!Utils.isValidEmail(email)) {
            errorEmailTextView.setText(R.string.enter_valid_email);
            errorEmailTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
        } else {
            errorEmailTextView.setText("");
        }
    }

    @OnClick(R.id.ok_forgot_password_btn)
    public void onForgotPasswordButtonClicked(View view) {
        Call<ForgotPasswordData> forgotpasswordCall;
        // Connectivity is checked before validation, so a tap while offline shows the network
        // message and leaves the email error text unchanged.
        if (ConnectivityReceiver.isConnected()) {
            if (validation()) {
                loadingImageView.setVisibility(View.VISIBLE);
                forgotpasswordCall = vmService.getForgotPassword(emailEditText.getText().toString(), emailEditText.getText().toString());
                // Added to the base fragment's pending list before enqueueing, so the call is
                // recorded even if the callback fires quickly.
                pendingCalls.add(forgotpasswordCall);
                forgotpasswordCall.enqueue(getForgotPwdCallBack);
            }
        } else {
            Snackbar snackBar = Snackbar.make(getActivity().findViewById(R.id.content_forgot), TrestleUtility.getFormattedText(networkMessage, font, 16), Snackbar.LENGTH_LONG);
            snackBar.show();
        }
    }

    /**
     * Applies the same checks and error texts as onEmailTextChanged, but returns true only for a
     * non-empty address that passes Utils.isValidEmail.
     */
    private boolean validation() {
        boolean isValid = false;
        if (Utils.isEmpty(emailEditText.getText().toString())) {
            errorEmailTextView.setText(R.string.enter_empty_email);
            errorEmailTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
        } else if (!Utils.isValidEmail(emailEditText.getText().toString())) {
            errorEmailTextView.setText(R.string.enter_valid_email);
            errorEmailTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
        } else {
            isValid = true;
        }
        return isValid;
    }


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Checks connectivity at once, then registers this fragment so later changes arrive through
     * onNetworkConnectionChanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkConnection();
        NorraNoApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the loader once the view exists; it becomes visible only while a reset request is
        // in flight.
        loadingImageView.setVisibility(View.GONE);
    }
}
