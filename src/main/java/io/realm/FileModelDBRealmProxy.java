/*
 * Backs the FileModelDB model with one row of the Realm table class_FileModelDB: each field
 * accessor first checks that the Realm instance is still usable, then reads or writes one column
 * of the row held by proxyState, using the column indices stored in FileModelDBColumnInfo. The
 * static helpers cover the table's life cycle. initTable creates the ten columns, and
 * validateTable checks an existing table against them and returns the index map that the accessors
 * later rely on. Other helpers fill new rows from a JSONObject, a streamed JsonReader or an
 * unmanaged object, and createDetachedCopy copies a row back out to a plain object. hashCode and
 * equals compare Realm path, table name and row index, never field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FileModelDBRealmProxy extends com.dramebex.lcp.messenger.db.pojo.FileModelDB
    implements RealmObjectProxy, FileModelDBRealmProxyInterface {

    /**
     * Holds the column position of each of the ten fields in the table. The accessors, the insert
     * helpers and validateTable's nullability checks all address cells through these indices
     * rather than through column names, so a table whose columns sit in a different order still
     * maps correctly.
     */
    static final class FileModelDBColumnInfo extends ColumnInfo {

        /**
         * Each index is fixed once in the constructor and never changes, so one instance can be
         * shared by every proxy built from the same schema.
         */
        public final long file_nameIndex;
        public final long created_dateIndex;
        public final long statusIndex;
        public final long file_idIndex;
        public final long user_nameIndex;
        public final long user_idIndex;
        public final long assigned_toIndex;
        public final long assigned_to_nameIndex;
        public final long locallyCreatedIndex;
        public final long updated_dateIndex;

        FileModelDBColumnInfo(String path, Table table) {
            // Sized for the ten fields, so the map is filled without resizing.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            // Every lookup passes the table name and the field name. The key used in indicesMap
            // must match the name used here, because setIndicesMap exposes the same name-to-index
            // pairs to the base class.
            this.file_nameIndex = getValidColumnIndex(path, table, "FileModelDB", "file_name");
            indicesMap.put("file_name", file_nameIndex);
            this.created_dateIndex = getValidColumnIndex(path, table, "FileModelDB", "created_date");
            indicesMap.put("created_date", created_dateIndex);
            this.statusIndex = getValidColumnIndex(path, table, "FileModelDB", "status");
            indicesMap.put("status", statusIndex);
            this.file_idIndex = getValidColumnIndex(path, table, "FileModelDB", "file_id");
            indicesMap.put("file_id", file_idIndex);
            this.user_nameIndex = getValidColumnIndex(path, table, "FileModelDB", "user_name");
            indicesMap.put("user_name", user_nameIndex);
            this.user_idIndex = getValidColumnIndex(path, table, "FileModelDB", "user_id");
            indicesMap.put("user_id", user_idIndex);
            this.assigned_toIndex = getValidColumnIndex(path, table, "FileModelDB", "assigned_to");
            indicesMap.put("assigned_to", assigned_toIndex);
            this.assigned_to_nameIndex = getValidColumnIndex(path, table, "FileModelDB", "assigned_to_name");
            indicesMap.put("assigned_to_name", assigned_to_nameIndex);
            this.locallyCreatedIndex = getValidColumnIndex(path, table, "FileModelDB", "locallyCreated");
            indicesMap.put("locallyCreated", locallyCreatedIndex);
            this.updated_dateIndex = getValidColumnIndex(path, table, "FileModelDB", "updated_date");
            indicesMap.put("updated_date", updated_dateIndex);

            // Registers the name-to-index pairs with ColumnInfo after all ten fields have been
            // resolved, so the base class never sees a partial map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Is assigned once in the constructor from the shared column info. A missing or wrong index
     * here would make every getter and setter address the wrong cell.
     */
    private final FileModelDBColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm instance and its row. Every accessor, hashCode and equals read
     * the Realm and the row through it, so it must be populated before any of them is called.
     */
    private final ProxyState proxyState;
    private static final List<String> FIELD_NAMES;
    static {
        // The order matches the column order used in initTable, the FileModelDBColumnInfo
        // constructor and validateTable, and callers of getFieldNames see the fields in this
        // order.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("file_name");
        fieldNames.add("created_date");
        fieldNames.add("status");
        fieldNames.add("file_id");
        fieldNames.add("user_name");
        fieldNames.add("user_id");
        fieldNames.add("assigned_to");
        fieldNames.add("assigned_to_name");
        fieldNames.add("locallyCreated");
        fieldNames.add("updated_date");
        // Wrapping the list keeps the shared static list read-only for every caller of
        // getFieldNames; an attempt to modify it throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast means the caller must pass the FileModelDBColumnInfo built by validateTable. Any
     * other ColumnInfo subclass fails here with a ClassCastException.
     */
    FileModelDBRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FileModelDBColumnInfo) columnInfo;
        this.proxyState = new ProxyState(com.dramebex.lcp.messenger.db.pojo.FileModelDB.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$file_name() {
        // The validity check comes before the row is touched, so a closed or unusable Realm fails
        // here instead of reading a stale row. Each accessor below begins the same way.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.file_nameIndex);
    }

    @Override
    public void realmSet$file_name(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null argument becomes a null cell, not an empty string. The string and date columns
        // are created nullable in initTable, which is why the same null branch repeats in every
        // setter for those fields.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.file_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.file_nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$created_date() {
        proxyState.getRealm$realm().checkIfValid();
        // Null is tested before getDate is called, so an unset created_date is returned as null
        // rather than being converted to a Date.
        if (proxyState.getRow$realm().isNull(columnInfo.created_dateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.created_dateIndex);
    }

    @Override
    public void realmSet$created_date(java.util.Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.created_dateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.created_dateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long, and the cast keeps only its low 32 bits. A stored 4294967297,
        // which is 2^32 + 1, would read back as 1. The setter below only ever writes int values,
        // so values written through it come back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(int value) {
        proxyState.getRealm$realm().checkIfValid();
        // The int widens to long without loss; for example, -3 is stored as -3L.
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$file_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.file_idIndex);
    }

    @Override
    public void realmSet$file_id(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.file_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.file_idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$user_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_nameIndex);
    }

    @Override
    public void realmSet$user_name(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        // user_id maps directly onto the 64-bit integer column, so no narrowing happens on read,
        // unlike status.
        return (long) proxyState.getRow$realm().getLong(columnInfo.user_idIndex);
    }

    @Override
    public void realmSet$user_id(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.user_idIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$assigned_to() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.assigned_toIndex);
    }

    @Override
    public void realmSet$assigned_to(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.assigned_toIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$assigned_to_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.assigned_to_nameIndex);
    }

    @Override
    public void realmSet$assigned_to_name(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assigned_to_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.assigned_to_nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$locallyCreated() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is non-nullable in initTable and validateTable, so there is no null branch;
        // the stored boolean is returned as is.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.locallyCreatedIndex);
    }

    @Override
    public void realmSet$locallyCreated(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.locallyCreatedIndex, (boolean) value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$updated_date() {
        proxyState.getRealm$realm().checkIfValid();
        // The same null guard as for created_date keeps an unset updated_date reading as null.
        if (proxyState.getRow$realm().isNull(columnInfo.updated_dateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updated_dateIndex);
    }

    @Override
    public void realmSet$updated_date(java.util.Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updated_dateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.updated_dateIndex, value);
    }

    /**
     * Creates the table and its columns only when the table does not exist yet. Either way it
     * returns the table, so calling it repeatedly in the same transaction is harmless.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // hasTable is checked first because getTable is also used to obtain the table, and the
        // columns must be added to a new table only once.
        if (!transaction.hasTable("class_FileModelDB")) {
            Table table = transaction.getTable("class_FileModelDB");
            // The boolean argument is the nullable flag. All four string columns and both date
            // columns allow null, while status, user_id, assigned_to and locallyCreated do not.
            // validateTable later requires exactly this pattern.
            table.addColumn(RealmFieldType.STRING, "file_name", true);
            table.addColumn(RealmFieldType.DATE, "created_date", true);
            table.addColumn(RealmFieldType.INTEGER, "status", false);
            table.addColumn(RealmFieldType.STRING, "file_id", true);
            table.addColumn(RealmFieldType.STRING, "user_name", true);
            table.addColumn(RealmFieldType.INTEGER, "user_id", false);
            table.addColumn(RealmFieldType.INTEGER, "assigned_to", false);
            table.addColumn(RealmFieldType.STRING, "assigned_to_name", true);
            table.addColumn(RealmFieldType.BOOLEAN, "locallyCreated", false);
            table.addColumn(RealmFieldType.DATE, "updated_date", true);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned without checking its columns; validateTable performs that
        // check.
        return transaction.getTable("class_FileModelDB");
    }

    /**
     * Confirms that an existing table matches the ten fields by name, type and nullability before
     * any proxy uses it, throwing RealmMigrationNeededException at the first mismatch. On success
     * it returns the column info that the constructor of this proxy expects.
     */
    public static FileModelDBColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FileModelDB")) {
            // A missing table is reported as a migration problem, not created, because this path
            // only checks the file and does not change it.
            throw new RealmMigrationNeededException(transaction.getPath(), "The FileModelDB class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_FileModelDB");
        // The count must be exactly 10. Both an extra column and a missing one stop validation
        // here, before any per-field check.
        if (table.getColumnCount() != 10) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 10 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map of all ten columns, so each field's presence and type can then
        // be looked up by name regardless of column order. For example, if file_id sat at column
        // 0, it would still be found under "file_id".
        for (long i = 0; i < 10; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability checks need
        // each field's index. A missing field is still rejected below by the name lookup in
        // columnTypes.
        final FileModelDBColumnInfo columnInfo = new FileModelDBColumnInfo(transaction.getPath(), table);

        // Each field gets three checks in turn: the name exists, the stored type matches, and
        // nullability matches. For this field, being a String, the column must allow null.
        if (!columnTypes.containsKey("file_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'file_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("file_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'file_name' in existing Realm file.");
        }
        // The string and date fields must be nullable, so a non-nullable column fails here. The
        // two dates and the other three strings repeat this rule below.
        if (!table.isColumnNullable(columnInfo.file_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'file_name' is required. Either set @Required to field 'file_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("created_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'created_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("created_date") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'created_date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.created_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'created_date' is required. Either set @Required to field 'created_date' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'status' in existing Realm file.");
        }
        // The test is inverted for primitive fields: a nullable status column is rejected, because
        // an int field cannot hold null. user_id, assigned_to and locallyCreated follow the same
        // rule.
        if (table.isColumnNullable(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("file_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'file_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("file_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'file_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.file_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'file_id' is required. Either set @Required to field 'file_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("user_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'user_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.user_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'user_name' is required. Either set @Required to field 'user_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("user_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'user_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.user_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'user_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'user_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("assigned_to")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'assigned_to' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("assigned_to") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'assigned_to' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.assigned_toIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'assigned_to' does support null values in the existing Realm file. Use corresponding boxed type for field 'assigned_to' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("assigned_to_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'assigned_to_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("assigned_to_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'assigned_to_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.assigned_to_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'assigned_to_name' is required. Either set @Required to field 'assigned_to_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("locallyCreated")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locallyCreated' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("locallyCreated") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'locallyCreated' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.locallyCreatedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'locallyCreated' does support null values in the existing Realm file. Use corresponding boxed type for field 'locallyCreated' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("updated_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updated_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updated_date") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'updated_date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.updated_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'updated_date' is required. Either set @Required to field 'updated_date' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reaching this point means all ten fields matched, so the index map can be handed to
        // every proxy of this class.
        return columnInfo;
    }

    public static String getTableName() {
        // The same table name is used by initTable and validateTable.
        return "class_FileModelDB";
    }

    public static List<String> getFieldNames() {
        // Returns the shared read-only list, so callers receive the same instance on every call.
        return FIELD_NAMES;
    }
    /**
     * Always creates a new row via realm.createObject, then sets only the keys present in json. An
     * absent key leaves that field at the new row's default, while an explicit JSON null sets null
     * on nullable fields and throws on primitive ones. Fields set before such a throw stay set on
     * the new object.
     */
    @SuppressWarnings("cast")
    public static com.dramebex.lcp.messenger.db.pojo.FileModelDB createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Creating the row is a write, so this needs an open write transaction on realm, as Realm
        // requires for any change.
        com.dramebex.lcp.messenger.db.pojo.FileModelDB obj = realm.createObject(com.dramebex.lcp.messenger.db.pojo.FileModelDB.class);
        if (json.has("file_name")) {
            if (json.isNull("file_name")) {
                ((FileModelDBRealmProxyInterface) obj).realmSet$file_name(null);
            } else {
                ((FileModelDBRealmProxyInterface) obj).realmSet$file_name((String) json.getString("file_name"));
            }
        }
        if (json.has("created_date")) {
            if (json.isNull("created_date")) {
                ((FileModelDBRealmProxyInterface) obj).realmSet$created_date(null);
            } else {
                // A date may arrive as a string, which is parsed by JsonUtils.stringToDate, or as
                // a number, which is read as epoch milliseconds. For example, 0 becomes the epoch
                // instant.
                Object timestamp = json.get("created_date");
                if (timestamp instanceof String) {
                    ((FileModelDBRealmProxyInterface) obj).realmSet$created_date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((FileModelDBRealmProxyInterface) obj).realmSet$created_date(new Date(json.getLong("created_date")));
                }
            }
        }
        // status, user_id, assigned_to and locallyCreated are primitives. A JSON null for them is
        // rejected with IllegalArgumentException instead of being turned into 0 or false.
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field status to null.");
            } else {
                ((FileModelDBRealmProxyInterface) obj).realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("file_id")) {
            if (json.isNull("file_id")) {
                ((FileModelDBRealmProxyInterface) obj).realmSet$file_id(null);
            } else {
                ((FileModelDBRealmProxyInterface) obj).realmSet$file_id((String) json.getString("file_id"));
            }
        }
        if (json.has("user_name")) {
            if (json.isNull("user_name")) {
                ((FileModelDBRealmProxyInterface) obj).realmSet$user_name(null);
            } else {
                ((FileModelDBRealmProxyInterface) obj).realmSet$user_name((String) json.getString("user_name"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field user_id to null.");
            } else {
                ((FileModelDBRealmProxyInterface) obj).realmSet$user_id((long) json.getLong("user_id"));
            }
        }
        if (json.has("assigned_to")) {
            if (json.isNull("assigned_to")) {
                throw new IllegalArgumentException("Trying to set non-nullable field assigned_to to null.");
            } else {
                ((FileModelDBRealmProxyInterface) obj).realmSet$assigned_to((long) json.getLong("assigned_to"));
            }
        }
        if (json.has("assigned_to_name")) {
            if (json.isNull("assigned_to_name")) {
                ((FileModelDBRealmProxyInterface) obj).realmSet$assigned_to_name(null);
            } else {
                ((FileModelDBRealmProxyInterface) obj).realmSet$assigned_to_name((String) json.getString("assigned_to_name"));
            }
        }
        if (json.has("locallyCreated")) {
            if (json.isNull("locallyCreated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field locallyCreated to null.");
            } else {
                ((FileModelDBRealmProxyInterface) obj).realmSet$locallyCreated((boolean) json.getBoolean("locallyCreated"));
            }
        }
        if (json.has("updated_date")) {
            if (json.isNull("updated_date")) {
                ((FileModelDBRealmProxyInterface) obj).realmSet$updated_date(null);
            } else {
                // This is the same string-or-number choice as for created_date. Any value that is
                // not a String goes through getLong.
                Object timestamp = json.get("updated_date");
                if (timestamp instanceof String) {
                    ((FileModelDBRealmProxyInterface) obj).realmSet$updated_date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((FileModelDBRealmProxyInterface) obj).realmSet$updated_date(new Date(json.getLong("updated_date")));
                }
            }
        }
        return obj;
    }

    /**
     * Reads a single JSON object from the stream into a new row, matching keys by exact name.
     * Unknown keys are skipped, and keys that do not appear leave the new row's defaults in place.
     */
    @SuppressWarnings("cast")
    public static com.dramebex.lcp.messenger.db.pojo.FileModelDB createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.dramebex.lcp.messenger.db.pojo.FileModelDB obj = realm.createObject(com.dramebex.lcp.messenger.db.pojo.FileModelDB.class);
        // The reader must be positioned at the start of an object. beginObject and the endObject
        // below consume its braces, so the reader is left just after this object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("file_name")) {
                // The null token is consumed with skipValue before the field is set, so the next
                // nextName call starts at the following key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileModelDBRealmProxyInterface) obj).realmSet$file_name(null);
                } else {
                    ((FileModelDBRealmProxyInterface) obj).realmSet$file_name((String) reader.nextString());
                }
            } else if (name.equals("created_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileModelDBRealmProxyInterface) obj).realmSet$created_date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A numeric date is read as epoch milliseconds. Only values of 0 or more are
                    // stored: a timestamp of -1, or any other negative number, leaves created_date
                    // unset, while 0 stores the epoch instant.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((FileModelDBRealmProxyInterface) obj).realmSet$created_date(new Date(timestamp));
                    }
                } else {
                    ((FileModelDBRealmProxyInterface) obj).realmSet$created_date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing, but the exception still ends the
                    // parse, and the row created above keeps whatever fields were already set.
                    throw new IllegalArgumentException("Trying to set non-nullable field status to null.");
                } else {
                    ((FileModelDBRealmProxyInterface) obj).realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("file_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileModelDBRealmProxyInterface) obj).realmSet$file_id(null);
                } else {
                    ((FileModelDBRealmProxyInterface) obj).realmSet$file_id((String) reader.nextString());
                }
            } else if (name.equals("user_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileModelDBRealmProxyInterface) obj).realmSet$user_name(null);
                } else {
                    ((FileModelDBRealmProxyInterface) obj).realmSet$user_name((String) reader.nextString());
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field user_id to null.");
                } else {
                    ((FileModelDBRealmProxyInterface) obj).realmSet$user_id((long) reader.nextLong());
                }
            } else if (name.equals("assigned_to")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field assigned_to to null.");
                } else {
                    ((FileModelDBRealmProxyInterface) obj).realmSet$assigned_to((long) reader.nextLong());
                }
            } else if (name.equals("assigned_to_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileModelDBRealmProxyInterface) obj).realmSet$assigned_to_name(null);
                } else {
                    ((FileModelDBRealmProxyInterface) obj).realmSet$assigned_to_name((String) reader.nextString());
                }
            } else if (name.equals("locallyCreated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field locallyCreated to null.");
                } else {
                    ((FileModelDBRealmProxyInterface) obj).realmSet$locallyCreated((boolean) reader.nextBoolean());
                }
            } else if (name.equals("updated_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileModelDBRealmProxyInterface) obj).realmSet$updated_date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // The same rule as for created_date applies: negative numbers are consumed and
                    // ignored, so updated_date keeps its previous value.
                    if (timestamp > -1) {
                        ((FileModelDBRealmProxyInterface) obj).realmSet$updated_date(new Date(timestamp));
                    }
                } else {
                    ((FileModelDBRealmProxyInterface) obj).realmSet$updated_date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unrecognized keys are skipped whole, including nested objects or arrays, so
                // extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object for object. An object already managed by the same Realm file is
     * returned unchanged, an object already copied during this operation is taken from cache, and
     * anything else is copied into a new row.
     */
    public static com.dramebex.lcp.messenger.db.pojo.FileModelDB copyOrUpdate(Realm realm, com.dramebex.lcp.messenger.db.pojo.FileModelDB object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object managed by a Realm instance opened on another thread is refused, because Realm
        // objects are confined to the thread of their instance.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Realm instances are compared by file path, so an object from another instance of the
        // same file on this thread is also returned as is, without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // cache is keyed by the source object, so copying the same source twice within one call
        // chain yields a single managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dramebex.lcp.messenger.db.pojo.FileModelDB) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and fills all ten fields from newObject through its accessors. If
     * newObject is already in cache, the earlier copy is returned instead.
     */
    public static com.dramebex.lcp.messenger.db.pojo.FileModelDB copy(Realm realm, com.dramebex.lcp.messenger.db.pojo.FileModelDB newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dramebex.lcp.messenger.db.pojo.FileModelDB) cachedRealmObject;
        } else {
            // Every call that reaches this point adds a new row; no existing row is looked up or
            // reused.
            com.dramebex.lcp.messenger.db.pojo.FileModelDB realmObject = realm.createObject(com.dramebex.lcp.messenger.db.pojo.FileModelDB.class);
            // The new row is registered before its fields are copied, so any lookup of the same
            // source during this operation already finds it.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((FileModelDBRealmProxyInterface) realmObject).realmSet$file_name(((FileModelDBRealmProxyInterface) newObject).realmGet$file_name());
            ((FileModelDBRealmProxyInterface) realmObject).realmSet$created_date(((FileModelDBRealmProxyInterface) newObject).realmGet$created_date());
            ((FileModelDBRealmProxyInterface) realmObject).realmSet$status(((FileModelDBRealmProxyInterface) newObject).realmGet$status());
            ((FileModelDBRealmProxyInterface) realmObject).realmSet$file_id(((FileModelDBRealmProxyInterface) newObject).realmGet$file_id());
            ((FileModelDBRealmProxyInterface) realmObject).realmSet$user_name(((FileModelDBRealmProxyInterface) newObject).realmGet$user_name());
            ((FileModelDBRealmProxyInterface) realmObject).realmSet$user_id(((FileModelDBRealmProxyInterface) newObject).realmGet$user_id());
            ((FileModelDBRealmProxyInterface) realmObject).realmSet$assigned_to(((FileModelDBRealmProxyInterface) newObject).realmGet$assigned_to());
            ((FileModelDBRealmProxyInterface) realmObject).realmSet$assigned_to_name(((FileModelDBRealmProxyInterface) newObject).realmGet$assigned_to_name());
            ((FileModelDBRealmProxyInterface) realmObject).realmSet$locallyCreated(((FileModelDBRealmProxyInterface) newObject).realmGet$locallyCreated());
            ((FileModelDBRealmProxyInterface) realmObject).realmSet$updated_date(((FileModelDBRealmProxyInterface) newObject).realmGet$updated_date());
            return realmObject;
        }
    }

    /**
     * Writes object into a new table row directly through the native table pointer, skipping proxy
     * creation, and returns the new row index. A null string or date is not written, leaving that
     * cell at the new row's default.
     */
    public static long insert(Realm realm, com.dramebex.lcp.messenger.db.pojo.FileModelDB object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dramebex.lcp.messenger.db.pojo.FileModelDB.class);
        long tableNativePtr = table.getNativeTablePointer();
        // The column indices come from the schema cached in realm, not from a fresh validation, so
        // the table must already have been validated.
        FileModelDBColumnInfo columnInfo = (FileModelDBColumnInfo) realm.schema.getColumnInfo(com.dramebex.lcp.messenger.db.pojo.FileModelDB.class);
        // The 1 requests a single empty row, whose index is returned and then used for every cell
        // write below.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Mapping the object to its row index lets the batch insert skip the same object later in
        // one pass.
        cache.put(object, rowIndex);
        String realmGet$file_name = ((FileModelDBRealmProxyInterface) object).realmGet$file_name();
        if (realmGet$file_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.file_nameIndex, rowIndex, realmGet$file_name);
        }
        java.util.Date realmGet$created_date = ((FileModelDBRealmProxyInterface) object).realmGet$created_date();
        if (realmGet$created_date != null) {
            // Dates are stored as epoch milliseconds from getTime; for example, the epoch instant
            // is written as 0.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_dateIndex, rowIndex, realmGet$created_date.getTime());
        }
        // Primitive fields are always written, since they have no null state; status is widened
        // from int to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((FileModelDBRealmProxyInterface) object).realmGet$status());
        String realmGet$file_id = ((FileModelDBRealmProxyInterface) object).realmGet$file_id();
        if (realmGet$file_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.file_idIndex, rowIndex, realmGet$file_id);
        }
        String realmGet$user_name = ((FileModelDBRealmProxyInterface) object).realmGet$user_name();
        if (realmGet$user_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_nameIndex, rowIndex, realmGet$user_name);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, ((FileModelDBRealmProxyInterface) object).realmGet$user_id());
        Table.nativeSetLong(tableNativePtr, columnInfo.assigned_toIndex, rowIndex, ((FileModelDBRealmProxyInterface) object).realmGet$assigned_to());
        String realmGet$assigned_to_name = ((FileModelDBRealmProxyInterface) object).realmGet$assigned_to_name();
        if (realmGet$assigned_to_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assigned_to_nameIndex, rowIndex, realmGet$assigned_to_name);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.locallyCreatedIndex, rowIndex, ((FileModelDBRealmProxyInterface) object).realmGet$locallyCreated());
        java.util.Date realmGet$updated_date = ((FileModelDBRealmProxyInterface) object).realmGet$updated_date();
        if (realmGet$updated_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_dateIndex, rowIndex, realmGet$updated_date.getTime());
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: it fetches the table, pointer and column indices once, then writes
     * each object from the iterator into a new row. Objects already present in cache are skipped,
     * so an object that appears twice in the iterator produces one row, not two.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(com.dramebex.lcp.messenger.db.pojo.FileModelDB.class);
    long tableNativePtr = table.getNativeTablePointer();
    FileModelDBColumnInfo columnInfo = (FileModelDBColumnInfo) realm.schema.getColumnInfo(com.dramebex.lcp.messenger.db.pojo.FileModelDB.class);
    com.dramebex.lcp.messenger.db.pojo.FileModelDB object = null;
    while (objects.hasNext()) {
        object = (com.dramebex.lcp.messenger.db.pojo.FileModelDB) objects.next();
        // containsKey is checked rather than the value, so an object mapped to any row index,
        // including 0, counts as already written.
        if(!cache.containsKey(object)) {
            long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            cache.put(object, rowIndex);
            String realmGet$file_name = ((FileModelDBRealmProxyInterface) object).realmGet$file_name();
            if (realmGet$file_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.file_nameIndex, rowIndex, realmGet$file_name);
            }
            java.util.Date realmGet$created_date = ((FileModelDBRealmProxyInterface) object).realmGet$created_date();
            if (realmGet$created_date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_dateIndex, rowIndex, realmGet$created_date.getTime());
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((FileModelDBRealmProxyInterface) object).realmGet$status());
            String realmGet$file_id = ((FileModelDBRealmProxyInterface) object).realmGet$file_id();
            if (realmGet$file_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.file_idIndex, rowIndex, realmGet$file_id);
            }
            String realmGet$user_name = ((FileModelDBRealmProxyInterface) object).realmGet$user_name();
            if (realmGet$user_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_nameIndex, rowIndex, realmGet$user_name);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, ((FileModelDBRealmProxyInterface) object).realmGet$user_id());
            Table.nativeSetLong(tableNativePtr, columnInfo.assigned_toIndex, rowIndex, ((FileModelDBRealmProxyInterface) object).realmGet$assigned_to());
            String realmGet$assigned_to_name = ((FileModelDBRealmProxyInterface) object).realmGet$assigned_to_name();
            if (realmGet$assigned_to_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.assigned_to_nameIndex, rowIndex, realmGet$assigned_to_name);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.locallyCreatedIndex, rowIndex, ((FileModelDBRealmProxyInterface) object).realmGet$locallyCreated());
            java.util.Date realmGet$updated_date = ((FileModelDBRealmProxyInterface) object).realmGet$updated_date();
            if (realmGet$updated_date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_dateIndex, rowIndex, realmGet$updated_date.getTime());
                }
            }
        }
    }

    /**
     * Like insert, this always adds a new row and returns its index, but null strings and dates
     * are written explicitly as null cells instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, com.dramebex.lcp.messenger.db.pojo.FileModelDB object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dramebex.lcp.messenger.db.pojo.FileModelDB.class);
        long tableNativePtr = table.getNativeTablePointer();
        FileModelDBColumnInfo columnInfo = (FileModelDBColumnInfo) realm.schema.getColumnInfo(com.dramebex.lcp.messenger.db.pojo.FileModelDB.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$file_name = ((FileModelDBRealmProxyInterface) object).realmGet$file_name();
        if (realmGet$file_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.file_nameIndex, rowIndex, realmGet$file_name);
        } else {
            // The explicit null makes the cell's state match the object's null field no matter
            // what default the new row received.
            Table.nativeSetNull(tableNativePtr, columnInfo.file_nameIndex, rowIndex);
        }
        java.util.Date realmGet$created_date = ((FileModelDBRealmProxyInterface) object).realmGet$created_date();
        if (realmGet$created_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_dateIndex, rowIndex, realmGet$created_date.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_dateIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((FileModelDBRealmProxyInterface) object).realmGet$status());
        String realmGet$file_id = ((FileModelDBRealmProxyInterface) object).realmGet$file_id();
        if (realmGet$file_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.file_idIndex, rowIndex, realmGet$file_id);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.file_idIndex, rowIndex);
        }
        String realmGet$user_name = ((FileModelDBRealmProxyInterface) object).realmGet$user_name();
        if (realmGet$user_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_nameIndex, rowIndex, realmGet$user_name);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_nameIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, ((FileModelDBRealmProxyInterface) object).realmGet$user_id());
        Table.nativeSetLong(tableNativePtr, columnInfo.assigned_toIndex, rowIndex, ((FileModelDBRealmProxyInterface) object).realmGet$assigned_to());
        String realmGet$assigned_to_name = ((FileModelDBRealmProxyInterface) object).realmGet$assigned_to_name();
        if (realmGet$assigned_to_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assigned_to_nameIndex, rowIndex, realmGet$assigned_to_name);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assigned_to_nameIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.locallyCreatedIndex, rowIndex, ((FileModelDBRealmProxyInterface) object).realmGet$locallyCreated());
        java.util.Date realmGet$updated_date = ((FileModelDBRealmProxyInterface) object).realmGet$updated_date();
        if (realmGet$updated_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_dateIndex, rowIndex, realmGet$updated_date.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_dateIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: it resolves the table and column indices once, adds one row
     * per object not yet in cache, and writes every field, including explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(com.dramebex.lcp.messenger.db.pojo.FileModelDB.class);
    long tableNativePtr = table.getNativeTablePointer();
    FileModelDBColumnInfo columnInfo = (FileModelDBColumnInfo) realm.schema.getColumnInfo(com.dramebex.lcp.messenger.db.pojo.FileModelDB.class);
    com.dramebex.lcp.messenger.db.pojo.FileModelDB object = null;
    while (objects.hasNext()) {
        object = (com.dramebex.lcp.messenger.db.pojo.FileModelDB) objects.next();
        // As in the batch insert, an object already in cache is skipped, so a repeated object in
        // the iterator is written once.
        if(!cache.containsKey(object)) {
            long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            cache.put(object, rowIndex);
            String realmGet$file_name = ((FileModelDBRealmProxyInterface) object).realmGet$file_name();
            if (realmGet$file_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.file_nameIndex, rowIndex, realmGet$file_name);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.file_nameIndex, rowIndex);
            }
            java.util.Date realmGet$created_date = ((FileModelDBRealmProxyInterface) object).realmGet$created_date();
            if (realmGet$created_date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_dateIndex, rowIndex, realmGet$created_date.getTime());
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.created_dateIndex, rowIndex);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((FileModelDBRealmProxyInterface) object).realmGet$status());
            String realmGet$file_id = ((FileModelDBRealmProxyInterface) object).realmGet$file_id();
            if (realmGet$file_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.file_idIndex, rowIndex, realmGet$file_id);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.file_idIndex, rowIndex);
            }
            String realmGet$user_name = ((FileModelDBRealmProxyInterface) object).realmGet$user_name();
            if (realmGet$user_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_nameIndex, rowIndex, realmGet$user_name);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_nameIndex, rowIndex);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, ((FileModelDBRealmProxyInterface) object).realmGet$user_id());
            Table.nativeSetLong(tableNativePtr, columnInfo.assigned_toIndex, rowIndex, ((FileModelDBRealmProxyInterface) object).realmGet$assigned_to());
            String realmGet$assigned_to_name = ((FileModelDBRealmProxyInterface) object).realmGet$assigned_to_name();
            if (realmGet$assigned_to_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.assigned_to_nameIndex, rowIndex, realmGet$assigned_to_name);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.assigned_to_nameIndex, rowIndex);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.locallyCreatedIndex, rowIndex, ((FileModelDBRealmProxyInterface) object).realmGet$locallyCreated());
            java.util.Date realmGet$updated_date = ((FileModelDBRealmProxyInterface) object).realmGet$updated_date();
            if (realmGet$updated_date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_dateIndex, rowIndex, realmGet$updated_date.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updated_dateIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged FileModelDB, for example to use its values
     * after the Realm instance is closed. It returns null when realmObject is null or currentDepth
     * exceeds maxDepth. cache maps each managed object to its copy and to the smallest depth at
     * which that copy was filled.
     */
    public static com.dramebex.lcp.messenger.db.pojo.FileModelDB createDetachedCopy(com.dramebex.lcp.messenger.db.pojo.FileModelDB realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The depth limit is checked first. With maxDepth 0, a call at depth 0 copies and a call
        // at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.dramebex.lcp.messenger.db.pojo.FileModelDB unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // If the object was already copied at this depth or at a shallower one, the
                // existing copy is returned without refilling. For example, with minDepth 1 and
                // currentDepth 2, the cached copy is returned as is.
                return (com.dramebex.lcp.messenger.db.pojo.FileModelDB)cachedObject.object;
            } else {
                // If the object is reached again at a shallower depth, the same copy is reused and
                // its recorded minDepth is lowered. For example, minDepth 2 reached at depth 1
                // becomes 1, and the fields below are copied again.
                unmanagedObject = (com.dramebex.lcp.messenger.db.pojo.FileModelDB)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new com.dramebex.lcp.messenger.db.pojo.FileModelDB();
            // The copy is cached before its fields are filled, so any nested visit of the same
            // object during this copy finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((FileModelDBRealmProxyInterface) unmanagedObject).realmSet$file_name(((FileModelDBRealmProxyInterface) realmObject).realmGet$file_name());
        ((FileModelDBRealmProxyInterface) unmanagedObject).realmSet$created_date(((FileModelDBRealmProxyInterface) realmObject).realmGet$created_date());
        ((FileModelDBRealmProxyInterface) unmanagedObject).realmSet$status(((FileModelDBRealmProxyInterface) realmObject).realmGet$status());
        ((FileModelDBRealmProxyInterface) unmanagedObject).realmSet$file_id(((FileModelDBRealmProxyInterface) realmObject).realmGet$file_id());
        ((FileModelDBRealmProxyInterface) unmanagedObject).realmSet$user_name(((FileModelDBRealmProxyInterface) realmObject).realmGet$user_name());
        ((FileModelDBRealmProxyInterface) unmanagedObject).realmSet$user_id(((FileModelDBRealmProxyInterface) realmObject).realmGet$user_id());
        ((FileModelDBRealmProxyInterface) unmanagedObject).realmSet$assigned_to(((FileModelDBRealmProxyInterface) realmObject).realmGet$assigned_to());
        ((FileModelDBRealmProxyInterface) unmanagedObject).realmSet$assigned_to_name(((FileModelDBRealmProxyInterface) realmObject).realmGet$assigned_to_name());
        ((FileModelDBRealmProxyInterface) unmanagedObject).realmSet$locallyCreated(((FileModelDBRealmProxyInterface) realmObject).realmGet$locallyCreated());
        ((FileModelDBRealmProxyInterface) unmanagedObject).realmSet$updated_date(((FileModelDBRealmProxyInterface) realmObject).realmGet$updated_date());
        // All ten fields are copied by value through the accessors, so the returned object no
        // longer depends on the row.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object, for example one whose row was deleted, prints as "Invalid object"
        // instead of calling the accessors, which would fail their validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the form FileModelDB = [{file_name:a},{created_date:...},...], with null
        // strings and dates printed as the word null.
        StringBuilder stringBuilder = new StringBuilder("FileModelDB = [");
        stringBuilder.append("{file_name:");
        stringBuilder.append(realmGet$file_name() != null ? realmGet$file_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_date:");
        stringBuilder.append(realmGet$created_date() != null ? realmGet$created_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{file_id:");
        stringBuilder.append(realmGet$file_id() != null ? realmGet$file_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_name:");
        stringBuilder.append(realmGet$user_name() != null ? realmGet$user_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assigned_to:");
        stringBuilder.append(realmGet$assigned_to());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assigned_to_name:");
        stringBuilder.append(realmGet$assigned_to_name() != null ? realmGet$assigned_to_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locallyCreated:");
        stringBuilder.append(realmGet$locallyCreated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated_date:");
        stringBuilder.append(realmGet$updated_date() != null ? realmGet$updated_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        // Gives library code access to this proxy's Realm and row; copyOrUpdate reads the Realm
        // through it to compare threads and paths.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses the same three parts that equals compares, so two proxies of the same row
        // in the same file hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // The usual 31-multiplier combination is used. For row index 5 with both names hashing to
        // 0, the result is (17 * 31 + 0) * 31 + 0 + 5, which is 16337.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The high and low 32 bits of the row index are XOR-folded into an int, so a row index
        // below 2^32, such as 5, contributes itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only exact FileModelDBRealmProxy instances can be equal, so an unmanaged FileModelDB is
        // never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        FileModelDBRealmProxy aFileModelDB = (FileModelDBRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFileModelDB.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, and one null path against
        // a non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFileModelDB.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aFileModelDB.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
