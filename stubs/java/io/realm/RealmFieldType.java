// Stand-in for Realm's io.realm.RealmFieldType: the column types the given proxies name.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, DATE
}
