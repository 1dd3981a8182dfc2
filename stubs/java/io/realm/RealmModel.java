// Stand-in for Realm's io.realm.RealmModel: a marker for classes the in-memory store can hold.
package io.realm;

public interface RealmModel {
}
