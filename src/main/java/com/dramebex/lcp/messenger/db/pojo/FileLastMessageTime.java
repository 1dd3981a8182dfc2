/*
 * Realm model that stores one last-viewed date per file, keyed by file_id; DBGetters reads it with
 * getFileLastMessageTime and removes it with deleteFileLastViewedDetails.
 */
package com.dramebex.lcp.messenger.db.pojo;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class FileLastMessageTime extends RealmObject {
    /**
     * Primary key, so a second entry with the same file_id can't exist as a separate row.
     */
    @PrimaryKey
    private String file_id;

    @Required
    private Date lastViewedDate;

    public FileLastMessageTime() {
    }

    public FileLastMessageTime(String file_id, Date lastViewedDate) {
        this.file_id = file_id;
        this.lastViewedDate = lastViewedDate;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public Date getLastViewedDate() {
        return lastViewedDate;
    }

    public void setLastViewedDate(Date lastViewedDate) {
        this.lastViewedDate = lastViewedDate;
    }
}
