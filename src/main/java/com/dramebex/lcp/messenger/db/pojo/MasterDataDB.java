/*
 * Realm model for master-data entries, each with a string key, a name, an integer type and a pid.
 * DBGetters.getAllMasterData filters these rows on type, and deleteMasterData clears them all.
 */
package com.dramebex.lcp.messenger.db.pojo;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class MasterDataDB extends RealmObject {
    @PrimaryKey
    @Required
    private String iid;
    @Required
    private String name;
    /**
     * Filter field for getAllMasterData; rows of every type value share the one table.
     */
    @Required
    private int type;
    @Required
    private String pid;

    public MasterDataDB() {
    }

    public MasterDataDB(String iid, String name, int type, String pid) {
        this.iid = iid;
        this.name = name;
        this.type = type;
        this.pid = pid;
    }

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
