/*
 * A dialog fragment form for adding or editing a contact's name, category, phone, email, address,
 * website and note. onCreate builds the Retrofit service and the font. onCreateView binds views
 * with ButterKnife, reads the signed-in user's id and requests that user's category list, whose
 * names feed the category field's autocomplete. onViewCreated then fills the fields from the
 * arguments when the dialog is opened for editing. Text watchers keep each inline error label in
 * step as the user types, validation() rechecks name, category, email and phone when OK is
 * pressed, and onDestroyView cancels the category call before releasing the bindings.
 */
package com.norrano.app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.norrano.app.R;
import com.norrano.app.adapters.AutoCompleteAdapter;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.models.response.CommonResponse;
import com.norrano.app.network.models.response.RolodexCategoryListResponse;
import com.norrano.app.network.models.response.RolodexContectListResponse;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;
import com.norrano.app.utilities.TrestleUtility;
import com.norrano.app.utilities.Utils;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddContactsDialog extends DialogFragment {
    /**
     * Id of the signed-in user, read from prefs in onCreateView before the category request sends
     * it.
     */
    int userId;
    /**
     * Appended to on each successful category response and handed, as is, to the autocomplete
     * adapter.
     */
    ArrayList<String> categoryNames = new ArrayList<>();
    /**
     * These view fields are assigned by the generated binding in onCreateView and set back to null
     * on unbind, so they may be used only between those two points.
     */
    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;
    @BindView(R.id.edt_contacts_name)
    EditText edt_contacts_name;
    @BindView(R.id.edt_address)
    EditText edt_address;
    @BindView(R.id.edt_website)
    EditText edt_website;
    @BindView(R.id.edt_note)
    EditText edt_note;
    @BindView(R.id.edt_email_add)
    EditText edt_email_add;
    @BindView(R.id.edt_phone_no)
    EditText edt_phone_no;
    @BindView(R.id.edt_category_name)
    AutoCompleteTextView edt_category_name;
    @BindView(R.id.error_contacts_name)
    TextView error_contacts_name;
    @BindView(R.id.error_address)
    TextView error_address;
    @BindView(R.id.error_email_add)
    TextView error_email_add;
    @BindView(R.id.error_website)
    TextView error_website;
    @BindView(R.id.error_note)
    TextView error_note;
    @BindView(R.id.error_phone_no)
    TextView error_phone_no;
    @BindView(R.id.error_category_name)
    TextView error_category_name;
    @BindView(R.id.ok_dialog_btn)
    Button ok_dialog_btn;
    /**
     * Category passed under the "RolodexCategory" argument key, if present.
     */
    RolodexCategoryListResponse.DataBean preselectedCategory;
    /**
     * Contact being edited, taken from the "RolodexContect" argument; its values fill the form in
     * onViewCreated.
     */
    RolodexContectListResponse.DataBean selectedContact;
    /**
     * Becomes true only when the arguments carry is_from_edit set to true.
     */
    boolean isEditMode = false;
    private VMService vmService;
    private Unbinder unbinder;
    private Typeface font;
    /**
     * Kept so onDestroyView can cancel the request; it is assigned in getCategoryListApi, which
     * onCreateView calls, so it is non-null once the view exists.
     */
    private Call<RolodexCategoryListResponse> categoryListCall;
    /*
  Callback that reports the save result back to the target fragment
   */
    private Callback<CommonResponse> getResponse = new Callback<CommonResponse>() {
        // On a success code with a body, the server message is toasted, the dialog is dismissed
        // and the target fragment receives RESULT_OK with the activity's intent; any other outcome
        // shows the body's message in a snackbar, or a generic error string when there is no body.
        @Override
        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

            if (!response.isSuccessful()) {
                // Only a 504 gets the network-connection snackbar here; other error codes go
                // straight to the generic branch below.
                switch (response.code()) {
                    case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: {
                        Snackbar
                                .make(getActivity().findViewById(R.id.relative),
                                        TrestleUtility
                                                .getFormattedText(getString(R.string.check_your_network_connection),
                                                        font, 16), Snackbar.LENGTH_LONG).show();
                    }
                    break;
                }
            }
            if (response.isSuccessful() && response.body() != null) {
                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                getDialog().dismiss();
                // Needs a target fragment set on this dialog before it is shown, since the result
                // goes to getTargetFragment() with getTargetRequestCode().
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, getActivity().getIntent());
            } else {
                Snackbar
                        .make(getActivity().findViewById(R.id.relative),
                                TrestleUtility
                                        .getFormattedText(response.body() != null ? response.body().getMessage() : getString(R.string.something_wrong), font, 16), Snackbar.LENGTH_LONG).show();

            }
        }

        // The failure is logged first; a cancelled call stops there, and only an exception that
        // NetworkUtility recognises produces a network snackbar.
        @Override
        public void onFailure(Call<CommonResponse> call, Throwable exception) {
            NetworkLogUtility.logFailure(call, exception);

            if (call.isCanceled()) return;

            if (NetworkUtility.isKnownException(exception)) {
                Snackbar
                        .make(getActivity().findViewById(R.id.login_fl),
                                TrestleUtility
                                        .getFormattedText(getString(R.string.check_your_network_connection),
                                                font, 16), Snackbar.LENGTH_LONG).show();
            }
        }

    };
    /*
     Call back for API getCategoryList Categories
     */
    private Callback<RolodexCategoryListResponse> categoryListCallback = new Callback<RolodexCategoryListResponse>() {
        // Copies each category name into categoryNames in response order, then attaches an
        // AutoCompleteAdapter over that list; an error code, a null body or an empty list leaves
        // the field without suggestions.
        @Override
        public void onResponse(Call<RolodexCategoryListResponse> call, Response<RolodexCategoryListResponse> response) {
            if (response.isSuccessful()) {
                RolodexCategoryListResponse data = response.body();
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        categoryNames.add(data.getData().get(i).getRolodexCategory());
                    }
                    AutoCompleteAdapter adapter = new AutoCompleteAdapter(getActivity(),
                            android.R.layout.simple_list_item_1, categoryNames);
                    // With a threshold of 1, suggestions appear after the first typed character.
                    edt_category_name.setThreshold(1);//will start working from now
                    edt_category_name.setAdapter(adapter);
                }

            }
        }

        @Override
        public void onFailure(Call<RolodexCategoryListResponse> call, Throwable exception) {
            NetworkLogUtility.logFailure(call, exception);

            // onDestroyView cancels categoryListCall, and the call ends up here; returning early
            // keeps this code away from views that are being unbound.
            if (call.isCanceled()) return;

            // The returned boolean is ignored, so a failed category load shows nothing to the
            // user.
            NetworkUtility.isKnownException(exception);
        }

    };

    public AddContactsDialog() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below
    }

    /**
     * Edit mode depends on the is_from_edit, RolodexContect and RolodexCategory entries in this
     * bundle, which must be put there before onViewCreated reads them.
     */
    public static AddContactsDialog newInstance() {
        AddContactsDialog frag = new AddContactsDialog();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }

    /*
      Validations Till Now
       */
    private boolean validation() {
        // Every rule runs before the method returns, so all failing fields show their labels at
        // once. For example, an empty name together with a phone number that fails isValidMobile
        // shows both labels and returns false.
        boolean valid = true;

        if (Utils.isEmpty(edt_contacts_name.getText().toString())) {
            error_contacts_name.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_contacts_name.setText(R.string.name_empty);
            error_contacts_name.setVisibility(View.VISIBLE);
            valid = false;
        }

        if (Utils.isEmpty(edt_category_name.getText().toString())) {
            error_category_name.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_category_name.setText(R.string.category_empty);
            error_category_name.setVisibility(View.VISIBLE);
            valid = false;
        }
        // Email is optional: a blank value passes, and only a non-blank value that fails
        // isValidEmail counts as an error.
        if (!Utils.isEmpty(edt_email_add.getText().toString()) && !Utils.isValidEmail(edt_email_add.getText().toString())) {
            error_email_add.setText(R.string.enter_valid_email);
            error_email_add.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_email_add.setVisibility(View.VISIBLE);
            valid = false;
        }
        // The phone check decides how the method exits. An empty or invalid number falls through
        // to the visibility line and returns false, while a valid number returns the result of the
        // earlier checks and leaves the phone label as it was.
        if (Utils.isEmpty(edt_phone_no.getText().toString())) {
            error_phone_no.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_phone_no.setText(R.string.mobile_no);
        } else if (!Utils.isValidMobile(edt_phone_no.getText().toString())) {
            error_phone_no.setText(R.string.enter_valide_number);
            error_phone_no.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
        } else {
            return valid;
        }
        error_phone_no.setVisibility(View.VISIBLE);
        return false;
    }

    /*
   Calling CategoryList API to display previous catgories in auto complete text view
    */
    public void getCategoryListApi() {
        // The request is keyed by userId, so userId must be read before this runs.
        categoryListCall = vmService.getRolodexCategoryList(userId);
        categoryListCall.enqueue(categoryListCallback);
    }

    @OnClick(R.id.cancel_dialog_btn)
    public void onCancelButtonClicked(View v) {
        // Closes without saving, and nothing is reported to the target fragment.
        getDialog().dismiss();
    }

    @OnTextChanged(R.id.edt_category_name)
    protected void onCategoryChanged(CharSequence text) {
        // Shows the empty-category label while the field is blank and hides it otherwise; the
        // setText calls that fill the form in edit mode also fire this.
        if (Utils.isEmpty(edt_category_name.getText().toString())) {
            error_category_name.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_category_name.setText(R.string.category_empty);
            error_category_name.setVisibility(View.VISIBLE);
        } else {
            error_category_name.setText("");
            error_category_name.setVisibility(View.GONE);
        }
    }

    @OnFocusChange(R.id.edt_category_name)
    public void onContactFocusChange(View view, boolean hasFocus) {
        // Opening the dropdown on focus lists the loaded categories before anything is typed,
        // which the threshold of 1 alone would not do.
        if (hasFocus)
            edt_category_name.showDropDown();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Base URL of the API; the service is created once for each fragment instance.
        String url = "http://203.0.113.10:89/virtualmanagerapi/";
        vmService = ServiceGenerator.createService(VMService.class, url);
        // Typeface used for snackbar text, fetched through FontCache with this fragment's context.
        font = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout to use as dialog or embedded fragment
        View view = inflater.inflate(R.layout.dialog_add_contacts, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Expects a stored authorized user, and must run before getCategoryListApi, which sends
        // this id.
        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();
        getCategoryListApi();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling sends the category callback into onFailure, where the isCanceled check stops
        // it; unbinding comes after and nulls the bound views.
        categoryListCall.cancel();
        unbinder.unbind();
    }

    @OnTextChanged(R.id.edt_email_add)
    protected void onEmailChanged(CharSequence text) {
        // Uses the same rule as validation, so a blank email hides the label.
        if (!Utils.isEmpty(edt_email_add.getText().toString()) && !Utils.isValidEmail(edt_email_add.getText().toString())) {
            error_email_add.setText(R.string.enter_valid_email);
            error_email_add.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_email_add.setVisibility(View.VISIBLE);
        } else {
            error_email_add.setText("");
            error_email_add.setVisibility(View.GONE);
        }
    }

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

    @OnClick(R.id.ok_dialog_btn)
    public void onOkButtonClicked(View v) {
        if (validation()) {
        }
    }

    @OnTextChanged(R.id.edt_phone_no)
    protected void onPhoneChanged(CharSequence text) {
        // Unlike validation, this also clears and hides the label once the number passes, so the
        // label follows each keystroke.
        int visibility = View.GONE;
        if (Utils.isEmpty(edt_phone_no.getText().toString())) {
            error_phone_no.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_phone_no.setText(R.string.mobile_no);
            visibility = View.VISIBLE;
        } else if (!Utils.isValidMobile(edt_phone_no.getText().toString())) {
            error_phone_no.setText(R.string.enter_valide_number);
            error_phone_no.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            visibility = View.VISIBLE;
        } else {
            error_phone_no.setText("");
            visibility = View.GONE;
        }
        error_phone_no.setVisibility(visibility);
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is embedded instead of shown as a dialog, and then
        // the window sizing is skipped.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Stretches the window to full width with a height that fits the content; onStart is
            // used because the dialog window exists by then.
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read here, after binding, because edit mode writes into the bound
        // views.
        if (getArguments() != null && getArguments().containsKey("RolodexCategory")) {
            preselectedCategory = (RolodexCategoryListResponse.DataBean) getArguments().getSerializable("RolodexCategory");
        }
        if (getArguments() != null && getArguments().getBoolean("is_from_edit", false)) {
            ok_dialog_btn.setText("Update");
            txt_toolbar.setText("Update Detail");
            isEditMode = true;
            // The category is locked while editing, so the contact keeps its existing category.
            edt_category_name.setEnabled(false);
            if (getArguments() != null && getArguments().containsKey("RolodexContect")) {
                // Each optional field falls back to an empty string when its value is null; every
                // setText fires the bound watchers, so the error labels update at once.
                selectedContact = (RolodexContectListResponse.DataBean) getArguments().getSerializable("RolodexContect");
                if (selectedContact != null) {
                    edt_contacts_name.setText(selectedContact.getRolodexContactName());
                    edt_phone_no.setText(selectedContact.getRolodexContactPhoneNo());
                    edt_category_name.setText(selectedContact.getRolodexCategory() != null ? selectedContact.getRolodexCategory() : "");
                    edt_email_add.setText(selectedContact.getRolodexContactEmail() != null ? selectedContact.getRolodexContactEmail() : "");
                    edt_website.setText(selectedContact.getWebsite() != null ? selectedContact.getWebsite() : "");
                    edt_address.setText(selectedContact.getStreetAddress() != null ? selectedContact.getStreetAddress() : "");
                    edt_note.setText(selectedContact.getNotes() != null ? selectedContact.getNotes() : "");
                }
            }
        }
    }
}
