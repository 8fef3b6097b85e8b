/*
 * Runs the sign-up form: name, email, mobile number with country code, password and confirmation,
 * description, and an optional photo. Most fields are checked again on every edit, and all are
 * checked together on submit. When every check passes and the device is online, a multipart
 * register request goes to the service; on success the server message is shown as a toast and the
 * user is sent to login. Other outcomes show the server message or a network snackbar. A snackbar
 * also warns when the device goes offline, and the view bindings are released in onDestroyView.
 */
package com.norrano.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.hbb20.CountryCodePicker;
import com.norrano.app.R;
import com.norrano.app.NorraNoApplication;
import com.norrano.app.activities.LoginActivity;
import com.norrano.app.models.NotificationToken;
import com.norrano.app.network.ConnectivityReceiver;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.models.response.RegisterObject;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.DisplayUtility;
import com.norrano.app.utilities.FormValidationUtility;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;
import com.norrano.app.utilities.Utils;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.HttpURLConnection;

public class RegisterFragment extends BaseFragment implements ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Built once in onCreate without the authorizing interceptor that other screens pass, so
     * requests carry no access token.
     */
    private VMService vmService;

    String internetMessage;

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
    @BindView(R.id.error_conf_password_tv)
    TextView error_conf_password_tv;
    @BindView(R.id.login_fl)
    FrameLayout parentFrameLayout;
    @BindView(R.id.country_code)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.mobile_no_tv)
    AppCompatEditText mobile_no_tv;
    @BindView(R.id.error_mobile_no_tv)
    TextView error_mobile_no_tv;
    @BindView(R.id.conf_password_et)
    AppCompatEditText conf_password_et;
    @BindView(R.id.description_et)
    AppCompatEditText description_et;
    @BindView(R.id.error_description_tv)
    TextView error_description_tv;
    @BindView(R.id.full_name_tv)
    AppCompatEditText full_name_tv;
    @BindView(R.id.error_tv)
    TextView errorTextView;
    @BindView(R.id.error_ll)
    LinearLayout errorLinearLayout;
    @BindView(R.id.error_full_name_tv)
    TextView error_full_name_tv;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;

    // The picked photo, sent as the multipart "file" part; null sends none
    private MultipartBody.Part file;

    /**
     * Set in onCreateView and used in onDestroyView; after unbind the bound view fields are null
     * again.
     */
    private Unbinder unbinder;

    public static RegisterFragment newInstance(Bundle bundle) {
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    private void showSnack(boolean isConnected) {
        if (!isConnected) {
            showSnackBar(parentFrameLayout, internetMessage, Snackbar.LENGTH_LONG);
        }
    }

    /**
     * Each *Error method returns a string resource ID that names the problem, with 0 meaning the
     * field is valid, as passwordError shows.
     */
    private int nameError() {
        return FormValidationUtility.nameError(full_name_tv.getText().toString());
    }

    private int emailError() {
        return FormValidationUtility.emailError(emailEditText.getText().toString());
    }

    private int mobileError() {
        return FormValidationUtility.mobileError(mobile_no_tv.getText().toString());
    }

    private int passwordError() {
        String password = passwordEditText.getText().toString();
        // The empty check comes first so an empty field gets its own message: "" gives
        // enter_empty_password, not enter_valid_password.
        if (Utils.isEmpty(password)) {
            return R.string.enter_empty_password;
        }
        return FormValidationUtility.validatePassword(password) ? 0 : R.string.enter_valid_password;
    }

    private int confirmPasswordError() {
        String confirmPassword = conf_password_et.getText().toString();
        if (Utils.isEmpty(confirmPassword)) {
            return R.string.account_enter_confirm_password;
        }
        // Compares the raw texts exactly and with case, before any quote stripping. Editing only
        // the password does not rerun this check; it runs when the confirmation changes or on
        // submit.
        return confirmPassword.equals(passwordEditText.getText().toString()) ? 0 : R.string.account_password_not_match;
    }

    private int descriptionError() {
        return FormValidationUtility.descriptionError(description_et.getText().toString());
    }

    // Every field is checked (no short cut), so all errors show at once
    private boolean validation() {
        // The fields are checked in order: name, email, mobile, password, confirmation,
        // description. The result is true only when every showError call returns true.
        return FormValidationUtility.showError(error_full_name_tv, nameError())
                & FormValidationUtility.showError(errorEmailTextView, emailError())
                & FormValidationUtility.showError(error_mobile_no_tv, mobileError())
                & FormValidationUtility.showError(errorPasswordTextView, passwordError())
                & FormValidationUtility.showError(error_conf_password_tv, confirmPasswordError())
                & FormValidationUtility.showError(error_description_tv, descriptionError());
    }

    private void goToLogin() {
        // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the task and removes the
        // activities above it; this host is then finished as well.
        startActivity(new Intent(getActivity(), LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        getActivity().finish();
    }

    @OnClick(R.id.imgBack)
    public void onBackButtonClicked(View v) {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.already_account)
    public void onAlreadyAccountButtonClicked(View v) {
        goToLogin();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here so it exists before any register tap.
        vmService = ServiceGenerator.createService(VMService.class, "http://203.0.113.10:89/virtualmanagerapi/");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // The Unbinder is kept so the same bindings can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        internetMessage = getString(R.string.message_internet);
        txtToolbar.setText(R.string.account_register);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnTextChanged(R.id.full_name_tv)
    protected void onNameChanged(CharSequence text) {
        // Name, email, mobile and both passwords are checked live; the description is checked only
        // by validation() on submit.
        FormValidationUtility.showError(error_full_name_tv, nameError());
    }

    @OnTextChanged(R.id.email_et)
    protected void onEmailChanged(CharSequence text) {
        FormValidationUtility.showError(errorEmailTextView, emailError());
    }

    @OnTextChanged(R.id.mobile_no_tv)
    protected void onNumberChanged(CharSequence text) {
        FormValidationUtility.showError(error_mobile_no_tv, mobileError());
    }

    @OnTextChanged(R.id.password_et)
    protected void onPasswordChanged(CharSequence text) {
        FormValidationUtility.showError(errorPasswordTextView, passwordError());
    }

    @OnTextChanged(R.id.conf_password_et)
    protected void onConfirmPasswordChanged(CharSequence text) {
        FormValidationUtility.showError(error_conf_password_tv, confirmPasswordError());
    }

    @OnClick(R.id.imgLogo)
    public void imagePick(View v) {
        // The pick flow is inherited; its result comes back through onActivityResult below.
        pickImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The inherited helper returns a part named "file" for a usable result; a null result
        // keeps the earlier pick, so a canceled picker does not clear the photo.
        MultipartBody.Part picked = pickedImage(requestCode, resultCode, intent, "file", false);
        if (picked != null) {
            file = picked;
            // Reached only when picked is non-null, and the preview shows the picked content URI.
            imgLogo.setImageURI(intent.getData());
        }
    }

    @OnClick(R.id.register_btn)
    public void onRegisterButtonClicked(View v) {
        DisplayUtility.hideKeyboard(getActivity(), v);
        // When offline, no validation runs and only the snackbar appears.
        if (ConnectivityReceiver.isConnected()) {
            if (validation()) {
                loadingImageView.setVisibility(View.VISIBLE);
                // Strip a leading and a trailing double quote from the passwords, as the login does
                String password = passwordEditText.getText().toString().replaceAll("^\"|\"$", "");
                String confirmPassword = conf_password_et.getText().toString().replaceAll("^\"|\"$", "");
                NotificationToken notificationToken = NorraNoPrefs.getNotificationToken(getActivity());
                // The full name is split into first and last names by Utils. The mobile number,
                // email and description are trimmed, while the passwords are only quote-stripped.
                // The country code is sent with its plus sign, and the notification token is null
                // when none is stored.
                Call<RegisterObject> call = vmService.registerUser(Utils.createTextRequestBody(Utils.firstName(full_name_tv.getText().toString())),
                        Utils.createTextRequestBody(Utils.lastName(full_name_tv.getText().toString())),
                        Utils.createTextRequestBody(mobile_no_tv.getText().toString().trim()),
                        Utils.createTextRequestBody(emailEditText.getText().toString().trim()),
                        Utils.createTextRequestBody(password),
                        Utils.createTextRequestBody(countryCodePicker.getSelectedCountryCodeWithPlus()),
                        Utils.createTextRequestBody(confirmPassword),
                        Utils.createTextRequestBody(notificationToken == null ? null : notificationToken.getAccessToken()),
                        file, 1,
                        Utils.createTextRequestBody(description_et.getText().toString().trim()));
                // Tracked in the inherited pendingCalls before it is enqueued; registerCallBack
                // handles the result.
                pendingCalls.add(call);
                call.enqueue(registerCallBack);
            }
        } else {
            showSnack(false);
        }
    }

    private Callback<RegisterObject> registerCallBack = new Callback<RegisterObject>() {

        @Override
        public void onResponse(Call<RegisterObject> call, Response<RegisterObject> response) {
            loadingImageView.setVisibility(View.GONE);
            // On an HTTP error Retrofit leaves body() null, so among error codes only 504 gets
            // feedback here; the else-if below never fires for them.
            if (!response.isSuccessful() && response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                showSnackBar(parentFrameLayout, getString(R.string.check_your_network_connection), Snackbar.LENGTH_LONG);
            }
            // Example: a 200 response whose body reports isSuccess false shows that body's message
            // in a snackbar and stays on this screen.
            if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                goToLogin();
            } else if (response.body() != null) {
                showSnackBar(parentFrameLayout, response.body().getMessage(), Snackbar.LENGTH_LONG);
            }
        }

        @Override
        public void onFailure(Call<RegisterObject> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            // A canceled call changes nothing on screen; other failures hide the spinner, and only
            // known network exceptions show the snackbar.
            if (!call.isCanceled()) {
                loadingImageView.setVisibility(View.GONE);
                if (NetworkUtility.isKnownException(t)) {
                    showSnackBar(parentFrameLayout, getString(R.string.check_your_network_connection), Snackbar.LENGTH_LONG);
                }
            }
        }
    };

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, and this fragment becomes the single connectivity listener
        // until another screen registers.
        checkConnection();
        NorraNoApplication.getInstance().setConnectivityListener(this);
    }
}
