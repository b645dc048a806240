// Stand-in for Realm Java's io.realm.RealmResults (Realm cannot run on the JVM): the live result of
// a query. Every read runs the query again over the in-memory store, so the list follows writes
// made after it was obtained (like Realm's auto-updating results); iterators walk a snapshot.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Field> fields;
    private final List<Object> values;
    private final Field sortField;
    private final Sort sortOrder;

    RealmResults(RealmStore store, Class<E> clazz, List<Field> fields, List<Object> values,
                 Field sortField, Sort sortOrder) {
        this.store = store;
        this.clazz = clazz;
        this.fields = new ArrayList<>(fields);
        this.values = new ArrayList<>(values);
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    /** The same results ordered by the field (stable: equal values keep their order). */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Field field = RealmStore.field(clazz, fieldName);
        if (!field.getType().isPrimitive() && !Comparable.class.isAssignableFrom(field.getType())) {
            throw new IllegalArgumentException("Field '" + fieldName + "' cannot be sorted on.");
        }
        return new RealmResults<>(store, clazz, fields, values, field, sortOrder);
    }

    /** Deletes every object in the results; only inside a write transaction. */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        List<E> rows = rows();
        for (E row : rows) {
            store.remove(row);
        }
        return !rows.isEmpty();
    }

    /** Deletes the object at the position; only inside a write transaction. */
    public void deleteFromRealm(int location) {
        store.checkInTransaction();
        store.remove(rows().get(location));
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(rows()).iterator();
    }

    /**
     * Unlike Realm, reads here check neither the calling thread nor whether the Realm was closed.
     */
    List<E> rows() {
        List<E> rows = new ArrayList<>();
        for (RealmObject object : store.table(clazz)) {
            if (matches(object)) {
                rows.add(clazz.cast(object));
            }
        }
        if (sortField != null) {
            Comparator<E> order = (a, b) -> compare(RealmStore.get(sortField, a),
                    RealmStore.get(sortField, b));
            rows.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return rows;
    }

    private boolean matches(RealmObject object) {
        for (int i = 0; i < fields.size(); i++) {
            Object actual = RealmStore.get(fields.get(i), object);
            Object wanted = values.get(i);
            if (actual == null || wanted == null) {
                if (actual != wanted) return false;
            } else if (actual instanceof Number && wanted instanceof Number) {
                if (((Number) actual).longValue() != ((Number) wanted).longValue()) return false;
            } else if (!actual.equals(wanted)) {
                return false;
            }
        }
        return true;
    }

    /** Nulls sort first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        return ((Comparable) a).compareTo(b);
    }
}
