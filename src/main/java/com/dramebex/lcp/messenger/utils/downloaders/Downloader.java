/*
 * Runs a list of master data downloaders one after another: old master data is deleted, then each
 * downloader gets a callback that starts the next one, and after the last it stores the finish
 * time and calls the caller's listener. The index in downloadIndex is the only progress state kept
 * between callbacks.
 */
package com.dramebex.lcp.messenger.utils.downloaders;

import android.app.Activity;
import android.app.ProgressDialog;

import com.dramebex.lcp.messenger.db.DBGetters;
import com.dramebex.lcp.messenger.utils.Constants;
import com.dramebex.lcp.messenger.utils.PreferenceStore;
import com.dramebex.lcp.messenger.utils.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Downloader {

    private IDownloadDone downloadDoneLocal;
    private IDownloadDone downloadDoneListener;
    private List<IDownloaderInterface> downloaders;
    private int downloadIndex = 0;
    private Activity activity;

    public void downloadData(ProgressDialog barProgressDialog, Activity activity, IDownloadDone downloadDone) {
        this.activity = activity;
        // Do Some Init
        downloadDoneListener = downloadDone;
        DBGetters.deleteMasterData();
        // Each downloader calls this when done, on success or failure, which re-enters
        // startDownload and moves on.
        downloadDoneLocal = new IDownloadDone() {
            @Override
            public void downloadDone() {
                startDownload();
            }
        };

        downloaders = new ArrayList<>();
        downloaders.add(new GenerigMasterDownloader(Constants.TYPE_EMPLOYEE, barProgressDialog, "Employees"));

        // Start downloading data From server
        startDownload();
    }

    private void startDownload() {
        try {
            // Example with one downloader: the first call runs index 0 and sets downloadIndex to
            // 1; its callback finds 1 > size - 1 = 0 and finishes.
            if(downloadIndex <= downloaders.size() - 1) {
                IDownloaderInterface downloader = downloaders.get(downloadIndex);
                downloadIndex++;
                downloader.download(activity, downloadDoneLocal);
            } else {
                String dateStr = Utility.parseDateToString(new Date(), "ddMMyyyyHHmmss");
                PreferenceStore.saveLastDownloadDate(activity, dateStr);
                // All Done
                downloadDoneListener.downloadDone();
            }
        } catch (Exception ignore) {
            ignore.getMessage();
        }

    }

}
