package app.ads2;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

/**
 * Callback for when Appodeal finishes initializing; the initialization result list is not used.
 */
public final class AppodealInitCallback implements ApdInitializationCallback {


    @Override
    public void onInitializationFinished(List list) {

        // Reads the shared state once Appodeal has finished initializing.
        int state = EpisodeAdapter2.ModelHolder.TYPE_EPISODE;

    }
}
