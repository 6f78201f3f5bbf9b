/*
 * Reacts to an ad being opened according to the variant given at construction. Variants 0, 1 and 2
 * only read a static field or do nothing. Any other variant resets the shared ad click counter.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdOpened;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;

import app.ads3.ViewUtils;

public final class AdOpenedListener implements OnAdOpened {
    public final int variant;

    @Override
    public final void adOpened() {
        switch (variant) {
            case 0: {
                int marker = EpisodeListAdapter.EpisodeViewHolder.LAYOUT_VARIANT;
                break;
            }
            case 1:
                break;
            case 2: {
                int marker = EpisodeDetailsActivity.initMarker;
                break;
            }
            default:
                // The counter is a static field, so the reset is seen by every reader of
                // ViewUtils.adClickCount, not only by this listener's owner.
                ViewUtils.adClickCount = 0;
                break;
        }
    }

    public AdOpenedListener(int variant) {
        this.variant = variant;
    }
}
