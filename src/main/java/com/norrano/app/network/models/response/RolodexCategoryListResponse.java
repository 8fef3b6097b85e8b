/*
 * Carries a list of contacts grouped by category: a success flag, a Message string and a Data list
 * with one DataBean per contact, each holding its category and contact details. Both classes
 * implement Serializable, so a whole reply can be passed between Android components or stored by
 * Java serialization.
 */
package com.norrano.app.network.models.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape, and changing
 * members makes earlier serialized copies unreadable.
 */
public class RolodexCategoryListResponse implements Serializable {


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
     * Must stay Serializable too, or serializing a reply fails on its Data list. The list's own
     * implementation must also be serializable.
     */
    public static class DataBean implements Serializable {

        private String RolodexCategory;
        private int RolodexCategoryId;
        /**
         * Identifies the contact, while RolodexCategoryId identifies the group it belongs to. Both
         * are 0 when never set.
         */
        private int RolodexContactId;
        private String RolodexContactName;
        private String RolodexContactPhoneNo;
        private int UserId;

        public String getRolodexCategory() {
            return RolodexCategory;
        }

        public int getRolodexCategoryId() {
            return RolodexCategoryId;
        }

        public int getRolodexContactId() {
            return RolodexContactId;
        }

        public String getRolodexContactName() {
            return RolodexContactName;
        }

        public String getRolodexContactPhoneNo() {
            return RolodexContactPhoneNo;
        }

        public int getUserId() {
            return UserId;
        }

        public void setRolodexCategory(String RolodexCategory) {
            this.RolodexCategory = RolodexCategory;
        }

        public void setRolodexCategoryId(int RolodexCategoryId) {
            this.RolodexCategoryId = RolodexCategoryId;
        }

        public void setRolodexContactId(int RolodexContactId) {
            this.RolodexContactId = RolodexContactId;
        }

        public void setRolodexContactName(String RolodexContactName) {
            this.RolodexContactName = RolodexContactName;
        }

        public void setRolodexContactPhoneNo(String RolodexContactPhoneNo) {
            this.RolodexContactPhoneNo = RolodexContactPhoneNo;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }
    }
}
