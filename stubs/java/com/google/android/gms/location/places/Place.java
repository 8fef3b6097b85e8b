// Stands in for com.google.android.gms.location.places.Place of Google's legacy Places API
// (play-services-places), which no package registry serves: a place picked in the autocomplete screen.
package com.google.android.gms.location.places;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

public class Place {

    private final CharSequence name;
    private final CharSequence phoneNumber;
    private final CharSequence address;
    private final Uri websiteUri;
    private final LatLng latLng;

    public Place(CharSequence name, CharSequence phoneNumber, CharSequence address, Uri websiteUri, LatLng latLng) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.address = address;
        this.websiteUri = websiteUri;
        this.latLng = latLng;
    }

    public CharSequence getName() {
        return name;
    }

    public CharSequence getPhoneNumber() {
        return phoneNumber;
    }

    public CharSequence getAddress() {
        return address;
    }

    public Uri getWebsiteUri() {
        return websiteUri;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
