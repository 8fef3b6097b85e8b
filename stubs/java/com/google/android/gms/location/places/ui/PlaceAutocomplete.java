// Stands in for com.google.android.gms.location.places.ui.PlaceAutocomplete of Google's legacy Places
// API (play-services-places), which no package registry serves. build() opens PlaceAutocompleteActivity,
// which searches a small list of places kept in this stand-in; getPlace and getStatus read its result.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlaceAutocomplete {

    public static final int MODE_FULLSCREEN = 1;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    static final String EXTRA_NAME = "place_name";
    static final String EXTRA_PHONE = "place_phone";
    static final String EXTRA_ADDRESS = "place_address";
    static final String EXTRA_WEBSITE = "place_website";
    static final String EXTRA_LATITUDE = "place_latitude";
    static final String EXTRA_LONGITUDE = "place_longitude";
    static final String EXTRA_STATUS = "place_status";

    public static class IntentBuilder {

        /** Only the full-screen search exists in this stand-in, so the mode changes nothing. */
        public IntentBuilder(int mode) {
        }

        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(activity, PlaceAutocompleteActivity.class);
        }
    }

    public static Place getPlace(Context context, Intent intent) {
        return new Place(intent.getStringExtra(EXTRA_NAME), intent.getStringExtra(EXTRA_PHONE),
                intent.getStringExtra(EXTRA_ADDRESS), Uri.parse(intent.getStringExtra(EXTRA_WEBSITE)),
                new LatLng(intent.getDoubleExtra(EXTRA_LATITUDE, 0), intent.getDoubleExtra(EXTRA_LONGITUDE, 0)));
    }

    public static Status getStatus(Context context, Intent intent) {
        return intent.getParcelableExtra(EXTRA_STATUS);
    }
}
