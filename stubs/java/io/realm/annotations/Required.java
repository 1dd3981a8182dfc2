// Stand-in for Realm's io.realm.annotations.Required: a field marker the in-memory store ignores.
package io.realm.annotations;

public @interface Required {
}
