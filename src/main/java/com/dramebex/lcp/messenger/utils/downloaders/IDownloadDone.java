/*
 * Callback that a downloader calls once its work is done.
 */
package com.dramebex.lcp.messenger.utils.downloaders;

public interface IDownloadDone {
    public void downloadDone();
}
