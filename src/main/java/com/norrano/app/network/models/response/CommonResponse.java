package com.norrano.app.network.models.response;

/**
 * The reply every call shares: Success, and the server's Message for the user.
 */
public class CommonResponse {

    private boolean Success;
    private String Message;

    public boolean isSuccess() {
        return Success;
    }

    public String getMessage() {
        return Message;
    }
}
