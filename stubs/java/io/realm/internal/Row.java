// Stand-in for Realm's row type behind a proxy (io.realm.internal): the accessors the given
// proxies call; nothing implements it.
package io.realm.internal;

import java.util.Date;

public interface Row {
    long getIndex();
    Table getTable();
    boolean isNull(long column);
    void setNull(long column);
    String getString(long column);
    void setString(long column, String value);
    long getLong(long column);
    void setLong(long column, long value);
    boolean getBoolean(long column);
    void setBoolean(long column, boolean value);
    Date getDate(long column);
    void setDate(long column, Date value);
}
