/*
 * Runs refresh(false) on the owning Refreshable, unless StreamPlayerCallback.shouldSkip returns
 * true for that owner's instance id.
 */
package app.wiring;

public final class ConditionalStopTask implements Runnable {
    public final Refreshable owner;

    public ConditionalStopTask(Refreshable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Refreshable refreshable = owner;
        if (StreamPlayerCallback.shouldSkip(refreshable.instanceId)) {
            return;
        }
        refreshable.refresh(false);
    }
}
