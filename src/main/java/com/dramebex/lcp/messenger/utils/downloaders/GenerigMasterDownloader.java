/*
 * Downloads one type of master data over Retrofit and stores each item as a MasterDataDB row
 * tagged with that type, then calls the given IDownloadDone so the next download can start. The
 * server call is asynchronous; the rows are written in one Realm transaction on a new thread,
 * while showProgressBar moves every dialog update onto the UI thread of the activity set by
 * download.
 */
package com.dramebex.lcp.messenger.utils.downloaders;

import android.app.Activity;
import android.app.ProgressDialog;

import com.dramebex.lcp.messenger.db.pojo.MasterDataDB;
import com.dramebex.lcp.messenger.rest.LCPRetrofitClient;
import com.dramebex.lcp.messenger.rest.ServiceGenerator;
import com.dramebex.lcp.messenger.rest.pojo.MasterItemResponse;
import com.dramebex.lcp.messenger.rest.pojo.MasterResponse;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenerigMasterDownloader implements IDownloaderInterface {

    private ProgressDialog barProgressDialog;
    private String typeString;
    private Activity activity;
    private int type;

    public GenerigMasterDownloader(int type, ProgressDialog barProgressDialog, String typeString) {
        this.type = type;
        this.barProgressDialog = barProgressDialog;
        this.typeString = typeString;
    }

    @Override
    public void download(Activity activity, final IDownloadDone downloadDone) {
        // showProgressBar reads this field, so it must be set before the first progress update.
        this.activity = activity;
        showProgressBar(0, 0, "Downloading", "Please wait downloading " + typeString);
        try {
            LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class, activity);
            Call<MasterResponse> call = client.getGenericMasterData(type);

            call.enqueue(new Callback<MasterResponse>() {
                @Override
                public void onResponse(Call<MasterResponse> call, Response<MasterResponse> response) {
                    // A null body, such as for an error response, stores nothing but still lets
                    // the chain continue.
                    final MasterResponse data = response.body();

                    if(data == null) {
                        downloadDone.downloadDone();
                    } else {
                        // The Realm instance is opened, used and closed on this thread, since
                        // Realm instances are tied to the thread that opened them.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Realm realm = Realm.getDefaultInstance();
                                realm.beginTransaction();
                                try {
                                    int cnt = 0;
                                    // Sets the dialog maximum to the item count, e.g. 250 items
                                    // gives a bar from 0 to 250.
                                    showProgressBar(data.getData().size(), 0, "Downloading..", "Please wait downloading " + typeString);
                                    for(MasterItemResponse item : data.getData()) {
                                        MasterDataDB dbPojo = realm.createObject(MasterDataDB.class);
                                        dbPojo.setIid(item.getId());
                                        dbPojo.setName(item.getText());
                                        dbPojo.setPid(item.getPid());
                                        dbPojo.setType(type);
                                        // -1 leaves the maximum as set above and only moves the
                                        // progress to cnt.
                                        showProgressBar(-1, cnt, "Downloading..", "Please wait downloading " + typeString);
                                        cnt++;
                                    }
                                    realm.commitTransaction();
                                    // Called on the worker thread after the commit, so the next
                                    // downloader is started from this thread.
                                    downloadDone.downloadDone();
                                } finally {
                                    // Only true if something threw before the commit; cancelling
                                    // drops every row of this batch, so a type is stored whole or
                                    // not at all.
                                    if (realm.isInTransaction()) {
                                        realm.cancelTransaction();
                                    }
                                    realm.close();
                                }
                            }
                        }).start();
                    }
                }

                @Override
                public void onFailure(Call<MasterResponse> call, Throwable t) {
                    // SOMETHING WENT WRONG
                    // Carry on with the remaining downloads anyway
                    downloadDone.downloadDone();
                    barProgressDialog.hide();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A max of -1 means keep the current maximum; the dialog is shown again on every call.
     */
    public void showProgressBar(final int max, final int currentCount, final String title, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                barProgressDialog.setTitle(title);
                barProgressDialog.setMessage(message);
                barProgressDialog.setProgress(currentCount);
                if (max != -1) {
                    barProgressDialog.setMax(max);
                }

                barProgressDialog.show();
            }
        });
    }
}
