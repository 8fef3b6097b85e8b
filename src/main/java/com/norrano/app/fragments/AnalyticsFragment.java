/*
 * Shows a month calendar of the user's shows and lists the shows held on a chosen day. On each
 * resume the fragment resets its lists, selects today through dateCOnversion, and makes two
 * separate requests for the user's full show list. getListApi feeds getShowDataList, which
 * collects every show date and passes them to setDataToCalender to mark past days and today.
 * dateCOnversion feeds getShowListWithdate, which filters the same list down to the selected day,
 * but only for dates already in eventDates. Tapping a day repeats the filtered request, and
 * tapping a listed show opens AnalyticActivity with a copy of that show.
 */
package com.norrano.app.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrano.app.R;
import com.norrano.app.activities.AnalyticActivity;
import com.norrano.app.adapters.BaseAdapter;
import com.norrano.app.adapters.ShowListAdapter;
import com.norrano.app.models.AccessToken;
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

public class AnalyticsFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, BaseAdapter.OnReloadClickListener {
    /**
     * Read from the authorized user in onCreateView and sent with every getShowData request.
     */
    int userId;
    ShowListObject showListResponse;
    /**
     * Replaced by the response's data list in both callbacks rather than refilled; the empty list
     * from onResume gives the first clear() in getShowDataList a list to act on.
     */
    List<ShowListObject.DataBean> showData;
    View rootView;
    /**
     * Raw date strings of every show in the latest full-list response, in response order with
     * duplicates kept; setDataToCalender reads them.
     */
    List<String> showDates;
    @BindView(R.id.compactcalendar_view)
    CompactCalendarView compactCalendarView;
    @BindView(R.id.rv_show)
    RecyclerView rv_show;
    @BindView(R.id.txt_month_name)
    TextView txt_month_name;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;
    @BindView(R.id.empty_tv)
    TextView emptyTextView;
    @BindView(android.R.id.empty)
    View emptyView;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Header format: abbreviated month name, " - ", then the four-digit year, in the device
     * locale.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM - yyyy", Locale.getDefault());
    @BindView(R.id.floting_btn)
    FloatingActionButton floatingActionButton;
    /**
     * Dates that received a calendar marker, plus the selected key when the list was empty;
     * getShowListWithdate lists a show only if its date is in here.
     */
    List<String> eventDates;
    ShowListAdapter showAdapter;
    /**
     * Shows of the selected day from the latest filtered response; onItemClick indexes it by
     * adapter position, so it has to hold the same items in the same order as the adapter.
     */
    List<ShowListObject.DataBean> matchingShows;
    /**
     * selectedDateKey uses "dd-MMM-yyyy", the form setDataToCalender parses, and
     * selectedDisplayDate uses "dd MMM yyyy"; a show matches if its date equals either one.
     */
    String selectedDateKey, selectedDisplayDate;
    Typeface typeface;
    private VMService VMService;


    public static AnalyticsFragment newInstance() {
        AnalyticsFragment fragment = new AnalyticsFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    public static AnalyticsFragment newInstance(Bundle data) {
        AnalyticsFragment fragment = new AnalyticsFragment();

        fragment.setArguments(data);
        return fragment;
    }

    @OnClick(R.id.back)
    void back(View v) {
        compactCalendarView.showPreviousMonth();
    }

    @OnClick(R.id.next)
    void next(View v) {
        compactCalendarView.showNextMonth();
    }


    /**
     * Hides the spinner before checking success, so it is hidden even for an unsuccessful
     * response. A null body or empty data leaves both lists cleared and adds no markers.
     */
    private Callback<ShowListObject> getShowDataList = new Callback<ShowListObject>() {
        @Override
        public void onResponse(Call<ShowListObject> call, retrofit2.Response<ShowListObject> response) {
            loadingImageView.setVisibility(View.GONE);
            if (!response.isSuccessful()) {
                return;
            }
            showListResponse = response.body();
            // This clears the previous list instance, which showData then drops in favour of the
            // new response list.
            showData.clear();
            showDates.clear();
            if (showListResponse != null) {
                showData = showListResponse.getData();
                if (showData != null && showData.size() > 0) {
                    int showListSize = showData.size();
                    for (int i = 0; i <= showListSize - 1; i++) {
                        String showDate = showData.get(i).getShowDate();
                        showDates.add(showDate);
                        System.out.print(showDates);
                    }
                    setDataToCalender();
                }
            }
        }

        @Override
        public void onFailure(Call<ShowListObject> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            emptyView.setVisibility(View.VISIBLE);
            loadingImageView.setVisibility(View.GONE);
        }
    };

    /**
     * Parses a Date.toString()-style string in Locale.US, derives both selected-day keys, clears
     * the adapter and requests the full list again for getShowListWithdate to filter. onResume
     * calls it with today and onDayClick with the tapped day.
     */
    public void dateCOnversion(String currentDate) {
        SimpleDateFormat formatOne = new SimpleDateFormat("EE MMM dd hh:mm:ss z yyyy", Locale.US);
        Date dateOne = null;

        try {
            // A parse failure is only printed, and dateOne stays null.
            dateOne = formatOne.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // These formatters use the default locale, unlike the parser above, so month abbreviations
        // follow the device language.
        SimpleDateFormat formatToDisplay = new SimpleDateFormat("dd-MMM-yyyy");
        selectedDateKey = formatToDisplay.format(dateOne);

        SimpleDateFormat formatToDisplayDate = new SimpleDateFormat("dd MMM yyyy");
        selectedDisplayDate = formatToDisplayDate.format(dateOne);

        // Clearing before the request removes the previous day's shows while the new list loads.
        showAdapter.clear();
        Call<ShowListObject> call = VMService.getShowData(userId);
        pendingCalls.add(call);
        call.enqueue(getShowListWithdate);
        loadingImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the empty view before checking the response and hides it only when a match is added,
     * so failure, a null body or no match leaves the "no data" text visible.
     */
    private Callback<ShowListObject> getShowListWithdate = new Callback<ShowListObject>() {
        @Override
        public void onResponse(Call<ShowListObject> call, retrofit2.Response<ShowListObject> response) {
            loadingImageView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
            if (!response.isSuccessful()) {
                return;
            }
            ShowListObject showListResponse = response.body();

            // A fresh list per response, so onItemClick sees only this response's matches.
            matchingShows = new ArrayList<>();
            matchingShows.clear();
            if (showListResponse != null) {
                showData = showListResponse.getData();
                if (showData != null && showData.size() > 0) {
                    int showListSizeOne = showData.size();

                    for (int i = 0; i <= showListSizeOne - 1; i++) {
                        String showDate = showData.get(i).getShowDate();
                        // If no marker exists yet, the selected key goes into eventDates so the
                        // selected day can still match; this runs at most once, because the list
                        // is non-empty afterwards.
                        if (eventDates.size() == 0) {
                            if (!selectedDateKey.equals(null)) {
                                eventDates.add(selectedDateKey);
                            }
                        }
                        // A show matches when its date string equals the selected day in either
                        // format and that string is also in eventDates, so a day with no marker
                        // lists nothing unless it is the one key added above.
                        if (showDate.equals(selectedDisplayDate) || showDate.equals(selectedDateKey)) {
                            if (eventDates.contains(showDate)) {
                                matchingShows.add(showData.get(i));
                                // On each match the adapter is cleared and refilled with all
                                // matches so far, so it ends holding every match in response
                                // order.
                                showAdapter.clear();

                                if (matchingShows.size() > 0) {
                                    showAdapter.addAll(matchingShows);
                                    showAdapter.notifyDataSetChanged();
                                    rv_show.setAdapter(showAdapter);
                                    emptyView.setVisibility(View.GONE);
                                }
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccessToken accessToken = NorraNoPrefs.getAccessToken(getActivity());
        VMService = ServiceGenerator.createService(VMService.class, "http://203.0.113.10:89/virtualmanagerapi/", new AuthorizedNetworkInterceptor(accessToken));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.fragment_calender_show, container, false);
        ButterKnife.bind(this, rootView);
        floatingActionButton.setVisibility(View.GONE);
        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();
        emptyView.setVisibility(View.VISIBLE);
        iv.setVisibility(View.GONE);
        emptyTextView.setTextColor(getActivity().getResources().getColor(R.color.white));
        emptyTextView.setText(R.string.no_data);

        showAdapter = new ShowListAdapter();
        showAdapter.clear();
        typeface = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());
        txt_month_name.setText(simpleDateFormat.format(compactCalendarView.getFirstDayOfCurrentMonth()));

        compactCalendarView.setFirstDayOfWeek(Calendar.SUNDAY);
        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // Date.toString() produces the day-name, month, day, time, zone and year form that
                // dateCOnversion's parser reads.
                String currentDate = dateClicked.toString();
                dateCOnversion(currentDate);
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                txt_month_name.setText(simpleDateFormat.format(firstDayOfNewMonth));
            }
        });

        return rootView;
    }

    /**
     * Full-list request whose callback builds the calendar markers.
     */
    public void getListApi() {
        Call<ShowListObject> call = VMService.getShowData(userId);
        pendingCalls.add(call);
        call.enqueue(getShowDataList);
        loadingImageView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onResume() {
        super.onResume();
        compactCalendarView.removeAllEvents();
        showData = new ArrayList<>();
        showDates = new ArrayList<>();
        eventDates = new ArrayList<>();

        Date date = new Date();
        // Same pattern and locale as dateCOnversion's parser, so the string parses back.
        String DATE_FORMAT = "EE MMM dd hh:mm:ss z yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        String currentDate = sdf.format(date);

        dateCOnversion(currentDate);
        getListApi();
    }

    /**
     * For each show date it parses "dd-MMM-yyyy" and adds a marker only if that day is over or is
     * today. Worked case: a date parses to midnight starting day D, and adding 86,400,000 ms gives
     * midnight starting D+1, so the first test passes only once D has ended. Later days fail both
     * tests. Each marked date is appended to eventDates, duplicates included, with one event per
     * show.
     */
    public void setDataToCalender() {
        int showDateCount = showDates.size();
        if (showDateCount > 0) {
            for (int j = 0; j <= showDateCount - 1; j++) {
                String showDateCalender = showDates.get(j);
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                Date date = null;
                try {
                    date = sdf.parse(showDateCalender);
                    // 1000*60*60*24 = 86,400,000, which fits in an int.
                    long milliseconds = date.getTime() + (1000 * 60 * 60 * 24);

                    Date dateToDisplay = new Date();
                    // Today in the same string form, so that a show today is marked before the day
                    // has ended.
                    String dateString = new SimpleDateFormat("dd-MMM-yyyy").format(dateToDisplay);

                    // only days that are over, or today, get an event marker
                    if(System.currentTimeMillis() >= milliseconds || dateString.equals(showDateCalender)) {
                        eventDates.add(showDateCalender);
                        // The marker is placed at the parsed start-of-day time in the accent
                        // colour.
                        Event event = new Event(getResources().getColor(R.color.accent), date.getTime(), "Some extra data that I want to store.");
                        System.out.print(event);
                        compactCalendarView.addEvent(event);
                        compactCalendarView.showCalendar();
                        loadingImageView.setVisibility(View.GONE);

                        System.out.println("Date in milli :: " + milliseconds);
                    }
                } catch (ParseException e) {
                    // A date that can't be parsed is skipped and gets no marker.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_light);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(TrestleUtility.getFormattedText(getString(R.string.analytics), typeface));
        }

        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv_show.setLayoutManager(llm);

        showAdapter.setOnReloadClickListener(this);
        showAdapter.setOnItemClickListener(this);
        rv_show.setItemAnimator(new SlideInUpAnimator());
    }

    @Override
    public void onReloadClick() {

    }

    @Override
    public void onItemClick(int position, View view) {
        ShowListObject.DataBean show = matchingShows.get(position);

        ShowListObject.DataBean showCopy = new ShowListObject.DataBean();
        showCopy.setShowId(show.getShowId());
        showCopy.setShowName(show.getShowName());
        showCopy.setShowDescription(show.getShowDescription());
        showCopy.setCity(show.getCity());
        showCopy.setState(show.getState());
        showCopy.setVenue(show.getVenue());
        showCopy.setVenueCapacity(show.getVenueCapacity());
        showCopy.setVenueAddress(show.getVenueAddress());
        showCopy.setShowTime(show.getShowTime());
        showCopy.setShowDate(show.getShowDate());

        if(show != null) {
            Intent detailIntent = new Intent(getActivity(), AnalyticActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("showList", showCopy);
            detailIntent.putExtras(bundle);
            getActivity().startActivity(detailIntent);
            // R.anim.enter is used for both the entering and exiting animation.
            getActivity().overridePendingTransition(R.anim.enter, R.anim.enter);
        }

    }
}
