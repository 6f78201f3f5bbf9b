package k0;

import ld.LiveFragment;

/** Delayed step of the live tab's refresh: kind 8 reloads the live channels. */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        LiveFragment fragment = (LiveFragment) target;
        if (fragment.binding != null) {
            fragment.loadChannels();
        }
    }
}
