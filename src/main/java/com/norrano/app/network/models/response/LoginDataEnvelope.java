/*
 * Models a login reply: a Success flag, a Message string and a list of LoginData user records.
 * Gson annotations map the reply's capitalized JSON keys onto the camel-case fields. Both classes
 * can move between Android components either as Parcelables or through Java serialization, and the
 * two routes carry different amounts. Java serialization keeps every field. The Parcel methods
 * move the envelope's three fields and only twelve fields of each record, so after parceling every
 * other record field is null. In each class the Parcel constructor must read values in exactly the
 * order its writeToParcel writes them.
 */
package com.norrano.app.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoginDataEnvelope implements Parcelable, Serializable
{

    /**
     * A fixed ID keeps earlier Java-serialized envelopes readable after compatible edits; without
     * it, the runtime computes an ID from the class shape.
     */
    private static final long serialVersionUID = -1742966472670105936L;

    /**
     * Public no-argument constructor, so Gson and other callers can create an empty envelope and
     * fill it through setters.
     */
    public LoginDataEnvelope() {
    }

    @SerializedName("Data")
    @Expose
    private List<LoginData> data = null;

    @SerializedName("Success")
    @Expose
    private Boolean success;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * Private, so rebuilding from a Parcel goes through CREATOR. Reads the list, the flag and the
     * message in the same order writeToParcel writes them.
     */
    private LoginDataEnvelope(Parcel in) {
        // Passing LoginData's class loader lets the runtime find LoginData.CREATOR for each
        // element. A list written as null comes back as null, not as an empty list.
        data = in.readArrayList(LoginData.class.getClassLoader());
        // readValue returns the boxed value or null, following the type tag that writeValue
        // stored, so a missing Success or Message survives the round trip as null.
        success = (Boolean) in.readValue(Boolean.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Each LoginData element is written through its own writeToParcel below, so the list
        // carries only those twelve fields per record.
        dest.writeList(data);
        dest.writeValue(success);
        dest.writeValue(message);
    }

    /**
     * Rebuilds envelopes for the platform; newArray supplies a typed array when envelopes travel
     * in batches.
     */
    public final static Parcelable.Creator<LoginDataEnvelope> CREATOR = new Creator<LoginDataEnvelope>() {


        @SuppressWarnings({
                "unchecked"
        })
        public LoginDataEnvelope createFromParcel(Parcel in) {
            return new LoginDataEnvelope(in);
        }

        public LoginDataEnvelope[] newArray(int size) {
            return (new LoginDataEnvelope[size]);
        }

    }
            ;

    public List<LoginData> getData() {
        return data;
    }

    public void setData(List<LoginData> data) {
        this.data = data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested class, so that the runtime can find its static CREATOR and rebuild it from a
     * Parcel without an enclosing LoginDataEnvelope.
     */
    public static class LoginData implements Parcelable, Serializable
    {
        /**
         * Gives records their own fixed serialization ID, separate from the envelope's, so each
         * class can change on its own.
         */
        private static final long serialVersionUID = -5524421327859535482L;

        /**
         * Public no-argument constructor for Gson and for callers that assemble a record through
         * setters.
         */
        public LoginData() {
        }

        @SerializedName("DeviceId")
        @Expose
        private String deviceId;
        @SerializedName("DeviceType")
        @Expose
        private Integer deviceType;
        @SerializedName("EmailID")
        @Expose
        private String emailID;
        /**
         * Typed as Object, so it accepts whatever JSON value arrives. Callers must check the
         * runtime type before casting. The same applies to IDeviceType, Location and
         * UserImageBytes.
         */
        @SerializedName("FBId")
        @Expose
        private Object fBId;
        @SerializedName("FirstName")
        @Expose
        private String firstName;
        @SerializedName("IDeviceId")
        @Expose
        private String iDeviceId;
        @SerializedName("IDeviceType")
        @Expose
        private Object iDeviceType;
        /**
         * Boolean fields are boxed, so a key missing from the JSON leaves them null rather than
         * false. Unboxing them directly can throw.
         */
        @SerializedName("IsActive")
        @Expose
        private Boolean isActive;
        @SerializedName("IsEMailUser")
        @Expose
        private Boolean isEMailUser;
        @SerializedName("IsFBUser")
        @Expose
        private Boolean isFBUser;
        @SerializedName("IsInstaUser")
        @Expose
        private Boolean isInstaUser;
        @SerializedName("LastName")
        @Expose
        private String lastName;
        @SerializedName("Location")
        @Expose
        private Object location;
        @SerializedName("Mobile")
        @Expose
        private String mobile;
        @SerializedName("MobileCountryCode")
        @Expose
        private String mobileCountryCode;
        /**
         * Included in both the Parcel form and the Java-serialized form of a record.
         */
        @SerializedName("Password")
        @Expose
        private String password;
        @SerializedName("PayLoad")
        @Expose
        private String payLoad;
        @SerializedName("PointsEarned")
        @Expose
        private Integer pointsEarned;
        @SerializedName("RememberMe")
        @Expose
        private Boolean rememberMe;
        @SerializedName("SocialMediaId")
        @Expose
        private String socialMediaId;
        @SerializedName("UserDescription")
        @Expose
        private String userDescription;
        /**
         * Boxed Integer, so a record with no UserId holds null rather than 0.
         */
        @SerializedName("UserId")
        @Expose
        private Integer userId;
        @SerializedName("UserImage")
        @Expose
        private String userImage;
        @SerializedName("UserImageBytes")
        @Expose
        private Object userImageBytes;
        @SerializedName("UserImageName")
        @Expose
        private String userImageName;
        @SerializedName("UserName")
        @Expose
        private String userName;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public Integer getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(Integer deviceType) {
            this.deviceType = deviceType;
        }

        public String getEmailID() {
            return emailID;
        }

        public void setEmailID(String emailID) {
            this.emailID = emailID;
        }

        public Object getFBId() {
            return fBId;
        }

        public void setFBId(Object fBId) {
            this.fBId = fBId;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getIDeviceId() {
            return iDeviceId;
        }

        public void setIDeviceId(String iDeviceId) {
            this.iDeviceId = iDeviceId;
        }

        public Object getIDeviceType() {
            return iDeviceType;
        }

        public void setIDeviceType(Object iDeviceType) {
            this.iDeviceType = iDeviceType;
        }

        public Boolean getIsActive() {
            return isActive;
        }

        public void setIsActive(Boolean isActive) {
            this.isActive = isActive;
        }

        public Boolean getIsEMailUser() {
            return isEMailUser;
        }

        public void setIsEMailUser(Boolean isEMailUser) {
            this.isEMailUser = isEMailUser;
        }

        public Boolean getIsFBUser() {
            return isFBUser;
        }

        public void setIsFBUser(Boolean isFBUser) {
            this.isFBUser = isFBUser;
        }

        public Boolean getIsInstaUser() {
            return isInstaUser;
        }

        public void setIsInstaUser(Boolean isInstaUser) {
            this.isInstaUser = isInstaUser;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public Object getLocation() {
            return location;
        }

        public void setLocation(Object location) {
            this.location = location;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobileCountryCode() {
            return mobileCountryCode;
        }

        public void setMobileCountryCode(String mobileCountryCode) {
            this.mobileCountryCode = mobileCountryCode;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPayLoad() {
            return payLoad;
        }

        public void setPayLoad(String payLoad) {
            this.payLoad = payLoad;
        }

        public Integer getPointsEarned() {
            return pointsEarned;
        }

        public void setPointsEarned(Integer pointsEarned) {
            this.pointsEarned = pointsEarned;
        }

        public Boolean getRememberMe() {
            return rememberMe;
        }

        public void setRememberMe(Boolean rememberMe) {
            this.rememberMe = rememberMe;
        }

        public String getSocialMediaId() {
            return socialMediaId;
        }

        public void setSocialMediaId(String socialMediaId) {
            this.socialMediaId = socialMediaId;
        }

        public String getUserDescription() {
            return userDescription;
        }

        public void setUserDescription(String userDescription) {
            this.userDescription = userDescription;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public Object getUserImageBytes() {
            return userImageBytes;
        }

        public void setUserImageBytes(Object userImageBytes) {
            this.userImageBytes = userImageBytes;
        }

        public String getUserImageName() {
            return userImageName;
        }

        public void setUserImageName(String userImageName) {
            this.userImageName = userImageName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
        /**
         * Reads the twelve values the writer puts, in the same order.
         */
        private LoginData(Parcel in) {
            userId = (Integer) in.readValue(Integer.class.getClassLoader());
            emailID = (String) in.readValue(String.class.getClassLoader());
            firstName = (String) in.readValue(String.class.getClassLoader());
            lastName = (String) in.readValue(String.class.getClassLoader());
            password = (String) in.readValue(String.class.getClassLoader());
            isEMailUser = (Boolean) in.readValue(Boolean.class.getClassLoader());
            isFBUser = (Boolean) in.readValue(Boolean.class.getClassLoader());
            isInstaUser = (Boolean) in.readValue(Boolean.class.getClassLoader());
            socialMediaId = (String) in.readValue(String.class.getClassLoader());
            mobileCountryCode = (String) in.readValue(String.class.getClassLoader());
            mobile = (String) in.readValue(String.class.getClassLoader());
            pointsEarned = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Writes twelve values, each with its own type tag, so nulls survive the trip. Any field
         * added to the read side must be added here at the same position.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(userId);
            dest.writeValue(emailID);
            dest.writeValue(firstName);
            dest.writeValue(lastName);
            dest.writeValue(password);
            dest.writeValue(isEMailUser);
            dest.writeValue(isFBUser);
            dest.writeValue(isInstaUser);
            dest.writeValue(socialMediaId);
            dest.writeValue(mobileCountryCode);
            dest.writeValue(mobile);
            dest.writeValue(pointsEarned);
        }

        /**
         * Rebuilds records for the envelope's list and for any other Parcel that carries a
         * LoginData. Static, as the class comment explains.
         */
        public final static Parcelable.Creator<LoginDataEnvelope.LoginData> CREATOR = new Parcelable.Creator<LoginDataEnvelope.LoginData>() {


            @SuppressWarnings({
                    "unchecked"
            })
            public LoginDataEnvelope.LoginData createFromParcel(Parcel in) {
                return new LoginDataEnvelope.LoginData(in);
            }

            public LoginDataEnvelope.LoginData[] newArray(int size) {
                return (new LoginDataEnvelope.LoginData[size]);
            }

        };

    }

}
