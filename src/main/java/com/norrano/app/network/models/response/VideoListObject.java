/*
 * Holds a response made of a success flag, a message and a list of video records, which Gson fills
 * from the JSON keys named in @SerializedName, and lets the response and each record be passed
 * between Android components as Parcelables. Parcel values carry no field names, so each class's
 * writeToParcel and its Parcel constructor must handle fields in the same order. The outer list
 * goes out with writeList, which writes each DataBean through its own writeToParcel, and comes
 * back through readList using DataBean's CREATOR.
 */
package com.norrano.app.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VideoListObject implements Parcelable
{

    /**
     * Android looks up this static CREATOR field by name to rebuild instances; it hands the Parcel
     * to the Parcel constructor, and newArray gives back a typed array of the requested size.
     */
    public static final Parcelable.Creator<VideoListObject> CREATOR = new Parcelable.Creator<VideoListObject>() {
        @Override
        public VideoListObject createFromParcel(Parcel parcel) {
            return new VideoListObject(parcel);
        }

        @Override
        public VideoListObject[] newArray(int i) {
            return new VideoListObject[i];
        }
    };

    /**
     * Starts as null and the no-arg constructor sets nothing, so it stays null unless the JSON has
     * a "Data" key or setData is called.
     */
    @Expose
    @SerializedName("Data")
    private java.util.List<DataBean> data = null;
    @Expose
    @SerializedName("Success")
    private Boolean success;
    @Expose
    @SerializedName("Message")
    private String message;

    /**
     * No-arg constructor that Gson can use; every field stays null until it is filled or set.
     */
    public VideoListObject() {
    }

    public VideoListObject(android.os.Parcel in) {
        // readList fills an existing list, so it needs one to add to
        this.data = new ArrayList<>();
        // The DataBean class loader lets readList resolve the DataBean entries that writeList
        // wrote.
        in.readList(this.data, (com.norrano.app.network.models.response.VideoListObject.DataBean.class.getClassLoader()));
        // writeValue and readValue carry a type tag, so a null success or message reads back as
        // null.
        this.success = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.message = ((String) in.readValue((String.class.getClassLoader())));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this object.
     */
    public java.util.List<DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The order here (list, then success, then message) must match the Parcel constructor, so
        // a new field has to go at the same position in both.
        dest.writeList(data);
        dest.writeValue(success);
        dest.writeValue(message);
    }

    /**
     * One element of data: Gson maps the listed JSON keys onto its fields, and parcelling handles
     * all eleven fields one at a time with writeValue.
     */
    public static class DataBean  implements Parcelable {

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
        @Expose
        @SerializedName("VideoID")
        private Integer videoID;
        @Expose
        @SerializedName("IsActive")
        private Boolean isActive;
        @Expose
        @SerializedName("VideoShortName")
        private String videoShortName;
        @Expose
        @SerializedName("ThumbnailGuidName")
        private String thumbnailGuidName;
        @Expose
        @SerializedName("VideoGuidName")
        private String videoGuidName;
        /**
         * IsLocked and TotalViews are primitives, so a JSON object without these keys leaves them
         * false and 0, not null.
         */
        @Expose
        @SerializedName("IsLocked")
        private boolean IsLocked;
        @Expose
        @SerializedName("TotalViews")
        private int TotalViews;
        @Expose
        @SerializedName("UploadedAt")
        private String UploadedAt;
        @Expose
        @SerializedName("Videoduration")
        private String Videoduration;
        @Expose
        @SerializedName("Vduration")
        private String Vduration;
        @Expose
        @SerializedName("VideoDesc")
        private String VideoDesc;

        /**
         * Reads the eleven values in exactly writeToParcel's order; reading them in any other
         * order would put values in the wrong fields or throw ClassCastException at these casts.
         */
        protected DataBean(Parcel in) {
            videoID = ((Integer) in.readValue((Integer.class.getClassLoader())));
            isActive = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            videoShortName = ((String) in.readValue((String.class.getClassLoader())));
            thumbnailGuidName = ((String) in.readValue((String.class.getClassLoader())));
            videoGuidName = ((String) in.readValue((String.class.getClassLoader())));
            // writeToParcel boxed IsLocked and TotalViews, so the Boolean and Integer casts here
            // unbox them back into the primitive fields.
            IsLocked = ((Boolean) in.readValue((String.class.getClassLoader())));
            TotalViews = ((Integer) in.readValue((String.class.getClassLoader())));
            UploadedAt = ((String) in.readValue((String.class.getClassLoader())));
            Videoduration= ((String) in.readValue((String.class.getClassLoader())));
            Vduration = ((String) in.readValue((String.class.getClassLoader())));
            VideoDesc = ((String) in.readValue((String.class.getClassLoader())));
        }

        public DataBean() {
        }

        public Integer getVideoID() {
            return videoID;
        }

        public void setVideoID(Integer videoID) {
            this.videoID = videoID;
        }

        public Boolean getIsActive() {
            return isActive;
        }

        public void setIsActive(Boolean isActive) {
            this.isActive = isActive;
        }

        public String getVideoShortName() {
            return videoShortName;
        }

        public void setVideoShortName(String videoShortName) {
            this.videoShortName = videoShortName;
        }

        public String getThumbnailGuidName() {
            return thumbnailGuidName;
        }

        public void setThumbnailGuidName(String thumbnailGuidName) {
            this.thumbnailGuidName = thumbnailGuidName;
        }

        public String getVideoGuidName() {
            return videoGuidName;
        }

        public void setVideoGuidName(String videoGuidName) {
            this.videoGuidName = videoGuidName;
        }

        public boolean isLocked() {
            return IsLocked;
        }

        public void setLocked(boolean locked) {
            IsLocked = locked;
        }

        public int getTotalViews() {
            return TotalViews;
        }

        public void setTotalViews(int totalViews) {
            TotalViews = totalViews;
        }

        public String getUploadedAt() {
            return UploadedAt;
        }

        public void setUploadedAt(String uploadedAt) {
            UploadedAt = uploadedAt;
        }

        public String getVideoduration() {
            return Videoduration;
        }

        public void setVideoduration(String videoduration) {
            Videoduration = videoduration;
        }

        public String getVduration() {
            return Vduration;
        }

        public void setVduration(String vduration) {
            Vduration = vduration;
        }

        public String getVideoDesc() {
            return VideoDesc;
        }

        public void setVideoDesc(String videoDesc) {
            VideoDesc = videoDesc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each value, including the boxed primitives, is written with a type tag that
            // readValue uses in the Parcel constructor, which reads them in this same order.
            dest.writeValue(videoID);
            dest.writeValue(isActive);
            dest.writeValue(videoShortName);
            dest.writeValue(thumbnailGuidName);
            dest.writeValue(videoGuidName);
            dest.writeValue(IsLocked);
            dest.writeValue(TotalViews);
            dest.writeValue(UploadedAt);
            dest.writeValue(Videoduration);
            dest.writeValue(Vduration);
            dest.writeValue(VideoDesc);
        }
    }

}
