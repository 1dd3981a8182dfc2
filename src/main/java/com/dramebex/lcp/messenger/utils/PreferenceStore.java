/*
 * Keeps login and sync state in the app's default SharedPreferences: token, user name and id,
 * whether employee master data was downloaded, the last download time and the last message id.
 * Each save writes one key with commit(), which writes synchronously, and each getter reads the
 * same key with its own default, so a value is only seen after its save has been called.
 */
package com.dramebex.lcp.messenger.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {

    /**
     * These key names are stored on the device; renaming one means values saved under the old name
     * are no longer found by the getters.
     */
    private static final String TOKEN_KEY = "token_id";
    private static final String USERNAME_KEY = "user_name_id";
    private static final String USERID_KEY = "user_id_id";
    private static final String EMP_DOWNLOADED_KEY = "emp_key";
    private static final String LAST_DOWNLOAD_KEY = "last_download_key";
    private static final String LAST_MESSAGE_KEY = "last_message_key";

    public static void saveToken(Context context, String access_token) {
        SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = shp.edit();
        editor.putString(TOKEN_KEY, access_token);
        // commit() blocks until the value is written; its boolean result is not checked.
        editor.commit();
    }

    public static String getToken(Context context) {
        SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(context);
        // Null until saveToken is called, so callers must handle a missing token.
        return shp.getString(TOKEN_KEY, null);
    }

    public static void saveUserName(Context context, String userName) {
        SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = shp.edit();
        editor.putString(USERNAME_KEY, userName);
        editor.commit();
    }

    public static String getUserName(Context context) {
        SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(context);
        return shp.getString(USERNAME_KEY, null);
    }

    public static long getUserId(Context context) {
        SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns -1 when no user id has been saved.
        return shp.getLong(USERID_KEY, -1);
    }

    public static void saveUserId(Context context, long userId) {
        SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = shp.edit();
        editor.putLong(USERID_KEY, userId);
        editor.commit();
    }

    public static void saveIsEmployeeDownloaded(Context context, boolean isSuccess) {
        SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = shp.edit();
        editor.putBoolean(EMP_DOWNLOADED_KEY, isSuccess);
        editor.commit();
    }

    public static boolean getISEmployeeDownloaded(Context context) {
        SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(context);
        // False until saveIsEmployeeDownloaded(true) has been stored.
        return shp.getBoolean(EMP_DOWNLOADED_KEY, false);
    }

    /**
     * Downloader writes this as a ddMMyyyyHHmmss string, so parse it back with
     * Utility.parseStringToDate using the same pattern.
     */
    public static void saveLastDownloadDate(Context context, String date) {
        SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = shp.edit();
        editor.putString(LAST_DOWNLOAD_KEY, date);
        editor.commit();
    }

    public static String getLastDownloadDate(Context context) {
        SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(context);
        // Null when nothing was saved under this key.
        return shp.getString(LAST_DOWNLOAD_KEY, null);
    }

    public static void saveLastMessageId(Context context, long lastMessageId) {
        SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = shp.edit();
        editor.putLong(LAST_MESSAGE_KEY, lastMessageId);
        editor.commit();
    }

    public static long getLastMessageId(Context context) {
        SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to 0 rather than -1, unlike getUserId.
        return shp.getLong(LAST_MESSAGE_KEY, 0);
    }
}
