package app.ads;

import com.appnext.core.callbacks.OnAdClicked;

/**
 * Appnext click callback that does nothing.
 */
public final class AdClickedCallback implements OnAdClicked {
    public final int kind;

    public AdClickedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adClicked() {
        // Nothing to do on an ad click.
    }
}
