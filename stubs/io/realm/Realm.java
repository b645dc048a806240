// Stand-in for Realm Java's io.realm.Realm (the database; its native library cannot load on the
// JVM). An in-memory database: Realm.init(Context) opens the default Realm of the app (one store per
// files folder, kept for the life of the process), getDefaultInstance() returns an instance on it.
// Writes happen inside a write transaction, which executeTransaction rolls back if it throws.
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    /** Work done inside one write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static RealmStore defaultStore;

    private final RealmStore store;
    /** An instance is used only on the thread that got it. */
    private final Thread thread = Thread.currentThread();
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /** Opens the default Realm, the file "default.realm" in the app's files folder. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        String path = new File(context.getFilesDir(), "default.realm").getAbsolutePath();
        RealmStore store = STORES.get(path);
        if (store == null) {
            store = new RealmStore();
            STORES.put(path, store);
        }
        defaultStore = store;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultStore == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Unlike Realm, which hands back one reference-counted instance per thread, every call
        // here makes a new instance that is closed on its own.
        return new Realm(defaultStore);
    }

    /** Closes this instance; an open write transaction of it is cancelled. */
    public void close() {
        if (closed) return;
        checkOpen();
        if (store.writer() == this) {
            store.rollback();
        }
        closed = true;
    }

    public void beginTransaction() {
        checkOpen();
        // Unlike Realm, where another thread's beginTransaction waits for the write lock, here it
        // throws while any instance of the store holds a transaction.
        store.begin(this);
    }

    public void commitTransaction() {
        checkOpen();
        if (store.writer() != this) {
            throw new IllegalStateException("Changes cannot be committed outside a write transaction.");
        }
        store.commit();
    }

    /** Runs the transaction in a write transaction: committed when it returns, rolled back when it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (store.writer() == this) {
                store.rollback();
            }
            throw e;
        }
        commitTransaction();
    }

    /** Adds a new object of the class, with default field values, and returns it (managed). */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkOpen();
        store.checkInTransaction();
        E object = RealmStore.newInstance(clazz);
        store.add(object);
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    /** Returns unmanaged copies of the objects, which stay as they are when the database changes. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            if (object == null || object.store != store || !store.contains(object)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            @SuppressWarnings("unchecked")
            E copy = (E) RealmStore.newInstance(object.getClass());
            // Field values are copied as they stand, so linked objects in a copy stay the managed
            // ones, unlike Realm's deep copy.
            RealmStore.writeAll(copy, RealmStore.readAll(object));
            copies.add(copy);
        }
        return copies;
    }

    private void checkOpen() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. "
                    + "Realm instances can only be used on the thread they were created on.");
        }
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }
}
