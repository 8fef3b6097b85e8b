/*
 * Maps a venue-list reply: a message, a success flag and a list of VenueList entries. Each entry
 * has a venue id and name, capacity, city, state, country code, and a contact's name, phone and
 * email. Every field carries @SerializedName for its JSON key and @Expose, so it stays included
 * even when Gson is set to skip fields without @Expose. Values come in through Gson or the setters
 * and go out through the getters.
 */
package com.norrano.app.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VenueListResponse {

    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Success")
    @Expose
    private Boolean success;

    @SerializedName("Data")
    @Expose
    private List<VenueList> data = null;

    public List<VenueList> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<VenueList> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public static class VenueList {
        @SerializedName("CityName")
        @Expose
        private String cityName;
        @SerializedName("ContactName")
        @Expose
        private String contactName;
        @SerializedName("ContactPhoneNo")
        @Expose
        private String contactPhoneNo;
        @SerializedName("CountryCode")
        @Expose
        private String CountryCode;
        /**
         * The JSON key here is RolodexContactEmail, not ContactEmail, and the field keeps that
         * capitalised name.
         */
        @SerializedName("RolodexContactEmail")
        @Expose
        private String RolodexContactEmail;
        @SerializedName("StateName")
        @Expose
        private String stateName;
        /**
         * Capacity is kept as a String, unlike the int capacity in the other show models. Any
         * numeric use needs parsing, with handling for null or non-numeric text.
         */
        @SerializedName("VenueCapacity")
        @Expose
        private String venueCapacity;
        /**
         * An Integer rather than an int, so a missing VenueId reads as null instead of 0.
         */
        @SerializedName("VenueId")
        @Expose
        private Integer venueId;
        @SerializedName("VenueName")
        @Expose
        private String venueName;

        public String getCityName() {
            return cityName;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhoneNo() {
            return contactPhoneNo;
        }

        public String getCountryCode() {
            return CountryCode;
        }

        public String getRolodexContactEmail() {
            return RolodexContactEmail;
        }

        public String getStateName() {
            return stateName;
        }

        public String getVenueCapacity() {
            return venueCapacity;
        }

        public Integer getVenueId() {
            return venueId;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactPhoneNo(String contactPhoneNo) {
            this.contactPhoneNo = contactPhoneNo;
        }

        public void setCountryCode(String countryCode) {
            CountryCode = countryCode;
        }

        public void setRolodexContactEmail(String rolodexContactEmail) {
            RolodexContactEmail = rolodexContactEmail;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setVenueCapacity(String venueCapacity) {
            this.venueCapacity = venueCapacity;
        }

        public void setVenueId(Integer venueId) {
            this.venueId = venueId;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }
    }
}
