/*
 * Clears the owner's pending flag and then calls refresh(false) on it.
 */
package app.wiring;

public final class ResetTask implements Runnable {
    public final Refreshable owner;

    public ResetTask(Refreshable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Refreshable refreshable = owner;
        // Clears the flag first, so it already reads false while refresh runs.
        refreshable.pending.set(false);
        refreshable.refresh(false);
    }
}
