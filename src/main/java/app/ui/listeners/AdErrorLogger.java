/*
 * Handles ad error callbacks: adError uses kind to pick one adapter view-type constant and reads
 * it into a local. The error string is not read.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdError;

import app.ads.MediaAdapter;
import app.ads2.EpisodeAdapter2;

public final class AdErrorLogger implements OnAdError {
    /**
     * Selects the branch in adError: 0 and 1 have their own cases, and any other value takes the
     * default.
     */
    public final int kind;

    public AdErrorLogger(int n) {
        this.kind = n;
    }

    @Override
    public final void adError(String string) {
        switch (this.kind) {
            case 0:
                int n = StreamingSourceAdapter.StreamingSourceHolder.VIEW_TYPE;
                break;
            case 1:
                n = MediaAdapter.MediaViewHolder.VIEW_TYPE;
                break;
            default:
                n = EpisodeAdapter2.ModelHolder.TYPE_EPISODE;
        }
    }
}
