package app.episodes;

import com.appnext.core.callbacks.OnAdClicked;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

/**
 * A click on the ad leads to no action in the app.
 */
public final class AdClickedListener implements OnAdClicked {
    @Override
    public final void adClicked() {
        // only reads the static field; the value is not used
        int i = SerieDetailsActivity.DEFAULT_INT;
    }
}
