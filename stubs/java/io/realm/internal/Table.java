// Stand-in for Realm's io.realm.internal.Table: the members the given proxies name; every body
// throws, as the in-memory store has no tables.
package io.realm.internal;

import io.realm.RealmFieldType;

public final class Table {

    private static UnsupportedOperationException none() {
        return new UnsupportedOperationException("no tables in the in-memory Realm stand-in");
    }

    /**
     * Unlike Realm's own Table, which reads and changes the columns and rows of a native table,
     * none of these members does any work in this stub.
     */
    public String getName() { throw none(); }
    public long getNativeTablePointer() { throw none(); }
    public long addColumn(RealmFieldType type, String name, boolean nullable) { throw none(); }
    public void setPrimaryKey(String field) { throw none(); }
    public long getColumnCount() { throw none(); }
    public String getColumnName(long column) { throw none(); }
    public RealmFieldType getColumnType(long column) { throw none(); }
    public boolean isColumnNullable(long column) { throw none(); }

    public static long nativeAddEmptyRow(long table, long rows) { throw none(); }
    public static void nativeSetNull(long table, long column, long row) { throw none(); }
    public static void nativeSetString(long table, long column, long row, String value) { throw none(); }
    public static void nativeSetLong(long table, long column, long row, long value) { throw none(); }
    public static void nativeSetBoolean(long table, long column, long row, boolean value) { throw none(); }
    public static void nativeSetTimestamp(long table, long column, long row, long value) { throw none(); }
}
