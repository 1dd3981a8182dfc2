/*
 * Uploads locally saved records to the server one at a time, then refreshes the file list.
 * Starting the service runs pushRecords, which sends the first unsynced record. Each successful
 * response deletes that record and calls pushRecords again, and once no records remain it deletes
 * local files and calls FileListRefresher. The static isSomeonePushing flag stops a second run
 * while an upload is in flight, and the static workCallback reports progress and the outcome to
 * whoever started the latest run.
 */
package com.dramebex.lcp.messenger.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.dramebex.lcp.messenger.db.DBGetters;
import com.dramebex.lcp.messenger.db.pojo.SavedRecordDB;
import com.dramebex.lcp.messenger.rest.LCPRetrofitClient;
import com.dramebex.lcp.messenger.rest.ServiceGenerator;
import com.dramebex.lcp.messenger.rest.pojo.LCPReceiverResponse;
import com.dramebex.lcp.messenger.rest.pojo.SavedRecord;
import com.dramebex.lcp.messenger.utils.PreferenceStore;
import com.dramebex.lcp.messenger.utils.Utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncService extends IntentService {

    private static final String TAG = "LCPSyncService";
    /**
     * Because it is static, each call to startPushingData replaces any earlier caller's listener,
     * and the one-argument overload sets it to null.
     */
    private static IPushToServerDone workCallback;
    /**
     * Set when a push starts and cleared on the empty-queue, exception, response and failure
     * paths; while it is true, pushRecords does nothing.
     */
    public static boolean isSomeonePushing = false;

    public SyncService() {
        super(TAG);
    }

    public static void startPushingData(Context context) {

        startPushingData(context, null);

    }

    /**
     * The listener is stored before the service starts, so the run that follows reports to it.
     */
    public static void startPushingData(Context context, IPushToServerDone pushToServerDone) {

        workCallback = pushToServerDone;

        //start the IntentService

        Log.i(TAG, "Starting LCPSyncService");
        Intent mServiceIntent = new Intent(context, SyncService.class);
        // startService queues the intent; IntentService handles queued intents one after another
        // on a worker thread.
        context.startService(mServiceIntent);
        Log.i(TAG, "Started LCPSyncService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Returns once the first upload is enqueued, so the service can stop before the response
        // arrives; the callback still uses the service as the Context for its toasts.
        pushRecords();

    }

    // Uploads saved records one at a time; once none are left, refreshes the file list
    private void pushRecords(){

        // Skips the whole run when no token is stored or another upload is in progress.
        if (PreferenceStore.getToken(this)!=null && !isSomeonePushing) {
            isSomeonePushing = true;
            List<SavedRecordDB> savedRecordDBs = DBGetters.getAllUnSyncedSavedRecords();
            // Only the first record is sent now; the rest wait for the pushRecords call made after
            // its response. With three records, three requests go out in turn, and the third
            // response leads into the empty branch.
            if (savedRecordDBs != null && savedRecordDBs.size() > 0) {
                try {

                    if (workCallback != null) {
                        workCallback.updateProgress(0, 0, true, "Uploading", "Sending Saved data to Server, \nRemain Records :" + savedRecordDBs.size());
                    }

                    // Converts the database row into the SavedRecord sent as the request body.
                    SavedRecord pojoRecord = Utility.savedDataCopyer(savedRecordDBs.get(0));

                    pushSavedRecordsToServer(pojoRecord);

                } catch (Exception e) {
                    isSomeonePushing = false;
                    Log.i(TAG, "Failed fetching Saved Data Record");

                }
            } else {
                isSomeonePushing = false;
                // Reached only when nothing is left to upload; the file list is then fetched
                // again.
                DBGetters.deleteAllLocalFiles();
                FileListRefresher.refreshList(getApplicationContext());
                if (workCallback != null) {
                    workCallback.finishedWork(true);
                }
            }
        }
    }

    private void pushSavedRecordsToServer(SavedRecord savedRecord) {
        if (getApplicationContext()!=null) {
            try {
                LCPRetrofitClient retrofitClient = ServiceGenerator.createService(LCPRetrofitClient.class, getApplicationContext());
                Call<LCPReceiverResponse> call = retrofitClient.pushDataToServer(savedRecord);
                call.enqueue(new Callback<LCPReceiverResponse>() {
                    @Override
                    public void onResponse(Call<LCPReceiverResponse> call, Response<LCPReceiverResponse> resp) {
                        // Cleared before the pushRecords call below, which would otherwise see the
                        // flag set and return without sending anything.
                        isSomeonePushing = false ;

                        if (workCallback != null) {
                            // Reports success on any response, including error replies and before
                            // the record is deleted; an empty queue later reports success again.
                            workCallback.finishedWork(true);
                        }

                        if (resp != null) {

                            try {
                                LCPReceiverResponse response = resp.body();
                                // On a non-2xx reply the body is null, so getId throws, the catch
                                // shows the error toast, and the record stays queued.
                                long toBeDeletedid = response.getId();
                                // Removes the saved record whose id the server returned, so the
                                // next pushRecords sees one record fewer.
                                DBGetters.deleteSavedDataWithID(toBeDeletedid);
                                pushRecords();

                            } catch (Exception e) {
                                Toast.makeText(SyncService.this, "Error in Uploading Saved data, Please try Later", Toast.LENGTH_LONG).show();
                                Log.i(TAG, "Oops! Server seems to down....try after some time");
                            }
                        } else {
                            Toast.makeText(SyncService.this, "Error in Uploading Saved data, Please try Later", Toast.LENGTH_LONG).show();
                            Log.i(TAG, "Oops! Server seems to down....try after some time");
                        }
                    }

                    @Override
                    public void onFailure(Call<LCPReceiverResponse> call, Throwable t) {

                        // The record stays in the database, so the next run tries it first.
                        isSomeonePushing = false ;
                        Log.i(TAG, "Oops! Server seems to down....try after some time "+ t.getMessage());
                        Toast.makeText(SyncService.this, "Error in Uploading Saved data, Please try Later", Toast.LENGTH_LONG).show();

                        if (workCallback != null) {
                            workCallback.finishedWork(false);
                        }
                    }
                });
            }catch (Exception e){
                // Covers errors while building the client or enqueuing the call; the record stays
                // queued and the listener is not told.
                isSomeonePushing = false;
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Implemented by callers of startPushingData to follow uploads; finishedWork receives true
     * after any server response or an emptied queue, and false after a network failure.
     */
    public interface IPushToServerDone {
        void finishedWork(boolean result);

        void updateProgress(int id, int progress, boolean progStyle, String title, String content);
    }
}
