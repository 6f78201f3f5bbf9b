package s3;

import ld.LiveFragment;

/** Delayed step of the live tab's refresh: kind 9 shows the reloaded channels. */
public final class DispatchTask implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        LiveFragment fragment = (LiveFragment) target;
        if (fragment.binding != null) {
            fragment.showContent();
        }
    }
}
