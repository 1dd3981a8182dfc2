/*
 * When a broadcast arrives and the device reports internet access, starts uploading saved records
 * through the sync service; which broadcasts reach it depends on how it is registered.
 */
package com.dramebex.lcp.messenger.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dramebex.lcp.messenger.utils.Utility;

public class NetworkChangeReceiver extends BroadcastReceiver {

    Context mContext;

    @Override
    public void onReceive(final Context context, final Intent intent) {

        mContext = context;
        if (Utility.isInternetAvailable(context)) {
            SyncService.startPushingData(context);
        }

    }

}
