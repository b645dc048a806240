// Stand-in for Realm Java's io.realm.RealmQuery (Realm cannot run on the JVM): equality conditions
// on the fields of one model class, run over the in-memory store.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value, String.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value, int.class, Integer.class, long.class, Long.class,
                short.class, Short.class, byte.class, Byte.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value, boolean.class, Boolean.class);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, clazz, fields, values, null, null);
    }

    /** The first matching object in insertion order, or null. */
    public E findFirst() {
        List<E> rows = findAll().rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Unlike Realm, which throws IllegalStateException when a query is built on a thread other
     * than the Realm's or after the Realm is closed, this stub checks neither the thread nor
     * whether the store is open.
     */
    private RealmQuery<E> condition(String fieldName, Object value, Class<?>... types) {
        Field field = RealmStore.field(clazz, fieldName);
        boolean typeMatches = false;
        for (Class<?> type : types) {
            typeMatches |= field.getType() == type;
        }
        if (!typeMatches) {
            throw new IllegalArgumentException("Field '" + fieldName + "' of type "
                    + field.getType().getSimpleName() + " cannot be compared with " + value);
        }
        if (value == null && field.getType().isPrimitive()) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not nullable.");
        }
        fields.add(field);
        values.add(value);
        return this;
    }
}
