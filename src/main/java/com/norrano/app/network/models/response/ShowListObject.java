/*
 * Wraps a list of shows, with any further status data coming from CommonResponse. Each show is a
 * DataBean holding its id, name, description, venue, city, state, date, time, capacity, an
 * analytics value and contact details. DataBean implements Parcelable, so a single show can travel
 * in an Android Bundle or Intent. writeToParcel flattens the fields in a fixed order, and CREATOR
 * rebuilds an instance by reading them back in that same order through the protected Parcel
 * constructor. The outer class also declares its own set of show fields mapped with
 * @SerializedName, separate from the per-show fields inside each DataBean.
 */
package com.norrano.app.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShowListObject extends CommonResponse{

    /**
     * Returns the stored list reference, or null if nothing has set Data.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * {
     * "City": "string",
     * "ShowDescription": "string",
     * "ShowId": 0,
     * "ShowName": "string",
     * "State": "string",
     * "VenueCapacity": 0,
     * "VenueName": "string"
     * }
     */
    private List<DataBean> Data;


    /**
     * These annotated fields belong to the response object itself, not to each list entry. Their
     * JSON keys match names also used inside DataBean.
     */
    @SerializedName("ShowId")
    private int ShowId;
    @SerializedName("ShowName")
    private String ShowName;
    @SerializedName("ShowDescription")
    private String ShowDescription;
    @SerializedName("City")
    private String City;
    @SerializedName("State")
    private String State;
    @SerializedName("VenueName")
    private String VenueName;
    @SerializedName("VenueCapacity")
    private int VenueCapacity;

    public static class DataBean implements Parcelable {

        /**
         * Public no-argument constructor for building an empty show and filling it through the
         * setters; the protected constructor is reserved for Parcel reads.
         */
        public DataBean() {
        }

        private int ShowId;
        private String ShowName;
        private String ShowDescription;
        private String City;
        private String State;
        private String VenueName;
        private String ShowDate;
        private String ShowTime;
        private int VenueCapacity;
        private int IsAnalytics;
        private String ContactName;
        private String ContactPhoneNo;
        private String ContactEmail;
        private String VenueAddress;

        /**
         * Reads values in exactly the order writeToParcel writes them: one int, seven strings, two
         * ints, then four strings. Adding, removing or reordering a field on one side without the
         * other shifts every later read and yields wrong values.
         */
        protected DataBean(Parcel in) {
            ShowId = in.readInt();
            ShowName = in.readString();
            ShowDescription = in.readString();
            City = in.readString();
            State = in.readString();
            VenueName = in.readString();
            ShowDate = in.readString();
            ShowTime = in.readString();
            VenueCapacity = in.readInt();
            IsAnalytics = in.readInt();
            ContactName = in.readString();
            ContactPhoneNo = in.readString();
            ContactEmail = in.readString();
            VenueAddress = in.readString();
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor, so no special marshalling flag is
            // reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The flags argument is not consulted. A null String is written as null and comes back
            // as null from readString.
            dest.writeInt(ShowId);
            dest.writeString(ShowName);
            dest.writeString(ShowDescription);
            dest.writeString(City);
            dest.writeString(State);
            dest.writeString(VenueName);
            dest.writeString(ShowDate);
            dest.writeString(ShowTime);
            dest.writeInt(VenueCapacity);
            dest.writeInt(IsAnalytics);
            dest.writeString(ContactName);
            dest.writeString(ContactPhoneNo);
            dest.writeString(ContactEmail);
            dest.writeString(VenueAddress);
        }

        /**
         * Android finds this public static CREATOR field by name to rebuild DataBean instances,
         * and calls newArray when it needs an array of them.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getCity() {
            return City;
        }

        public String getContactEmail() {
            return ContactEmail;
        }

        public String getContactName() {
            return ContactName;
        }

        public String getContactPhoneNo() {
            return ContactPhoneNo;
        }

        /**
         * IsAnalytics is an int rather than a boolean, and it passes through the parcel as a plain
         * int with no range check.
         */
        public int getIsAnalytics() {
            return IsAnalytics;
        }

        public String getShowDate() {
            return ShowDate;
        }

        public String getShowDescription() {
            return ShowDescription;
        }

        public int getShowId() {
            return ShowId;
        }

        public String getShowName() {
            return ShowName;
        }

        public String getShowTime() {
            return ShowTime;
        }

        public String getState() {
            return State;
        }

        /**
         * getVenue and setVenue read and write the VenueName field, so the accessor name differs
         * from the stored field name.
         */
        public String getVenue() {
            return VenueName;
        }

        public String getVenueAddress() {
            return VenueAddress;
        }

        public int getVenueCapacity() {
            return VenueCapacity;
        }

        public void setCity(String city) {
            City = city;
        }

        public void setContactEmail(String contactEmail) {
            ContactEmail = contactEmail;
        }

        public void setContactName(String contactName) {
            ContactName = contactName;
        }

        public void setContactPhoneNo(String contactPhoneNo) {
            ContactPhoneNo = contactPhoneNo;
        }

        public void setIsAnalytics(int isAnalytics) {
            IsAnalytics = isAnalytics;
        }

        public void setShowDate(String showDate) {
            ShowDate = showDate;
        }

        public void setShowDescription(String showDescription) {
            ShowDescription = showDescription;
        }

        public void setShowId(int showId) {
            ShowId = showId;
        }

        public void setShowName(String showName) {
            ShowName = showName;
        }

        public void setShowTime(String showTime) {
            ShowTime = showTime;
        }

        public void setState(String state) {
            State = state;
        }

        public void setVenue(String venue) {
            VenueName = venue;
        }

        public void setVenueAddress(String venueAddress) {
            VenueAddress = venueAddress;
        }

        public void setVenueCapacity(int venueCapacity) {
            VenueCapacity = venueCapacity;
        }
    }

}
