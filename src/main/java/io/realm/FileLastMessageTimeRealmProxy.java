/*
 * Backs the FileLastMessageTime model with a row in a Realm table named class_FileLastMessageTime.
 * That table holds a nullable string file_id and a nullable date lastViewedDate. Static helpers
 * create the two-column table or check an existing one; validateTable returns the
 * FileLastMessageTimeColumnInfo whose column positions the accessors use. Each proxy instance
 * reads and writes its row through ProxyState after checking that the owning Realm is still
 * usable. Other static helpers build rows from JSON objects or streams, copy objects in, insert
 * rows through native table calls, or make detached copies; the copy, insert and detached-copy
 * helpers record each source object in a cache map.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dramebex.lcp.messenger.db.pojo.FileLastMessageTime;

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

public class FileLastMessageTimeRealmProxy extends FileLastMessageTime
    implements RealmObjectProxy, FileLastMessageTimeRealmProxyInterface {

    /**
     * Holds the table column positions for the two fields, so accessors read and write by position
     * instead of by name.
     */
    static final class FileLastMessageTimeColumnInfo extends ColumnInfo {

        public final long file_idIndex;
        public final long lastViewedDateIndex;

        /**
         * Looks each column up by its field name in the given table, then registers the
         * name-to-index map with the ColumnInfo base class.
         */
        FileLastMessageTimeColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.file_idIndex = getValidColumnIndex(path, table, "FileLastMessageTime", "file_id");
            indicesMap.put("file_id", this.file_idIndex);

            this.lastViewedDateIndex = getValidColumnIndex(path, table, "FileLastMessageTime", "lastViewedDate");
            indicesMap.put("lastViewedDate", this.lastViewedDateIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from the generic ColumnInfo given to the constructor, so passing any other ColumnInfo
     * subclass fails with ClassCastException when the proxy is built.
     */
    private final FileLastMessageTimeColumnInfo columnInfo;
    /**
     * Tracks the owning Realm and row; every accessor goes through it and checks the Realm before
     * touching the row.
     */
    private final ProxyState proxyState;
    /**
     * Persisted field names in schema order, wrapped unmodifiable so callers of getFieldNames
     * can't alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("file_id");
        fieldNames.add("lastViewedDate");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    FileLastMessageTimeRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FileLastMessageTimeColumnInfo) columnInfo;
        this.proxyState = new ProxyState<>(FileLastMessageTime.class, this);
    }

    /**
     * checkIfValid runs first so an unusable Realm fails before the row is read.
     */
    @SuppressWarnings("cast")
    public String realmGet$file_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.file_idIndex);
    }

    public void realmSet$file_id(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // Null takes a separate setNull path; initTable creates this column as nullable.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.file_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.file_idIndex, value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$lastViewedDate() {
        proxyState.getRealm$realm().checkIfValid();
        // A null date is tested explicitly and returned as null before getDate is called.
        if (proxyState.getRow$realm().isNull(columnInfo.lastViewedDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastViewedDateIndex);
    }

    public void realmSet$lastViewedDate(java.util.Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastViewedDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.lastViewedDateIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Creates the table with both columns nullable only when it does not exist yet; an
        // existing table is returned as it is, with no schema check, which is left to
        // validateTable.
        if (!transaction.hasTable("class_FileLastMessageTime")) {
            Table table = transaction.getTable("class_FileLastMessageTime");
            table.addColumn(RealmFieldType.STRING, "file_id", true);
            table.addColumn(RealmFieldType.DATE, "lastViewedDate", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_FileLastMessageTime");
    }

    /**
     * Throws RealmMigrationNeededException on the first mismatch it finds: absent table, a column
     * count other than 2, or a field that is missing, has another type or is not nullable.
     */
    public static FileLastMessageTimeColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FileLastMessageTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The FileLastMessageTime class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_FileLastMessageTime");
        final long columnCount = table.getColumnCount();
        if (columnCount != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + columnCount);
        }
        // Name-to-type map of the actual columns, so the checks below do not depend on column
        // order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests need the column indices
        // it resolves.
        final FileLastMessageTimeColumnInfo columnInfo = new FileLastMessageTimeColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("file_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'file_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("file_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'file_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.file_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'file_id' is required. Either set @Required to field 'file_id' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("lastViewedDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastViewedDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastViewedDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'lastViewedDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastViewedDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastViewedDate' is required. Either set @Required to field 'lastViewedDate' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_FileLastMessageTime";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new row and sets only the keys present in json. An absent key leaves that column
     * as the new row has it, while an explicit JSON null stores null.
     */
    @SuppressWarnings("cast")
    public static FileLastMessageTime createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        FileLastMessageTime obj = realm.createObject(FileLastMessageTime.class);
        if (json.has("file_id")) {
            if (json.isNull("file_id")) {
                ((FileLastMessageTimeRealmProxyInterface) obj).realmSet$file_id(null);
            } else {
                ((FileLastMessageTimeRealmProxyInterface) obj).realmSet$file_id((String) json.getString("file_id"));
            }
        }
        if (json.has("lastViewedDate")) {
            if (json.isNull("lastViewedDate")) {
                ((FileLastMessageTimeRealmProxyInterface) obj).realmSet$lastViewedDate(null);
            } else {
                // A string value is parsed by JsonUtils.stringToDate; any other value is read as a
                // long of epoch milliseconds, e.g. 1500 gives a Date 1.5 seconds after the epoch.
                Object timestamp = json.get("lastViewedDate");
                if (timestamp instanceof String) {
                    ((FileLastMessageTimeRealmProxyInterface) obj).realmSet$lastViewedDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((FileLastMessageTimeRealmProxyInterface) obj).realmSet$lastViewedDate(new Date(json.getLong("lastViewedDate")));
                }
            }
        }
        return obj;
    }

    /**
     * Creates a new row, then consumes exactly one JSON object from the reader, setting fields in
     * the order their names appear.
     */
    @SuppressWarnings("cast")
    public static FileLastMessageTime createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        FileLastMessageTime obj = realm.createObject(FileLastMessageTime.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("file_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must still be consumed before the reader can move on to the
                    // next name.
                    reader.skipValue();
                    ((FileLastMessageTimeRealmProxyInterface) obj).realmSet$file_id(null);
                } else {
                    ((FileLastMessageTimeRealmProxyInterface) obj).realmSet$file_id((String) reader.nextString());
                }
            } else if (name.equals("lastViewedDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FileLastMessageTimeRealmProxyInterface) obj).realmSet$lastViewedDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numbers are epoch milliseconds; a negative value such as -5 fails the > -1
                    // test and leaves the date unset.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((FileLastMessageTimeRealmProxyInterface) obj).realmSet$lastViewedDate(new Date(timestamp));
                    }
                } else {
                    ((FileLastMessageTimeRealmProxyInterface) obj).realmSet$lastViewedDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Values under unknown names are skipped whole, nested objects included, so the
                // reader stays aligned for the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Rejects an object managed by a Realm on another thread first. It returns the object itself
     * when it is already managed by a Realm with the same file path, reuses a copy already in
     * cache, and otherwise copies it.
     */
    public static FileLastMessageTime copyOrUpdate(Realm realm, FileLastMessageTime object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
            }
        }
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FileLastMessageTime) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static FileLastMessageTime copy(Realm realm, FileLastMessageTime newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // copy checks the cache itself, so calling it directly with an already copied source
        // returns the earlier row instead of adding another.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FileLastMessageTime) cachedRealmObject;
        }

        FileLastMessageTime realmObject = realm.createObject(FileLastMessageTime.class);
        // The source is registered before its fields are copied, so any later lookup of the same
        // source in this pass finds this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((FileLastMessageTimeRealmProxyInterface) realmObject).realmSet$file_id(((FileLastMessageTimeRealmProxyInterface) newObject).realmGet$file_id());
        ((FileLastMessageTimeRealmProxyInterface) realmObject).realmSet$lastViewedDate(((FileLastMessageTimeRealmProxyInterface) newObject).realmGet$lastViewedDate());
        return realmObject;
    }

    /**
     * Appends one row and writes only non-null values, leaving null fields as the empty row has
     * them. It returns the new row index, which is also stored in cache; this single-object form
     * does not check the cache first.
     */
    public static long insert(Realm realm, FileLastMessageTime object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FileLastMessageTime.class);
        long tableNativePtr = table.getNativeTablePointer();
        FileLastMessageTimeColumnInfo columnInfo = (FileLastMessageTimeColumnInfo) realm.schema.getColumnInfo(FileLastMessageTime.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);

        cache.put(object, rowIndex);
        String realmGet$file_id = ((FileLastMessageTimeRealmProxyInterface) object).realmGet$file_id();
        if (realmGet$file_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.file_idIndex, rowIndex, realmGet$file_id);
        }
        java.util.Date realmGet$lastViewedDate = ((FileLastMessageTimeRealmProxyInterface) object).realmGet$lastViewedDate();
        if (realmGet$lastViewedDate != null) {
            // Dates are stored as millisecond timestamps taken from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastViewedDateIndex, rowIndex, realmGet$lastViewedDate.getTime());
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FileLastMessageTime.class);
        long tableNativePtr = table.getNativeTablePointer();
        FileLastMessageTimeColumnInfo columnInfo = (FileLastMessageTimeColumnInfo) realm.schema.getColumnInfo(FileLastMessageTime.class);
        FileLastMessageTime object = null;
        while (objects.hasNext()) {
            object = (FileLastMessageTime) objects.next();
            // Objects already in cache are skipped, so an object repeated in the iterator gets
            // only one row.
            if(!cache.containsKey(object)) {
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);

                cache.put(object, rowIndex);
                String realmGet$file_id = ((FileLastMessageTimeRealmProxyInterface) object).realmGet$file_id();
                if (realmGet$file_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.file_idIndex, rowIndex, realmGet$file_id);
                }
                java.util.Date realmGet$lastViewedDate = ((FileLastMessageTimeRealmProxyInterface) object).realmGet$lastViewedDate();
                if (realmGet$lastViewedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastViewedDateIndex, rowIndex, realmGet$lastViewedDate.getTime());
                }
            }
        }
    }

    /**
     * Like insert, but it also writes explicit nulls for null fields, so every column of the new
     * row is set from the object.
     */
    public static long insertOrUpdate(Realm realm, FileLastMessageTime object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FileLastMessageTime.class);
        long tableNativePtr = table.getNativeTablePointer();
        FileLastMessageTimeColumnInfo columnInfo = (FileLastMessageTimeColumnInfo) realm.schema.getColumnInfo(FileLastMessageTime.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);

        cache.put(object, rowIndex);
        String realmGet$file_id = ((FileLastMessageTimeRealmProxyInterface) object).realmGet$file_id();
        if (realmGet$file_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.file_idIndex, rowIndex, realmGet$file_id);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.file_idIndex, rowIndex);
        }
        java.util.Date realmGet$lastViewedDate = ((FileLastMessageTimeRealmProxyInterface) object).realmGet$lastViewedDate();
        if (realmGet$lastViewedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastViewedDateIndex, rowIndex, realmGet$lastViewedDate.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastViewedDateIndex, rowIndex);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FileLastMessageTime.class);
        long tableNativePtr = table.getNativeTablePointer();
        FileLastMessageTimeColumnInfo columnInfo = (FileLastMessageTimeColumnInfo) realm.schema.getColumnInfo(FileLastMessageTime.class);
        FileLastMessageTime object = null;
        while (objects.hasNext()) {
            object = (FileLastMessageTime) objects.next();
            if(!cache.containsKey(object)) {
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);

                cache.put(object, rowIndex);
                String realmGet$file_id = ((FileLastMessageTimeRealmProxyInterface) object).realmGet$file_id();
                if (realmGet$file_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.file_idIndex, rowIndex, realmGet$file_id);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.file_idIndex, rowIndex);
                }
                java.util.Date realmGet$lastViewedDate = ((FileLastMessageTimeRealmProxyInterface) object).realmGet$lastViewedDate();
                if (realmGet$lastViewedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastViewedDateIndex, rowIndex, realmGet$lastViewedDate.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastViewedDateIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input. Copies are cached with the shallowest depth
     * they were made at, e.g. a copy cached at minDepth 3 and reached again at depth 1 is refilled
     * and its minDepth becomes 1, while a visit at depth 3 or deeper returns it unchanged.
     */
    public static FileLastMessageTime createDetachedCopy(FileLastMessageTime realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FileLastMessageTime unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FileLastMessageTime) cachedObject.object;
            }
            unmanagedObject = (FileLastMessageTime) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new FileLastMessageTime();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((FileLastMessageTimeRealmProxyInterface) unmanagedObject).realmSet$file_id(((FileLastMessageTimeRealmProxyInterface) realmObject).realmGet$file_id());
        ((FileLastMessageTimeRealmProxyInterface) unmanagedObject).realmSet$lastViewedDate(((FileLastMessageTimeRealmProxyInterface) realmObject).realmGet$lastViewedDate());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted object or closed Realm yields "Invalid object" instead of letting the getters
        // throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces e.g. FileLastMessageTime = [{file_id:abc},{lastViewedDate:null}] for a row with
        // no date.
        StringBuilder stringBuilder = new StringBuilder("FileLastMessageTime = [");
        stringBuilder.append("{file_id:");
        stringBuilder.append(realmGet$file_id() != null ? realmGet$file_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastViewedDate:");
        stringBuilder.append(realmGet$lastViewedDate() != null ? realmGet$lastViewedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, table name and row index, the same three values equals
     * compares, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; row 5 gives 5,
        // and row 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and point at the same row index in
     * the same table of the same Realm file; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FileLastMessageTimeRealmProxy aFileLastMessageTime = (FileLastMessageTimeRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFileLastMessageTime.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFileLastMessageTime.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aFileLastMessageTime.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
