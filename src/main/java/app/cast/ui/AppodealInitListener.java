/*
 * Appodeal initialization callback that ignores the list of errors and only reads the shared ad
 * counter from EmbedPlayerHost.ConfirmHandler.
 */
package app.cast.ui;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class AppodealInitListener implements ApdInitializationCallback {
    @Override
    public final void onInitializationFinished(List errors) {
        int counter = EmbedPlayerHost.ConfirmHandler.adCounter;
    }
}
