/*
 * Shows a full-width dialog where the user enters a venue's name, capacity, city, state, contact
 * name and phone number, with a red error label under each field. When its view is created it
 * fetches the user's venue contacts through Retrofit. On success the contact names feed an
 * autocomplete list, and picking a name copies that contact's phone into the phone field and locks
 * it. Each text-change handler re-checks only its own field, while the OK button re-checks every
 * field at once. Views are bound in onCreateView and unbound in onDestroyView, which first cancels
 * the pending contact request.
 */
package com.norrano.app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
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
import com.norrano.app.network.models.response.RolodexContectListResponse;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;
import com.norrano.app.utilities.TrestleUtility;
import com.norrano.app.utilities.Utils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shown as a DialogFragment; the save callback below reports back through the target fragment, so
 * a caller relying on it must set one before showing the dialog.
 */
public class AddVenueDialog extends DialogFragment {
    @BindView(R.id.edt_show_venue)
    EditText edt_show_venue;
    @BindView(R.id.edt_show_venue_capacity)
    EditText edt_show_venue_capacity;
    @BindView(R.id.edt_city)
    EditText edt_city;
    @BindView(R.id.edt_state)
    EditText edt_state;
    @BindView(R.id.text_contact_name)
    AutoCompleteTextView text_contact_name;
    @BindView(R.id.edt_phone_no)
    EditText edt_phone_no;


    @BindView(R.id.error_show_venue_detail)
    TextView error_show_venue_detail;

    @BindView(R.id.error_show_venue_capacity)
    TextView error_show_venue_capacity;

    @BindView(R.id.error_show_city)
    TextView error_show_city;

    @BindView(R.id.error_show_state)
    TextView error_show_state;

    @BindView(R.id.error_contacts_name)
    TextView error_contacts_name;

    @BindView(R.id.error_phone_no)
    TextView error_phone_no;

    /**
     * Set in onCreateView from the stored authorized user. The contact request in onViewCreated
     * depends on it, so that order must hold.
     */
    int             userId;
    private VMService vmService;
    String defaultText = "";
    /**
     * Holds the contacts from the last successful fetch, in the same order as the name list given
     * to the autocomplete adapter. A position in that name list is therefore also a position here.
     */
    List<RolodexContectListResponse.DataBean> rolodexContacts = new ArrayList<>();
    private Typeface font;
    private Unbinder unbinder;
    /**
     * Kept as a field so onDestroyView can cancel the request if it is still running.
     */
    private Call<RolodexContectListResponse> contactListCall;

    /**
     * Attaches an empty Bundle; the dialog reads no arguments from it.
     */
    public static AddVenueDialog newInstance() {
        AddVenueDialog addVenueDialog = new AddVenueDialog();
        Bundle args = new Bundle();
        addVenueDialog.setArguments(args);
        return addVenueDialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is built once per fragment instance in onCreate, so it exists before
        // onViewCreated issues the contact request.
        vmService = ServiceGenerator.createService(VMService.class, "http://203.0.113.1:89/virtualmanagerapi/");
        // Typeface applied to every snackbar message below at size 16.
        font = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_venue, container, false);
        // The returned Unbinder is released in onDestroyView, after which the bound views must not
        // be touched.
        unbinder = ButterKnife.bind(this, view);
        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling makes the call report to onFailure with isCanceled true. That branch shows
        // nothing, so no snackbar is raised for a view that is being torn down.
        contactListCall.cancel();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time a view is created, so a recreated view fetches the venue contact list
        // again for the current userId.
        contactListCall = vmService.getContectList("venue", 0, userId);
        contactListCall.enqueue(getResponseContactList);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applied in onStart, once the dialog window exists, so the dialog spans the screen
            // width and its height fits the content.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelButtonClicked(View v) {
        getDialog().dismiss();
    }

    @OnClick(R.id.button_ok)
    public void onOkButtonClicked(View v) {
        // Runs every field check, so each failing field shows its label at the same time.
        validation();
    }

    /**
     * The checks run in the order city, state, venue, capacity, contact, phone, with no early
     * return, and the method returns false if any check fails. For example, an empty city and the
     * phone "12" (if isValidMobile rejects it) show both the city label and the invalid-number
     * label and return false.
     */
    private boolean validation() {
        boolean isValid = true;
        if (Utils.isEmpty(edt_city.getText().toString())) {
            error_show_city.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_city.setText(R.string.city_empty);
            error_show_city.setVisibility(View.VISIBLE);
            isValid = false;
        }
        if (Utils.isEmpty(edt_state.getText().toString())) {
            error_show_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_state.setText(R.string.state_empty);
            error_show_state.setVisibility(View.VISIBLE);
            isValid = false;
        }
        if (Utils.isEmpty(edt_show_venue.getText().toString())) {
            error_show_venue_detail.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_venue_detail.setText(R.string.show_venue_detail);
            error_show_venue_detail.setVisibility(View.VISIBLE);
            isValid = false;
        }
        if (Utils.isEmpty(edt_show_venue_capacity.getText().toString())) {
            error_show_venue_capacity.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_venue_capacity.setText(R.string.show_venue_capacity);
            error_show_venue_capacity.setVisibility(View.VISIBLE);
            isValid = false;
        }

        if (Utils.isEmpty(text_contact_name.getText().toString())) {
            error_contacts_name.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_contacts_name.setText(R.string.name_empty);
            error_contacts_name.setVisibility(View.VISIBLE);
            isValid = false;
        }

        if (Utils.isEmpty(edt_phone_no.getText().toString())) {
            error_phone_no.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_phone_no.setText(R.string.mobile_no);
            error_phone_no.setVisibility(View.VISIBLE);
            isValid = false;
        } else if (!Utils.isValidMobile(edt_phone_no.getText().toString())) {
            error_phone_no.setText(R.string.enter_valide_number);
            error_phone_no.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_phone_no.setVisibility(View.VISIBLE);
            isValid = false;
        }

        return isValid;

    }

    private void setAdapterContactName(ArrayList<String> contactName) {
        AutoCompleteAdapter adapter = new AutoCompleteAdapter(getActivity(), android.R.layout.simple_list_item_1, contactName);
        // Suggestions start filtering after one typed character.
        text_contact_name.setThreshold(1);
        text_contact_name.setAdapter(adapter);
        text_contact_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int selectedPos, long id) {
                // the dropdown holds only the names that match the text: find the chosen one among all
                selectedPos = contactName.indexOf(parent.getItemAtPosition(selectedPos));
                // The remapped index is valid here because the names were built in list order.
                // With duplicate names, indexOf returns the first match: for names Ann, Bob, Ann,
                // choosing either Ann uses the contact at index 0. A null phone leaves the field
                // editable and unchanged.
                if (rolodexContacts.get(selectedPos).getRolodexContactPhoneNo() != null) {
                    edt_phone_no.setText(rolodexContacts.get(selectedPos).getRolodexContactPhoneNo());
                    // Locked so the copied number stays with the chosen contact; onNameChanged
                    // unlocks it when the name is edited.
                    edt_phone_no.setEnabled(false);
                }
            }
        });
    }

    /**
     * Handles the contact-list fetch: it fills the autocomplete on data and otherwise shows a
     * network or server message.
     */
    private Callback<RolodexContectListResponse> getResponseContactList = new Callback<RolodexContectListResponse>() {
        @Override
        public void onResponse(Call<RolodexContectListResponse> call,
                               Response<RolodexContectListResponse> response) {
            // Only a 504 gets the network message here. Retrofit gives a null body for
            // unsuccessful responses, so other error codes show nothing.
            if (!response.isSuccessful()) {
                if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    Snackbar.make(getActivity().findViewById(R.id.relative),
                            TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), font, 16),
                            Snackbar.LENGTH_LONG).show();
                }
            }
            // An empty list is treated like missing data: a successful but empty response falls to
            // the else branch and shows the server's message.
            if (response.isSuccessful() && response.body() != null && response.body().getData() != null &&
                    response.body().getData().size() > 0) {
                // Replaces the earlier list outright; the names are then copied in the same index
                // order for the adapter.
                rolodexContacts = response.body().getData();
                ArrayList<String> array = new ArrayList<String>();
                for (int i = 0; i < rolodexContacts.size(); i++) {
                    array.add(rolodexContacts.get(i).getRolodexContactName());
                }
                setAdapterContactName(array);

            } else if (response.body() != null) {
                Snackbar.make(getActivity().findViewById(R.id.relative),
                        TrestleUtility.getFormattedText(response.body().getMessage(), font, 16), Snackbar.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(Call<RolodexContectListResponse> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            // Cancelled calls stay silent, and other failures raise a message only when
            // NetworkUtility recognizes the exception.
            if (!call.isCanceled()) {
                if (NetworkUtility.isKnownException(t)) {
                    Snackbar.make(getActivity().findViewById(R.id.login_fl),
                            TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), font, 16),
                            Snackbar.LENGTH_LONG).show();
                }
            }
        }
    };

    /**
     * Every edit to the name clears and unlocks the phone, so a number copied from an earlier pick
     * does not remain under a different name. Clearing it also fires onPhoneChanged, which then
     * shows the empty-phone label.
     */
    @OnTextChanged(R.id.text_contact_name)
    protected void onNameChanged(CharSequence text) {
        edt_phone_no.setText("");
        edt_phone_no.setEnabled(true);
        if (Utils.isEmpty(text_contact_name.getText().toString())) {
            error_contacts_name.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_contacts_name.setText(R.string.name_empty);
            error_contacts_name.setVisibility(View.VISIBLE);
        } else {
            error_contacts_name.setText("");
            error_contacts_name.setVisibility(View.GONE);
        }

    }

    /**
     * Repeats the phone rules from validation, including the empty-before-format order, so the
     * live label matches what OK would report.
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

    /**
     * Shows the venue label while the field is empty and collapses it with GONE once text is
     * entered.
     */
    @OnTextChanged(R.id.edt_show_venue)
    protected void onVenueChanged(CharSequence text) {
        if (Utils.isEmpty(edt_show_venue.getText().toString())) {
            error_show_venue_detail.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_venue_detail.setText(R.string.show_venue_detail);
            error_show_venue_detail.setVisibility(View.VISIBLE);
        } else {
            error_show_venue_detail.setText("");
            error_show_venue_detail.setVisibility(View.GONE);
        }
    }

    /**
     * Same empty check as validation for capacity. Any non-empty text clears the label, since only
     * emptiness is tested.
     */
    @OnTextChanged(R.id.edt_show_venue_capacity)
    protected void onVenueCapacityChanged(CharSequence text) {
        if (Utils.isEmpty(edt_show_venue_capacity.getText().toString())) {
            error_show_venue_capacity.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_venue_capacity.setText(R.string.show_venue_capacity);
            error_show_venue_capacity.setVisibility(View.VISIBLE);
        } else {
            error_show_venue_capacity.setText("");
            error_show_venue_capacity.setVisibility(View.GONE);
        }
    }

    @OnTextChanged(R.id.edt_city)
    protected void onCityChanged(CharSequence text) {
        if (Utils.isEmpty(edt_city.getText().toString())) {
            error_show_city.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_city.setText(R.string.city_empty);
            error_show_city.setVisibility(View.VISIBLE);
        } else {
            error_show_city.setText("");
            // City and state labels use INVISIBLE, keeping their space when hidden, whereas the
            // other labels collapse with GONE and shift the layout.
            error_show_city.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same empty check as validation for state, hiding the label with INVISIBLE like the city
     * label.
     */
    @OnTextChanged(R.id.edt_state)
    protected void onStateChanged(CharSequence text) {
        if (Utils.isEmpty(edt_state.getText().toString())) {
            error_show_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_state.setText(R.string.state_empty);
            error_show_state.setVisibility(View.VISIBLE);
        } else {
            error_show_state.setText("");
            error_show_state.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles a save response: on success it toasts the server message, dismisses the dialog and
     * passes RESULT_OK with the activity's intent to the target fragment. A successful response
     * with a null body does nothing.
     */
    private Callback<CommonResponse> getResponse = new Callback<CommonResponse>() {
        @Override
        public void onResponse(Call<CommonResponse> call,
                               Response<CommonResponse> response) {
            if (!response.isSuccessful()) {
                if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    Snackbar.make(getActivity().findViewById(R.id.relative),
                            TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), font, 16),
                            Snackbar.LENGTH_LONG).show();
                }
            }
            if (response.isSuccessful() && response.body() != null) {
                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                // The dismiss comes before the target is notified, so the caller's
                // onActivityResult runs with the dialog already closing. getTargetFragment returns
                // null if no target was set.
                getDialog().dismiss();
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, getActivity().getIntent());
            } else if (response.body() != null) {
                Snackbar.make(getActivity().findViewById(R.id.relative),
                        TrestleUtility.getFormattedText(response.body().getMessage(), font, 16), Snackbar.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(Call<CommonResponse> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            // As with the contact fetch, cancelled calls and unrecognized exceptions produce no
            // message.
            if (!call.isCanceled()) {
                if (NetworkUtility.isKnownException(t)) {
                    Snackbar.make(getActivity().findViewById(R.id.login_fl),
                            TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), font, 16),
                            Snackbar.LENGTH_LONG).show();
                }
            }
        }
    };

    /**
     * Opens the suggestion list as soon as the field gains focus, before any character is typed.
     */
    @OnFocusChange(R.id.text_contact_name)
    public void onContactFocusChange(View view, boolean hasFocus) {
        if (hasFocus){
            text_contact_name.showDropDown();
        }
    }
}
