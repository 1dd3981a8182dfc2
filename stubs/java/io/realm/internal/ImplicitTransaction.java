// Stand-in for Realm's io.realm.internal.ImplicitTransaction, named by the given proxies; never used.
package io.realm.internal;

public final class ImplicitTransaction {

    public boolean hasTable(String name) {
        throw new UnsupportedOperationException("no tables in the in-memory Realm stand-in");
    }

    public Table getTable(String name) {
        throw new UnsupportedOperationException("no tables in the in-memory Realm stand-in");
    }

    public String getPath() {
        throw new UnsupportedOperationException("no files in the in-memory Realm stand-in");
    }
}
