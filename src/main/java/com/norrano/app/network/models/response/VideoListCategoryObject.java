/*
 * Holds a reply listing video categories: a message, a success flag and a list of DataBean
 * entries. Each entry has a category id, a name, an active flag and four audit fields. Values are
 * stored through the setters and returned through the getters, with no conversion or checks.
 * Success and IsActive are primitive booleans, so an unset value reads as false.
 */
package com.norrano.app.network.models.response;

import java.util.List;

public class VideoListCategoryObject {

    private String Message;
    private boolean Success;
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * The four audit fields are typed Object, so their runtime type depends on whatever filled
         * them; callers must check the type before casting.
         */
        private Object CreatedBy;
        private Object CreatedDate;
        private boolean IsActive;
        private Object UpdateBy;
        private Object UpdatedDate;
        /**
         * VideoCategoryID defaults to 0 when unset.
         */
        private int VideoCategoryID;
        private String VideoCategoryName;

        public Object getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(Object CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public Object getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(Object CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        /**
         * The getter name repeats the "is" prefix because the field is already called IsActive.
         */
        public boolean isIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public Object getUpdateBy() {
            return UpdateBy;
        }

        public void setUpdateBy(Object UpdateBy) {
            this.UpdateBy = UpdateBy;
        }

        public Object getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(Object UpdatedDate) {
            this.UpdatedDate = UpdatedDate;
        }

        public int getVideoCategoryID() {
            return VideoCategoryID;
        }

        public void setVideoCategoryID(int VideoCategoryID) {
            this.VideoCategoryID = VideoCategoryID;
        }

        public String getVideoCategoryName() {
            return VideoCategoryName;
        }

        public void setVideoCategoryName(String VideoCategoryName) {
            this.VideoCategoryName = VideoCategoryName;
        }
    }
}
