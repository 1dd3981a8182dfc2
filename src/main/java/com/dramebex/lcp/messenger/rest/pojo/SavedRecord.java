/*
 * A queued request made of its id, push type, request JSON, a unique code and its save time; the
 * constructor sets them all.
 */
package com.dramebex.lcp.messenger.rest.pojo;

import java.util.Date;

public class SavedRecord {

    private long id;
    private int type;
    private String data; // the request object as JSON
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
