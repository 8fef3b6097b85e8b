/*
 * Holds the Success flag and Message of a password-reset reply, which Gson fills by field name.
 */
package com.norrano.app.network.models.response;

public class ForgotPasswordData {

    private boolean Success;
    private String Message;

    public boolean getSuccess() {
        return Success;
    }

    public String getMessage() {
        return Message;
    }
}
