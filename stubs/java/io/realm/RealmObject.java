// Stand-in for Realm Java's io.realm.RealmObject (base class of the app's Realm models). Realm's native library
// cannot load on a desktop JVM; objects stored through the stand-in Realm are tracked here.
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** The Realm that holds this object, or null while the object is unmanaged. */
    transient Realm owner;

    public RealmObject() {
    }

    public final boolean isManaged() {
        return owner != null;
    }

    /** Removes this managed object from its Realm; needs an open write transaction. */
    public final void deleteFromRealm() {
        if (owner == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        owner.checkInTransaction();
        owner.remove(this);
        owner = null;
    }
}
