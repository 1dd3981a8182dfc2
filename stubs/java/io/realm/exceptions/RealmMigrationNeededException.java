// Stand-in for Realm's io.realm.exceptions.RealmMigrationNeededException, named by the given proxies.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String path, String message) {
        super(message + " (" + path + ")");
    }
}
