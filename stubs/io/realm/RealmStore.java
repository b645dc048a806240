// Part of the in-memory stand-in for Realm Java (Realm cannot run on the JVM): the rows of one
// Realm file, one list per model class, plus the state of its write transaction. The persisted
// fields of a model are its own non-static, non-transient, non-final fields, read by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

final class RealmStore {

    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();

    /** The instance whose write transaction is open, or null. */
    private Realm writer;
    /** Rows and field values at the start of the open transaction, to roll back to. */
    private Map<Class<?>, List<RealmObject>> savedTables;
    private Map<RealmObject, Object[]> savedValues;

    // ---- transactions

    boolean isInTransaction() {
        return writer != null;
    }

    Realm writer() {
        return writer;
    }

    void begin(Realm realm) {
        if (writer != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writer = realm;
        savedTables = new HashMap<>();
        savedValues = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
            for (RealmObject o : e.getValue()) {
                savedValues.put(o, readAll(o));
            }
        }
    }

    void commit() {
        checkInTransaction();
        writer = null;
        savedTables = null;
        savedValues = null;
    }

    void rollback() {
        checkInTransaction();
        tables.clear();
        tables.putAll(savedTables);
        for (Map.Entry<RealmObject, Object[]> e : savedValues.entrySet()) {
            writeAll(e.getKey(), e.getValue());
        }
        writer = null;
        savedTables = null;
        savedValues = null;
    }

    void checkInTransaction() {
        if (writer == null) {
            throw new IllegalStateException(
                    "Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- rows

    List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(clazz, rows);
        }
        return rows;
    }

    void add(RealmObject object) {
        object.store = this;
        table(object.getClass()).add(object);
    }

    boolean contains(RealmObject object) {
        for (RealmObject o : table(object.getClass())) {
            if (o == object) return true;
        }
        return false;
    }

    boolean remove(RealmObject object) {
        List<RealmObject> rows = table(object.getClass());
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == object) {
                rows.remove(i);
                return true;
            }
        }
        return false;
    }

    // ---- fields

    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class;
                 c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    // Fields marked @Ignore are kept here, unlike Realm, which leaves them out of
                    // the schema, so copies and rollbacks carry them too.
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || Modifier.isFinal(m)
                            || f.isSynthetic()) {
                        continue;
                    }
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) return f;
        }
        throw new IllegalArgumentException(
                "Invalid field name: '" + name + "' is not a field of " + clazz.getSimpleName());
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object[] readAll(RealmObject object) {
        List<Field> fields = fields(object.getClass());
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = get(fields.get(i), object);
        }
        return values;
    }

    static void writeAll(RealmObject object, Object[] values) {
        List<Field> fields = fields(object.getClass());
        try {
            for (int i = 0; i < values.length; i++) {
                fields.get(i).set(object, values[i]);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(
                    clazz.getName() + " needs a constructor without arguments", e);
        }
    }
}
