/*
 * Records one interaction entry, a flag with a time string and a uri, which Gson reads from the
 * JSON keys added, added_time and uri. It is Parcelable so it can be nested inside Interactions
 * and passed in a Parcel, and writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.norrano.app.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Interaction implements Parcelable {

    @SerializedName("added")
    private boolean added;
    @SerializedName("added_time")
    private String addedTime;
    @SerializedName("uri")
    private String uri;

    protected Interaction(Parcel in) {
        // The added flag travels as a single byte, 1 for true and 0 for false, and any nonzero
        // byte reads back as true.
        added = in.readByte() != 0;
        addedTime = in.readString();
        uri = in.readString();
    }

    public Interaction() {
    }

    public String getAddedTime() {
        return addedTime;
    }

    public String getUri() {
        return uri;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public void setAddedTime(String addedTime) {
        this.addedTime = addedTime;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (added ? 1 : 0));
        dest.writeString(addedTime);
        dest.writeString(uri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Interaction> CREATOR = new Creator<Interaction>() {
        @Override
        public Interaction createFromParcel(Parcel in) {
            return new Interaction(in);
        }

        @Override
        public Interaction[] newArray(int size) {
            return new Interaction[size];
        }
    };
}
