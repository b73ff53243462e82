// Stand-in for Realm Java's io.realm.RealmModel (the marker interface of Realm model classes). Realm's native
// library is built for Android ABIs only and cannot load on a desktop JVM, so the app's Realm calls run on this in-memory stand-in.
package io.realm;

public interface RealmModel {
}
