/*
 * Keeps one Refreshable per instance id in a static map and creates it on first request. The id
 * comes from StreamPlayerCallback.resolveInstanceId, called with a null argument.
 */
package app.wiring;

import java.util.HashMap;

public final class ComponentRegistry {

    public static final HashMap<String, Refreshable> instances = new HashMap<>();

    public static Refreshable getInstance() {
        Refreshable refreshable;
        // Lookup and insert run under the class lock, so two threads asking for the same id
        // receive the same Refreshable.
        synchronized (ComponentRegistry.class) {
            String currentId = StreamPlayerCallback.resolveInstanceId(null);
            refreshable = instances.get(currentId);
            if (refreshable == null) {
                refreshable = new Refreshable(currentId);
                instances.put(currentId, refreshable);
            }
        }
        return refreshable;
    }
}
