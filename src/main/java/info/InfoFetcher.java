package info;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The download manager as the lookup callbacks see it: its listeners and the lookups in flight. */
public class InfoFetcher {

    public final List<InfoListener> listeners = new CopyOnWriteArrayList<>();
    public final Map<UUID, Object> pendingRequests = new ConcurrentHashMap<>();
}
