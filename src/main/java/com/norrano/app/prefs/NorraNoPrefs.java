/*
 * Keeps session and profile data in one private SharedPreferences file through static helpers that
 * each take a Context. Token and user objects are saved as Gson JSON strings under fixed keys and
 * parsed back into the same classes on read. Profile fields are stored as plain strings, booleans
 * and one int. Every helper opens its own editor, so each call writes only its own keys; some
 * helpers finish with commit and others with apply.
 */
package com.norrano.app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norrano.app.models.AccessToken;
import com.norrano.app.models.NotificationToken;
import com.norrano.app.network.models.response.LoginDataEnvelope;

public class NorraNoPrefs {



    /**
     * What is stored on disk is the key values, not the constant names, so changing a value cuts
     * off data saved under the old string.
     */
    private static final String KEY_NOTIFICATION_TOKEN = "KEY_NOTIFICATION_TOKEN";
    public static final String KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN";
    public static final String KEY_AUTHORIZED_USER = "KEY_AUTHORIZED_USER";

    public static final String IS_VIDEO_TEMP_LOCKED = "IS_VIDEO_TEMP_LOCKED";


    public static final String FIRST_NAME = "FristName";
    public static final String LAST_NAME = "LastName";
    public static final String IS_INSTA = "IsInstaId";
    public static final String IS_FB = "IsFbUser";
    public static final String SCOAIL_MEDIA_ID = "SocialMediaId";
    public static final String MOBILE_COUNTRY_CODe = "MobileCountryCode";
    public static final String MOBILE = "Mobile";
    public static final String EMAIL = "mail_address";
    public static final String USER_ID = "UserId";
    public static final String USER_IMAGE = "user_image";
    public static final String PassWord = "Password";
    public static final String IS_EMAIL = "IsEmail";
    /**
     * Names the one preferences file that every helper reads and writes; MODE_PRIVATE keeps it to
     * this app.
     */
    public static final String VIRTUAL_PREF = "VIRTUAL_MANAGER_PREF";
    public static final String IS_LOGIN = "IS_LOGIN";
    public static final String DESCRIPTION = "Description";
    public static final String IS_FIRST_TIME_USER = "IS_FIRST_TIME_USER";

    /**
     * Private constructor: the class offers only static helpers and is never instantiated.
     */
    private NorraNoPrefs() {

    }

    private static SharedPreferences getSharedPreferences(final Context context) {
        return context.getSharedPreferences(VIRTUAL_PREF, Context.MODE_PRIVATE);
    }

    /**
     * Each call makes a new Editor, so edits from separate helper calls are never applied as one
     * batch.
     */
    private static SharedPreferences.Editor getEditor(final Context context) {
        return getSharedPreferences(context).edit();
    }



    public static void saveNotificationToken(Context context, NotificationToken notificationToken) {
        // Serialises the whole token to JSON with a new Gson instance; apply updates the in-memory
        // values at once and writes to disk in the background.
        getEditor(context).putString(KEY_NOTIFICATION_TOKEN, new Gson().toJson(notificationToken)).apply();
    }


    public static NotificationToken getNotificationToken(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);

        String notificationToken = preferences.getString(KEY_NOTIFICATION_TOKEN, "");
        // Turns the JSON written by saveNotificationToken back into a NotificationToken; the
        // access-token and user getters below work the same way with their own keys and classes.
        return new Gson().fromJson(notificationToken, NotificationToken.class);
    }


    public static void saveAccessToken(Context context, AccessToken accessToken) {
        getEditor(context).putString(KEY_ACCESS_TOKEN, new Gson().toJson(accessToken)).apply();
    }

    public static AccessToken getAccessToken(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        String accessToken = preferences.getString(KEY_ACCESS_TOKEN, "");
        return new Gson().fromJson(accessToken, AccessToken.class);
    }

    public static void saveAuthorizedUser(Context context, LoginDataEnvelope.LoginData authorizedUser) {
        getEditor(context).putString(KEY_AUTHORIZED_USER, new Gson().toJson(authorizedUser)).apply();
    }


    public static LoginDataEnvelope.LoginData getAuthorizedUser(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        String authorizedUser = preferences.getString(KEY_AUTHORIZED_USER, "");
        return new Gson().fromJson(authorizedUser, LoginDataEnvelope.LoginData.class);
    }

    /**
     * Removes the three keys through one editor so they are applied together; the profile keys,
     * IS_LOGIN, USER_ID and IS_FIRST_TIME_USER keep their stored values.
     */
    public static void signOut(Context context) {
        getEditor(context)
                .remove(KEY_ACCESS_TOKEN)
                .remove(KEY_AUTHORIZED_USER)
                .remove(IS_VIDEO_TEMP_LOCKED)
                .apply();
    }

    public static void setFirstName(Context context, String firstName) {
        // commit writes to disk before it returns and reports success as a boolean, which this
        // setter and the other commit-based setters ignore.
        getEditor(context).putString(FIRST_NAME, firstName).commit();
    }

    public static void setLastName(Context context, String LastName) {
        getEditor(context).putString(LAST_NAME, LastName).commit();
    }

    public static void setIsInsta(Context context, boolean isInsta) {
        getEditor(context).putBoolean(IS_INSTA, isInsta).commit();
    }

    public static void setIsFb(Context context, boolean isFB) {
        getEditor(context).putBoolean(IS_FB, isFB).commit();
    }

    public static void setScoailMediaId(Context context, String socialMediaId) {
        getEditor(context).putString(SCOAIL_MEDIA_ID, socialMediaId).commit();
    }

    public static void setMOBILE_COUNTRY_CODe(Context context, String mobileCountryCode) {
        getEditor(context).putString(MOBILE_COUNTRY_CODe, mobileCountryCode).commit();
    }

    public static void setMobile(Context context, String mobile) {
        getEditor(context).putString(MOBILE, mobile).commit();
    }

    public static void setUserMail(Context context, String EmailID) {
        getEditor(context).putString(EMAIL, EmailID).commit();
    }

    public static void setUserDescription(Context context, String Description) {
        getEditor(context).putString(DESCRIPTION, Description).commit();
    }

    public static void setPassWord(Context context, String PassWord) {
        // The parameter PassWord hides the key constant of the same name, so the class name is
        // needed to reach the key.
        getEditor(context).putString(NorraNoPrefs.PassWord, PassWord).commit();
    }

    public static void setIsEmail(Context context, boolean isEmail) {
        getEditor(context).putBoolean(IS_EMAIL, isEmail).commit();
    }

    public static void setUseId(Context context, int UserId) {
        // apply returns at once; the value can be read straight away from memory, but the disk
        // write happens later.
        getEditor(context).putInt(USER_ID, UserId).apply();
    }

    public static void setIsLogin(Context context, boolean isLogin) {
        getEditor(context).putBoolean(IS_LOGIN, isLogin).apply();
    }

    public static boolean GetIsLogin(Context context) {
        // Returns false when IS_LOGIN has never been written.
        return getSharedPreferences(context).getBoolean(IS_LOGIN, false);
    }

    public static int getUserId(Context context) {
        // Returns 0 when no user ID has been saved.
        return getSharedPreferences(context).getInt(USER_ID, 0);
    }

    public static String getFirstName(Context context) {
        // The string getters fall back to the default given in each call when their key has never
        // been written.
        return getSharedPreferences(context).getString(FIRST_NAME, "");
    }

    public static String getLastName(Context context) {
        return getSharedPreferences(context).getString(LAST_NAME, "");
    }

    public static String getMOBILE_COUNTRY_CODe(Context context) {
        return getSharedPreferences(context).getString(MOBILE_COUNTRY_CODe, "");
    }

    public static String getMobile(Context context) {
        return getSharedPreferences(context).getString(MOBILE, "");
    }

    public static String getUser_EmailID(Context context) {
        return getSharedPreferences(context).getString(EMAIL, "");
    }

    public static String getUSER_IMAGE(Context context) {
        return getSharedPreferences(context).getString(USER_IMAGE, "");
    }

    public static void setUSERImage(Context context, String image) {
        getEditor(context).putString(USER_IMAGE, image).commit();
    }

    public static boolean getIsFb(Context context) {
        return getSharedPreferences(context).getBoolean(IS_FB, false);
    }

    public static String getUser_Description(Context context) {
        return getSharedPreferences(context).getString(DESCRIPTION, "");
    }

    public static boolean getIsFirstTime(Context context) {
        // Defaults to true, so a fresh install counts as first-time until
        // setIsFirstTimeUser(context, false) is stored.
        return getSharedPreferences(context).getBoolean(IS_FIRST_TIME_USER, true);
    }

    public static void setIsFirstTimeUser(Context context, boolean isFirstTimeUser) {
        getEditor(context).putBoolean(IS_FIRST_TIME_USER, isFirstTimeUser).apply();
    }

}
