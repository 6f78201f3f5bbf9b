package app.episodes;

import com.appnext.core.callbacks.OnAdOpened;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

/**
 * Opening the ad starts no playback and changes no state.
 */
public final class AdOpenedListener implements OnAdOpened {
    @Override
    public final void adOpened() {
        // only reads the static field; the value is not used
        int i = SerieDetailsActivity.DEFAULT_INT;
    }
}
