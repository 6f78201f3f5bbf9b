package tasks;

import android.view.View;

import streaming.StreamingFragment2;

/** Kind 8, posted once the streaming genres screen is created: its loading bar goes away. */
public final class DeferredAction implements Runnable {
    public final StreamingFragment2 fragment;
    public final int kind;

    public DeferredAction(StreamingFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.binding != null) {
            fragment.binding.progressBar.setVisibility(View.GONE);
        }
    }
}
