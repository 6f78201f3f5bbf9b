package app.ads;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class AppodealInitializationCallback implements ApdInitializationCallback {
    @Override
    public final void onInitializationFinished(List list) {
        // Nothing to do once Appodeal has initialized.
    }
}
