/*
 * Holds two untyped fields. The no-argument constructor fills them with an AtomicReference and a
 * CacheMap, and the other constructor stores a b_2 and a t exactly as given.
 */
package app.registry;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import collection.CacheMap;

import keys.ClassTripleKey;

import org.bouncycastle.crypto.t;

public final class ModelCache {

    public final Object keyHolder;
    public final Object cache;

    public ModelCache() {
        keyHolder = new AtomicReference<>();
        cache = new CacheMap<>();
    }

    /**
     * Casts cache to CacheMap, so it throws ClassCastException unless cache holds one. The put
     * runs under that map's monitor.
     */
    public final void put2(Class modelClass, Class resourceClass, Class transcodeClass, List value) {
        synchronized ((CacheMap) this.cache) {
            ((CacheMap) this.cache).put(new ClassTripleKey(modelClass, resourceClass, transcodeClass), value);
        }

    }

    public ModelCache(org.bouncycastle.crypto.b_2 keyHolder, t cache) {
        this.keyHolder = keyHolder;
        this.cache = cache;
    }

}
