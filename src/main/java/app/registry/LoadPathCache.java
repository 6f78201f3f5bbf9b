/*
 * Caches QueryInterceptor load paths keyed by the model, resource and transcode classes. It
 * substitutes one shared placeholder path for null, so stored values are never null. Writes lock
 * the cache map itself.
 */
package app.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import collection.CacheMap;

import com.bumptech.glide.manager.f_2;

import keys.ClassTripleKey;

import load.PathEntry;
import load.QueryInterceptor;

public final class LoadPathCache {

    /**
     * Placeholder built once, with Object for all three classes and a single PathEntry holding an
     * empty list, a new f_2 and null.
     */
    public static final QueryInterceptor<?, ?, ?> EMPTY_PATH = new QueryInterceptor(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new PathEntry(
                            Object.class,
                            Object.class,
                            Object.class,
                            Collections.emptyList(),
                            new f_2(),
                            null)),
            null);

    public final CacheMap<ClassTripleKey, QueryInterceptor<?, ?, ?>> cache = new CacheMap<>();
    public final AtomicReference<ClassTripleKey> keyRef = new AtomicReference<>();

    public final void put(Class<?> modelClass, Class<?> resourceClass, Class<?> transcodeClass,
            QueryInterceptor<?, ?, ?> path) {
        // Locks on the map rather than on this instance, so readers must hold the same monitor to
        // see complete puts.
        synchronized (cache) {
            // a missing path is stored as the shared empty path
            cache.put(new ClassTripleKey(modelClass, resourceClass, transcodeClass), path == null ? EMPTY_PATH : path);
        }
    }

}
