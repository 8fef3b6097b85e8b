/*
 * Carries a registration reply: a success flag, a single Message string and a Data list of
 * DataBean rows. Each row holds a UserId, an ErrorMessage and several Object fields that echo
 * registration details. Unlike the notification replies, Message here is one string and not a
 * list, so the JSON it reads must follow that shape.
 */
package com.norrano.app.network.models.response;

import java.util.List;

public class RegisterObject {



    /**
     * Null until set. Code that reads the first row must handle both null and an empty list.
     */
    private List<DataBean> Data;
    private String Message;
    private boolean Success;

    public List<DataBean> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Static, so rows can be created on their own without an enclosing RegisterObject.
     */
    public static class DataBean {

        /**
         * This field and most others in the row are typed Object, so they accept any value,
         * including null. Callers must check the runtime type before casting, for example before
         * treating EmailID as a String.
         */
        private Object ConfirmPassword;
        private Object EmailID;
        /**
         * The only text field typed as String, so it can be shown without a cast; null when it is
         * never set.
         */
        private String ErrorMessage;
        private Object FirstName;
        private Object LastName;
        private Object Location;
        private Object Mobile;
        private Object MobileCountryCode;
        private Object Password;
        private Object SuccessMessage;
        /**
         * Primitive int, so a row without a UserId reads as 0 rather than null.
         */
        private int UserId;

        public Object getConfirmPassword() {
            return ConfirmPassword;
        }

        public Object getEmailID() {
            return EmailID;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public Object getFirstName() {
            return FirstName;
        }

        public Object getLastName() {
            return LastName;
        }

        public Object getLocation() {
            return Location;
        }

        public Object getMobile() {
            return Mobile;
        }

        public Object getMobileCountryCode() {
            return MobileCountryCode;
        }

        public Object getPassword() {
            return Password;
        }

        public Object getSuccessMessage() {
            return SuccessMessage;
        }

        public int getUserId() {
            return UserId;
        }

        public void setConfirmPassword(Object ConfirmPassword) {
            this.ConfirmPassword = ConfirmPassword;
        }

        public void setEmailID(Object EmailID) {
            this.EmailID = EmailID;
        }

        public void setErrorMessage(String ErrorMessage) {
            this.ErrorMessage = ErrorMessage;
        }

        public void setFirstName(Object FirstName) {
            this.FirstName = FirstName;
        }

        public void setLastName(Object LastName) {
            this.LastName = LastName;
        }

        public void setLocation(Object Location) {
            this.Location = Location;
        }

        public void setMobile(Object Mobile) {
            this.Mobile = Mobile;
        }

        public void setMobileCountryCode(Object MobileCountryCode) {
            this.MobileCountryCode = MobileCountryCode;
        }

        public void setPassword(Object Password) {
            this.Password = Password;
        }

        public void setSuccessMessage(Object SuccessMessage) {
            this.SuccessMessage = SuccessMessage;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }
    }
}
