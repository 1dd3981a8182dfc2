/*
 * Single download step that Downloader runs in order, passing a completion callback.
 */
package com.dramebex.lcp.messenger.utils.downloaders;

import android.app.Activity;

public interface IDownloaderInterface {
    public void download(Activity activity, IDownloadDone downloadDone);
}
