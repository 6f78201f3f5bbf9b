package app.episodes;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

/**
 * Appodeal initialization callback that ignores any reported errors.
 */
public final class AppodealInitObserver implements ApdInitializationCallback {

    @Override
    public void onInitializationFinished(List errors) {
        // Nothing to do once Appodeal has finished initializing.
    }
}
