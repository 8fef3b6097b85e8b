/*
 * Runs a form for creating or editing a show: name, description, city, state, venue, capacity,
 * date and time, and contact details. On submit it validates every field, matches the typed venue
 * against the user's fetched venue list, and posts the data through VMService. On success it
 * cancels any alarm set for the show's old time and schedules an AlarmManager broadcast to
 * NotificationPublisher at the new time, then opens the calendar screen. A "showList" argument
 * switches the form into edit mode: the fields are prefilled and a delete action appears. The date
 * and time pickers chain together to fill showDate and showTime, which createID and milliseconds
 * later parse as one string.
 */
package com.norrano.app.fragments;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.norrano.app.R;
import com.norrano.app.NorraNoApplication;
import com.norrano.app.activities.CalendarShowsActivity;
import com.norrano.app.activities.SelectVenueActivity;
import com.norrano.app.network.ConnectivityReceiver;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.models.response.CityListResponse;
import com.norrano.app.network.models.response.CommonResponse;
import com.norrano.app.network.models.response.ShowListObject;
import com.norrano.app.network.models.response.StateListResponse;
import com.norrano.app.network.models.response.VenueListResponse;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.util.NotificationPublisher;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;
import com.norrano.app.utilities.NotificationUtility;
import com.norrano.app.utilities.TrestleUtility;
import com.norrano.app.utilities.Utils;

import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the connectivity listener so that onNetworkConnectionChanged runs once onResume has
 * registered this fragment with the application.
 */
public class AddShowFragment extends BaseFragment implements ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Extra key put on the calendar-screen intent with value 1 after a save succeeds.
     */
    public static final String SEND_SCREEN_ID = "SEND_SCREEN_ID";

    /**
     * ButterKnife binds these views in onCreateView and releases them in onDestroyView, so they
     * can be used only between those two calls.
     */
    @BindView(R.id.edt_show_name)
    EditText edt_show_name;
    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;
    @BindView(R.id.edt_descriptoin)
    EditText edt_descriptoin;
    @BindView(R.id.edt_city)
    EditText edt_city;
    @BindView(R.id.edt_state)
    EditText edt_state;
    @BindView(R.id.edt_show_venue)
    EditText edt_show_venue;
    @BindView(R.id.edt_show_venue_capacity)
    EditText edt_show_venue_capacity;
    @BindView(R.id.edt_show_venue_date)
    EditText edt_show_venue_date;
    @BindView(R.id.edt_contacts_name)
    EditText edt_contacts_name;
    @BindView(R.id.edt_phone_no)
    EditText edt_phone_no;
    @BindView(R.id.edt_email_add)
    EditText edt_email_add;
    /**
     * Each error label sits under one input. validation() and the matching text-change handler
     * colour it red and set its message.
     */
    @BindView(R.id.error_show_name)
    TextView error_show_name;
    @BindView(R.id.error_show_description)
    TextView error_show_description;
    @BindView(R.id.error_show_city)
    TextView error_show_city;
    @BindView(R.id.error_show_state)
    TextView error_show_state;
    @BindView(R.id.error_show_venue_detail)
    TextView error_show_venue_detail;
    @BindView(R.id.error_show_venue_capacity)
    TextView error_show_venue_capacity;
    @BindView(R.id.error_show_venue_date)
    TextView error_show_venue_date;
    @BindView(R.id.error_contacts_name)
    TextView error_contacts_name;
    @BindView(R.id.error_phone_no)
    TextView error_phone_no;
    @BindView(R.id.error_email_add)
    TextView error_email_add;
    @BindView(R.id.ivAddshow)
    ImageView ivAddshow;
    @BindView(R.id.delete_img)
    ImageView delete_img;
    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;
    @BindView(R.id.txt_add_show)
    TextView txt_add_show;
    @BindView(R.id.cancel_action)
    ImageView cancel_action;


    /**
     * Read from resources in onResume and shown in every "offline" snackbar.
     */
    String internetMessage;
    /**
     * Loaded in onCreateView and passed to TrestleUtility so snackbar text is styled at size 16.
     */
    private Typeface font;

    boolean nameValid = false, descriptionValid = false, cityValid = false, stateValid = false,
            venueValid = false, capacityValid = false;
    private VMService vmService;
    /**
     * Stays 0 in add mode; in edit mode it is taken from showData. It is passed both to
     * postShowData and to deleteShow.
     */
    private int showId = 0;

    private Unbinder unbinder;

    /**
     * timeText is the picker's raw "H:m" text, and dateText is the padded "dd/MM/yyyy" text the
     * date listener builds for the time listener.
     */
    String timeText, dateText;
    /**
     * showDate is "dd-MMM-yyyy" and showTime is "h:mm a". They are sent to the server, and joined
     * with one space they match the pattern that createID and milliseconds parse.
     */
    String showDate, showTime;
    /**
     * isoDate ("yyyy-MM-dd") is only used to seed the date picker in edit mode. displayDate
     * ("MMM-dd-yyyy") is only shown in the date field.
     */
    String isoDate, displayDate;
    /**
     * Non-null only in edit mode. Its stored date and time identify the alarm to cancel before the
     * show is rescheduled or deleted.
     */
    ShowListObject.DataBean showData;

    /**
     * Created in the instance initializer at the end of the class. Once a date is picked, it opens
     * the time dialog with mytimeListener.
     */
    private DatePickerDialog.OnDateSetListener myDateListener;

    private TimePickerDialog.OnTimeSetListener mytimeListener;
    private List<StateListResponse.StateList> stateLists;
    /**
     * hrSetStart and minSetStart seed the time dialog and are updated on every pick. In add mode
     * they start at 0, so the first dialog opens at 0:00.
     */
    private int selectedYear, hrSetStart, minSetStart, selectedMonth, selectedDay;
    private List<CityListResponse.CityList> cityLists;
    /**
     * Reset to an empty list on every onResume before the refetch. addShow searches it to turn the
     * typed venue name into an id.
     */
    private List<VenueListResponse.VenueList> venueLists = new ArrayList<>();
    private int venueId = 0;

    /**
     * year_start, month_start and day_start seed the date dialog: today by default, the show's own
     * date in edit mode, and the last pick afterwards. The month is zero-based, as Calendar uses.
     */
    private Calendar calendar;
    private int year_start, month_start, day_start, year_c, month_c, date_c;
    String monthText;
    /**
     * dayText and monthText are zero-padded to two digits for dateText. time24 holds the stored
     * show time as "HH : mm" so it can be split into hour and minute.
     */
    String dayText;
    String time24;


    /***
     * Method to check internet connection
     */
    private void checkConnection() {
        // A snackbar appears only when there is no connection. Being online shows nothing.
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    public AddShowFragment() {
        // Required empty public constructor
    }

    /**
     * Passes an empty bundle: getArguments() is non-null but holds no "showList", so the form
     * stays in add mode.
     */
    public static AddShowFragment newInstance() {
        AddShowFragment fragment = new AddShowFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A bundle whose "showList" entry is a ShowListObject.DataBean opens the form in edit mode for
     * that show.
     */
    public static AddShowFragment newInstance(Bundle bundle) {
        AddShowFragment fragment = new AddShowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Rebuilds a PendingIntent with the same request code (from the stored date and time) and
     * target receiver that scheduleNotification used. AlarmManager.cancel matches on request code
     * and intent identity, and ignores extras, so the earlier alarm is removed even though the
     * notification object is rebuilt.
     */
    private void removeNotificationForEditEvent() {
        if (showData != null) {
            // Uses the show's stored date and time, not the edited ones, so this matches the id
            // the alarm was created with when the show was last saved.
            int cancelId = createID(showData.getShowDate() + " " + showData.getShowTime());
            Log.d("Cancel Id", "" + cancelId);

            NotificationUtility notificationUtils = new
                    NotificationUtility(getContext());

            Notification n = notificationUtils.getNotification(showData.getShowName(), showData.getShowDescription(), cancelId);

            Intent notificationIntent = new Intent(getActivity(), NotificationPublisher.class);
            notificationIntent.putExtra(NotificationPublisher.NOTIFICATION_ID, cancelId);
            notificationIntent.putExtra(NotificationPublisher.NOTIFICATION, n);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(), cancelId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }
    }

    public static final String workTag = "notificationWork";

    /**
     * The argument is an absolute wall-clock time in epoch milliseconds, as RTC_WAKEUP expects,
     * not a relative delay. After setting the alarm this method opens the calendar screen and
     * finishes the host activity, so it has to be the last step of a save.
     */
    private void scheduleNotification(long delay) {


        NotificationUtility notificationUtils = new
                NotificationUtility(getContext());

        // The same id serves as the PendingIntent request code and as the notification id. A later
        // edit or delete can then rebuild the same PendingIntent from the saved date and time and
        // cancel it.
        int cancelId = createID(showDate + " " + showTime);
        System.out.println("Save id-------" + cancelId);
        // The notification's title and text are taken from the form at save time, not from
        // showData.
        Notification notification = notificationUtils.getNotification(edt_show_name.getText().toString(), edt_descriptoin.getText().toString(), cancelId);

        Intent notificationIntent = new Intent(getActivity(), NotificationPublisher.class);
        notificationIntent.putExtra(NotificationPublisher.NOTIFICATION_ID, cancelId);
        notificationIntent.putExtra(NotificationPublisher.NOTIFICATION, notification);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(), cancelId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, delay, pendingIntent);
        Intent mainIntent = new Intent(getActivity(), CalendarShowsActivity.class);
        mainIntent.putExtra(SEND_SCREEN_ID, 1);
        getActivity().startActivity(mainIntent);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        getActivity().finish();

    }

    /**
     * Joins showDate and showTime into the "dd-MMM-yyyy h:mm aa" form that milliseconds parses.
     * The alarm therefore fires at the chosen show time in the device's time zone.
     */
    private void setNotification() {
        scheduleNotification(milliseconds(showDate + " " + showTime));

    }

    /**
     * Method to show Snack bar
     */
    private void showSnack(boolean isConnected) {
        String message;
        if (!isConnected) {
            message = internetMessage;
            Snackbar.make(getActivity().findViewById(R.id.relative),
                    TrestleUtility.getFormattedText(message, font, 16),
                    Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Checks every field without stopping at the first failure, so all errors show at once; it
     * returns false if any check failed. Phone and email are also format-checked through Utils.
     * Valid fields are not hidden here; the text-change handlers clear their errors.
     */
    private boolean validation() {
        boolean validate = true;

        if (Utils.isEmpty(edt_show_name.getText().toString())) {
            error_show_name
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_name.setText(R.string.emapty_show_name_msg);
            error_show_name.setVisibility(View.VISIBLE);
            validate = false;
        }
        if (Utils.isEmpty(edt_descriptoin.getText().toString())) {
            error_show_description
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_description.setText(R.string.empty_show_description);
            error_show_description.setVisibility(View.VISIBLE);
            validate = false;
        }

        if (Utils.isEmpty(edt_city.getText().toString())) {
            error_show_city
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_city.setText(R.string.city_empty);
            error_show_city.setVisibility(View.VISIBLE);
            validate = false;
        }
        if (Utils.isEmpty(edt_state.getText().toString())) {
            error_show_state
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_state.setText(R.string.state_empty);
            error_show_state.setVisibility(View.VISIBLE);
            validate = false;
        }
        if (Utils.isEmpty(edt_show_venue.getText().toString())) {
            error_show_venue_detail
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_venue_detail.setText(R.string.show_venue_detail);
            error_show_venue_detail.setVisibility(View.VISIBLE);
            validate = false;
        }
        if (Utils.isEmpty(edt_show_venue_capacity.getText().toString())) {
            error_show_venue_capacity
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_venue_capacity.setText(R.string.show_venue_capacity);
            error_show_venue_capacity.setVisibility(View.VISIBLE);
            validate = false;
        }

        if (Utils.isEmpty(edt_show_venue_date.getText().toString())) {
            error_show_venue_date
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_venue_date.setText(R.string.show_venue_date);
            error_show_venue_date.setVisibility(View.VISIBLE);
            validate = false;
        }

        if (Utils.isEmpty(edt_contacts_name.getText().toString())) {
            error_contacts_name
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_contacts_name.setText(R.string.name_empty);
            error_contacts_name.setVisibility(View.VISIBLE);
            validate = false;
        }
        if (Utils.isEmpty(edt_phone_no.getText().toString())) {
            error_phone_no
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_phone_no.setText(R.string.mobile_no);
            error_phone_no.setVisibility(View.VISIBLE);
            validate = false;
        } else if (!Utils.isValidMobile(edt_phone_no.getText().toString())) {
            error_phone_no.setText(R.string.enter_valide_number);
            error_phone_no.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_phone_no.setVisibility(View.VISIBLE);
            validate = false;

        }
        if (Utils.isEmpty(edt_email_add.getText().toString())) {
            error_email_add
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_email_add.setText(R.string.enter_empty_email);
            error_email_add.setVisibility(View.VISIBLE);
            validate = false;
        } else {
            if (!Utils.isValidEmail(edt_email_add.getText().toString())) {
                error_email_add.setText(R.string.enter_valid_email);
                error_email_add.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
                error_email_add.setVisibility(View.VISIBLE);
                validate = false;
            }

        }

        return validate;
    }

    /*
    Fetches the venue list of the signed-in user
     */

    public void GetVenueList() {
        // Uses the signed-in user's id from prefs. The call is registered in pendingCalls, and its
        // result replaces venueLists in getVenueListCallBack.
        int uId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();
        Call<VenueListResponse> call = vmService.getVenueList(uId);
        pendingCalls.add(call);
        call.enqueue(getVenueListCallBack);
    }


    /**
     * Handles the deleteShow result. On a 2xx response with a body it toasts the server message,
     * cancels the show's alarm and finishes the host activity. Any other response falls through to
     * the else branch and shows a snackbar, including the 504 case, which has already shown one.
     */
    private Callback<CommonResponse> getResponseForDelete = new Callback<CommonResponse>() {
        @Override
        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
            loadingImageView.setVisibility(View.GONE);

            if (!response.isSuccessful()) {
                int code = response.code();

                if (code == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    Snackbar.make(getActivity().findViewById(R.id.relative),
                            TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), font, 16),
                            Snackbar.LENGTH_LONG).show();
                }


            }
            // Success needs both a 2xx code and a parsed body. A 2xx response with an empty body
            // is treated as an error.
            if (response.isSuccessful() && response.body() != null) {
                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("Time String", showDate + showTime);
                removeNotificationForEditEvent();
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                getActivity().finish();

            } else {
                // Error responses carry no body
                String message = response.body() != null
                        ? response.body().getMessage()
                        : getString(R.string.check_your_network_connection);
                Snackbar.make(getActivity().findViewById(R.id.relative),
                        TrestleUtility.getFormattedText(message, font, 16),
                        Snackbar.LENGTH_LONG)
                        .show();
            }
        }

        @Override
        public void onFailure(Call<CommonResponse> call, Throwable throwable) {
            // A cancelled call leaves the UI alone. For other failures the loader is hidden, and
            // only exceptions that NetworkUtility recognises produce a snackbar, on R.id.login_fl.
            NetworkLogUtility.logFailure(call, throwable);
            if (!call.isCanceled()) {
                loadingImageView.setVisibility(View.GONE);
                if (NetworkUtility.isKnownException(throwable)) {
                    Snackbar.make(getActivity().findViewById(R.id.login_fl),
                            TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), font, 16),
                            Snackbar.LENGTH_LONG).show();
                }
            }
        }
    };

    /**
     * Handles the postShowData result. On success the old alarm is cancelled first, because
     * removeNotificationForEditEvent keys on showData's original date and time while
     * setNotification uses the current showDate and showTime. If the time changed, skipping the
     * cancel would leave the old alarm armed. setNotification then navigates away.
     */
    private Callback<CommonResponse> getResponse = new Callback<CommonResponse>() {
        @Override
        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
            loadingImageView.setVisibility(View.GONE);

            if (!response.isSuccessful()) {
                int code = response.code();

                if (code == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    Snackbar.make(getActivity().findViewById(R.id.relative),
                            TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), font, 16),
                            Snackbar.LENGTH_LONG).show();
                }


            }
            if (response.isSuccessful() && response.body() != null) {
                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("Time String", showDate + showTime);
                // Set notification

                removeNotificationForEditEvent();
                setNotification();

            } else {
                // Error responses carry no body
                String message = response.body() != null
                        ? response.body().getMessage()
                        : getString(R.string.check_your_network_connection);
                Snackbar.make(getActivity().findViewById(R.id.relative),
                        TrestleUtility.getFormattedText(message, font, 16),
                        Snackbar.LENGTH_LONG)
                        .show();
            }
        }

        @Override
        public void onFailure(Call<CommonResponse> call, Throwable throwable) {
            // Same failure handling as the delete callback: a cancelled call is silent, and only a
            // known exception shows a snackbar.
            NetworkLogUtility.logFailure(call, throwable);
            if (!call.isCanceled()) {
                loadingImageView.setVisibility(View.GONE);
                if (NetworkUtility.isKnownException(throwable)) {
                    Snackbar.make(getActivity().findViewById(R.id.login_fl),
                            TrestleUtility.getFormattedText(getString(R.string.check_your_network_connection), font, 16),
                            Snackbar.LENGTH_LONG).show();
                }
            }
        }
    };
    /**
     * A non-2xx response returns early. venueLists is replaced only when the server reports
     * success with a non-empty list; otherwise it keeps the empty list set in onResume.
     */
    private Callback<VenueListResponse> getVenueListCallBack = new Callback<VenueListResponse>() {
        @Override
        public void onResponse(Call<VenueListResponse> call, Response<VenueListResponse> response) {
            loadingImageView.setVisibility(View.GONE);
            if (!response.isSuccessful()) {
                return;
            }
            if (response.isSuccessful() && response.body().getSuccess()) {
                if (response.body().getData() != null && response.body().getData().size() > 0) {
                    venueLists = response.body().getData();
                }

            }
        }

        @Override
        public void onFailure(Call<VenueListResponse> call, Throwable throwable) {
            // On failure the loader is hidden unless the call was cancelled. No message is shown.
            NetworkLogUtility.logFailure(call, throwable);
            if (!call.isCanceled()) {
                loadingImageView.setVisibility(View.GONE);
                NetworkUtility.isKnownException(throwable);
            }
        }
    };

    /**
     * Handles submit. When offline it only shows a snackbar. When online it posts the form only if
     * validation() passes, then shows the loader until getResponse runs.
     */
    @OnClick(R.id.relAddShow)
    void addShow(View view) {
        if (ConnectivityReceiver.isConnected()) {
            if (validation()) {
                // Find venue id
                String name = null;
                int selectedVenueId = 0;
                // The venue name is matched case-insensitively. With duplicate names the last
                // match wins.
                for (int i = 0; i < venueLists.size(); i++) {
                    if (edt_show_venue.getText().toString().equalsIgnoreCase(venueLists.get(i).getVenueName())) {
                        selectedVenueId = venueLists.get(i).getVenueId();
                    }
                }
                // If no fetched venue matches, the id stays 0 and the typed name is sent as the
                // venue name. If one matches, the id is sent and the name stays null.
                if (selectedVenueId == 0) {
                    name = edt_show_venue.getText().toString();
                }
                String showName = edt_show_name.getText().toString();
                String showDescription = edt_descriptoin.getText().toString();
                String venueCapacity = edt_show_venue_capacity.getText().toString();

                int uId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();
                loadingImageView.setVisibility(View.VISIBLE);
                ivAddshow.setVisibility(View.VISIBLE);
                // showDate and showTime come from the pickers or, in edit mode, from showData when
                // the user did not pick again.
                Call<CommonResponse> call = vmService.postShowData(showId, showName, showDescription, edt_city.getText().toString(), edt_state.getText().toString(), name, Integer.parseInt(venueCapacity), showDate, showTime, uId, selectedVenueId, edt_contacts_name.getText().toString(), edt_phone_no.getText().toString(), edt_email_add.getText().toString());
                pendingCalls.add(call);
                call.enqueue(getResponse);
            }
        } else {
            Snackbar.make(getActivity().findViewById(R.id.relative),
                    TrestleUtility.getFormattedText(internetMessage, font, 16),
                    Snackbar.LENGTH_LONG).show();
        }

    }

    /**
     * Parses the "dd-MMM-yyyy h:mm aa" string in the default locale and reformats it as
     * day-of-month, hour, minute and second in US digits. A show on day 05 at 7:30 PM gives
     * "05193000", parsed to 5193000. The seconds are always 00 because the input has none. The
     * largest possible value, 31235959, fits in an int.
     */
    public int createID(String dateNow) {
        Log.d("CreateA", dateNow + "da");
        System.out.println("createID-------");
        Date date = null;
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy h:mm aa");
        try {
            date = df.parse(dateNow);
            Log.d("CreateD", date.getTime() + "");
        } catch (ParseException e) {
            Log.d("CreateE", dateNow + "da");
            e.printStackTrace();
        }
        int id = Integer.parseInt(new SimpleDateFormat("ddHHmmss", Locale.US).format(date));
        Log.d("Create", id + "");
        return id;
    }

    /**
     * Parses the same pattern as createID in the default locale and time zone, and returns epoch
     * milliseconds. If parsing fails it returns 0, which is a time in the past, and AlarmManager
     * delivers past alarms right away.
     */
    public long milliseconds(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy h:mm aa");
        Date mDate = null;
        long timeInMilliseconds = 0;
        try {
            mDate = sdf.parse(date);
            timeInMilliseconds = mDate.getTime();
            System.out.println("Date in milli :: " + timeInMilliseconds);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeInMilliseconds;
    }

    /**
     * Request code 0 matches the venue picker started in onTextVenueClick. Setting the seven
     * fields also fires their text-change handlers, which clear any error shown under them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        edt_show_venue.setText(data.getStringExtra("venue"));
                        edt_city.setText(data.getStringExtra("city"));
                        edt_state.setText(data.getStringExtra("state"));
                        edt_show_venue_capacity.setText(data.getStringExtra("capacity"));
                        edt_contacts_name.setText(data.getStringExtra("name"));
                        edt_phone_no.setText(data.getStringExtra("phone"));
                        edt_email_add.setText(data.getStringExtra("email"));
                    }

                }
        }
    }

    /**
     * The dialog opens on year_start, month_start and day_start. The minimum date is now, so past
     * days cannot be chosen. The chosen date then opens the time dialog.
     */
    @OnClick(R.id.edt_show_venue_date)
    void onCLick(View view) {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DialogTheme,
                myDateListener, year_start, month_start, day_start);
        dialog.getDatePicker().setMinDate(new Date().getTime());
        dialog.show();
    }

    /**
     * Finishes the host activity without saving. No alarm or server data changes.
     */
    @OnClick(R.id.cancel_action)
    void onCancel(View view) {
        getActivity().finish();
    }

    /**
     * Re-checks only this field on each edit. City and state hide their error with INVISIBLE,
     * which keeps its layout space, while the other handlers use GONE.
     */
    @OnTextChanged(R.id.edt_city)
    protected void onCityChanged(CharSequence text) {
        if (Utils.isEmpty(edt_city.getText().toString())) {
            cityValid = false;
            error_show_city
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_city.setText(R.string.city_empty);
            error_show_city.setVisibility(View.VISIBLE);
        } else {
            error_show_city.setText("");
            error_show_city.setVisibility(View.INVISIBLE);
            cityValid = true;
        }
    }

    /**
     * Unlike validation(), this shows or clears only this field's message and sets no flag.
     */
    @OnTextChanged(R.id.edt_contacts_name)
    protected void onContactNameChanged(CharSequence text) {
        if (Utils.isEmpty(edt_contacts_name.getText().toString())) {
            error_contacts_name
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_contacts_name.setText(R.string.name_empty);
            error_contacts_name.setVisibility(View.VISIBLE);
        } else {
            error_contacts_name.setText("");
            error_contacts_name.setVisibility(View.GONE);
        }
    }
    /**
     * Shows the empty message first and the format message only for non-empty text, so at most one
     * is visible.
     */
    @OnTextChanged(R.id.edt_phone_no)
    protected void onContactPhoneChanged(CharSequence text) {
        if (Utils.isEmpty(edt_phone_no.getText().toString())) {
            error_phone_no
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_phone_no.setText(R.string.mobile_no);
            error_phone_no.setVisibility(View.VISIBLE);
        } else {
            if (!Utils.isValidMobile(edt_phone_no.getText().toString())) {
                error_phone_no.setText(R.string.enter_valide_number);
                error_phone_no.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
                error_phone_no.setVisibility(View.VISIBLE);
            } else {
                error_phone_no.setText("");
                error_phone_no.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Binds the views, styles the toolbar and hides delete and the loader by default, which is add
     * mode. It then builds the service and sets the date-dialog seed to today before any edit-mode
     * prefill replaces it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_show, container, false);
        unbinder = ButterKnife.bind(this, view);
        font = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());
        cancel_action.setImageResource(R.drawable.cancel);
        delete_img.setBackground(getResources().getDrawable(R.drawable.dustbin));
        delete_img.setVisibility(View.GONE);
        //Toolbar title set
        txt_toolbar.setText(R.string.add_show);

        loadingImageView.setVisibility(View.GONE);


        // A new VMService client is built from ServiceGenerator each time the view is created.
        vmService = ServiceGenerator.createService(VMService.class, "http://203.0.113.10:89/virtualmanagerapi/");
        calendar = Calendar.getInstance();

        year_start = calendar.get(Calendar.YEAR);
        month_start = calendar.get(Calendar.MONTH);
        day_start = calendar.get(Calendar.DAY_OF_MONTH);

        // current date values
        year_c = year_start;
        month_c = month_start;
        date_c = day_start;

        // Edit mode starts only when the arguments carry a "showList" entry. It shows the delete
        // button and switches the titles to "update".
        if (getArguments() != null) {
            if (getArguments().get("showList") != null) {
                delete_img.setVisibility(View.VISIBLE);
                showData = (ShowListObject.DataBean) getArguments().get("showList");

                // Fill the form with the show being edited

                edt_show_name.setText(showData.getShowName());
                edt_descriptoin.setText(showData.getShowDescription());
                edt_city.setText(showData.getCity());
                edt_state.setText(showData.getState());
                edt_show_venue.setText(showData.getVenue());
                edt_show_venue_capacity.setText(String.valueOf(showData.getVenueCapacity()));
                // Shows the stored "dd-MMM-yyyy" date and time joined by a comma. This text is
                // display only; showDate and showTime hold the values that are sent.
                edt_show_venue_date.setText(showData.getShowDate() + "," + showData.getShowTime());
                edt_phone_no.setText(showData.getContactPhoneNo());
                edt_email_add.setText(showData.getContactEmail());
                edt_contacts_name.setText(showData.getContactName());

                // Move the cursors to the end of the text

                edt_show_name.setSelection(edt_show_name.getText().length());
                edt_descriptoin.setSelection(edt_descriptoin.getText().length());
                edt_show_venue.setSelection(edt_show_venue.getText().length());

                showId = showData.getShowId();
                // Presetting these lets an unchanged date and time be resent as-is. createID then
                // yields the same id for both the cancel and the new alarm.
                showDate = showData.getShowDate();
                showTime = showData.getShowTime();


                txt_toolbar.setText(R.string.update_show);
                txt_add_show.setText(R.string.update_show);
                ivAddshow.setVisibility(View.GONE);
                // Turns the stored date into "yyyy-MM-dd" so it can be split into numbers for the
                // date dialog. If parsing fails, today is used instead.
                if (showData.getShowDate() != null) {
                    DateFormat simpleDate = new SimpleDateFormat("dd-MMM-yyyy");
                    DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = null;
                    try {
                        date = simpleDate.parse(showData.getShowDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                        date = new Date();
                    }
                    isoDate = isoFormat.format(date);

                }
                if (isoDate != null) {
                    String[] dateParts = isoDate.split("-");
                    String year = dateParts[0];
                    String month = dateParts[1];
                    String day = dateParts[2];
                    year_c = Integer.parseInt(year);
                    year_start = year_c;
                    // The month is reduced by one because Calendar and DatePickerDialog count
                    // months from 0: a stored month "03" becomes 2.
                    month_start = month_c = Integer.parseInt(month) - 1;
                    date_c = Integer.parseInt(day);
                    day_start = Integer.parseInt(day);
                }

                // Converts the stored "h:mm a" time to "HH : mm" and splits it to seed the time
                // dialog: "7:30 PM" becomes "19 : 30", giving hour 19 and minute 30. If parsing
                // fails, time24 stays unset and the seeds keep their previous values.
                if (showData.getShowTime() != null) {
                    DateFormat simpleDate = new SimpleDateFormat("h:mm a");

                    try{
                        Date date = simpleDate.parse(showData.getShowTime());
                        time24 = new SimpleDateFormat("HH : mm").format(date);
                        System.out.print(time24);

                    }
                    catch(ParseException e) {
                        e.printStackTrace();
                    }
                    if (time24 != null) {
                        String[] timeParts = time24.split(" : ");
                        hrSetStart = Integer.parseInt(timeParts[0]);

                        minSetStart = Integer.parseInt(timeParts[1]);
                    }

                }
            }
        }
        return view;
    }

    /**
     * When online, asks for confirmation before deleting. The button is visible only in edit mode,
     * so showId is the show's own id here.
     */
    @OnClick(R.id.delete_img)
    void onDelete(View view) {
        if (ConnectivityReceiver.isConnected()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(
                    getActivity(), android.R.style.Theme_Dialog));
            builder.setCancelable(false);
            builder.setTitle(R.string.delete_show);

            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The positive button sends the delete request. getResponseForDelete cancels
                    // the alarm and closes the screen.
                    Call call = vmService.deleteShow(showId);
                    pendingCalls.add(call);
                    call.enqueue(getResponseForDelete);
                }
            });

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            Snackbar.make(getActivity().findViewById(R.id.relative), TrestleUtility.getFormattedText(internetMessage, font, 16),
                    Snackbar.LENGTH_LONG).show();
        }
    }

    @OnTextChanged(R.id.edt_descriptoin)
    protected void onDescriptionChanged(CharSequence text) {
        if (Utils.isEmpty(edt_descriptoin.getText().toString())) {
            descriptionValid = false;
            error_show_description
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_description.setText(R.string.empty_show_description);
            error_show_description.setVisibility(View.VISIBLE);
        } else {
            error_show_description.setText("");
            error_show_description.setVisibility(View.GONE);
            descriptionValid = true;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view references. The bound fields must not be used after this.
        unbinder.unbind();
    }

    /**
     * Same two-step check as the phone handler: empty first, then format through
     * Utils.isValidEmail.
     */
    @OnTextChanged(R.id.edt_email_add)
    protected void onEmailChanged(CharSequence text) {
        if (Utils.isEmpty(edt_email_add.getText().toString())) {
            error_email_add
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_email_add.setText(R.string.enter_empty_email);
            error_email_add.setVisibility(View.VISIBLE);
        } else {
            if (!Utils.isValidEmail(edt_email_add.getText().toString())) {
                error_email_add.setText(R.string.enter_valid_email);
                error_email_add.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
                error_email_add.setVisibility(View.VISIBLE);
            } else {
                error_email_add.setText("");
                error_email_add.setVisibility(View.GONE);
            }

        }

    }


    /**
     * Keeps nameValid in step with the field and shows or clears the error under it.
     */
    @OnTextChanged(R.id.edt_show_name)
    protected void onNameChanged(CharSequence text) {
        if (Utils.isEmpty(edt_show_name.getText().toString())) {
            nameValid = false;
            error_show_name
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_name.setText(R.string.emapty_show_name_msg);
            error_show_name.setVisibility(View.VISIBLE);
        } else {
            error_show_name.setText("");
            error_show_name.setVisibility(View.GONE);
            nameValid = true;
        }

    }

    /**
     * Called by the application's connectivity receiver once onResume has registered this
     * fragment. It only alerts when the connection is lost.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Loads the offline message before checkConnection can use it, registers for connectivity
     * changes, then clears and refetches the venue list. This happens on every resume, including a
     * return from the venue picker.
     */
    @Override
    public void onResume() {
        super.onResume();
        internetMessage = getString(R.string.message_internet);
        checkConnection();
        NorraNoApplication.getInstance().setConnectivityListener(this);
        venueLists = new ArrayList<>();

        GetVenueList();
    }

    @OnTextChanged(R.id.edt_state)
    protected void onStateChanged(CharSequence text) {
        if (Utils.isEmpty(edt_state.getText().toString())) {
            stateValid = false;
            error_show_state
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_state.setText(R.string.state_empty);
            error_show_state.setVisibility(View.VISIBLE);
        } else {
            error_show_state.setText("");
            error_show_state.setVisibility(View.INVISIBLE);
            stateValid = true;
        }

    }

    /**
     * Starts the venue picker on the host activity with request code 0. The result is handled in
     * onActivityResult above.
     */
    @OnClick(R.id.edt_show_venue)
    void onTextVenueClick(View view) {
        Intent showIntent = new Intent(getActivity(),
                SelectVenueActivity.class);
        Activity activity = getActivity();
        activity.startActivityForResult(showIntent, 0);
    }

    /**
     * Checks only for emptiness. The capacity is parsed as an int in addShow.
     */
    @OnTextChanged(R.id.edt_show_venue_capacity)
    protected void onVenueCapacityChanged(CharSequence text) {
        if (Utils.isEmpty(edt_show_venue_capacity.getText().toString())) {
            capacityValid = false;
            error_show_venue_capacity
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_venue_capacity.setText(R.string.show_venue_capacity);
            error_show_venue_capacity.setVisibility(View.VISIBLE);
        } else {
            error_show_venue_capacity.setText("");
            error_show_venue_capacity.setVisibility(View.GONE);
            capacityValid = true;
        }

    }

    /**
     * Typing here also changes which venue addShow matches; a name not in venueLists is sent as a
     * new venue name.
     */
    @OnTextChanged(R.id.edt_show_venue)
    protected void onVenueChanged(CharSequence text) {
        if (Utils.isEmpty(edt_show_venue.getText().toString())) {
            venueValid = false;
            error_show_venue_detail
                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
            error_show_venue_detail.setText(R.string.show_venue_detail);
            error_show_venue_detail.setVisibility(View.VISIBLE);
        } else {
            error_show_venue_detail.setText("");
            error_show_venue_detail.setVisibility(View.GONE);
            venueValid = true;
        }

    }


    {
        // Stores the pick so the next dialog reopens on it, builds the padded dateText, and chains
        // straight into the time dialog.
        myDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker picker, int year, int month,
                                  int dayOfMonth) {
                year_start = year;
                month_start = month;
                day_start = dayOfMonth;

                selectedYear = year;
                selectedMonth = month;
                selectedDay = dayOfMonth;

                Calendar c = Calendar.getInstance();
                c.set(year_start, month_start, day_start);
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

                String currentDateString = sdf.format(c.getTime());

                // The month is zero-based and the day is one-based, so both are made 1-based and
                // padded to two digits: month 2 and day 7 become "03" and "07", giving dateText
                // "07/03/" followed by the year.
                monthText = String.valueOf(month_start + 1);
                if (monthText.length() == 1) {
                    monthText = "0" + monthText;
                }

                dayText = String.valueOf(day_start);
                if (dayText.length() == 1) {
                    dayText = "0" + dayText;
                }

                dateText = dayText + "/" + monthText + "/" + year_start;

                // Ask for the time once the date is picked
                new TimePickerDialog(getActivity(), R.style.DialogTheme, mytimeListener, hrSetStart, minSetStart, false).show();
            }
        };
        // Turns the picked date and time into showDate, showTime and displayDate, then writes
        // "MMM-dd-yyyy,h:mm a" into the date field.
        mytimeListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hrs, int min) {
                hrSetStart = hrs;
                minSetStart = min;
                // The text is not zero-padded, so 9:05 becomes "9:5". Parsing with "HH:mm" still
                // accepts it because numeric fields take fewer digits.
                timeText = hrs + ":" + min;

                SimpleDateFormat fromUser = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat myFormat = new SimpleDateFormat("dd-MMM-yyyy");
                SimpleDateFormat myFormat2 = new SimpleDateFormat("MMM-dd-yyyy");

                Date date = null;
                Date date2 = null;
                try {
                    // Both dates parse the same dateText. date becomes showDate ("dd-MMM-yyyy"),
                    // which is sent and used for alarm ids. date2 becomes displayDate
                    // ("MMM-dd-yyyy") for the field. If parsing fails, date falls back to now
                    // while date2 stays null, so displayDate keeps its previous value.
                    date = fromUser.parse(dateText);
                    date2 = fromUser.parse(dateText);

                } catch (ParseException e) {
                    e.printStackTrace();
                    date = new Date();
                }
                if (date != null) {
                    showDate = myFormat.format(date);
                }
                if (date2 != null) {
                    displayDate = myFormat2.format(date2);
                }

                // Converts the 24-hour pick into "h:mm a": hour 19 and minute 30 become "7:30 PM".
                // The AM/PM text uses the default locale, which is also the locale createID and
                // milliseconds parse with.
                DateFormat simpleDate = new SimpleDateFormat("HH:mm");

                Date date_time = null;
                try {
                    date_time = simpleDate.parse(timeText);
                } catch (ParseException e) {
                    e.printStackTrace();
                    date_time = new Date();
                }
                SimpleDateFormat formatter1 = new SimpleDateFormat("h:mm a");
                showTime =  formatter1.format(date_time);

                // Only display text. The values used for saving and for the alarm are showDate and
                // showTime.
                edt_show_venue_date.setText(displayDate + "," + showTime);


            }
        };
    }

}
