package info;

import android.content.Context;

/** The download manager as the record callbacks see it. */
public class InfoManager extends InfoLoader {

    public static InfoManager INSTANCE;

    public Context context;
    /** The record lookups kept until they finish (com/applovin/exoplayer2/a/x_2 retries them). */
    public final java.util.Map<java.util.UUID, InfoJob> jobs = new java.util.concurrent.ConcurrentHashMap<>();

    public boolean hasListeners() {
        return isActive();
    }
}
