/*
 * Holds the JSON reply of an edit-profile request as Gson reads it: a top-level message, a success
 * flag and a list of user records, each record a DataBean. Gson fills the private fields directly
 * by reflection, matching each JSON key to the name in @SerializedName, so the getters and setters
 * only read or replace values after parsing and play no part in it. Fields typed Object take
 * whatever shape the JSON token has, while primitive fields fall back to zero or false when a key
 * is absent or null.
 */
package com.norrano.app.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditProfileDataEnvelope {

    /**
     * The key must match the JSON exactly, including its capital letter, and the annotation keeps
     * the mapping intact even if the Java field is renamed.
     */
    @SerializedName("Message")
    private String Message;
    /**
     * A primitive, so a reply without this key or with null here reads as false, the same as an
     * explicit failure.
     */
    @SerializedName("Success")
    private boolean Success;
    /**
     * Null when the reply has no Data key or sends null, so callers should check before iterating;
     * otherwise Gson builds a list holding one DataBean per JSON object.
     */
    @SerializedName("Data")
    private List<DataBean> Data;

    /**
     * Hands out the stored list itself, so adding or removing items through it changes this
     * envelope.
     */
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
     * Static so Gson can create instances on its own without an enclosing envelope, using the
     * implicit no-argument constructor.
     */
    public static class DataBean {

        /**
         * A missing or null key leaves this at 0, and a JSON number with a fractional part or
         * beyond int range makes Gson fail the whole parse rather than truncate it.
         */
        @SerializedName("UserId")
        private int UserId;
        /**
         * Typed Object, so the runtime type follows the JSON token: a string arrives as String, a
         * number as Double, an object as a LinkedTreeMap, an array as an ArrayList and null as
         * null; cast only after an instanceof check.
         */
        @SerializedName("FullName")
        private Object FullName;
        @SerializedName("FirstName")
        private String FirstName;
        @SerializedName("LastName")
        private String LastName;
        @SerializedName("UserImage")
        private String UserImage;
        @SerializedName("UserImagePath")
        private Object UserImagePath;
        @SerializedName("EmailID")
        private String EmailID;
        /**
         * Holds whatever text the reply carries under this key; nothing in this class alters it.
         */
        @SerializedName("Password")
        private String Password;
        @SerializedName("ConfirmPassword")
        private Object ConfirmPassword;
        @SerializedName("DeviceId")
        private String DeviceId;
        /**
         * A plain int, unlike IDeviceType below, which is Object, so the two device-type values
         * come back as different Java types even for the same JSON number, for example 2 becomes
         * int 2 here but Double 2.0 there.
         */
        @SerializedName("DeviceType")
        private int DeviceType;
        @SerializedName("ErrorMessage")
        private Object ErrorMessage;
        @SerializedName("SuccessMessage")
        private String SuccessMessage;
        @SerializedName("UserName")
        private Object UserName;
        @SerializedName("TotalRecord")
        private int TotalRecord;
        /**
         * Like the other boolean flags, a missing key or null yields false, and Gson also accepts
         * a quoted string such as "true" for it.
         */
        @SerializedName("RememberMe")
        private boolean RememberMe;
        @SerializedName("UserImageName")
        private String UserImageName;
        @SerializedName("FBId")
        private Object FBId;
        @SerializedName("IsActive")
        private boolean IsActive;
        @SerializedName("IsEMailUser")
        private boolean IsEMailUser;
        @SerializedName("IsFBUser")
        private boolean IsFBUser;
        @SerializedName("IsInstaUser")
        private boolean IsInstaUser;
        @SerializedName("IsSuperAdmin")
        private boolean IsSuperAdmin;
        /**
         * Kept as the raw text from the reply; no date parsing happens here.
         */
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @SerializedName("UpdateDate")
        private Object UpdateDate;
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @SerializedName("UpdateBy")
        private Object UpdateBy;
        /**
         * Being Object, a JSON array of numbers arrives as a List of Double values, not as a byte
         * array, so any conversion is left to callers.
         */
        @SerializedName("UserImageBytes")
        private Object UserImageBytes;
        @SerializedName("MobileCountryCode")
        private String MobileCountryCode;
        @SerializedName("UserDescription")
        private String UserDescription;
        @SerializedName("PayLoad")
        private String PayLoad;
        @SerializedName("Mobile")
        private String Mobile;
        @SerializedName("IsEmailVerified")
        private boolean IsEmailVerified;
        @SerializedName("Location")
        private Object Location;
        /**
         * Defaults to 0 when the key is missing or null.
         */
        @SerializedName("PointsEarned")
        private int PointsEarned;
        @SerializedName("IDeviceId")
        private String IDeviceId;
        @SerializedName("IDeviceType")
        private Object IDeviceType;

        public int getUserId() {
            return UserId;
        }

        /**
         * Returns the object Gson built for this key, so the caller sees one of the shapes listed
         * at the field.
         */
        public Object getFullName() {
            return FullName;
        }

        public String getFirstName() {
            return FirstName;
        }

        public String getLastName() {
            return LastName;
        }

        public String getUserImage() {
            return UserImage;
        }

        public Object getUserImagePath() {
            return UserImagePath;
        }

        public String getEmailID() {
            return EmailID;
        }

        public String getPassword() {
            return Password;
        }

        public Object getConfirmPassword() {
            return ConfirmPassword;
        }

        public String getDeviceId() {
            return DeviceId;
        }

        public int getDeviceType() {
            return DeviceType;
        }

        public Object getErrorMessage() {
            return ErrorMessage;
        }

        public String getSuccessMessage() {
            return SuccessMessage;
        }

        public Object getUserName() {
            return UserName;
        }

        public int getTotalRecord() {
            return TotalRecord;
        }

        public boolean isRememberMe() {
            return RememberMe;
        }

        public String getUserImageName() {
            return UserImageName;
        }

        public Object getFBId() {
            return FBId;
        }

        public boolean isIsActive() {
            return IsActive;
        }

        public boolean isIsEMailUser() {
            return IsEMailUser;
        }

        public boolean isIsFBUser() {
            return IsFBUser;
        }

        public boolean isIsInstaUser() {
            return IsInstaUser;
        }

        public boolean isIsSuperAdmin() {
            return IsSuperAdmin;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public Object getUpdateDate() {
            return UpdateDate;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public Object getUpdateBy() {
            return UpdateBy;
        }

        public Object getUserImageBytes() {
            return UserImageBytes;
        }

        public String getMobileCountryCode() {
            return MobileCountryCode;
        }

        public String getUserDescription() {
            return UserDescription;
        }

        public String getPayLoad() {
            return PayLoad;
        }

        public String getMobile() {
            return Mobile;
        }

        public boolean isIsEmailVerified() {
            return IsEmailVerified;
        }

        public Object getLocation() {
            return Location;
        }

        public int getPointsEarned() {
            return PointsEarned;
        }

        public String getIDeviceId() {
            return IDeviceId;
        }

        /**
         * A numeric JSON value comes back here as a Double, per the rule for Object fields.
         */
        public Object getIDeviceType() {
            return IDeviceType;
        }

        /**
         * The setters assign without any checks; Gson never calls them, so they matter only for
         * code that builds or edits records by hand.
         */
        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public void setFullName(Object FullName) {
            this.FullName = FullName;
        }

        public void setFirstName(String FirstName) {
            this.FirstName = FirstName;
        }

        public void setLastName(String LastName) {
            this.LastName = LastName;
        }

        public void setUserImage(String UserImage) {
            this.UserImage = UserImage;
        }

        public void setUserImagePath(Object UserImagePath) {
            this.UserImagePath = UserImagePath;
        }

        public void setEmailID(String EmailID) {
            this.EmailID = EmailID;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public void setConfirmPassword(Object ConfirmPassword) {
            this.ConfirmPassword = ConfirmPassword;
        }

        public void setDeviceId(String DeviceId) {
            this.DeviceId = DeviceId;
        }

        public void setDeviceType(int DeviceType) {
            this.DeviceType = DeviceType;
        }

        public void setErrorMessage(Object ErrorMessage) {
            this.ErrorMessage = ErrorMessage;
        }

        public void setSuccessMessage(String SuccessMessage) {
            this.SuccessMessage = SuccessMessage;
        }

        public void setUserName(Object UserName) {
            this.UserName = UserName;
        }

        public void setTotalRecord(int TotalRecord) {
            this.TotalRecord = TotalRecord;
        }

        public void setRememberMe(boolean RememberMe) {
            this.RememberMe = RememberMe;
        }

        public void setUserImageName(String UserImageName) {
            this.UserImageName = UserImageName;
        }

        public void setFBId(Object FBId) {
            this.FBId = FBId;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public void setIsEMailUser(boolean IsEMailUser) {
            this.IsEMailUser = IsEMailUser;
        }

        public void setIsFBUser(boolean IsFBUser) {
            this.IsFBUser = IsFBUser;
        }

        public void setIsInstaUser(boolean IsInstaUser) {
            this.IsInstaUser = IsInstaUser;
        }

        public void setIsSuperAdmin(boolean IsSuperAdmin) {
            this.IsSuperAdmin = IsSuperAdmin;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public void setUpdateDate(Object UpdateDate) {
            this.UpdateDate = UpdateDate;
        }

        public void setCreatedBy(int CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public void setUpdateBy(Object UpdateBy) {
            this.UpdateBy = UpdateBy;
        }

        public void setUserImageBytes(Object UserImageBytes) {
            this.UserImageBytes = UserImageBytes;
        }

        public void setMobileCountryCode(String MobileCountryCode) {
            this.MobileCountryCode = MobileCountryCode;
        }

        public void setUserDescription(String UserDescription) {
            this.UserDescription = UserDescription;
        }

        public void setPayLoad(String PayLoad) {
            this.PayLoad = PayLoad;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setIsEmailVerified(boolean IsEmailVerified) {
            this.IsEmailVerified = IsEmailVerified;
        }

        public void setLocation(Object Location) {
            this.Location = Location;
        }

        public void setPointsEarned(int PointsEarned) {
            this.PointsEarned = PointsEarned;
        }

        public void setIDeviceId(String IDeviceId) {
            this.IDeviceId = IDeviceId;
        }

        public void setIDeviceType(Object IDeviceType) {
            this.IDeviceType = IDeviceType;
        }
    }
}
