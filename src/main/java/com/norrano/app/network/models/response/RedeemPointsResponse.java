/*
 * Models the reply to a points redemption: a Success flag, a Message list and a Data list of user
 * and points pairs. The Gson annotations map the capitalized keys onto these fields.
 */
package com.norrano.app.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedeemPointsResponse {

    @SerializedName("Data")
    @Expose
    private List<Data> data = null;
    /**
     * Holds Object elements, so each message can be any JSON value; callers must check its type
     * before use.
     */
    @SerializedName("Message")
    @Expose
    private List<Object> message = null;
    @SerializedName("Success")
    @Expose
    private Boolean success;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Object> getMessage() {
        return message;
    }

    public void setMessage(List<Object> message) {
        this.message = message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }


    /**
     * Not static, so every Data instance is tied to an enclosing RedeemPointsResponse. Outside
     * code has to create one as response.new Data().
     */
    public class Data {

        /**
         * Boxed, so a reply without PointsEarned leaves this null rather than 0.
         */
        @SerializedName("PointsEarned")
        @Expose
        private Integer pointsEarned;
        @SerializedName("UserId")
        @Expose
        private Integer userId;

        public Integer getPointsEarned() {
            return pointsEarned;
        }

        public void setPointsEarned(Integer pointsEarned) {
            this.pointsEarned = pointsEarned;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

    }
}
