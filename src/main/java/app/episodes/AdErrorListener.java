package app.episodes;

import com.appnext.core.callbacks.OnAdError;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

/**
 * An ad error is ignored, and the message is dropped.
 */
public final class AdErrorListener implements OnAdError {
    @Override
    public final void adError(String s) {
        // only reads the static field; the value is not used
        int i = SerieDetailsActivity.DEFAULT_INT;
    }
}
