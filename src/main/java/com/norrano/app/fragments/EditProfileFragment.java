/*
 * Profile form that onCreateView fills from the stored logged-in user: full name, e-mail, country
 * code, mobile, description and photo. Name, e-mail and mobile errors update as the user types.
 * Submit checks connectivity and then all four validations, and sends the fields and an optional
 * new photo in one multipart update. The full name is split with Utils.firstName and
 * Utils.lastName, and the phone goes as the picker's code with its plus sign. On success the
 * returned user replaces the stored one and the activity finishes with RESULT_OK; a refusal fills
 * the inline error strip and a network failure shows a Snackbar.
 */
package com.norrano.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.norrano.app.network.ConnectivityReceiver;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.models.response.LoginDataEnvelope;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.DisplayUtility;
import com.norrano.app.utilities.FormValidationUtility;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;
import com.norrano.app.utilities.Utils;
import com.squareup.picasso.Picasso;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edit profile screen: the logged-in user's name, e-mail, phone, description and photo, filled in
 * from the stored user and sent to api/ProfileAPI; the user the server sends back is stored.
 */
public class EditProfileFragment extends BaseFragment {

    /**
     * Created in onCreate, so one instance serves every view this fragment creates.
     */
    private VMService vmService;

    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;
    @BindView(R.id.email_et)
    EditText emailEditText;
    @BindView(R.id.password_et)
    EditText passwordEditText;
    @BindView(R.id.error_email_tv)
    TextView errorEmailTextView;
    @BindView(R.id.country_code)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.mobile_no_tv)
    EditText mobile_no_tv;
    @BindView(R.id.error_mobile_no_tv)
    TextView error_mobile_no_tv;
    @BindView(R.id.conf_password_et)
    EditText conf_password_et;
    @BindView(R.id.full_name_tv)
    EditText full_name_tv;
    @BindView(R.id.error_tv)
    TextView errorTextView;
    @BindView(R.id.error_ll)
    LinearLayout errorLinearLayout;
    @BindView(R.id.error_full_name_tv)
    TextView error_full_name_tv;
    @BindView(R.id.already_account)
    ImageView already_account;
    @BindView(R.id.update_profile_btn)
    TextView update_profile_btn;
    @BindView(R.id.cancel_action)
    ImageView cancel_action;
    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.description_et)
    AppCompatEditText description_et;
    @BindView(R.id.error_description_tv)
    TextView error_description_tv;

    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    private Unbinder unbinder;

    /**
     * The stored user, read each time the view is created. Its id identifies whose profile the
     * update changes.
     */
    private LoginDataEnvelope.LoginData user;

    // The picked photo, sent as the multipart "file" part; null keeps the current one
    private MultipartBody.Part file;

    public static EditProfileFragment newInstance(Bundle bundle) {
        EditProfileFragment fragment = new EditProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the error code computed by FormValidationUtility. FormValidationUtility.showError
     * turns that code into the error view's state and a boolean that validation combines.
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

    private int descriptionError() {
        return FormValidationUtility.descriptionError(description_et.getText().toString());
    }

    // Every field is checked (no short cut), so all errors show at once
    private boolean validation() {
        return FormValidationUtility.showError(error_full_name_tv, nameError())
                & FormValidationUtility.showError(errorEmailTextView, emailError())
                & FormValidationUtility.showError(error_mobile_no_tv, mobileError())
                & FormValidationUtility.showError(error_description_tv, descriptionError());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vmService = ServiceGenerator.createService(VMService.class, "http://203.0.113.10:89/virtualmanagerapi/");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        user = NorraNoPrefs.getAuthorizedUser(getActivity());
        // Joined and trimmed so a missing part leaves no stray space; for example, "X" + " " + ""
        // gives "X".
        full_name_tv.setText((user.getFirstName() + " " + user.getLastName()).trim());
        emailEditText.setText(user.getEmailID());
        if (user.getMobileCountryCode() != null) {
            // The stored code has its plus sign stripped before parsing; for example, "+44"
            // becomes 44 and selects that code in the picker. With no stored code, the picker
            // keeps its own default.
            countryCodePicker.setCountryForPhoneCode(Integer.parseInt(user.getMobileCountryCode().replace("+", "")));
        }
        mobile_no_tv.setText(user.getMobile());
        description_et.setText(user.getUserDescription());
        if (user.getUserImageName() != null) {
            // The photo URL is BASE_URL_UserProfile plus the stored image name, passed through
            // ServiceGenerator.toServer.
            Picasso.with(getActivity()).load(ServiceGenerator.toServer(VMService.BASE_URL_UserProfile + user.getUserImageName()))
                    .placeholder(R.drawable.placeholder).into(imgLogo);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings for this view. A later onCreateView binds again and
        // stores a new Unbinder.
        unbinder.unbind();
    }

    @OnTextChanged(R.id.email_et)
    protected void onEmailChanged(CharSequence text) {
        FormValidationUtility.showError(errorEmailTextView, emailError());
    }

    @OnTextChanged(R.id.mobile_no_tv)
    protected void onNumberChanged(CharSequence text) {
        FormValidationUtility.showError(error_mobile_no_tv, mobileError());
    }

    @OnTextChanged(R.id.full_name_tv)
    protected void onNameChanged(CharSequence text) {
        FormValidationUtility.showError(error_full_name_tv, nameError());
    }

    @OnClick(R.id.update_profile_btn)
    public void onUpdateProfileButtonClicked(View v) {
        DisplayUtility.hideKeyboard(getActivity(), v);
        // Connectivity is checked before validation, so an offline submit shows only the internet
        // message.
        if (!ConnectivityReceiver.isConnected()) {
            showSnackBar(getView(), getString(R.string.message_internet), Snackbar.LENGTH_LONG);
        } else if (validation()) {
            loadingImageView.setVisibility(View.VISIBLE);
            // The error strip from a previous refused attempt is hidden before the new request
            // starts.
            errorLinearLayout.setVisibility(View.GONE);
            // The full name is split here only for sending; the form keeps it as one field. A null
            // file sends no new photo.
            Call<LoginDataEnvelope> call = vmService.updateUserProfile(user.getUserId(),
                    Utils.createTextRequestBody(emailEditText.getText().toString().trim()),
                    Utils.createTextRequestBody(Utils.firstName(full_name_tv.getText().toString())),
                    Utils.createTextRequestBody(Utils.lastName(full_name_tv.getText().toString())),
                    Utils.createTextRequestBody(countryCodePicker.getSelectedCountryCodeWithPlus()),
                    Utils.createTextRequestBody(mobile_no_tv.getText().toString().trim()),
                    Utils.createTextRequestBody(description_et.getText().toString().trim()),
                    file);
            // Tracked so BaseFragment.onDestroy cancels the call if the screen closes before the
            // answer arrives.
            pendingCalls.add(call);
            call.enqueue(updateCallBack);
        }
    }

    /**
     * Created with the fragment, so every submit shares this single callback.
     */
    private Callback<LoginDataEnvelope> updateCallBack = new Callback<LoginDataEnvelope>() {

        @Override
        public void onResponse(Call<LoginDataEnvelope> call, Response<LoginDataEnvelope> response) {
            loadingImageView.setVisibility(View.GONE);
            // Success needs an HTTP success code, a body, and the body's own success flag. The
            // first entry of the returned data becomes the stored user.
            if (response.isSuccessful() && response.body() != null && response.body().getSuccess()) {
                NorraNoPrefs.saveAuthorizedUser(getActivity(), response.body().getData().get(0));
                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                // RESULT_OK lets the starting activity tell a saved profile from onCancel, which
                // finishes without setting a result.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            } else {
                // Without a body, for example on an HTTP error, the generic message is shown
                // instead of the server's.
                errorTextView.setText(response.body() != null ? response.body().getMessage() : getString(R.string.something_wrong));
                errorLinearLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<LoginDataEnvelope> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            // A call cancelled by onDestroy is only logged, and its views are not touched.
            if (!call.isCanceled()) {
                loadingImageView.setVisibility(View.GONE);
                // Only failures that NetworkUtility recognises show the Snackbar. Any other
                // failure only hides the loading view.
                if (NetworkUtility.isKnownException(t)) {
                    showSnackBar(getView(), getString(R.string.check_your_network_connection), Snackbar.LENGTH_LONG);
                }
            }
        }
    };

    @OnClick(R.id.cancel_action)
    public void onCancel(View v) {
        getActivity().finish();
    }

    @OnClick(R.id.imgLogo)
    public void imagePick(View v) {
        pickImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The photo goes as the "file" part, named "image." plus its type's extension.
        MultipartBody.Part picked = pickedImage(requestCode, resultCode, intent, "file", false);
        if (picked != null) {
            // Replaced only when a picked image was read successfully, so a cancelled pick keeps
            // the earlier choice.
            file = picked;
            imgLogo.setImageURI(intent.getData());
        }
    }
}
