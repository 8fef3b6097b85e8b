/*
 * Implements Parcelable for a type with no fields. writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so the two stay in step, and CREATOR rebuilds an empty instance.
 */
package com.norrano.app.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

public class Connections implements Parcelable {

    public Connections() {
    }

    protected Connections(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<Connections> CREATOR = new Creator<Connections>() {
        @Override
        public Connections createFromParcel(Parcel source) {
            return new Connections(source);
        }

        @Override
        public Connections[] newArray(int size) {
            return new Connections[size];
        }
    };
}
