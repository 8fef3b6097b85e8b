/*
 * Carries a list of goal records returned by the server, extending CommonResponse with a Data list
 * whose elements Gson builds from the JSON keys named in @SerializedName. Each DataBean also
 * implements Parcelable, so a goal can be passed in a Parcel between Android components.
 * writeToParcel flattens the fields in a fixed order, the Parcel constructor reads them back in
 * that same order, and CREATOR calls that constructor. The public no-arg constructor gives Gson
 * and callers an empty goal to fill.
 */
package com.norrano.app.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoalListObject extends CommonResponse{

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Parcel.writeString and readString carry null strings through unchanged, so any string field
     * here may be null on either side of a round trip.
     */
    public static class DataBean implements Parcelable {
        @SerializedName("GoalId")
        private int GoalId;
        @SerializedName("Goal")
        private String Goal;
        @SerializedName("Description")
        private String Description;
        @SerializedName("TimeDuration")
        private String TimeDuration;
        @SerializedName("Duration")
        private int Duration;
        @SerializedName("GoalType")
        private int GoalType;
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @SerializedName("CreatedBy")
        private String CreatedBy;
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @SerializedName("UpdateBy")
        private String UpdateBy;
        @SerializedName("UserId")
        private int UserId;
        @SerializedName("IsComplete")
        private boolean IsComplete;
        @SerializedName("GoalImagePath")
        private String GoalImagePath;
        @SerializedName("GoalImageName")
        private String GoalImageName;
        /**
         * Held as a String and written to the Parcel whole like the other strings, so its length
         * adds directly to the size of each parceled goal.
         */
        @SerializedName("GoalImageByte")
        private String GoalImageByte;

        /**
         * Reads fields in exactly the order and type that writeToParcel writes them, since a
         * Parcel carries no field names. Swapping the Duration and GoalType reads, for example,
         * would silently give each field the other's value.
         */
        protected DataBean(Parcel in) {
            GoalId = in.readInt();
            Goal = in.readString();
            Description = in.readString();
            TimeDuration = in.readString();
            Duration = in.readInt();
            GoalType = in.readInt();
            CreatedDate = in.readString();
            CreatedBy = in.readString();
            UpdatedDate = in.readString();
            UpdateBy = in.readString();
            UserId = in.readInt();
            // The boolean travels as one byte, and any nonzero byte reads as true, matching the 1
            // or 0 written in writeToParcel.
            IsComplete = in.readByte() != 0;
            GoalImagePath = in.readString();
            GoalImageName = in.readString();
            GoalImageByte = in.readString();
        }

        /**
         * Leaves every int at 0, IsComplete false and every string null until setters or Gson fill
         * them.
         */
        public DataBean() {
        }

        public int getGoalId() {
            return GoalId;
        }

        public void setGoalId(int GoalId) {
            this.GoalId = GoalId;
        }

        public String getGoal() {
            return Goal;
        }

        public void setGoal(String Goal) {
            this.Goal = Goal;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getTimeDuration() {
            return TimeDuration;
        }

        public void setTimeDuration(String TimeDuration) {
            this.TimeDuration = TimeDuration;
        }

        public int getDuration() {
            return Duration;
        }

        public void setDuration(int Duration) {
            this.Duration = Duration;
        }

        public int getGoalType() {
            return GoalType;
        }

        public void setGoalType(int GoalType) {
            this.GoalType = GoalType;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(String CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String UpdatedDate) {
            this.UpdatedDate = UpdatedDate;
        }

        public String getUpdateBy() {
            return UpdateBy;
        }

        public void setUpdateBy(String UpdateBy) {
            this.UpdateBy = UpdateBy;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public boolean isIsComplete() {
            return IsComplete;
        }

        public void setIsComplete(boolean IsComplete) {
            this.IsComplete = IsComplete;
        }

        public String getGoalImagePath() {
            return GoalImagePath;
        }

        public void setGoalImagePath(String GoalImagePath) {
            this.GoalImagePath = GoalImagePath;
        }

        public String getGoalImageName() {
            return GoalImageName;
        }

        public void setGoalImageName(String GoalImageName) {
            this.GoalImageName = GoalImageName;
        }

        public String getGoalImageByte() {
            return GoalImageByte;
        }

        public void setGoalImageByte(String GoalImageByte) {
            this.GoalImageByte = GoalImageByte;
        }

        /**
         * Any field added to the class must be written here and read in the Parcel constructor at
         * the same position, or every later field will be read from the wrong place.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(GoalId);
            dest.writeString(Goal);
            dest.writeString(Description);
            dest.writeString(TimeDuration);
            dest.writeInt(Duration);
            dest.writeInt(GoalType);
            dest.writeString(CreatedDate);
            dest.writeString(CreatedBy);
            dest.writeString(UpdatedDate);
            dest.writeString(UpdateBy);
            dest.writeInt(UserId);
            // Writes true as byte 1 and false as byte 0, which the constructor turns back into a
            // boolean with != 0.
            dest.writeByte((byte) (IsComplete ? 1 : 0));
            dest.writeString(GoalImagePath);
            dest.writeString(GoalImageName);
            dest.writeString(GoalImageByte);
        }

        /**
         * Returns 0 because no field is a file descriptor that needs special handling.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses CREATOR to rebuild DataBean objects from a Parcel. newArray supplies a
         * typed array of the given size with every slot null.
         */
        public final static Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
        @Override
        public DataBean createFromParcel(Parcel in) {
            return new DataBean(in);
        }

        @Override
        public DataBean[] newArray(int size) {
            return new DataBean[size];
        }
    };
    }
}
