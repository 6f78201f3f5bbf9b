/*
 * Appnext ad-loaded callback whose behaviour is picked by an int fixed at construction; adLoaded
 * ignores the ad id and creative type in every branch.
 */
package app.ads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;

import app.ads3.ViewUtils;

public final class AdLoadedListener implements OnAdLoaded {
    /**
     * Selector for adLoaded: 0, 2 and any value outside 0 to 2 each read a different static field,
     * while 1 reads none.
     */
    public final int type;

    public AdLoadedListener(int type) {

        this.type = type;

    }

    @Override
    public final void adLoaded(String id, AppnextAdCreativeType creativeType) {
        // Nothing is done with the loaded ad; the cases only read static fields.
        switch (this.type) {
            case 0: {
                int variant = EpisodeListAdapter.EpisodeViewHolder.LAYOUT_VARIANT;
                return;
            }
            case 1:
                break;
            case 2: {
                int counter = EpisodeDetailsActivity.counter;
                break;
            }
            default: {
                int counter = ViewUtils.counter;
                return;
            }
        }
    }
}
