// Stand-in for Realm Java's io.realm.RealmObject (Realm cannot run on the JVM). Models extend it
// and keep their data in their own fields; an object made by Realm.createObject is "managed": it is
// the row itself, held in the in-memory store until it is deleted.
package io.realm;

/**
 * Unlike Realm, writes to a managed object's fields outside a transaction are not rejected here.
 */
public abstract class RealmObject {

    /** The store that manages this object; null for a plain (unmanaged or copied) object. */
    transient RealmStore store;

    /** Deletes this object from the Realm; only inside a write transaction. */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. "
                    + "Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store.checkInTransaction();
        if (!store.remove(this)) {
            throw new IllegalStateException(
                    "Object is no longer managed by Realm. Has it been deleted?");
        }
    }
}
