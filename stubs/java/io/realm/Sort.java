// Stand-in for Realm's io.realm.Sort: the sort direction used by the in-memory stand-in.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
