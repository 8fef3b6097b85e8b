/*
 * Displays a month calendar that marks days whose shows are over or fall today, and lists the
 * shows of a picked day. Each onResume clears the marks, creates new date lists and sends two
 * requests for the user's show data. The first, from dateCOnversion for today, fills the list
 * through getShowListWithdate; the second, from getListApi, collects every show date and marks
 * qualifying ones into eventDates through setDataToCalender. Because both run asynchronously, the
 * filter may run before eventDates is filled. Tapping a day repeats the filtered request, and
 * tapping a listed show opens EndOfShowActivity with a copy of it.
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
import com.google.android.material.snackbar.Snackbar;
import com.norrano.app.R;
import com.norrano.app.NorraNoApplication;
import com.norrano.app.activities.EndOfShowActivity;
import com.norrano.app.adapters.BaseAdapter;
import com.norrano.app.adapters.ShowListAdapter;
import com.norrano.app.models.AccessToken;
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
 * Shows a calendar marking past shows and lists the shows of the picked day.
 */
public class EndOfShowFragment extends BaseFragment implements
        BaseAdapter.OnItemClickListener,
        BaseAdapter.OnReloadClickListener,
        ConnectivityReceiver.ConnectivityReceiverListener {
    @BindView(R.id.compactcalendar_view)
    CompactCalendarView compactCalendarView;
    @BindView(R.id.txt_month_name)
    TextView txt_month_name;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;
    @BindView(R.id.rv_show)
    RecyclerView rv_show;

    /**
     * Created in onCreateView and attached to rv_show only after a filtered response yields at
     * least one match.
     */
    ShowListAdapter showAdapter;

    @BindView(R.id.empty_tv)
    TextView emptyTextView;

    /**
     * Built once in onCreate with the access token stored at that moment, so both requests send
     * that token through the interceptor.
     */
    private VMService VMService;
    @BindView(android.R.id.empty)
    View emptyView;
    String noInternetMessage;

    /**
     * Formats the month heading in the default locale as the abbreviated month, a spaced dash,
     * then the year.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM - yyyy", Locale.getDefault());

    /**
     * Holds the last body from the full-list callback.
     */
    ShowListObject showListResponse;

    View rootView;
    int userId;
    Typeface typeface;
    /**
     * showList is re-pointed at each response's data list; showDates holds raw show date strings;
     * filteredShows backs item clicks; eventDates holds marked dates in dashed form; dashedDate
     * and spacedDate are the picked day in two text forms.
     */
    List<ShowListObject.DataBean> showList;
    List<String> showDates;
    List<ShowListObject.DataBean> filteredShows;
    List<String> eventDates;
    String dashedDate, spacedDate;

    @BindView(R.id.iv)
    ImageView iv;


    /**
     * Uses an empty bundle, so getArguments is non-null but carries no showDate and the calendar
     * opens on the current month.
     */
    public static EndOfShowFragment newInstance() {
        EndOfShowFragment fragment = new EndOfShowFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The bundle may carry "showDate" in the form dd-MMM-yyyy hh:mm aa, which onCreateView parses
     * to open that month.
     */
    public static EndOfShowFragment newInstance(Bundle bundle) {
        EndOfShowFragment fragment = new EndOfShowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Callback for getListApi that gathers every show's date and then marks the calendar.
     */
    private Callback<ShowListObject> getShowDataList = new Callback<ShowListObject>() {
        @Override
        public void onResponse(Call<ShowListObject> call, retrofit2.Response<ShowListObject> response) {
            loadingImageView.setVisibility(View.GONE);
            // An unsuccessful HTTP status returns with the loader hidden and the lists untouched.
            if (!response.isSuccessful()) {
                return;
            }
            showListResponse = response.body();
            // Both lists are created in onResume, which is the only place getListApi is called, so
            // they exist here.
            showList.clear();
            showDates.clear();

            if (showListResponse != null) {
                // showList now refers to the body's own data list instead of the cleared one.
                showList = showListResponse.getData();
                if (showList != null && showList.size() > 0) {
                    int count = showList.size();
                    for (int i = 0; i <= count - 1; i++) {
                        ShowListObject.DataBean show = showList.get(i);
                        String ShowDate = show.getShowDate();
                        showDates.add(ShowDate);
                        System.out.print(showDates);
                    }
                    // Marking runs only when at least one show arrived.
                    setDataToCalender();
                }


            }
        }

        @Override
        public void onFailure(Call<ShowListObject> call, Throwable t) {
            NetworkLogUtility.logFailure(call, t);
            // On a failed request the empty view stays visible.
            emptyView.setVisibility(View.VISIBLE);
            loadingImageView.setVisibility(View.GONE);

        }
    };

    /**
     * Callback for dateCOnversion that keeps only the shows on the picked day whose date is also
     * in eventDates.
     */
    private Callback<ShowListObject> getShowListWithdate = new Callback<ShowListObject>() {
        @Override
        public void onResponse(Call<ShowListObject> call, retrofit2.Response<ShowListObject> response) {
            loadingImageView.setVisibility(View.GONE);
            // The empty view is shown up front and hidden only once a match is added, so no match
            // or a bad response leaves it visible.
            emptyView.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
            if (!response.isSuccessful()) {
                return;
            }
            ShowListObject body = response.body();
            // A new list per response, so item positions in onItemClick refer to the latest
            // result.
            filteredShows = new ArrayList<>();
            filteredShows.clear();

            if (body != null) {
                showList = body.getData();
                if (showList != null && showList.size() > 0) {
                    int count = showList.size();
                    for (int i = 0; i <= count - 1; i++) {
                        ShowListObject.DataBean show = showList.get(i);
                        String ShowDate = show.getShowDate();
                        // When no dates are marked yet, the picked day's dashed form is added so
                        // that its shows can still match.
                        if (eventDates.size() == 0) {
                            if (!dashedDate.equals(null)) {
                                eventDates.add(dashedDate);
                            }
                        }
                        // A show date counts as the picked day in either the dashed or the spaced
                        // form.
                        if (ShowDate.equals(spacedDate) || ShowDate.equals(dashedDate)) {
                            if (eventDates.contains(ShowDate)) {
                                filteredShows.add(showList.get(i));
                                // The adapter is cleared and refilled from the whole filteredShows
                                // list on each match, so with matches A then B it holds [A], then
                                // [A, B].
                                showAdapter.clear();
                                if (filteredShows.size() > 0) {
                                    showAdapter.addAll(filteredShows);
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

    /**
     * Changing month this way fires onMonthScroll, which updates the heading.
     */
    @OnClick(R.id.next)
    void next(View view) {
        compactCalendarView.showNextMonth();
    }

    @OnClick(R.id.back)
    void back(View view) {
        compactCalendarView.showPreviousMonth();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccessToken accessToken = NorraNoPrefs.getAccessToken(getActivity());
        VMService = ServiceGenerator.createService(VMService.class, "http://203.0.113.10:89/virtualmanagerapi/", new AuthorizedNetworkInterceptor(accessToken));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_end_of_show, container, false);
        ButterKnife.bind(this, rootView);
        noInternetMessage = getString(R.string.message_internet);

        // userId is used by both show requests.
        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();
        emptyView.setVisibility(View.VISIBLE);
        iv.setVisibility(View.GONE);
        emptyTextView.setTextColor(getActivity().getResources().getColor(R.color.white));
        emptyTextView.setText(R.string.no_data);
        showAdapter = new ShowListAdapter();

        showAdapter.clear();
        typeface = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());

        // The heading starts at the calendar's current month and is replaced below if a showDate
        // argument parses.
        txt_month_name.setText(simpleDateFormat.format(compactCalendarView.getFirstDayOfCurrentMonth()));
        if (getArguments() != null) {
            if (getArguments().getString("showDate") != null) {
                // This pattern uses the default locale, and a parse failure leaves the calendar on
                // the current month.
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa");
                try {
                    Date strDate = formatter.parse(getArguments().getString("showDate"));
                    compactCalendarView.setCurrentDate(strDate);
                    txt_month_name.setText(simpleDateFormat.format(strDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        compactCalendarView.setFirstDayOfWeek(Calendar.SUNDAY);

        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // Offline taps only show a snackbar, and no request is made.
                if (ConnectivityReceiver.isConnected()) {
                    // Date.toString output is handed on as text and parsed back by
                    // dateCOnversion's US-locale pattern.
                    String input = dateClicked.toString();
                    dateCOnversion(input);
                } else {
                    Snackbar.make(getActivity().findViewById(R.id.linear), TrestleUtility.getFormattedText(noInternetMessage, typeface, 16), Snackbar.LENGTH_LONG).show();

                }
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                txt_month_name.setText(simpleDateFormat.format(firstDayOfNewMonth));
            }
        });

        return rootView;
    }

    /**
     * Derives dashedDate and spacedDate from a date string, clears the list and requests the
     * user's full show list; filtering for the day happens in getShowListWithdate.
     */
    public void dateCOnversion(String dateText) {

        SimpleDateFormat inputFormat = new SimpleDateFormat("EE MMM dd hh:mm:ss z yyyy", Locale.US);
        Date date = null;
        try {
            date = inputFormat.parse(dateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy");
        // dashedDate uses the form marked in eventDates and spacedDate the other accepted form,
        // both in the default locale.
        dashedDate = outputFormat.format(date);

        SimpleDateFormat spacedformat = new SimpleDateFormat("dd MMM yyyy");
        spacedDate = spacedformat.format(date);
        showAdapter.clear();
        Call<ShowListObject> call = VMService.getShowData(userId);
        // The call is recorded in pendingCalls held by BaseFragment.
        pendingCalls.add(call);
        call.enqueue(getShowListWithdate);
        loadingImageView.setVisibility(View.VISIBLE);

    }

    /**
     * Requests the user's full show list so its callback can mark past and current show days.
     */
    public void getListApi() {
        Call<ShowListObject> call = VMService.getShowData(userId);
        pendingCalls.add(call);
        call.enqueue(getShowDataList);
        loadingImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(int position, View view) {
        if (ConnectivityReceiver.isConnected()) {
            // position indexes filteredShows, which matches the adapter because the adapter is
            // filled from that list.
            ShowListObject.DataBean selectedShow = filteredShows.get(position);
            // Ten fields are copied into a new bean, which is what the next activity receives.
            ShowListObject.DataBean showCopy = new ShowListObject.DataBean();
            showCopy.setShowId(selectedShow.getShowId());
            showCopy.setShowName(selectedShow.getShowName());
            showCopy.setShowDescription(selectedShow.getShowDescription());
            showCopy.setCity(selectedShow.getCity());
            showCopy.setState(selectedShow.getState());
            showCopy.setVenue(selectedShow.getVenue());
            showCopy.setVenueAddress(selectedShow.getVenueAddress());
            showCopy.setVenueCapacity(selectedShow.getVenueCapacity());
            showCopy.setShowTime(selectedShow.getShowTime());
            showCopy.setShowDate(selectedShow.getShowDate());
            if (selectedShow != null) {
                Intent intent = new Intent(getActivity(), EndOfShowActivity.class);
                // NEW_TASK with CLEAR_TASK makes the activity start in a task cleared of its
                // earlier activities.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Bundle bundle = new Bundle();
                // EndOfShowActivity reads the show under the key "showList".
                bundle.putParcelable("showList", showCopy);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.enter);
            }
        } else {
            Snackbar.make(getActivity().findViewById(R.id.linear), TrestleUtility.getFormattedText(noInternetMessage, typeface, 16), Snackbar.LENGTH_LONG).show();


        }
    }

    @Override
    public void onReloadClick() {

    }

    /**
     * Sets the toolbar as the action bar with a menu icon as the up indicator, and prepares
     * rv_show; the adapter used here already exists because onCreateView runs first.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_menu_light);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(TrestleUtility.getFormattedText(getString(R.string.end_show), typeface));
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv_show.setLayoutManager(mLayoutManager);

        showAdapter.setOnReloadClickListener(this);
        showAdapter.setOnItemClickListener(this);
        rv_show.setItemAnimator(new SlideInUpAnimator());
    }

    /**
     * Marks each show date that is over or is today and records it in eventDates, which
     * getShowListWithdate later uses to filter.
     */
    public void setDataToCalender() {
        int count = showDates.size();
        if (count > 0) {
            for (int j = 0; j <= count - 1; j++) {
                String date_of_show = showDates.get(j);
                // Show dates are expected in the dd-MMM-yyyy form; a date that does not parse is
                // skipped.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                try {
                    Date date = sdf.parse(date_of_show);
                    // time is the show day's parsed midnight plus 86,400,000 ms, so a day whose
                    // midnight is T gets marked once the clock reaches T + 86,400,000, the
                    // following midnight.
                    long time = date.getTime() + (24 * 60 * 60 * 1000);
                    Date date1 = new Date();
                    String today = new SimpleDateFormat("dd-MMM-yyyy").format(date1);
                    System.out.println(today);
                    // Only shows that are over or happen today get marked
                    if (System.currentTimeMillis() >= (time) || today.equals(date_of_show)) {
                        eventDates.add(date_of_show);
                        // The marker sits at the parsed midnight of the show day, in the accent
                        // colour.
                        Event event = new Event(getResources().getColor(R.color.accent), date.getTime(), "Some extra data that I want to store.");
                        System.out.print(event);
                        compactCalendarView.addEvent(event);
                        compactCalendarView.showCalendar();
                        loadingImageView.setVisibility(View.GONE);
                        System.out.println("Date in milli :: " + time);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();


                }
            }
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing the marks and re-creating the lists keeps repeated resumes from duplicating
        // dates or events.
        compactCalendarView.removeAllEvents();
        checkConnection();
        NorraNoApplication.getInstance().setConnectivityListener(this);
        showList = new ArrayList<>();
        showDates = new ArrayList<>();
        eventDates = new ArrayList<>();

        Date date1 = new Date();
        // Formats now in the same pattern dateCOnversion parses, so today's shows are requested as
        // if today had been tapped.
        String input = new SimpleDateFormat("EE MMM dd hh:mm:ss z yyyy", Locale.US).format(date1);
        dateCOnversion(input);
        getListApi();

    }

    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    /**
     * Only a lost connection shows a message, anchored to the host activity's R.id.linear view.
     */
    private void showSnack(boolean isConnected) {
        if (!isConnected) {
            Snackbar.make(getActivity().findViewById(R.id.linear), TrestleUtility.getFormattedText(noInternetMessage, typeface, 16), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Receives changes because onResume registers this fragment with the application.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

}
