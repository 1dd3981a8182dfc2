/*
 * Shared codes: record and master data types, and the status codes that Utility turns into labels
 * and colours.
 */
package com.dramebex.lcp.messenger.utils;

public class Constants {

    public static final String API_BASE_URL = "http://api.server.example";
    /**
     * Passed by Downloader as the master data type to fetch and to tag the stored rows with.
     */
    public static final int TYPE_EMPLOYEE = 13;

    // DATA RESYNC TIME CONSTANT
    public static final int DATA_REFRESH_INTERVAL = 10*60000;

    // SAVED RECORD TYPE
    public static final int TYPE_SAVED_RECORDS = 1001;
    public static final int TYPE_MESSAGE = 10;
    public static final int TYPE_NEW_FILE = 11;

    // RECORD STATUS
    public static final int NONE = 0;
    public static final int STATUS_OPEN = 1;
    public static final int STATUS_APPROVED =  2;
    public static final int STATUS_REJECTED =  3;
    public static final int STATUS_CLOSED =  4;
}
