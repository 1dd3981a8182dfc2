// Stand-in for Realm's io.realm.RealmQuery: filters the objects of one class in the in-memory
// store by their declared fields, read by reflection under the names the queries pass.
package io.realm;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Objects;
import java.util.function.Predicate;

public final class RealmQuery<E extends RealmModel> {

    private final Class<E> clazz;
    private Predicate<Object> filter = o -> true;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    private RealmQuery<E> and(String field, Predicate<Object> valueTest) {
        filter = filter.and(o -> valueTest.test(fieldValue(o, field)));
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return and(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, int value) {
        return equalTo(field, (long) value);
    }

    /** Matches int and long fields alike by numeric value. */
    public RealmQuery<E> equalTo(String field, long value) {
        return and(field, v -> v instanceof Number && ((Number) v).longValue() == value);
    }

    public RealmQuery<E> equalTo(String field, boolean value) {
        return and(field, v -> Boolean.valueOf(value).equals(v));
    }

    /** Strictly after the date; a null field or date matches nothing. */
    public RealmQuery<E> greaterThan(String field, Date value) {
        return and(field, v -> v instanceof Date && value != null && ((Date) v).after(value));
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        for (E o : Realm.snapshot(clazz)) {
            if (filter.test(o)) {
                results.add(o);
            }
        }
        return results;
    }

    /** The first match, or null when none. */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public RealmResults<E> findAllSorted(String field, Sort sort) {
        return findAll().sort(field, sort);
    }

    /** The value of the named field declared on the object's class or a superclass. */
    static Object fieldValue(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field '" + name + "' in " + object.getClass().getName());
    }
}
