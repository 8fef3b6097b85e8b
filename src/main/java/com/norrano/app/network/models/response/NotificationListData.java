/*
 * Carries a page of notifications: a success flag, a list of messages and a Data list with one
 * DataBean per notification. Everything is plain getters and setters over the received values;
 * nothing here derives or checks anything.
 */
package com.norrano.app.network.models.response;

import java.util.List;

public class NotificationListData {

    private List<DataBean> Data;
    private List<String> Message;
    private boolean Success;


    public List<DataBean> getData() {
        return Data;
    }

    public List<String> getMessage() {
        return Message;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setMessage(List<String> Message) {
        this.Message = Message;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Static, so rows can be created on their own without an enclosing NotificationListData.
     */
    public static class DataBean {

        /**
         * Kept as the text it arrived in; nothing here parses it, so formatting or comparing dates
         * is left to callers.
         */
        private String CreatedDate;
        private String ImageName;
        private String Message;
        private int NotificationId;
        private String Tittle;
        /**
         * Repeated on every row rather than held once on the response. Any row's value can stand
         * for the whole result, and with an empty Data list there is none.
         */
        private int TotalRecord;
        private int UserId;

        public String getCreatedDate() {
            return CreatedDate;
        }

        public String getImageName() {
            return ImageName;
        }

        public String getMessage() {
            return Message;
        }

        public int getNotificationId() {
            return NotificationId;
        }

        public String getTittle() {
            return Tittle;
        }

        public int getTotalRecord() {
            return TotalRecord;
        }

        public int getUserId() {
            return UserId;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public void setImageName(String ImageName) {
            this.ImageName = ImageName;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public void setNotificationId(int NotificationId) {
            this.NotificationId = NotificationId;
        }

        public void setTittle(String Tittle) {
            this.Tittle = Tittle;
        }

        public void setTotalRecord(int TotalRecord) {
            this.TotalRecord = TotalRecord;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }
    }
}
