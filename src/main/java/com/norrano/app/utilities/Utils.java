package com.norrano.app.utilities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Utils {

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * A phone number without its country code: 7 to 15 digits.
     */
    public static boolean isValidMobile(String phone) {
        return phone != null && phone.trim().matches("\\d{7,15}");
    }

    /** The first word of a full name. */
    public static String firstName(String fullName) {
        String name = fullName.trim();
        int space = name.indexOf(' ');
        return space < 0 ? name : name.substring(0, space);
    }

    /** A full name without its first word ("" for a single word). */
    public static String lastName(String fullName) {
        String name = fullName.trim();
        int space = name.indexOf(' ');
        return space < 0 ? "" : name.substring(space + 1).trim();
    }

    public static void sendEmail(Activity activity, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        activity.startActivity(Intent.createChooser(intent, email));
    }

    /**
     * A text part of a multipart request; null leaves the part out.
     */
    public static RequestBody createTextRequestBody(String text) {
        return text == null ? null : RequestBody.create(MediaType.parse("text/plain"), text);
    }
}
