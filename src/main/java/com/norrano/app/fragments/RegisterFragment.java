package com.norrano.app.fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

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

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterFragment extends BaseFragment implements ConnectivityReceiver.ConnectivityReceiverListener {

    private static final int PICK_IMAGE = 1;

    private VMService deliveryService;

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

    // Shows the message under a field, or hides it when message is 0; true when the field is valid
    private boolean showError(TextView errorView, int message) {
        if (message == 0) {
            errorView.setText("");
            errorView.setVisibility(View.GONE);
            return true;
        }
        errorView.setText(message);
        errorView.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
        errorView.setVisibility(View.VISIBLE);
        return false;
    }

    private int nameError() {
        return Utils.isEmpty(full_name_tv.getText().toString()) ? R.string.name_empty : 0;
    }

    private int emailError() {
        String email = emailEditText.getText().toString();
        if (Utils.isEmpty(email)) {
            return R.string.enter_empty_email;
        }
        return Utils.isValidEmail(email) ? 0 : R.string.enter_valid_email;
    }

    private int mobileError() {
        String mobile = mobile_no_tv.getText().toString();
        if (Utils.isEmpty(mobile)) {
            return R.string.mobile_no;
        }
        return Utils.isValidMobile(mobile) ? 0 : R.string.enter_valide_number;
    }

    private int passwordError() {
        String password = passwordEditText.getText().toString();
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
        return confirmPassword.equals(passwordEditText.getText().toString()) ? 0 : R.string.account_password_not_match;
    }

    private int descriptionError() {
        return Utils.isEmpty(description_et.getText().toString()) ? R.string.empty_show_description : 0;
    }

    // Every field is checked (no short cut), so all errors show at once
    private boolean validation() {
        return showError(error_full_name_tv, nameError())
                & showError(errorEmailTextView, emailError())
                & showError(error_mobile_no_tv, mobileError())
                & showError(errorPasswordTextView, passwordError())
                & showError(error_conf_password_tv, confirmPasswordError())
                & showError(error_description_tv, descriptionError());
    }

    private void goToLogin() {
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

        deliveryService = ServiceGenerator.createService(VMService.class, "http://203.0.113.10:89/virtualmanagerapi/");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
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
        showError(error_full_name_tv, nameError());
    }

    @OnTextChanged(R.id.email_et)
    protected void onEmailChanged(CharSequence text) {
        showError(errorEmailTextView, emailError());
    }

    @OnTextChanged(R.id.mobile_no_tv)
    protected void onNumberChanged(CharSequence text) {
        showError(error_mobile_no_tv, mobileError());
    }

    @OnTextChanged(R.id.password_et)
    protected void onPasswordChanged(CharSequence text) {
        showError(errorPasswordTextView, passwordError());
    }

    @OnTextChanged(R.id.conf_password_et)
    protected void onConfirmPasswordChanged(CharSequence text) {
        showError(error_conf_password_tv, confirmPasswordError());
    }

    @OnClick(R.id.imgLogo)
    public void imagePick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            ContentResolver resolver = getActivity().getContentResolver();
            String type = resolver.getType(uri) != null ? resolver.getType(uri) : "image/jpeg";
            try (InputStream input = resolver.openInputStream(uri)) {
                RequestBody image = RequestBody.create(MediaType.parse(type), Okio.buffer(Okio.source(input)).readByteArray());
                file = MultipartBody.Part.createFormData("file",
                        "image." + MimeTypeMap.getSingleton().getExtensionFromMimeType(type), image);
                imgLogo.setImageURI(uri);
            } catch (IOException e) {
                Log.e("RegisterFragment", "imagePick: " + uri, e);
            }
        }
    }

    @OnClick(R.id.register_btn)
    public void onRegisterButtonClicked(View v) {
        DisplayUtility.hideKeyboard(getActivity(), v);
        if (ConnectivityReceiver.isConnected()) {
            if (validation()) {
                loadingImageView.setVisibility(View.VISIBLE);
                // FirstName is the first word of the full name, LastName the rest
                String fullName = full_name_tv.getText().toString().trim();
                int space = fullName.indexOf(' ');
                String firstName = space < 0 ? fullName : fullName.substring(0, space);
                String lastName = space < 0 ? "" : fullName.substring(space + 1).trim();

                // Strip a leading and a trailing double quote from the passwords, as the login does
                String password = passwordEditText.getText().toString().replaceAll("^\"|\"$", "");
                String confirmPassword = conf_password_et.getText().toString().replaceAll("^\"|\"$", "");
                NotificationToken notificationToken = NorraNoPrefs.getNotificationToken(getActivity());
                Call<RegisterObject> call = deliveryService.registerUser(Utils.createTextRequestBody(firstName),
                        Utils.createTextRequestBody(lastName),
                        Utils.createTextRequestBody(mobile_no_tv.getText().toString().trim()),
                        Utils.createTextRequestBody(emailEditText.getText().toString().trim()),
                        Utils.createTextRequestBody(password),
                        Utils.createTextRequestBody(countryCodePicker.getSelectedCountryCodeWithPlus()),
                        Utils.createTextRequestBody(confirmPassword),
                        Utils.createTextRequestBody(notificationToken == null ? null : notificationToken.getAccessToken()),
                        file, 1,
                        Utils.createTextRequestBody(description_et.getText().toString().trim()));
                calls.add(call);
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
            if (!response.isSuccessful() && response.code() == 504) {
                showSnackBar(parentFrameLayout, getString(R.string.check_your_network_connection), Snackbar.LENGTH_LONG);
            }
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
        checkConnection();
        NorraNoApplication.getInstance().setConnectivityListener(this);
    }
}
