package app.episodes;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * Appnext load callback that ignores the loaded event.
 */
public final class AppnextAdLoadedListener implements OnAdLoaded {
    @Override
    public void adLoaded(final String bannerID, final AppnextAdCreativeType creativeType) {
        // Nothing to do when the Appnext ad has loaded.
    }
}
