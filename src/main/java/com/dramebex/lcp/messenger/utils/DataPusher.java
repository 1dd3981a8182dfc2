/*
 * Saves a request object as JSON in a local Realm record, starts the upload service when a network
 * is up, tells the user, and may close the calling screen.
 */
package com.dramebex.lcp.messenger.utils;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dramebex.lcp.messenger.db.pojo.SavedRecordDB;
import com.dramebex.lcp.messenger.service.SyncService;

import io.realm.Realm;

import java.util.Date;

public class DataPusher {

    public static void push(int type, Object requestObj, Activity activity) {
        push(type, requestObj, activity, true);
    }

    public static void push(int type, Object requestObj, Activity activity, boolean finishRequired) {
        Gson gson = new Gson();
        String data = gson.toJson(requestObj);

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        SavedRecordDB db = realm.createObject(SavedRecordDB.class);
        // The id is the current time in milliseconds, so two pushes in the same millisecond share
        // an id; the UUID code still tells them apart.
        db.setId(new Date().getTime());
        db.setType(type);
        db.setData(data);
        db.setSavedDate(new Date());
        db.setUniqueCode(Utility.generateUniqueCode());
        realm.commitTransaction();
        realm.close();

        // Runs only after the commit, so the record is already stored; when offline it simply
        // stays saved for a later sync.
        if (Utility.isInternetAvailable(activity)) {
            SyncService.startPushingData(activity);
        }

        Toast.makeText(activity, "Data is saved, Will be sent to server if Internet is available!", Toast.LENGTH_LONG).show();
        if(finishRequired) {
            activity.finish();
        }
    }
}
