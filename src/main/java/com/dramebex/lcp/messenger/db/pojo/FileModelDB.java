/*
 * Realm model for a file record keyed by file_id, which MessageModelDB.fileId and
 * FileLastMessageTime.file_id refer to by value. DBGetters sorts these rows by updated_date for
 * listing and splits bulk deletes on locallyCreated. These field names also serve as string query
 * keys in DBGetters, so renaming file_id, updated_date or locallyCreated means changing those
 * literals too.
 */
package com.dramebex.lcp.messenger.db.pojo;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class FileModelDB extends RealmObject {

    @Required
    private String file_name;
    @Required
    private Date created_date;
    @Required
    private int status;
    /**
     * Primary key; getFileWithID and deleteFileWithID look up by it, so each of them affects at
     * most one row.
     */
    @PrimaryKey
    private String file_id;
    @Required
    private String user_name;
    @Required
    private long user_id;
    @Required
    private long assigned_to;
    @Required
    private String assigned_to_name;
    /**
     * Decides which bulk delete removes this row: deleteAllLocalFiles for true,
     * deleteAllNonLocalFiles for false, so every row is matched by exactly one of them.
     */
    @Required
    private boolean locallyCreated;
    /**
     * Sort key for getAllFiles, newest first.
     */
    @Required
    private Date updated_date;

    public FileModelDB() {
    }

    /**
     * Sets every field, including the primary key; an instance built here is unmanaged and is not
     * stored until it is copied into a Realm.
     */
    public FileModelDB(String file_name, Date created_date, int status, String file_id, String user_name, long user_id, long assigned_to, String assigned_to_name, boolean locallyCreated, Date updated_date) {
        this.file_name = file_name;

        this.created_date = created_date;
        this.status = status;
        this.file_id = file_id;
        this.user_name = user_name;
        this.user_id = user_id;
        this.assigned_to = assigned_to;
        this.assigned_to_name = assigned_to_name;
        this.locallyCreated = locallyCreated;
        this.updated_date = updated_date;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public Date getCreated_date() {
        return created_date;
    }

    public void setCreated_date(Date created_date) {
        this.created_date = created_date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getAssigned_to() {
        return assigned_to;
    }

    public void setAssigned_to(long assigned_to) {
        this.assigned_to = assigned_to;
    }

    public String getAssigned_to_name() {
        return assigned_to_name;
    }

    public void setAssigned_to_name(String assigned_to_name) {
        this.assigned_to_name = assigned_to_name;
    }

    public boolean isLocallyCreated() {
        return locallyCreated;
    }

    public void setLocallyCreated(boolean locallyCreated) {
        this.locallyCreated = locallyCreated;
    }

    public Date getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(Date updated_date) {
        this.updated_date = updated_date;
    }

}
