/*
 * Realm model for a record saved on the device, with a numeric id, an integer type, a string
 * payload, a unique code and the date it was saved. DBGetters returns every row through
 * getAllUnSyncedSavedRecords and removes them one at a time by id with deleteSavedDataWithID.
 */
package com.dramebex.lcp.messenger.db.pojo;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class SavedRecordDB extends RealmObject {
    /**
     * Primary key defaulting to 0; callers must give distinct ids, since two records with the same
     * id, including the default 0 left by the no-arg constructor, can't both be stored.
     */
    @PrimaryKey
    @Required
    private long id = 0;
    @Required
    private String data;
    @Required
    private int type;
    @Required
    private String uniqueCode;
    @Required
    private Date savedDate;

    public SavedRecordDB() {
    }

    /**
     * Parameters run id, type, data, so type comes before data, unlike the field order; swapping
     * two int-like arguments would not compile, but check the order when editing call sites.
     */
    public SavedRecordDB(long id, int type, String data, String uniqueCode, Date savedDate) {
        this.data = data;
        this.type = type;
        this.uniqueCode = uniqueCode;
        this.savedDate = savedDate;
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public Date getSavedDate() {
        return savedDate;
    }

    public void setSavedDate(Date savedDate) {
        this.savedDate = savedDate;
    }
}
