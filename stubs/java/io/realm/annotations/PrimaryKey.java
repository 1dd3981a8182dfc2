// Stand-in for Realm's io.realm.annotations.PrimaryKey: a field marker the in-memory store ignores.
package io.realm.annotations;

public @interface PrimaryKey {
}
