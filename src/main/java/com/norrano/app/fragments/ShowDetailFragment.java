/*
 * Displays read-only details of one show, passed in the fragment arguments under "showList".
 * onCreateView binds the views, sets the toolbar title and cancel icon, copies the show's fields
 * and writes labelled text into each TextView. The cancel icon finishes the host activity with an
 * exit animation.
 */
package com.norrano.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrano.app.R;
import com.norrano.app.network.models.response.ShowListObject;

public class ShowDetailFragment extends BaseFragment {

    @BindView(R.id.txt_show_name)
    TextView txt_show_name;

    @BindView(R.id.txt_show_descriprion)
    TextView txt_show_descriprion;

    @BindView(R.id.txt_show_city)
    TextView txt_show_city;

    @BindView(R.id.txt_show_state)
    TextView txt_show_state;

    @BindView(R.id.txt_show_venue)
    TextView txt_show_venue;

    @BindView(R.id.txt_show_capacity)
    TextView txt_show_capacity;

    @BindView(R.id.cancel_action)
    ImageView cancel_action;

    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;


    /**
     * Copies of the show's fields, filled only in onCreateView when arguments exist.
     */
    int showId;
    String showName;
    String showDescription;
    String city;
    String state;
    String venue;
    int venueCapacity;

    ShowListObject.DataBean show;


    /**
     * Finishes the host activity, then replaces the transition with no_anim for the incoming
     * screen and exit for this one.
     */
    @OnClick(R.id.cancel_action)
    void onClick(View view) {
        getActivity().finish();

        getActivity().overridePendingTransition(R.anim.no_anim,R.anim.exit);
    }

    public ShowDetailFragment() {

    }

    public static ShowDetailFragment newInstance() {

        ShowDetailFragment fragment = new ShowDetailFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The caller's bundle is expected to hold a ShowListObject.DataBean under "showList", which
     * onCreateView casts and reads.
     */
    public static ShowDetailFragment newInstance(Bundle arg) {

        ShowDetailFragment fragment = new ShowDetailFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_show_detail, container, false);

        ButterKnife.bind(this, rootView);

        txt_toolbar.setText("Show Details");
        cancel_action.setImageResource(R.drawable.cancel);

        // This default object is replaced by the argument value whenever arguments are present.
        show = new ShowListObject.DataBean();

        if (getArguments() != null) {

            show = (ShowListObject.DataBean) getArguments().get("showList");


            showId = show.getShowId();
            showName = show.getShowName();
            showDescription = show.getShowDescription();
            city = show.getCity();
            state = show.getState();
            venue = show.getVenue();
            venueCapacity = show.getVenueCapacity();

            // Each label is prefixed text plus the value; for example, a capacity of 500 shows
            // "Venue Capacity : 500", and a null string shows "null".
            txt_show_name.setText("Show name : " + showName);
            txt_show_descriprion.setText("Show Description : " + showDescription);
            txt_show_city.setText("City : " + city);
            txt_show_state.setText("State : " + state);
            txt_show_venue.setText("Venue : " + venue);
            txt_show_capacity.setText("Venue Capacity : " + venueCapacity);


        }


        return rootView;
    }


}
