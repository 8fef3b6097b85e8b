package com.norrano.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.hbb20.CountryCodePicker;
import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

/**
 * Edit profile screen. For now it only shows its form: filling it from the logged-in user, the
 * checks, the photo pick and the update call belong to a later issue.
 */
public class EditProfileFragment extends BaseFragment {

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

    private Unbinder unbinder;

    public static EditProfileFragment newInstance(Bundle bundle) {
        EditProfileFragment fragment = new EditProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnTextChanged(R.id.email_et)
    protected void onEmailChanged(CharSequence text) {
    }

    @OnTextChanged(R.id.mobile_no_tv)
    protected void onNumberChanged(CharSequence text) {
    }

    @OnTextChanged(R.id.full_name_tv)
    protected void onNameChanged(CharSequence text) {
    }

    @OnClick(R.id.update_profile_btn)
    public void onRegisterButtonClicked(View v) {
    }

    @OnClick(R.id.cancel_action)
    public void onCancel(View v) {
    }

    @OnClick(R.id.imgLogo)
    public void imagePick(View v) {
    }
}
