/*
 * Converts the server's date text to whole seconds since the epoch, and formats seconds as month,
 * day and year. Both directions use the device's default time zone and English month names.
 */
package com.norrano.app.utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Show dates come from the server as "dd-MMM-yyyy" (for example "05-Mar-2027").
 */
public class DateUtility {

    public static long dateToSeconds(String date) {
        try {
            // The division truncates the milliseconds, so 1,999 ms gives 1 s. Unparsable or null
            // text yields 0 instead of an exception.
            return new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(date).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String MMMddyyyy(long seconds) {
        return new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(new Date(seconds * 1000));
    }
}
