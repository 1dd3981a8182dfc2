// Stand-in for Realm's io.realm.internal.RealmObjectProxy, named by the given proxies; the
// in-memory store never makes proxies.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    @SuppressWarnings("rawtypes")
    ProxyState realmGet$proxyState();

    final class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
