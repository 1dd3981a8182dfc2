// Stand-in for Realm's io.realm.ProxyState: only what the given proxies name; the in-memory store
// never makes proxies, so the getters are never reached.
package io.realm;

import io.realm.internal.Row;

public final class ProxyState<E extends RealmModel> {

    public ProxyState(Class<E> clazz, E model) {
    }

    public BaseRealm getRealm$realm() {
        throw new UnsupportedOperationException("no proxies in the in-memory Realm stand-in");
    }

    public Row getRow$realm() {
        throw new UnsupportedOperationException("no proxies in the in-memory Realm stand-in");
    }
}
