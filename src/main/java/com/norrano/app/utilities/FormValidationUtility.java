package com.norrano.app.utilities;

public class FormValidationUtility {

    /**
     * A password has at least 6 characters.
     */
    public static boolean validatePassword(String password) {
        return password != null && password.length() >= 6;
    }
}
