/*
 * Groups two nested blocks, connections and interactions, read from the JSON keys of the same
 * names. The Metadata can be passed between Android components as a Parcelable. Both nested types
 * are themselves Parcelables and are written and read as whole objects, connections first.
 */
package com.norrano.app.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Metadata implements Parcelable {

    @SerializedName("connections")
    private Connections connections;

    @SerializedName("interactions")
    private Interactions interactions;

    public Metadata() {
    }

    /**
     * Reads in the same order writeToParcel writes. Each class loader lets the runtime find that
     * type's CREATOR, and a null written for either field reads back as null.
     */
    protected Metadata(Parcel in) {
        connections = in.readParcelable(Connections.class.getClassLoader());
        interactions = in.readParcelable(Interactions.class.getClassLoader());
    }

    public static final Creator<Metadata> CREATOR = new Creator<Metadata>() {
        @Override
        public Metadata createFromParcel(Parcel in) {
            return new Metadata(in);
        }

        @Override
        public Metadata[] newArray(int size) {
            return new Metadata[size];
        }
    };

    public Connections getConnections() {
        return connections;
    }

    public void setConnections(Connections connections) {
        this.connections = connections;
    }

    public Interactions getInteractions() {
        return interactions;
    }

    public void setInteractions(Interactions interactions) {
        this.interactions = interactions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Forwards the caller's flags, so the nested objects see the same write context.
        dest.writeParcelable(connections, flags);
        dest.writeParcelable(interactions, flags);
    }
}
