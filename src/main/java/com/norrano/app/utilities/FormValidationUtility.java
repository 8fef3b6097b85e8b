package com.norrano.app.utilities;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norrano.app.R;

public class FormValidationUtility {

    /**
     * A password has at least 6 characters.
     */
    public static boolean validatePassword(String password) {
        return password != null && password.length() >= 6;
    }

    /**
     * Shows the message under a field, or hides it when message is 0; true when the field is valid.
     */
    public static boolean showError(TextView errorView, int message) {
        if (message == 0) {
            errorView.setText("");
            errorView.setVisibility(View.GONE);
            return true;
        }
        errorView.setText(message);
        errorView.setTextColor(ContextCompat.getColor(errorView.getContext(), R.color.red_600));
        errorView.setVisibility(View.VISIBLE);
        return false;
    }

    /** The message for a name (0: none): it must not be empty. */
    public static int nameError(String name) {
        return Utils.isEmpty(name) ? R.string.name_empty : 0;
    }

    /** The message for an e-mail address (0: none): not empty, and valid. */
    public static int emailError(String email) {
        if (Utils.isEmpty(email)) {
            return R.string.enter_empty_email;
        }
        return Utils.isValidEmail(email) ? 0 : R.string.enter_valid_email;
    }

    /** The message for a phone number (0: none): not empty, and valid. */
    public static int mobileError(String mobile) {
        if (Utils.isEmpty(mobile)) {
            return R.string.mobile_no;
        }
        return Utils.isValidMobile(mobile) ? 0 : R.string.enter_valide_number;
    }

    /** The message for a description (0: none): it must not be empty. */
    public static int descriptionError(String description) {
        return Utils.isEmpty(description) ? R.string.empty_show_description : 0;
    }
}
