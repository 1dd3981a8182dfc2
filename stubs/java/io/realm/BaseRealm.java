// Stand-in for Realm's io.realm.BaseRealm: only the members the given proxies name; the store
// itself lives in Realm.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

public abstract class BaseRealm {

    public final long threadId = Thread.currentThread().getId();
    public final Schema schema = new Schema();

    public String getPath() {
        return "default.realm";
    }

    public void checkIfValid() {
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("no tables in the in-memory Realm stand-in");
    }

    public static final class Schema {
        public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
            throw new UnsupportedOperationException("no columns in the in-memory Realm stand-in");
        }
    }
}
