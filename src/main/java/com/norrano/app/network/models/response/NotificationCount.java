/*
 * Carries a notification count reply: a success flag, a list of messages and the count itself,
 * which is 0 when it is never set.
 */
package com.norrano.app.network.models.response;

import java.util.List;

public class NotificationCount {


    private List<String> Message;
    private int NotificationCount;
    private boolean Success;

    public List<String> getMessage() {
        return Message;
    }

    public int getNotificationCount() {
        return NotificationCount;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setMessage(List<String> Message) {
        this.Message = Message;
    }

    public void setNotificationCount(int NotificationCount) {
        this.NotificationCount = NotificationCount;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }
}
