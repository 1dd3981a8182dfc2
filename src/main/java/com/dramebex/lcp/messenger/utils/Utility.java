/*
 * Static helpers for the app: turning bitmaps into JPEG bytes and back, formatting and parsing
 * dates, checking network state, reporting errors, copying a stored Realm record into its REST
 * form, and mapping status codes from Constants to a label and a colour.
 */
package com.dramebex.lcp.messenger.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.dramebex.lcp.messenger.db.pojo.SavedRecordDB;
import com.dramebex.lcp.messenger.rest.pojo.SavedRecord;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class Utility {

    /**
     * Returns null for a null bitmap. With compress set the image is first turned 90 degrees and
     * saved as JPEG at quality 30; without it, it is saved unrotated at quality 100.
     */
    public static byte[] getBytes(Bitmap bmp, boolean compress) {
        byte[] data = null;
        if(bmp != null) {
            if(compress) {
                Bitmap bmpNew = rotateBitmap(bmp, 90);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bmpNew.compress(Bitmap.CompressFormat.JPEG, 30, stream);
                data = stream.toByteArray();
            } else {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                data = stream.toByteArray();
            }
        }
        return data;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Uses the whole bitmap with filtering on; for 90 degrees width and height swap, so
        // 400x300 becomes 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap getPhoto(byte[] img) {
        return BitmapFactory.decodeByteArray(img, 0, img.length);
    }

    public static String parseDateToString(Date date, String format) {
        String strDate = null;
        if(date == null) {
            strDate =  null;
        } else {
            // A new SimpleDateFormat is built on each call, using the default locale and time
            // zone.
            SimpleDateFormat df = new SimpleDateFormat(format);
            strDate = df.format(date);
        }
        return strDate;
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as available.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public static Date parseStringToDate(String strDate, String format) {
        Date date = null;
        // Null or empty input gives null; text that does not match the pattern also gives null,
        // after the stack trace is printed.
        if(TextUtils.isEmpty(strDate)) {
            date = null;
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            try {
                date = formatter.parse(strDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    public static void showSettings(Activity activity) {
    }

    public static String generateUniqueCode() {
        return UUID.randomUUID().toString();
    }

    /**
     * The field is optional; the toast is shown even when no field is given.
     */
    public static void showError(Context context, TextView field, String msg) {
        if(field != null) {
            field.setError(msg);
        }
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Null in gives null out; otherwise id, type, data, unique code and saved date are copied into
     * a new SavedRecord.
     */
    public static SavedRecord savedDataCopyer(SavedRecordDB db) {
        SavedRecord sr = null;
        if(db == null) {
            sr = null;
        } else {
            sr = new SavedRecord(db.getId(), db.getType(), db.getData(), db.getUniqueCode(), db.getSavedDate());
        }
        return sr;
    }

    public static String getStatusString(int statusCode) {
        switch (statusCode) {
            case Constants.STATUS_OPEN:
                return "OPEN";
            case Constants.STATUS_APPROVED:
                return "APPROVED";
            case Constants.STATUS_REJECTED:
                return "REJECTED";
            case Constants.STATUS_CLOSED:
                return "CLOSED";
        }
        // NONE (0) and any unknown code give NA.
        return "NA";
    }

    public static String getStatusColor(int statusCode) {
        switch (statusCode) {
            case Constants.STATUS_OPEN:
                return "#FF8000";
            case Constants.STATUS_APPROVED:
                return "#04B404";
            case Constants.STATUS_REJECTED:
                return "#DF0101";
            case Constants.STATUS_CLOSED:
                return "#013ADF";
        }
        // Returns an #RRGGBB hex string; codes other than the four statuses, including NONE, get
        // #000000.
        return "#000000";
    }
}
