// Stand-in for Realm's io.realm.RealmResults: a snapshot list of the matching objects in the
// in-memory store.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;

public final class RealmResults<E extends RealmModel> extends ArrayList<E> {

    RealmResults() {
    }

    /** A sorted copy; null field values come first in ascending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String field, Sort sort) {
        Comparator<E> order = Comparator.comparing(o -> (Comparable) RealmQuery.fieldValue(o, field),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        RealmResults<E> sorted = new RealmResults<>();
        sorted.addAll(this);
        sorted.sort(sort == Sort.DESCENDING ? order.reversed() : order);
        return sorted;
    }

    /** The first object; throws IndexOutOfBoundsException when empty. */
    public E first() {
        return get(0);
    }

    /** Deletes these objects from the store (they become invalid) and empties this list. */
    public void deleteAllFromRealm() {
        Realm.delete(this);
        clear();
    }
}
