// Written to fill a gap: a saved record as sent to LCPReceiver; data is the request object as JSON.
package com.dramebex.lcp.messenger.rest.pojo;

import java.util.Date;

public class SavedRecord {

    private long id;
    private int type;
    private String data;
    private String uniqueCode;
    private Date savedDate;

    public SavedRecord(long id, int type, String data, String uniqueCode, Date savedDate) {
        this.id = id;
        this.type = type;
        this.data = data;
        this.uniqueCode = uniqueCode;
        this.savedDate = savedDate;
    }
}
