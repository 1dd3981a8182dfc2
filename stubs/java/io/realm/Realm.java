// Stand-in for the Realm database (io.realm.Realm): one process-wide in-memory store that keeps
// the model objects themselves. Safe across threads; transactions never block, and a commit tells
// the change listeners.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Realm extends BaseRealm {

    /** Guarded by itself. Objects stored per class given to createObject. */
    private static final Map<Class<?>, List<Object>> STORE = new HashMap<>();

    private static final List<RealmChangeListener<Realm>> LISTENERS = new CopyOnWriteArrayList<>();

    /** Objects created since beginTransaction, which cancelTransaction drops again; null outside one. */
    private List<Object> created;

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void beginTransaction() {
        created = new ArrayList<>();
    }

    public boolean isInTransaction() {
        return created != null;
    }

    public void cancelTransaction() {
        delete(created);
        created = null;
    }

    /** Nothing to release: the store stays in memory for the whole process. */
    public void close() {
    }

    public void commitTransaction() {
        created = null;
        for (RealmChangeListener<Realm> listener : LISTENERS) {
            listener.onChange(this);
        }
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        LISTENERS.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        LISTENERS.remove(listener);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot instantiate " + clazz.getName(), e);
        }
        synchronized (STORE) {
            STORE.computeIfAbsent(clazz, c -> new ArrayList<>()).add(object);
        }
        if (created != null) {
            created.add(object);
        }
        return object;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /** Empties the whole store, and drops the listeners; the objects it held become invalid. */
    public static void deleteAllStored() {
        LISTENERS.clear();
        synchronized (STORE) {
            STORE.values().forEach(Realm::delete);
        }
    }

    /** A copy of the objects stored for the class. */
    @SuppressWarnings("unchecked")
    static <E> List<E> snapshot(Class<E> clazz) {
        synchronized (STORE) {
            return new ArrayList<>((List<E>) STORE.getOrDefault(clazz, new ArrayList<>()));
        }
    }

    /** Removes the objects (by identity) from the store and marks them invalid. */
    static void delete(Collection<?> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        synchronized (STORE) {
            gone.addAll(objects);
            STORE.values().forEach(list -> list.removeIf(gone::contains));
        }
        for (Object o : gone) {
            if (o instanceof RealmObject) {
                ((RealmObject) o).deleted = true;
            }
        }
    }
}
