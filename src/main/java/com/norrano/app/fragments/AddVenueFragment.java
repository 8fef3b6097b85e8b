/*
 * Form screen for adding a venue: the user enters the venue name, city, state, capacity and a
 * contact, can fill fields from a Google Places pick or from a saved contact, and the form is
 * posted to the server. Contacts are fetched once the view exists and feed the contact-name
 * autocomplete. Choosing a suggestion copies that contact's details into the fields and locks them
 * until the name is edited again. Text watchers redraw each field's error label while the user
 * types, and validation() checks everything at once before the save call goes out. Both network
 * calls go into pendingCalls and answer through shared callback fields, and a successful save
 * finishes the host activity with RESULT_OK.
 */
package com.norrano.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.material.snackbar.Snackbar;
import com.hbb20.CountryCodePicker;
import com.norrano.app.R;
import com.norrano.app.adapters.AutoCompleteAdapter;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.models.response.CommonResponse;
import com.norrano.app.network.models.response.RolodexContectListResponse;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.ui.CustomEditTextDrawble;
import com.norrano.app.ui.DrawableClickListener;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;
import com.norrano.app.utilities.TrestleUtility;
import com.norrano.app.utilities.Utils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddVenueFragment extends BaseFragment {

    private static String TAG = "AddVenueFragment";
    @BindView(R.id.cancel_action)
    ImageView cancel_action;
    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;
    @BindView(R.id.edt_show_venue)
    CustomEditTextDrawble edt_show_venue;
    @BindView(R.id.edt_city)
    EditText edt_city;
    @BindView(R.id.edt_state)
    EditText edt_state;
    @BindView(R.id.edt_show_venue_capacity)
    EditText edt_show_venue_capacity;
    @BindView(R.id.text_contact_name)
    AutoCompleteTextView text_contact_name;
    @BindView(R.id.edt_phone_no)
    EditText edt_phone_no;
    @BindView(R.id.country_code)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.edt_email_add)
    EditText edt_email_add;
    @BindView(R.id.edt_address)
    EditText edt_address;
    @BindView(R.id.edt_website)
    EditText edt_website;
    @BindView(R.id.edt_note)
    EditText edt_note;
    /**
     * Request code passed to startActivityForResult for the Places picker and matched again in
     * onActivityResult.
     */
    int autocompleteRequestCode = 1 ;
    Geocoder geocoder;
    private Unbinder unbinder;
    /**
     * Set in onResume, so the callbacks, onCancel and the Places code that read it assume the
     * fragment has resumed at least once.
     */
    Activity activity;
    /**
     * Read from the stored authorized user in onCreateView, before onViewCreated sends it with the
     * contact request; it is also sent with the save.
     */
    int userId;
    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;

    @BindView(R.id.error_show_city)
    TextView error_show_city;

    @BindView(R.id.error_show_venue_detail)
    TextView error_show_venue_detail;

    @BindView(R.id.error_show_state)
    TextView error_show_state;

    @BindView(R.id.error_show_venue_capacity)
    TextView error_show_venue_capacity;

    @BindView(R.id.error_contacts_name)
    TextView error_contacts_name;

    @BindView(R.id.error_phone_no)
    TextView error_phone_no;

    @BindView(R.id.error_email_add)
    TextView error_email_add;

    private VMService vmService;
    private Typeface font;

    String pendingText = "";

    /**
     * Replaced by the server list on a non-empty reply. Its order matches the names handed to the
     * adapter, and the item-click lookup relies on that.
     */
    List<RolodexContectListResponse.DataBean> contactList = new ArrayList<>();
    /**
     * Holds the phone number from the last Places pick with its prefix stripped. It is reassigned
     * only when that number contains a space.
     */
    String localPhoneNumber ;

    /**
     * Callback for the save request. Any non-2xx reply hides the loader, and a 504 also shows the
     * network snackbar. A 2xx reply with a body toasts the server message, returns RESULT_OK to
     * the caller and finishes the activity.
     */
    private  Callback<CommonResponse>getResponse=new Callback<CommonResponse>() {
        @Override
        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
            if (!response.isSuccessful()) {
                loadingImageView.setVisibility(View.GONE);
                if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {

                    Snackbar.make(getActivity().findViewById(android.R.id.content), TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), font, 16), Snackbar.LENGTH_LONG).show();
                }

            }
            if (response.isSuccessful() && response.body() != null) {
                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                Log.d(TAG,response.body().toString());
                // The result is set before finish() so the caller receives RESULT_OK with an empty
                // Intent.
                activity.setResult(Activity.RESULT_OK, new Intent());
                loadingImageView.setVisibility(View.GONE);
                activity.finish();
            }
            else {
                loadingImageView.setVisibility(View.GONE);
                if (response.body() != null) {
                    Snackbar.make(getActivity().findViewById(android.R.id.content), TrestleUtility.getFormattedText(response.body().getMessage(), font, 16), Snackbar.LENGTH_LONG).show();
                }

            }
        }
        @Override
        public void onFailure(Call<CommonResponse> call, Throwable t) {
            // Failures are logged first. A cancelled call leaves the screen untouched; otherwise
            // the loader is hidden, and only exceptions that NetworkUtility recognises get the
            // snackbar.
            NetworkLogUtility.logFailure(call, t);
            if (!call.isCanceled()) {
                loadingImageView.setVisibility(View.GONE);
                if (NetworkUtility.isKnownException(t)) {
                    Snackbar.make(getActivity().findViewById(android.R.id.content), TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), font, 16), Snackbar.LENGTH_LONG).show();
                }
            }
        }
    };

    /**
     * Callback for the venue contact list. Only a 2xx reply holding at least one contact changes
     * state: contactList is replaced and the names, copied in the same order, become the
     * autocomplete suggestions. An empty list leaves the earlier suggestions in place.
     */
    private Callback<RolodexContectListResponse> getResponseContactList = new Callback<RolodexContectListResponse>() {
        @Override
        public void onFailure(Call<RolodexContectListResponse> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);

            // Cancelled calls show nothing; unlike the save callback, there is no loader to hide
            // here.
            if (!call.isCanceled()) {
                if (NetworkUtility.isKnownException(t)) {
                    Snackbar.make(getActivity().findViewById(android.R.id.content), TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), font, 16), Snackbar.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public void onResponse(Call<RolodexContectListResponse> call, Response<RolodexContectListResponse> response) {

            // A non-2xx reply shows the network snackbar only on a 504; other codes show nothing
            // here.
            if (!response.isSuccessful()) {
                if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    Snackbar.make(getActivity().findViewById(android.R.id.content), TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), font, 16), Snackbar.LENGTH_LONG).show();
                }

            }

            if (response.isSuccessful() && response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    contactList = response.body().getData();
                    List<String> stringArrayList = new ArrayList<String>();

                    for (int i = 0; i < contactList.size(); i++) {
                        stringArrayList.add(contactList.get(i).getRolodexContactName());
                    }
                    setAdapterContactName((ArrayList<String>)stringArrayList);

            }
            else if (response.body() != null) {
                    Snackbar.make(getActivity().findViewById(android.R.id.content), TrestleUtility.getFormattedText(response.body().getMessage(), font, 16), Snackbar.LENGTH_LONG).show();
            }
        }
    };

    public AddVenueFragment() {
    }

    /**
     * Builds the fragment with an empty argument bundle; the fragment reads no arguments.
     */
    public static AddVenueFragment newInstance() {
        AddVenueFragment fragment = new AddVenueFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The service is built once per fragment instance and shared by the contact-list call and
        // the save call.
        vmService = ServiceGenerator.createService(VMService.class, "http://203.0.113.10:89/virtualmanagerapi/");

        // Typeface used to style every snackbar message this fragment shows, at size 16.
        font = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_add_venue, container, false);
        unbinder=ButterKnife.bind(this, view);
        // Must run before onViewCreated, which sends this id with the contact request.
        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();
        geocoder = new Geocoder(getActivity());
        cancel_action.setBackground(getActivity().getResources().getDrawable(R.drawable.cancel));
        txt_toolbar.setText(R.string.add_venue);
        loadingImageView.setVisibility(View.GONE);
        // Only a tap on the right-hand drawable of the venue field opens the Places picker; taps
        // on any other drawable position are ignored.
        edt_show_venue.setDrawableClickListener(new DrawableClickListener() {
            public void onClick(DrawablePosition target) {
                switch (target) {
                    case RIGHT:
                        Log.d(TAG,target.toString());
                        callPlaceAutocompleteActivityIntent();
                        break;
                    default:
                        break;
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /*====load venue contacts for the name autocomplete====*/
        Call<RolodexContectListResponse> contactListCall = vmService.getContectList("venue",0,userId);
        pendingCalls.add(contactListCall);
        contactListCall.enqueue(getResponseContactList);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cached here rather than in onCreate, so anything that reads activity before the first
        // resume sees null.
        activity = getActivity();
    }

    @OnClick(R.id.cancel_action)
    void onCancel(View view) {
        activity.onBackPressed();

    }



    /**
     * Live check of the phone field. An empty field shows the mobile-number prompt, a number that
     * Utils.isValidMobile accepts hides the label, and anything else shows the invalid-number
     * message. validation() repeats the same three cases.
     */
    @OnTextChanged(R.id.edt_phone_no)
    protected void onPhoneChanged(CharSequence text) {


        if(Utils.isEmpty(edt_phone_no.getText().toString())){
            error_phone_no.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_phone_no.setText(R.string.mobile_no);
            error_phone_no.setVisibility(View.VISIBLE);
        }else if(Utils.isValidMobile(edt_phone_no.getText().toString())){
            error_phone_no.setText("");
            error_phone_no.setVisibility(View.GONE);
        }else {
            error_phone_no.setText(R.string.enter_valide_number);
            error_phone_no.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_phone_no.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Live check of the email field with three outcomes like the phone check: empty prompt, hidden
     * label for a valid address, or the invalid-email message.
     */
    @OnTextChanged(R.id.edt_email_add)
    protected void onEmailChanged(CharSequence text) {

        if(Utils.isEmpty(edt_email_add.getText().toString())){
            error_email_add.setText(R.string.enter_empty_email);
            error_email_add.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_email_add.setVisibility(View.VISIBLE);
        }else if(Utils.isValidEmail(edt_email_add.getText().toString())){
            error_email_add.setText("");
            error_email_add.setVisibility(View.GONE);
        }
        else
        {
            error_email_add.setText(R.string.enter_valid_email);
            error_email_add.setTextColor(ContextCompat.getColor(getActivity(),R.color.red_600));
            error_email_add.setVisibility(View.VISIBLE);
        }
    }




    /**
     * City and state errors are cleared with INVISIBLE rather than GONE, so their labels keep
     * their space in the layout; the other fields collapse theirs.
     */
    @OnTextChanged(R.id.edt_city)
    protected void onCityChanged(CharSequence text) {

        if(Utils.isEmpty(edt_city.getText().toString())){
            error_show_city.setTextColor(ContextCompat.getColor(getActivity(),R.color.red_600));
            error_show_city.setText(R.string.city_empty);
            error_show_city.setVisibility(View.VISIBLE);
        }else{
            error_show_city.setText("");
            error_show_city.setVisibility(View.INVISIBLE);
        }
    }

    @OnTextChanged(R.id.edt_state)
    protected void onStateChanged(CharSequence text) {

        if(Utils.isEmpty(edt_state.getText().toString())){
            error_show_state.setTextColor(ContextCompat.getColor(getActivity(),R.color.red_600));
            error_show_state.setText(R.string.state_empty);
            error_show_state.setVisibility(View.VISIBLE);
        }else{
            error_show_state.setText("");
            error_show_state.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs on every edit of the contact name, including text written by picking a suggestion. A
     * disabled email field serves as the sign that a contact was picked, because the item-click
     * handler disables it.
     */
    @OnTextChanged(R.id.text_contact_name)
    protected void onNameChanged(CharSequence text) {
        // a typed name leaves the contact that was picked: its details go and the fields open again
        if (!edt_email_add.isEnabled()) {
            enableAllView();
        }
        if(Utils.isEmpty(text_contact_name.getText().toString())){
            error_contacts_name.setTextColor(ContextCompat.getColor(getActivity(),R.color.red_600));
            error_contacts_name.setText(R.string.name_empty);
            error_contacts_name.setVisibility(View.VISIBLE);
        }else{
            error_contacts_name.setText("");
            error_contacts_name.setVisibility(View.GONE);
        }
    }
    /**
     * Capacity is checked only for presence: any non-empty text, numeric or not, clears the error.
     */
    @OnTextChanged(R.id.edt_show_venue_capacity)
    protected void onVenueCapacityChanged(CharSequence text) {

        if(Utils.isEmpty(edt_show_venue_capacity.getText().toString())){
            error_show_venue_capacity.setTextColor(ContextCompat.getColor(getActivity(),R.color.red_600));
            error_show_venue_capacity.setText(R.string.show_venue_capacity);
            error_show_venue_capacity.setVisibility(View.VISIBLE);
        }else{
            error_show_venue_capacity.setText("");
            error_show_venue_capacity.setVisibility(View.GONE);
        }
    }

    /**
     * Checks city, state, venue name, capacity and contact name without stopping, so every empty
     * required field shows its error in one pass, and the outcome is collected in isValidate. The
     * phone and email checks return false at once instead. Example: an empty city with phone "abc"
     * shows both the city error and the phone error, then returns false without looking at the
     * email.
     */
    private boolean validation(){
        boolean isValidate = true;

        if (Utils.isEmpty(edt_city.getText().toString())) {
            error_show_city.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_city.setText(R.string.city_empty);
            error_show_city.setVisibility(View.VISIBLE);
            isValidate = false;
        }
        if (Utils.isEmpty(edt_state.getText().toString())) {
            error_show_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_state.setText(R.string.state_empty);
            error_show_state.setVisibility(View.VISIBLE);
            isValidate = false;
        }

        if (Utils.isEmpty(edt_show_venue.getText().toString())) {
            error_show_venue_detail.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_venue_detail.setText(R.string.show_venue_detail);
            error_show_venue_detail.setVisibility(View.VISIBLE);
            isValidate = false;
        }
        if (Utils.isEmpty(edt_show_venue_capacity.getText().toString())) {
            error_show_venue_capacity.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_venue_capacity.setText(R.string.show_venue_capacity);
            error_show_venue_capacity.setVisibility(View.VISIBLE);
            isValidate = false;
        }

        if (Utils.isEmpty(text_contact_name.getText().toString())) {
            error_contacts_name.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_contacts_name.setText(R.string.name_empty);
            error_contacts_name.setVisibility(View.VISIBLE);
            isValidate = false;
        }

        if (Utils.isEmpty(edt_phone_no.getText().toString())) {
            error_phone_no.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_phone_no.setText(R.string.mobile_no);
            error_phone_no.setVisibility(View.VISIBLE);
            return false;
        } else if (!Utils.isValidMobile(edt_phone_no.getText().toString())) {
            error_phone_no.setText(R.string.enter_valide_number);
            error_phone_no.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_phone_no.setVisibility(View.VISIBLE);
            return false;
        }

        // Email is optional here: an empty field passes, and only a non-empty value must satisfy
        // Utils.isValidEmail.
        if (!Utils.isEmpty(edt_email_add.getText().toString())) {
            if (!Utils.isValidEmail(edt_email_add.getText().toString())) {
                error_email_add.setText(R.string.enter_valid_email);
                error_email_add.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
                error_email_add.setVisibility(View.VISIBLE);
                return false;
            }
        }

        return isValidate;
    }






    /**
     * Nothing is sent unless validation() passes. The loader shown here is hidden again by either
     * branch of getResponse.
     */
    @OnClick(R.id.ll_ok)
    public void onOkButtonClicked(View v) {
        if(validation()) {
            loadingImageView.setVisibility(View.VISIBLE);
            // The country code goes as its own argument with a leading plus, such as "+44", beside
            // the local number. Optional fields left blank are sent as empty strings.
            Call<CommonResponse> saveCall = vmService.addVenueMasterData(edt_show_venue.getText().toString(), edt_state.getText().toString(), edt_city.getText().toString(), edt_show_venue_capacity.getText().toString(), text_contact_name.getText().toString(), edt_phone_no.getText().toString(), countryCodePicker.getSelectedCountryCodeWithPlus(), edt_email_add.getText().toString(), edt_address.getText().toString(), edt_website.getText().toString(), edt_note.getText().toString(), userId);
            pendingCalls.add(saveCall);
            saveCall.enqueue(getResponse);

        }
    }


    /**
     * Opens the full-screen Places picker with the request code above. If Play services is missing
     * or needs repair, the exception is caught and no picker appears.
     */
    private void callPlaceAutocompleteActivityIntent() {
        try {
            Intent intent =
                    new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                            .build(activity);
            startActivityForResult(intent, autocompleteRequestCode);
        } catch (GooglePlayServicesRepairableException e) {

        } catch (GooglePlayServicesNotAvailableException e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only replies to the Places request are handled here. An OK result fills the form, and an
        // error result only logs the returned status.
        if (requestCode == autocompleteRequestCode) {
            if (resultCode == Activity.RESULT_OK) {

                Place place = PlaceAutocomplete.getPlace(activity, data);
                if(place.getName()!= null) {
                    // The cursor moves to the end so further typing appends to the picked name.
                    edt_show_venue.setText(String.valueOf(place.getName()));
                    edt_show_venue.setSelection(edt_show_venue.length());
                    edt_show_venue.removeTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                }

                if(place.getPhoneNumber().length()>0) {
                    // Keep only the part after the country prefix
                    if(place.getPhoneNumber().toString().contains(" ")){
                        // Example: in "+44 20 7946 0000" the first space is at index 3, so the
                        // substring from 4 gives "20 7946 0000"; later spaces stay.
                        int getStartIndex = place.getPhoneNumber().toString().indexOf(" ");
                       localPhoneNumber = place.getPhoneNumber().toString().substring(getStartIndex+1,place.getPhoneNumber().toString().length());
                    }
                    edt_phone_no.setText(String.valueOf(localPhoneNumber));
                }
                if(place.getAddress() !="") {
                    edt_address.setText(String.valueOf(place.getAddress()));
                }

                // The website is written only when the picked place has a non-null URI that is not
                // Uri.EMPTY.
                if (place.getWebsiteUri() != Uri.EMPTY && place.getWebsiteUri() != null ) {
                    String websiteUri = place.getWebsiteUri().toString();
                    if(websiteUri != null)
                    edt_website.setText(websiteUri);
                }
                try {
                    // Reverse-geocodes the place coordinates, asking for at most one address. Its
                    // admin area fills state and its locality fills city.
                    List<Address>  addresses = geocoder.getFromLocation(place.getLatLng().latitude, place.getLatLng().longitude, 1);
                    Log.i(TAG, "address:" + addresses.toString());

                    edt_state.setText(String.valueOf(addresses.get(0).getAdminArea()));
                    edt_city.setText(String.valueOf(addresses.get(0).getLocality()));
                } catch (IOException | IndexOutOfBoundsException e) { // no geocoder, or no address for the place
                    e.printStackTrace();
                }
                Log.i(TAG, "Place:" + place.toString());
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(activity, data);
                Log.i(TAG, status.getStatusMessage());
            }
        }
    }


    /**
     * Builds the name suggestions from tempList, a copy of contactList's names in the same order,
     * and wires the pick handler that copies the chosen contact into the form.
     */
    private void setAdapterContactName(ArrayList<String> tempList) {

        AutoCompleteAdapter mAdapter = new AutoCompleteAdapter(getActivity(), android.R.layout.simple_list_item_1, tempList);
        // A threshold of 1 makes suggestions appear after the first typed character.
        text_contact_name.setThreshold(1);
        text_contact_name.setAdapter(mAdapter);

        text_contact_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the dropdown holds only the names that match the text: find the chosen one among all
                position = tempList.indexOf(parent.getItemAtPosition(position));

                // The phone is locked only when the contact has one. The country picker, email,
                // address, website and note are locked whether or not the contact supplied a
                // value, and they keep whatever text they already held.
                if(isNotEmpty(contactList.get(position).getRolodexContactPhoneNo())) {
                    edt_phone_no.setText(contactList.get(position).getRolodexContactPhoneNo());
                    edt_phone_no.setEnabled(false);
                }
                if(isNotEmpty(contactList.get(position).getCountryCode())) {
                    // Example: "+44" loses its plus, and "44" is parsed to 44, which selects that
                    // calling code in the picker.
                    String code =  contactList.get(position).getCountryCode().replace("+","");
                    countryCodePicker.setCountryForPhoneCode(Integer.parseInt(code));
                }
                countryCodePicker.setEnabled(false);
                if(isNotEmpty(contactList.get(position).getRolodexContactEmail())) {
                    edt_email_add.setText(contactList.get(position).getRolodexContactEmail());
                }
                edt_email_add.setEnabled(false);
                if(isNotEmpty(contactList.get(position).getStreetAddress())) {
                    edt_address.setText(contactList.get(position).getStreetAddress());
                }
                edt_address.setEnabled(false);
                if(isNotEmpty(contactList.get(position).getWebsite())) {
                    edt_website.setText(contactList.get(position).getWebsite());
                }
                edt_website.setEnabled(false);
                if(isNotEmpty(contactList.get(position).getNotes())) {
                    edt_note.setText(contactList.get(position).getNotes());
                }
                edt_note.setEnabled(false);
                edt_show_venue.setSelection(edt_show_venue.getText().length());
            }
        });
    }

    /**
     * True for any non-null string other than "", so a string of spaces counts as not empty.
     */
    private boolean isNotEmpty(String stVal){
        if(stVal != null && !stVal.equalsIgnoreCase("")){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Undoes a contact pick: phone, email, website and note are cleared and re-enabled, while the
     * address is re-enabled with its text kept.
     */
    private void enableAllView(){
        edt_phone_no.setText("");
        edt_phone_no.setEnabled(true);

        edt_email_add.setText("");
        edt_email_add.setEnabled(true);

        edt_website.setText("");
        edt_website.setEnabled(true);

        edt_note.setText("");
        edt_note.setEnabled(true);

        edt_address.setEnabled(true);
    }

    /**
     * Opens the suggestion list as soon as the name field gains focus, without waiting for a typed
     * character.
     */
    @OnFocusChange(R.id.text_contact_name)
    public void onContactFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            text_contact_name.showDropDown();
    }
}
