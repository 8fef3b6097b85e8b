/*
 * Shows a form that creates a new rolodex contact or updates an existing one, sends it to the
 * server and closes the host activity when the save succeeds. onCreateView binds the views and
 * reads the logged-in user id. When the arguments carry "is_from_edit" it switches to edit mode
 * and pre-fills the fields, and in either mode it then requests the category list that feeds the
 * category field's autocomplete. Text-change handlers show or hide each field's error label as the
 * user types, and validation() repeats the same checks when OK is pressed. A form that passes is
 * sent through addContactData and the reply is handled by getResponse.
 */
package com.norrano.app.fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.hbb20.CountryCodePicker;
import com.norrano.app.R;
import com.norrano.app.adapters.AutoCompleteAdapter;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.models.response.CommonResponse;
import com.norrano.app.network.models.response.RolodexCategoryListResponse;
import com.norrano.app.network.models.response.RolodexContectListResponse;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;
import com.norrano.app.utilities.TrestleUtility;
import com.norrano.app.utilities.Utils;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddContactFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set only in edit mode, from the "RolodexContect" argument; onOkButtonClicked reads its id
     * when isEditMode is true.
     */
    RolodexContectListResponse.DataBean rolodexContact;
    /**
     * Read from the "RolodexCategory" argument in both modes, but only used to pre-fill the
     * category field when not editing.
     */
    RolodexCategoryListResponse.DataBean rolodexCategory;
    @BindView(R.id.delete_img)
    ImageView delete_img;
    @BindView(R.id.edt_contacts_name)
    EditText edt_contacts_name;
    @BindView(R.id.edt_category_name)
    AutoCompleteTextView edt_category_name;
    @BindView(R.id.edt_email_add)
    EditText edt_email_add;
    @BindView(R.id.error_contacts_name)
    TextView error_contacts_name;
    @BindView(R.id.error_category_name)
    TextView error_category_name;
    @BindView(R.id.error_email_add)
    TextView error_email_add;
    @BindView(R.id.edt_address)
    EditText edt_address;
    @BindView(R.id.edt_website)
    EditText edt_website;
    @BindView(R.id.edt_phone_no)
    EditText edt_phone_no;
    @BindView(R.id.error_address)
    TextView error_address;
    @BindView(R.id.error_website)
    TextView error_website;
    @BindView(R.id.error_phone_no)
    TextView error_phone_no;
    @BindView(R.id.edt_note)
    EditText edt_note;
    @BindView(R.id.error_note)
    TextView error_note;
    @BindView(R.id.txt_add_contact)
    TextView txt_add_contact;
    @BindView(R.id.cancel_action)
    ImageView cancel_action;
    @BindView(R.id.iv_add_contact)
    ImageView iv_add_contact;
    @BindView(R.id.country_code)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;
    @BindView(R.id.edt_city)
    EditText edt_city;
    @BindView(R.id.edt_state)
    EditText edt_state;
    @BindView(R.id.error_contact_city)
    TextView error_contact_city;
    @BindView(R.id.error_contact_state)
    TextView error_contact_state;
    /**
     * Backs the category autocomplete adapter. Each successful category response appends to this
     * list and does not replace it.
     */
    ArrayList<String> categoryNames = new ArrayList<>();
    /**
     * Set in onCreateView from "is_from_edit". It decides whether the existing contact id or 0 is
     * sent, and whether a result is set before finishing.
     */
    boolean isEditMode = false;
    /**
     * Logged-in user's id, sent with both the category list request and the save request.
     */
    int userId;
    private Unbinder unbinder;
    private VMService vmService;
    private Typeface font;
    /**
     * Any non-successful reply is ignored. A missing or empty data list leaves the category field
     * without an adapter, so it then offers no suggestions.
     */
    private Callback<RolodexCategoryListResponse> categoryListCallback = new Callback<RolodexCategoryListResponse>() {
        @Override
        public void onResponse(Call<RolodexCategoryListResponse> call, Response<RolodexCategoryListResponse> response) {
            if (!response.isSuccessful()) {
                return;
            }
            RolodexCategoryListResponse body = response.body();
            if (body != null && body.getData() != null && body.getData().size() > 0) {
                for (int i = 0; i < body.getData().size(); i++) {
                    categoryNames.add(body.getData().get(i).getRolodexCategory());
                }
                AutoCompleteAdapter adapter = new AutoCompleteAdapter(getActivity(), android.R.layout.simple_list_item_1, categoryNames);
                // A threshold of 1 makes suggestions appear after the first typed character.
                edt_category_name.setThreshold(1);
                edt_category_name.setAdapter(adapter);
            }
        }

        @Override
        public void onFailure(Call<RolodexCategoryListResponse> call, Throwable t) {
            // The result of isKnownException is not used here, so a failed category load shows the
            // user no message.
            NetworkLogUtility.logFailure(call, t);
            if (!call.isCanceled()) {
                NetworkUtility.isKnownException(t);
            }
        }
    };
    /**
     * Handles the save reply. A 504 shows the network message. A successful reply with a body
     * toasts the server's message and finishes the activity; in edit mode it first returns
     * RESULT_OK with the incoming intent to the caller.
     */
    private Callback<CommonResponse> getResponse = new Callback<CommonResponse>() {
        @Override
        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
            if (!response.isSuccessful() && response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {

                Snackbar.make(getActivity().findViewById(R.id.relative),
                        TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), font, 16), Snackbar.LENGTH_LONG)
                        .show();
            }
            if (response.isSuccessful() && response.body() != null) {
                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                if (isEditMode)
                    getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
                getActivity().finish();
            } else if (response.body() != null) {
                Snackbar.make(getActivity().findViewById(R.id.relative),
                        TrestleUtility.getFormattedText(response.body().getMessage(), font, 16), Snackbar.LENGTH_LONG)
                        .show();
            }
        }

        @Override
        public void onFailure(Call<CommonResponse> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            // Cancelled calls and exceptions that NetworkUtility does not recognise are only
            // logged, with no snackbar.
            if (!call.isCanceled() && NetworkUtility.isKnownException(t)) {
                Snackbar.make(getActivity().findViewById(R.id.login_fl),
                        TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), font, 16), Snackbar.LENGTH_LONG)
                        .show();

            }
        }
    };

    /**
     * The bundle is passed through unchanged. The keys read later are "RolodexCategory",
     * "is_from_edit", "RolodexContect" and "is_from_category", and all are optional.
     */
    public static AddContactFragment newInstance(Bundle arguments) {
        AddContactFragment fragment = new AddContactFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_contact, container, false);
        this.unbinder = ButterKnife.bind(this, rootView);
        // Read before any request is made, because both the category request and the save send
        // this id.
        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();
        cancel_action.setImageResource(R.drawable.cancel);
        iv_add_contact.setVisibility(View.VISIBLE);
        txt_toolbar.setText("Add Contact");
        // A new service instance is created each time the view is created.
        vmService = ServiceGenerator.createService(VMService.class, "http://203.0.113.10:89/virtualmanagerapi/");
        // Together with the raw input type below, the keyboard offers a Done action on the note
        // field rather than a newline key.
        edt_note.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edt_note.setRawInputType(InputType.TYPE_CLASS_TEXT);
        edt_category_name.setLongClickable(false);
        if (getArguments() != null) {
            if (getArguments().containsKey("RolodexCategory")) {
                rolodexCategory = (RolodexCategoryListResponse.DataBean) getArguments().getSerializable("RolodexCategory");
            }
            if (getArguments().getBoolean("is_from_edit", false)) {
                txt_add_contact.setText("Update");
                iv_add_contact.setVisibility(View.GONE);
                txt_toolbar.setText("Update Detail");
                isEditMode = true;
                // The category is locked while editing, so an existing contact keeps the category
                // it was saved under.
                edt_category_name.setEnabled(false);
                if (getArguments() != null && getArguments().containsKey("RolodexContect")) {
                    rolodexContact = (RolodexContectListResponse.DataBean) getArguments().getSerializable("RolodexContect");
                    if (rolodexContact != null) {
                        edt_contacts_name.setText(rolodexContact.getRolodexContactName());
                        edt_phone_no.setText(rolodexContact.getRolodexContactPhoneNo());
                        // Every optional field falls back to an empty string when the stored value
                        // is null; the name and phone are set as given.
                        edt_category_name.setText(rolodexContact.getRolodexCategory() != null ? rolodexContact.getRolodexCategory() : "");
                        edt_email_add.setText(rolodexContact.getRolodexContactEmail() != null ? rolodexContact.getRolodexContactEmail() : "");
                        edt_website.setText(rolodexContact.getWebsite() != null ? rolodexContact.getWebsite() : "");
                        edt_address.setText(rolodexContact.getStreetAddress() != null ? rolodexContact.getStreetAddress() : "");
                        edt_state.setText(rolodexContact.getState() != null ? rolodexContact.getState() : "");
                        edt_city.setText(rolodexContact.getCity() != null ? rolodexContact.getCity() : "");
                        edt_note.setText(rolodexContact.getNotes() != null ? rolodexContact.getNotes() : "");
                        // Puts the cursor at the end of the pre-filled name and phone.
                        edt_contacts_name.setSelection(edt_contacts_name.getText().length());
                        edt_phone_no.setSelection(edt_phone_no.getText().length());

                        // The stored code is parsed as an integer for the picker; for example
                        // "+44" parses to 44, since parseInt accepts a leading plus. An empty or
                        // null code leaves the picker's default country.
                        if (rolodexContact.getCountryCode() != null && !rolodexContact.getCountryCode().equalsIgnoreCase("")) {
                            int countryCode = Integer.parseInt(rolodexContact.getCountryCode());
                            countryCodePicker.setCountryForPhoneCode(countryCode);
                            // Code 1 is shared by several countries, so "+1" is pinned to the US
                            // after the lookup by number.
                            if (rolodexContact.getCountryCode().equalsIgnoreCase("+1"))
                                countryCodePicker.setCountryForNameCode("us");
                        }
                    }
                }
            } else if (rolodexCategory != null) {
                // Add mode with a category argument starts with that category already filled in.
                edt_category_name.setText(rolodexCategory.getRolodexCategory());
            }
        }
        // Runs in both modes. The reply arrives asynchronously and fills the autocomplete later.
        getCategoryListApi();
        return rootView;
    }

    /**
     * Runs every check instead of stopping at the first failure, so all failing fields show their
     * labels at once. Name, category, city, state and phone are required; email is optional but
     * must be valid if given; address, website and note are not checked. For example, an empty
     * name plus "abc" as the email shows two labels and returns false.
     */
    private boolean validation() {
        boolean flag = true;

        if (Utils.isEmpty(edt_contacts_name.getText().toString())) {

            error_contacts_name.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_contacts_name.setText(R.string.name_empty);
            error_contacts_name.setVisibility(View.VISIBLE);
            flag = false;
        }

        if (Utils.isEmpty(edt_category_name.getText().toString())) {

            error_category_name.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_category_name.setText(R.string.category_empty);
            error_category_name.setVisibility(View.VISIBLE);
            flag = false;
        }
        if (!Utils.isEmpty(edt_email_add.getText().toString()) && !Utils.isValidEmail(edt_email_add.getText().toString())) {

            error_email_add.setText(R.string.enter_valid_email);
            error_email_add.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_email_add.setVisibility(View.VISIBLE);
            flag = false;
        }
        if (Utils.isEmpty(edt_city.getText().toString())) {
            error_contact_city.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_contact_city.setText(R.string.city_empty);
            error_contact_city.setVisibility(View.VISIBLE);
            flag = false;
        }
        if (Utils.isEmpty(edt_state.getText().toString())) {
            error_contact_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_contact_state.setText(R.string.state_empty);
            error_contact_state.setVisibility(View.VISIBLE);
            flag = false;
        }
        // An empty phone and an invalid phone show different messages, and only a non-empty number
        // is checked with isValidMobile.
        if (Utils.isEmpty(edt_phone_no.getText().toString())) {
            error_phone_no.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_phone_no.setText(R.string.mobile_no);
            error_phone_no.setVisibility(View.VISIBLE);
            flag = false;
        } else if (!Utils.isValidMobile(edt_phone_no.getText().toString())) {

            error_phone_no.setText(R.string.enter_valide_number);
            error_phone_no.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_phone_no.setVisibility(View.VISIBLE);
            flag = false;

        }
        return flag;
    }

    /**
     * Sends the category list request for the current userId; the reply goes to
     * categoryListCallback.
     */
    public void getCategoryListApi() {
        vmService.getRolodexCategoryList(userId).enqueue(categoryListCallback);
    }

    /**
     * When opened with "is_from_category" true, it plays the slide-out-up transition without
     * setting a result. Otherwise it returns RESULT_OK with the incoming intent. Both paths then
     * finish the activity.
     */
    @OnClick(R.id.cancel_action)
    public void onCancelButtonClicked(View view) {
        if (getArguments() != null && getArguments().containsKey("is_from_category") && getArguments().getBoolean("is_from_category")) {
            getActivity().overridePendingTransition(R.anim.no_anim, R.anim.slide_out_up);
        } else {
            getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
        }
        getActivity().finish();
    }

    /**
     * Opens the full suggestion list as soon as the field gains focus, without waiting for the
     * one-character threshold.
     */
    @OnFocusChange(R.id.edt_category_name)
    public void onContactFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            edt_category_name.showDropDown();
        }
    }

    /**
     * Nothing is sent when validation fails. Edit mode sends the existing contact's id and a
     * trimmed name. Add mode sends id 0 and the name untrimmed. The phone is trimmed in both
     * modes, and the country code goes out with its plus sign, such as "+44".
     */
    @OnClick(R.id.ok_button)
    public void onOkButtonClicked(View view) {
        if (validation()) {
            if (isEditMode) {
                // rolodexContact is only non-null when the edit arguments carried it; this branch
                // reads its id.
                vmService.addContactData(edt_phone_no.getText().toString().trim(), edt_contacts_name.getText().toString().trim(), rolodexContact.getRolodexContactId(), edt_email_add.getText().toString(), edt_address.getText().toString(), edt_website.getText().toString(), edt_note.getText().toString(), userId, edt_category_name.getText().toString(), countryCodePicker.getSelectedCountryCodeWithPlus(), edt_state.getText().toString(), edt_city.getText().toString()).enqueue(getResponse);
            } else {
                vmService.addContactData(edt_phone_no.getText().toString().trim(), edt_contacts_name.getText().toString(), 0, edt_email_add.getText().toString(), edt_address.getText().toString(), edt_website.getText().toString(), edt_note.getText().toString(), userId, edt_category_name.getText().toString(), countryCodePicker.getSelectedCountryCodeWithPlus(), edt_state.getText().toString(), edt_city.getText().toString()).enqueue(getResponse);
            }
        }
    }

    /**
     * Live version of the name check in validation(). A non-empty name clears the label and
     * collapses it with GONE.
     */
    @OnTextChanged(R.id.edt_contacts_name)
    protected void onNameChanged(CharSequence text) {
        if (Utils.isEmpty(edt_contacts_name.getText().toString())) {
            error_contacts_name.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_contacts_name.setText(R.string.name_empty);
            error_contacts_name.setVisibility(View.VISIBLE);
        } else {
            error_contacts_name.setText("");
            error_contacts_name.setVisibility(View.GONE);
        }


    }

    /**
     * Live version of the category check. It also fires when onCreateView pre-fills the field,
     * which clears or shows the label at that point.
     */
    @OnTextChanged(R.id.edt_category_name)
    protected void onCategoryChanged(CharSequence text) {
        if (Utils.isEmpty(edt_category_name.getText().toString())) {
            error_category_name.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_category_name.setText(R.string.category_empty);
            error_category_name.setVisibility(View.VISIBLE);
        } else {
            error_category_name.setText("");
            error_category_name.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the city error with INVISIBLE rather than GONE, so the label keeps its space in the
     * layout. The state field behaves the same way, while the other labels collapse.
     */
    @OnTextChanged(R.id.edt_city)
    protected void onCityChanged(CharSequence text) {
        if (Utils.isEmpty(edt_city.getText().toString())) {
            error_contact_city.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_contact_city.setText(R.string.city_empty);
            error_contact_city.setVisibility(View.VISIBLE);
        } else {
            error_contact_city.setText("");
            error_contact_city.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same rule as the city check, for the state field and its label.
     */
    @OnTextChanged(R.id.edt_state)
    protected void onStateChanged(CharSequence text) {
        if (Utils.isEmpty(edt_state.getText().toString())) {
            error_contact_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_contact_state.setText(R.string.state_empty);
            error_contact_state.setVisibility(View.VISIBLE);
        } else {
            error_contact_state.setText("");
            error_contact_state.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Email is optional, so an empty field clears the error and only non-empty text is checked for
     * validity.
     */
    @OnTextChanged(R.id.edt_email_add)
    protected void onEmailChanged(CharSequence text) {
        if (!Utils.isEmpty(edt_email_add.getText().toString()) && !Utils.isValidEmail(edt_email_add.getText().toString())) {
            error_email_add.setText(R.string.enter_valid_email);
            error_email_add.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_email_add.setVisibility(View.VISIBLE);
        } else {
            error_email_add.setText("");
            error_email_add.setVisibility(View.GONE);

        }
    }

    /**
     * Has three outcomes, matching validation(): empty shows the mobile-number prompt, an invalid
     * number shows the invalid-number message, and a valid number hides the label.
     */
    @OnTextChanged(R.id.edt_phone_no)
    protected void onPhoneChanged(CharSequence text) {
        if (Utils.isEmpty(edt_phone_no.getText().toString())) {
            error_phone_no.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_phone_no.setText(R.string.mobile_no);
            error_phone_no.setVisibility(View.VISIBLE);

        } else if (!Utils.isValidMobile(edt_phone_no.getText().toString())) {

            error_phone_no.setText(R.string.enter_valide_number);
            error_phone_no.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_phone_no.setVisibility(View.VISIBLE);

        } else {
            error_phone_no.setText("");
            error_phone_no.setVisibility(View.GONE);

        }
    }
}
