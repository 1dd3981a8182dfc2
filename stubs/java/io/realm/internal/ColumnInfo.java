// Stand-in for Realm's io.realm.internal.ColumnInfo, named by the given proxies; never used.
package io.realm.internal;

import java.util.Map;

public abstract class ColumnInfo {

    protected final long getValidColumnIndex(String path, Table table, String className, String columnName) {
        throw new UnsupportedOperationException("no columns in the in-memory Realm stand-in");
    }

    protected final void setIndicesMap(Map<String, Long> indicesMap) {
    }
}
