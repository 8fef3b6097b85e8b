/*
 * Holds a list of address-book entries together with a status message and a success flag, shaped
 * after the JSON sample in the field comment. Each entry in Data is a DataBean. A DataBean carries
 * a contact's name, phone, email, venue, street address, city, state, country code, website, notes
 * and category text, plus numeric category, contact and user ids. Neither class has logic of its
 * own: values go in through the setters and come out through the getters. Both classes are
 * Serializable, so a whole response or a single entry can be passed wherever a Serializable is
 * required.
 */
package com.norrano.app.network.models.response;

import java.io.Serializable;
import java.util.List;

public class RolodexContectListResponse implements Serializable {

    /**
     * Data : [{"City":"string","CountryCode":"string","Notes":"string","RolodexCategory":"string","RolodexCategoryId":0,"RolodexContactEmail":"string","RolodexContactId":0,"RolodexContactName":"string","RolodexContactPhoneNo":"string","State":"string","StreetAddress":"string","UserId":0,"VenueName":"string","Website":"string"}]
     * Message : string
     * Success : true
     */

    private List<DataBean> Data;
    /**
     * Data stays null until it is set. getData hands back the stored list reference itself, so
     * changes a caller makes to that list are seen by every later reader of this response.
     */
    private String Message;
    /**
     * A primitive boolean, so a response that never sets it reads as false rather than null; check
     * isSuccess before relying on Data.
     */
    private boolean Success;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Static nested class, so an entry can be created without an outer response. It is
     * Serializable as well, which matters because serializing the outer object also writes each
     * element of its Data list.
     */
    public static class DataBean implements Serializable{
        /**
         * City : string
         * CountryCode : string
         * Notes : string
         * RolodexCategory : string
         * RolodexCategoryId : 0
         * RolodexContactEmail : string
         * RolodexContactId : 0
         * RolodexContactName : string
         * RolodexContactPhoneNo : string
         * State : string
         * StreetAddress : string
         * UserId : 0
         * VenueName : string
         * Website : string
         */

        private String City;
        /**
         * The String fields stay null until set, so callers that display them must handle null.
         */
        private String CountryCode;
        private String Notes;
        private String RolodexCategory;
        /**
         * The three id fields are ints and default to 0 when unset. That is the same value the
         * sample shows, so 0 alone does not show whether an id was supplied.
         */
        private int RolodexCategoryId;
        private String RolodexContactEmail;
        private int RolodexContactId;
        private String RolodexContactName;
        private String RolodexContactPhoneNo;
        private String State;
        private String StreetAddress;
        private int UserId;
        private String VenueName;
        private String Website;

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getCountryCode() {
            return CountryCode;
        }

        public void setCountryCode(String CountryCode) {
            this.CountryCode = CountryCode;
        }

        public String getNotes() {
            return Notes;
        }

        public void setNotes(String Notes) {
            this.Notes = Notes;
        }

        public String getRolodexCategory() {
            return RolodexCategory;
        }

        public void setRolodexCategory(String RolodexCategory) {
            this.RolodexCategory = RolodexCategory;
        }

        /**
         * Returns the numeric id stored beside the RolodexCategory text. The two are set
         * separately, and nothing here keeps them consistent with each other.
         */
        public int getRolodexCategoryId() {
            return RolodexCategoryId;
        }

        public void setRolodexCategoryId(int RolodexCategoryId) {
            this.RolodexCategoryId = RolodexCategoryId;
        }

        public String getRolodexContactEmail() {
            return RolodexContactEmail;
        }

        public void setRolodexContactEmail(String RolodexContactEmail) {
            this.RolodexContactEmail = RolodexContactEmail;
        }

        public int getRolodexContactId() {
            return RolodexContactId;
        }

        public void setRolodexContactId(int RolodexContactId) {
            this.RolodexContactId = RolodexContactId;
        }

        public String getRolodexContactName() {
            return RolodexContactName;
        }

        public void setRolodexContactName(String RolodexContactName) {
            this.RolodexContactName = RolodexContactName;
        }

        public String getRolodexContactPhoneNo() {
            return RolodexContactPhoneNo;
        }

        public void setRolodexContactPhoneNo(String RolodexContactPhoneNo) {
            this.RolodexContactPhoneNo = RolodexContactPhoneNo;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getStreetAddress() {
            return StreetAddress;
        }

        public void setStreetAddress(String StreetAddress) {
            this.StreetAddress = StreetAddress;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getVenueName() {
            return VenueName;
        }

        public void setVenueName(String VenueName) {
            this.VenueName = VenueName;
        }

        public String getWebsite() {
            return Website;
        }

        public void setWebsite(String Website) {
            this.Website = Website;
        }
    }
}
