/*
 * Pairs two Interaction objects that Gson reads from the JSON keys watchlater and like. The pair
 * is Parcelable by nesting each Interaction through writeParcelable and readParcelable, which rely
 * on Interaction's own CREATOR.
 */
package com.norrano.app.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Interactions implements Parcelable {

    @SerializedName("watchlater")
    private Interaction watchlater;
    @SerializedName("like")
    private Interaction like;

    protected Interactions(Parcel in) {
        // Reads watchlater before like to match writeToParcel. The Interaction class loader lets
        // the Parcel find that class's CREATOR, and a null written for either field reads back as
        // null.
        watchlater = in.readParcelable(Interaction.class.getClassLoader());
        like = in.readParcelable(Interaction.class.getClassLoader());
    }

    public Interactions() {
    }

    public Interaction getLike() {
        return like;
    }

    public Interaction getWatchlater() {
        return watchlater;
    }

    public void setLike(Interaction like) {
        this.like = like;
    }

    public void setWatchlater(Interaction watchlater) {
        this.watchlater = watchlater;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(watchlater, flags);
        dest.writeParcelable(like, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Interactions> CREATOR = new Creator<Interactions>() {
        @Override
        public Interactions createFromParcel(Parcel in) {
            return new Interactions(in);
        }

        @Override
        public Interactions[] newArray(int size) {
            return new Interactions[size];
        }
    };
}
