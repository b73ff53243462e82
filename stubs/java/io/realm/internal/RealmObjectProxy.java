// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy, the interface of the proxy classes that Realm's
// annotation processor generates. The stand-in Realm makes no proxies, so no object implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
