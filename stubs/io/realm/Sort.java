// Stand-in for Realm Java's io.realm.Sort (Realm cannot run on the JVM): the sort order of
// RealmResults.sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
