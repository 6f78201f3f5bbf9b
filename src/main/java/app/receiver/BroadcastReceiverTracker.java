package app.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.work.Logger;

import config.TrackerConfig;

import org.jetbrains.annotations.NotNull;

/**
 * Tracker backed by a BroadcastReceiver, which is registered when tracking starts and un-registered when it stops.
 * Implementation should extend this class in order to create a new custom tracker.
 */
public abstract class BroadcastReceiverTracker<T> extends GoProListener<T> {

    /**
     * One receiver instance per tracker, so unregister removes exactly the receiver that register
     * added.
     */
    @NotNull
    public final TrackerReceiver receiver = new TrackerReceiver((BroadcastReceiverTracker<Object>) this);

    public BroadcastReceiverTracker(@NotNull Context context, @NotNull TrackerConfig config) {
        super(context, config);
    }

    @Override
    public final void register() {
        Logger.get().debug(Refreshable.TAG, getClass().getSimpleName() + ": registering receiver");
        // Registered on appContext; every register needs a matching unregister on the same
        // context.
        appContext.registerReceiver(receiver, getIntentFilter());
    }

    @Override
    public final void unregister() {
        Logger.get().debug(Refreshable.TAG, getClass().getSimpleName() + ": unregistering receiver");
        // Android throws IllegalArgumentException when the receiver is not currently registered,
        // so this must only follow register.
        appContext.unregisterReceiver(receiver);
    }

    /**
     * Intent filter the receiver is registered with.
     *
     * @return - intent filter
     */
    @NotNull
    public abstract IntentFilter getIntentFilter();

    /**
     * Handles an intent delivered to the registered receiver.
     *
     * @param intent - intent supplied from broadcast
     */
    public abstract void onReceive(@NotNull Intent intent);

}
