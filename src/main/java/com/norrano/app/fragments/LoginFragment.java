/*
 * Drives a login screen: the user types an email and password, each text change re-runs a check
 * for that field that shows or hides a red error line, and tapping login checks both fields again.
 * If they pass and the device is online, it sends a login request through a Retrofit service built
 * in onCreate. On success it stores the returned user, marks the session logged in and replaces
 * the host activity with the home screen. Connectivity is checked on resume and whenever the
 * application's connectivity listener fires, with a snackbar shown when offline. Views are bound
 * in onCreateView and released in onDestroyView, so each method that touches a view relies on
 * running between those two calls.
 */
package com.norrano.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.norrano.app.R;
import com.norrano.app.NorraNoApplication;
import com.norrano.app.activities.ForgotPasswordActivity;
import com.norrano.app.activities.HomeActivity;
import com.norrano.app.activities.RegisterActivity;
import com.norrano.app.models.NotificationToken;
import com.norrano.app.network.ConnectivityReceiver;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.models.response.LoginDataEnvelope;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.DisplayUtility;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.FormValidationUtility;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;
import com.norrano.app.utilities.TrestleUtility;
import com.norrano.app.utilities.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.HttpURLConnection;

/**
 * Registers itself as the application's connectivity listener from onResume onward, so
 * onNetworkConnectionChanged can report lost connectivity.
 */
public class LoginFragment extends BaseFragment implements ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Retrofit interface created in onCreate; onLoginButtonClicked needs it set before any tap.
     */
    private VMService vmService;

    /**
     * Result of the latest live email check in onEmailChanged; starts false, so an untouched field
     * counts as invalid.
     */
    private Boolean isEmailValid=false;
    /**
     * Set by onPasswordChanged when the password passes or fails the format check.
     */
    private Boolean isPasswordValid=false;

    /**
     * Offline message loaded from resources in onCreateView; both showSnack and the offline branch
     * of onLoginButtonClicked display it.
     */
    String internetMessage;

    /**
     * Spinner shown while the login call is in flight; hidden in onViewCreated and again when the
     * call returns.
     */
    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;
    @BindView(R.id.email_et)
    AppCompatEditText emailEditText;
    @BindView(R.id.password_et)
    AppCompatEditText passwordEditText;
    @BindView(R.id.error_email_tv)
    TextView errorEmailTextView;
    @BindView(R.id.error_password_tv)
    TextView errorPasswordTextView;
    @BindView(R.id.login_btn)
    ImageView loginButton;
    @BindView(R.id.login_fl)
    FrameLayout parentFrameLayout;

    @BindView(R.id.no_account_signup_tv)
    TextView noAccountSignUpTextView;

    @BindView(R.id.forgot_password_tv)
    TextView forgotPasswordTextView;

    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;

    /**
     * Read from preferences on each login attempt; its access token is sent with the login
     * request.
     */
    private NotificationToken notificationToken;

    /**
     * Typeface loaded once in onCreate and applied to every snackbar text through TrestleUtility.
     */
    private Typeface font;

    /**
     * Returned by ButterKnife.bind; calling unbind in onDestroyView nulls the bound view fields
     * and removes their listeners.
     */
    private Unbinder unbinder;

    /**
     * Asks the receiver for the current state and passes it on; called from onResume.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    /**
     * Builds a fragment carrying the given bundle as its arguments.
     */
    public static LoginFragment newInstance(Bundle bundle) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the disconnected case produces output; passing true does nothing, so no "back online"
     * message appears. The snackbar is anchored to the activity's login_fl view, so the fragment
     * must be attached to an activity.
     */
    private void showSnack(boolean isConnected) {
        if (!isConnected) {
            Snackbar.make(getActivity().findViewById(R.id.login_fl), TrestleUtility.getFormattedText(internetMessage, font, 16), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Full form check run on submit, writing the same error texts as the live checks. The email
     * result sets isValid, and the password branch can only clear it, so both fields must pass for
     * true. Example: a valid email gives true, then an empty password turns it false. Unlike
     * onEmailChanged, this method never hides an error line.
     */
    private boolean validation() {
        boolean isValid;

        if (Utils.isEmpty(emailEditText.getText().toString())) {
            errorEmailTextView.setText(R.string.enter_empty_email);
            errorEmailTextView.setVisibility(View.VISIBLE);
            errorEmailTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            isValid = false;
        } else {
            if (!Utils.isValidEmail(emailEditText.getText().toString())) {
                errorEmailTextView.setVisibility(View.VISIBLE);
                errorEmailTextView.setText(R.string.enter_valid_email);
                errorEmailTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
                isValid = false;
            } else {
                isValid = true;
            }
        }

        if (Utils.isEmpty(passwordEditText.getText().toString())) {
            errorPasswordTextView.setText(R.string.enter_empty_password);
            errorPasswordTextView.setVisibility(View.VISIBLE);
            errorPasswordTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            isValid = false;
        } else {
            if (!FormValidationUtility.validatePassword(passwordEditText.getText().toString())) {
                errorPasswordTextView.setText(R.string.enter_valid_password);
                errorPasswordTextView.setVisibility(View.VISIBLE);
                errorPasswordTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
                isValid = false;
            }
        }

        return isValid;
    }

    /**
     * Hands the back tap to the host activity's own back handling.
     */
    @OnClick(R.id.imgBack)
    public void onBackButtonClicked(View v) {
        getActivity().onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The service base address is fixed here, so every login call goes to that server.
        vmService = ServiceGenerator.createService(VMService.class, "http://203.0.113.10:89/virtualmanagerapi/");
        // Loaded once per fragment instance; every snackbar in this class uses it.
        font = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Read after the view exists; checkConnection in onResume runs later, so showSnack always
        // finds it set.
        internetMessage = getString(R.string.message_internet);
        txtToolbar.setText("Login");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the activity transition animation before the views are released.
        getActivity().overridePendingTransition(R.anim.enter, R.anim.enter);
        // After this call every bound view field is null.
        unbinder.unbind();
    }

    /**
     * Runs on each email text change through the binding's TextWatcher. Empty text gives the
     * "enter email" error, malformed text gives the "valid email" error, and only a well-formed
     * address hides the error line and sets isEmailValid to true.
     */
    @OnTextChanged(R.id.email_et)
    protected void onEmailChanged(CharSequence text) {
        if (Utils.isEmpty(emailEditText.getText().toString())) {
            isEmailValid = false;
            errorEmailTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            errorEmailTextView.setText(R.string.enter_empty_email);
            errorEmailTextView.setVisibility(View.VISIBLE);
        } else {
            if (!Utils.isValidEmail(emailEditText.getText().toString())) {
                isEmailValid = false;
                errorEmailTextView.setText(R.string.enter_valid_email);
                errorEmailTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
                errorEmailTextView.setVisibility(View.VISIBLE);
            } else {
                isEmailValid = true;
                errorEmailTextView.setText("");
                errorEmailTextView.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.forgot_password_tv)
    public void onForgotPasswordButtonClicked(View v) {
        this.startActivity(new Intent(getActivity(), ForgotPasswordActivity.class));
    }

    /**
     * Hides the keyboard for both fields first. Offline, it only shows the snackbar. Online, it
     * sends nothing when validation fails and leaves the error lines validation set visible; when
     * validation passes, it shows the spinner and queues the login call.
     */
    @OnClick(R.id.login_btn)
    public void onLoginButtonClicked(View v) {
        DisplayUtility.hideKeyboard(getActivity(), emailEditText);
        DisplayUtility.hideKeyboard(getActivity(), passwordEditText);
        if (ConnectivityReceiver.isConnected()) {
            if (validation()) {
                loadingImageView.setVisibility(View.VISIBLE);
                String email = emailEditText.getText().toString();

                // Strip a leading and a trailing double quote from the password
                String password = passwordEditText.getText().toString().replaceAll("^\"|\"$", "");
                // Read at tap time so the most recently stored notification token is sent.
                notificationToken = NorraNoPrefs.getNotificationToken(getActivity());
                // Only the email, password and notification access token carry user data; the
                // other text parts are built from null and the remaining arguments are fixed
                // constants.
                Call<LoginDataEnvelope> call = vmService.doUserLogin(Utils.createTextRequestBody(null),
                        Utils.createTextRequestBody(null),
                        Utils.createTextRequestBody(email),
                        Utils.createTextRequestBody(password),
                        Utils.createTextRequestBody(null),
                        Utils.createTextRequestBody(null),
                        false, null, true, false,
                        Utils.createTextRequestBody(notificationToken.getAccessToken()),
                        1, null, null, Utils.createTextRequestBody(null));
                // Records the call in the inherited pendingCalls collection before queueing it.
                pendingCalls.add(call);
                // enqueue returns at once; the result arrives later in getLoginCallBack.
                call.enqueue(getLoginCallBack);
            }
        } else {
            Snackbar.make(getActivity().findViewById(R.id.login_fl), TrestleUtility.getFormattedText(internetMessage, font, 16), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Handles the login result. A non-success HTTP code shows a snackbar. A successful response
     * whose body reports success stores the first data entry as the authorized user, sets the
     * logged-in flag, starts HomeActivity and finishes the host activity.
     */
    private Callback<LoginDataEnvelope> getLoginCallBack = new Callback<LoginDataEnvelope>() {

        @Override
        public void onResponse(Call<LoginDataEnvelope> call, Response<LoginDataEnvelope> response) {
            loadingImageView.setVisibility(View.GONE);
            if (!response.isSuccessful()) {
                // Example: a 504 picks the network-check text; a 500 falls through to the generic
                // text.
                if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    Snackbar.make(getActivity().findViewById(R.id.login_fl), TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), font, 16), Snackbar.LENGTH_LONG).show();
                } else {
                    Snackbar.make(getActivity().findViewById(R.id.login_fl), TrestleUtility.getFormattedText(getString(R.string.something_wrong), font, 16), Snackbar.LENGTH_LONG).show();
                }
            }
            if (response.isSuccessful() && response.body() != null && response.body().getSuccess()) {
                // Only index 0 of the data list is used.
                LoginDataEnvelope.LoginData loginDataResponse = response.body().getData().get(0);
                NorraNoPrefs.saveAuthorizedUser(getActivity(), loginDataResponse);
                NorraNoPrefs.setIsLogin(getActivity(), true);
                LoginFragment.this.startActivity(new Intent(getActivity(), HomeActivity.class));
                Activity activity=getActivity();
                // Applies the transition, then finishes the host activity so going back from home
                // does not return to this screen.
                activity.overridePendingTransition(R.anim.enter, R.anim.enter);
                activity.finish();
            } else if (response.body() != null) {
                Snackbar.make(getActivity().findViewById(R.id.login_fl), TrestleUtility.getFormattedText(response.body().getMessage(), font, 16), Snackbar.LENGTH_LONG).show();
            }
        }

        // Logs every failure. A cancelled call leaves the views untouched; otherwise the spinner
        // is hidden, and a snackbar appears only when NetworkUtility recognises the exception.
        @Override
        public void onFailure(Call<LoginDataEnvelope> call, Throwable t) {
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
     * Called by the application's connectivity receiver once onResume has registered this
     * fragment.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    @OnClick(R.id.no_account_signup_tv)
    public void onNoAccountSignUpButtonClicked(View v) {
        this.startActivity(new Intent(getActivity(), RegisterActivity.class));
    }

    /**
     * Live password check on each text change. Empty input shows the empty-password error;
     * otherwise the format check chooses between showing the format error and hiding the line.
     */
    @OnTextChanged(R.id.password_et)
    protected void onPasswordChanged(CharSequence text) {
        String password = text.toString();
        if (Utils.isEmpty(passwordEditText.getText().toString())) {
            errorPasswordTextView.setText(R.string.enter_empty_password);
            errorPasswordTextView.setVisibility(View.VISIBLE);
            errorPasswordTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));

        } else {

            if (!FormValidationUtility.validatePassword(password)) {
                isPasswordValid = false;
                errorPasswordTextView.setText(R.string.enter_valid_password);
                errorPasswordTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
                errorPasswordTextView.setVisibility(View.VISIBLE);
            } else {
                isPasswordValid = true;
                errorPasswordTextView.setText("");
                errorPasswordTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checks connectivity at once, then registers to hear about later changes.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkConnection();
        NorraNoApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner starts hidden until a login request is sent.
        loadingImageView.setVisibility(View.GONE);
    }
}
