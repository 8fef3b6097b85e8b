/*
 * Shows a month calendar marked with the user's show dates and, below it, the list of shows on the
 * selected day, and sends taps on those shows to add, edit, detail, analytics or end-of-show
 * screens. Both views come from the same getShowData request. getListApi's callback collects every
 * show date into showDates, and setDataToCalender turns those dates into calendar events.
 * dateCOnversion's callback keeps only the shows whose date text equals the selected day in either
 * of two formats, and fills showAdapter with them. selectedDate starts as the current time in
 * onCreateView, changes on each day tap, and is loaded again in onActivityCreated and onResume,
 * while item and button clicks index into filteredShows, the list the adapter was filled from.
 */
package com.norrano.app.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.snackbar.Snackbar;
import com.norrano.app.R;
import com.norrano.app.NorraNoApplication;
import com.norrano.app.activities.AddShowActivity;
import com.norrano.app.activities.AnalyticActivity;
import com.norrano.app.activities.EndOfShowActivity;
import com.norrano.app.activities.ShowDetailActivity;
import com.norrano.app.activities.ShowsActivity;
import com.norrano.app.adapters.BaseAdapter;
import com.norrano.app.adapters.ShowListAdapter;
import com.norrano.app.models.AccessToken;
import com.norrano.app.models.SharedViewModel;
import com.norrano.app.network.ConnectivityReceiver;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.interceptors.AuthorizedNetworkInterceptor;
import com.norrano.app.network.models.response.ShowListObject;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.TrestleUtility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's click and reload listener, registered in onViewCreated, and as the
 * application's connectivity listener, registered in onResume; onReloadClick does nothing.
 */
public class CalenderShowFragment extends BaseFragment implements BaseAdapter.OnButtonClickListener, BaseAdapter.OnItemClickListener, BaseAdapter.OnReloadClickListener, ConnectivityReceiver.ConnectivityReceiverListener {

    @BindView(R.id.compactcalendar_view)
    CompactCalendarView compactCalendarView;
    @BindView(R.id.txt_month_name)
    TextView txt_month_name;
    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;
    @BindView(R.id.rv_show)
    RecyclerView rv_show;
    @BindView(R.id.empty_tv)
    TextView emptyTextView;
    @BindView(android.R.id.empty)
    View emptyView;
    @BindView(R.id.iv) ImageView iv;
    @BindView(R.id.txt_toolbar) TextView txt_toolbar;
    /**
     * Formats the month header as the full month name, two spaces, then the year; used at startup
     * and on each month scroll.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM  yyyy", Locale.getDefault());
    String noInternetMessage;
    /**
     * The selected day in the two text forms that show dates are compared against: dashed
     * "dd-MMM-yyyy" and spaced "dd MMM yyyy"; both are set by dateCOnversion before each filtered
     * request.
     */
    String selectedDateDashed, selectedDateSpaced;
    Typeface typeface;
    /**
     * Latest show list from the server, replaced by the body of whichever list response arrived
     * last, from either callback.
     */
    List<ShowListObject.DataBean> shows;

    private SharedViewModel mSharedViewModel;

    private VMService VMService;

    int userId;
    /**
     * Selected day as text in the "EE MMM dd h:mm:ss z yyyy" shape that dateCOnversion parses; it
     * is set to now in onCreateView and replaced by Date.toString() on day taps, which uses the
     * same field order.
     */
    String selectedDate;
    ShowListObject showListResponse;
    ShowListAdapter showAdapter;

    /**
     * One server-form date per show, in response order; rebuilt by getShowDataList, read only by
     * setDataToCalender, and created in onResume.
     */
    List<String> showDates;
    /**
     * Shows on the selected day; click positions index into this list, so it must keep the same
     * order as the adapter contents.
     */
    List<ShowListObject.DataBean> filteredShows;

    View fragmentView;

    @BindView(R.id.cancel_action) ImageView cancel_action;

    /**
     * Handles the full-list response by hiding the spinner, rebuilding showDates from every show
     * and redrawing the calendar markers. An unsuccessful response keeps the previous markers. An
     * empty data list clears showDates but skips setDataToCalender, so old markers remain until
     * onResume removes them.
     */
    private Callback<ShowListObject> getShowDataList = new Callback<ShowListObject>() {
        @Override
        public void onResponse(Call<ShowListObject> call, Response<ShowListObject> response) {

            loadingImageView.setVisibility(View.GONE);

            if (!response.isSuccessful()) {
                return;
            }

            showListResponse = response.body();
            // The old list is emptied before shows is pointed at the new response data.
            if (shows != null) {
                shows.clear();
            }
            showDates.clear();
            if (showListResponse != null) {
                shows = showListResponse.getData();
                if (shows != null && shows.size() > 0) {
                    int num = shows.size();
                    for (int i = 0; i <= num - 1; i++) {
                        String date = shows.get(i).getShowDate();
                        showDates.add(date);
                        System.out.print(showDates);
                    }
                    setDataToCalender();
                }
            }
        }

        @Override
        public void onFailure(Call<ShowListObject> call, Throwable t) {

            NetworkLogUtility.logFailure(call, t);
            // On a network failure the "no data" empty view is shown and the calendar is left as
            // it was.
            emptyView.setVisibility(View.VISIBLE);
            loadingImageView.setVisibility(View.GONE);

        }
    };

    /**
     * Handles the selected-day response. The server returns all of the user's shows, so the day is
     * picked out here by exact string equality of getShowDate against selectedDateSpaced or
     * selectedDateDashed.
     */
    private Callback<ShowListObject> getShowListWithdate = new Callback<ShowListObject>() {
        @Override
        public void onResponse(Call<ShowListObject> call, Response<ShowListObject> response) {

            loadingImageView.setVisibility(View.GONE);
            // The empty view is shown first and hidden only when at least one show matches, so an
            // unsuccessful response or a day with no shows ends with the "no data" text visible.
            emptyView.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);

            if (!response.isSuccessful()) {
                return;
            }

            ShowListObject showList = response.body();
            // A new list on each response, so positions used by the click handlers refer only to
            // this day's shows.
            filteredShows = new ArrayList<>();

            filteredShows.clear();
            if (showList != null) {
                shows = showList.getData();
                if (shows != null && shows.size() > 0) {
                    int num = shows.size();
                    for (int i = 0; i <= num - 1; i++) {
                        String date = shows.get(i).getShowDate();
                        // Example: after a tap on day 5 of March, "05-Mar-" and "05 Mar " followed
                        // by the year both match, while "5-Mar-" with the year does not, because
                        // the comparison is exact text.
                        if (date.equals(selectedDateSpaced) || date.equals(selectedDateDashed)) {
                            filteredShows.add(shows.get(i));
                            // On every match the adapter is cleared and refilled with all matches
                            // so far, so after the loop it holds exactly filteredShows in response
                            // order.
                            showAdapter.clear();
                            if (filteredShows.size() > 0) {
                                showAdapter.addAll(filteredShows);
                                showAdapter.notifyDataSetChanged();
                                // Redraws the markers from showDates, which this callback does not
                                // change.
                                setDataToCalender();
                                rv_show.setAdapter(showAdapter);
                                emptyView.setVisibility(View.GONE);
                            }

                        }
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<ShowListObject> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            loadingImageView.setVisibility(View.GONE);
        }
    };

    /**
     * Shows the no-internet snackbar only when offline.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    /**
     * Returns true when the show's start is earlier than now. The date and time are joined with a
     * space, for example a dashed date followed by "7:30 PM", and parsed by milliseconds. Text
     * that does not fit "dd-MMM-yyyy h:mm aa", such as a spaced date, makes milliseconds return 0,
     * so that show counts as past.
     */
    private boolean isPastDate(String date, String time) {

        String date_time;
        date_time = date + " " + time;
        long now = System.currentTimeMillis();
        long showTime = milliseconds(date_time);
        if (now > showTime) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Builds the fragment with an empty argument bundle; this class reads no arguments.
     */
    public static CalenderShowFragment newInstance() {
        CalenderShowFragment fragment = new CalenderShowFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public static CalenderShowFragment newInstance(Bundle bundle) {
        CalenderShowFragment fragment = new CalenderShowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showSnack(boolean isConnected) {
        if (!isConnected) {
            // Anchors the snackbar to the host activity's R.id.linear view, with the message
            // styled in the cached Ubuntu-Medium typeface at size 16.
            Snackbar.make(getActivity().findViewById(R.id.linear), TrestleUtility.getFormattedText(noInternetMessage, typeface, 16), Snackbar.LENGTH_LONG).show();
        }
    }

    @OnClick({R.id.cancel_action, R.id.floting_btn})
    void addFloting(View view) {
        switch (view.getId()) {
            case R.id.floting_btn:
                // The new-task and clear-task flags start AddShowActivity as the root of a fresh
                // task, which clears the current activity stack.
                Intent addShow = new Intent(getActivity(), AddShowActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(addShow);
                getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_in_up);
                break;
            case R.id.cancel_action:
                // The close icon finishes the host activity with a slide-out-up animation.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.no_anim, R.anim.slide_out_up);
                break;
        }
    }

    @OnClick(R.id.back)
    void back(View view) {
        compactCalendarView.showPreviousMonth();
    }

    /**
     * Parses selDate with a US-locale "EE MMM dd h:mm:ss z yyyy" pattern, then formats it again
     * with default-locale patterns into selectedDateDashed and selectedDateSpaced. For example,
     * day 5 of March gives "05-Mar-" and "05 Mar ", each followed by the year. It then empties the
     * list and requests all shows, which getShowListWithdate filters down to that day.
     */
    public void dateCOnversion(String selDate) {
        SimpleDateFormat formattersel = new SimpleDateFormat("EE MMM dd h:mm:ss z yyyy", Locale.US);
        Date dateobjforconversion = null;
        try {
            dateobjforconversion = formattersel.parse(selDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat conversionformat = new SimpleDateFormat("dd-MMM-yyyy");
        selectedDateDashed = conversionformat.format(dateobjforconversion);

        conversionformat = new SimpleDateFormat("dd MMM yyyy");
        selectedDateSpaced = conversionformat.format(dateobjforconversion);

        // Emptied at once so the previous day's shows are not displayed while the request runs.
        showAdapter.clear();

        Call<ShowListObject> call = VMService.getShowData(userId);
        // The call is tracked in pendingCalls, inherited from BaseFragment.
        pendingCalls.add(call);
        call.enqueue(getShowListWithdate);
        loadingImageView.setVisibility(View.VISIBLE);
    }


    /**
     * Requests all of the user's shows for the calendar markers; the spinner stays visible until
     * getShowDataList responds.
     */
    public void getListApi() {
        loadingImageView.setVisibility(View.VISIBLE);

        Call<ShowListObject> call = VMService.getShowData(userId);
        pendingCalls.add(call);
        call.enqueue(getShowDataList);
    }


    /**
     * Parses text of the form "dd-MMM-yyyy h:mm aa" in the default locale into epoch milliseconds;
     * on a ParseException it prints the trace and returns 0.
     */
    public long milliseconds(String strDate) {
        long millis = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy h:mm aa");
        Date date = null;
        try {
            date = sdf.parse(strDate);
            millis = date.getTime();
            System.out.println("Date in milli :: " + millis);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    @OnClick(R.id.next)
    void next(View view) {
        compactCalendarView.showNextMonth();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mSharedViewModel = new SharedViewModel(getActivity().getApplication());
        // Loads the shows for selectedDate, which onCreateView set to the current time, so the
        // list opens on today.
        dateCOnversion(selectedDate);
        showAdapter.notifyDataSetChanged();

    }

    @Override
    public void onButtonClick(int position, View view) {

        // position comes from the adapter, which holds filteredShows in the same order.
        ShowListObject.DataBean show = filteredShows.get(position);
        // Copies the show's fields into a new DataBean, without the contact email, and sends it as
        // the "showList" parcelable.
        ShowListObject.DataBean data_obj = new ShowListObject.DataBean();
        data_obj.setShowId(show.getShowId());
        data_obj.setShowName(show.getShowName());
        data_obj.setShowDescription(show.getShowDescription());
        data_obj.setCity(show.getCity());
        data_obj.setState(show.getState());
        data_obj.setVenue(show.getVenue());
        data_obj.setVenueCapacity(show.getVenueCapacity());
        data_obj.setVenueAddress(show.getVenueAddress());
        data_obj.setShowTime(show.getShowTime());
        data_obj.setShowDate(show.getShowDate());
        data_obj.setContactName(show.getContactName());
        data_obj.setContactPhoneNo(show.getContactPhoneNo());

        // The analytics and end-of-show buttons open their screens with the same bundle; any other
        // view id does nothing.
        switch (view.getId()) {

            case R.id.showAnalytics:

                if (show != null) {
                    Intent analytics = new Intent(getActivity(), AnalyticActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("showList", data_obj);
                    analytics.putExtras(bundle);
                    getActivity().startActivity(analytics);
                    getActivity().overridePendingTransition(R.anim.enter, R.anim.enter);
                }
                break;

            case R.id.showEndOfDay:

                if (show != null) {
                    Intent endofshow = new Intent(getActivity(), EndOfShowActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("showList", data_obj);
                    endofshow.putExtras(bundle);
                    getActivity().startActivity(endofshow);
                    getActivity().overridePendingTransition(R.anim.enter, R.anim.enter);
                }
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is built once per fragment instance, with an interceptor holding the access
        // token read here.
        AccessToken token = NorraNoPrefs.getAccessToken(getActivity());
        VMService = ServiceGenerator.createService(VMService.class, "http://203.0.113.10:89/virtualmanagerapi/", new AuthorizedNetworkInterceptor(token));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_calender_show, container, false);
        ButterKnife.bind(this, fragmentView);

        noInternetMessage = getString(R.string.message_internet);
        txt_toolbar.setText(getString(R.string.shows));
        // the title opens the list of all the shows
        txt_toolbar.setOnClickListener(v -> startActivity(new Intent(getActivity(), ShowsActivity.class)));
        cancel_action.setImageResource(R.drawable.back);

        // The signed-in user's id keys both show-list requests.
        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();

        // The empty view starts visible with the "no data" text and stays until a matching day
        // response hides it.
        emptyView.setVisibility(View.VISIBLE);
        iv.setVisibility(View.GONE);
        emptyTextView.setTextColor(getActivity().getResources().getColor(R.color.primary));

        emptyTextView.setText(R.string.no_data);

        showAdapter = new ShowListAdapter();
        showAdapter.clear();

        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("EE MMM dd h:mm:ss z yyyy", Locale.US);
        // Today's date in the format dateCOnversion expects; it is first loaded in
        // onActivityCreated.
        selectedDate = dateFormat.format(date);


        // Starts the calendar-marker request.
        getListApi();


        typeface = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());

        // The header starts on the calendar's current month and then follows onMonthScroll.
        txt_month_name.setText(simpleDateFormat.format(compactCalendarView.getFirstDayOfCurrentMonth()));

        compactCalendarView.setFirstDayOfWeek(Calendar.SUNDAY);
        compactCalendarView.setUseThreeLetterAbbreviation(true);
        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {

                // A tap while offline only shows the snackbar; selectedDate and the list stay as
                // before.
                if (ConnectivityReceiver.isConnected()) {
                    // Date.toString() gives "EEE MMM dd HH:mm:ss zzz yyyy" text, which
                    // dateCOnversion's pattern can read back.
                    String selDate = dateClicked.toString();
                    selectedDate = selDate;
                    dateCOnversion(selDate);
                } else {
                    Snackbar.make(getActivity().findViewById(R.id.linear), TrestleUtility.getFormattedText(noInternetMessage, typeface, 16), Snackbar.LENGTH_LONG).show();
                }

            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                txt_month_name.setText(simpleDateFormat.format(firstDayOfNewMonth));
            }
        });


        return fragmentView;
    }

    @Override
    public void onItemClick(int position, View view) {
        // Nothing opens while offline; the snackbar is shown instead.
        if (ConnectivityReceiver.isConnected()) {
            // Unlike onButtonClick, this copy includes the contact email.
            ShowListObject.DataBean show = filteredShows.get(position);
            ShowListObject.DataBean data_obj = new ShowListObject.DataBean();
            data_obj.setShowId(show.getShowId());
            data_obj.setShowName(show.getShowName());
            data_obj.setShowDescription(show.getShowDescription());
            data_obj.setCity(show.getCity());
            data_obj.setState(show.getState());
            data_obj.setVenue(show.getVenue());
            data_obj.setVenueCapacity(show.getVenueCapacity());
            data_obj.setShowTime(show.getShowTime());
            data_obj.setShowDate(show.getShowDate());
            data_obj.setContactName(show.getContactName());
            data_obj.setContactPhoneNo(show.getContactPhoneNo());
            data_obj.setContactEmail(show.getContactEmail());

            data_obj.setVenueAddress(show.getVenueAddress());


            // past shows are not opened for editing
            if (!isPastDate(show.getShowDate(), show.getShowTime())) {
                if (show != null) {
                    Intent eventDetail = new Intent(getActivity(), AddShowActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("showList", data_obj);
                    eventDetail.putExtras(bundle);
                    getActivity().startActivity(eventDetail);
                    getActivity().overridePendingTransition(R.anim.enter, R.anim.enter);
                }
            } else {
                // a past show opens read-only: its details
                getActivity().startActivity(new Intent(getActivity(), ShowDetailActivity.class).putExtra("showList", data_obj));
            }
        } else {
            Snackbar.make(getActivity().findViewById(R.id.linear), TrestleUtility.getFormattedText(noInternetMessage, typeface, 16), Snackbar.LENGTH_LONG).show();
        }

    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    @Override
    public void onReloadClick() {
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("resume show", "onResume:call");
        checkConnection();
        // Registers for connectivity changes so onNetworkConnectionChanged can warn when the
        // connection drops.
        NorraNoApplication.getInstance().setConnectivityListener(this);
        // On every resume the markers are cleared and both lists are fetched again: all shows for
        // the calendar and the selected day's shows for the list, so data is reloaded after
        // returning from another screen.
        compactCalendarView.removeAllEvents();
        shows = new ArrayList<>();
        // showDates is created here and must exist before getShowDataList's response, which clears
        // it.
        showDates = new ArrayList<>();
        getListApi();
        dateCOnversion(selectedDate);
        showAdapter.notifyDataSetChanged();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv_show.setLayoutManager(layoutManager);
        // The fragment handles reload, item and button clicks from the adapter; the adapter is
        // attached to rv_show only when a day has matching shows.
        showAdapter.setOnReloadClickListener(this);
        showAdapter.setOnItemClickListener(this);
        showAdapter.setOnButtonClickListener(this);

        rv_show.setItemAnimator(new SlideInUpAnimator());
    }

    /**
     * Replaces all calendar events with one accent-coloured event per entry in showDates, at
     * midnight in the default time zone as parsed from "dd-MMM-yyyy". An entry in another form,
     * such as the spaced "dd MMM yyyy", throws ParseException and is skipped, so it gets no
     * marker. Each duplicate date adds another event for that day.
     */
    public void setDataToCalender() {
        compactCalendarView.removeAllEvents();
        int num = showDates.size();
        if (num > 0) {
            for (int i = 0; i <= num - 1; i++) {
                String date = showDates.get(i);
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                Date mDate = null;
                try {


                    mDate = sdf.parse(date);
                    long timeInMilliseconds = mDate.getTime();


                    Event event = new Event(getResources().getColor(R.color.accent), timeInMilliseconds, "Some extra data that I want to store.");
                    System.out.print(event);
                    compactCalendarView.addEvent(event);
                    // showCalendar runs and the spinner is hidden once per added event; a list
                    // with no parseable dates skips both.
                    compactCalendarView.showCalendar();
                    loadingImageView.setVisibility(View.GONE);


                    System.out.println("Date in milli :: " + timeInMilliseconds);


                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
