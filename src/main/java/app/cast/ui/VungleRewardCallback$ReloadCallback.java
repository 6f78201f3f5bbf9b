/*
 * Vungle load callback with empty handlers, passed when a rewarded ad is reloaded, so the outcome
 * of the reload is not acted on.
 */
package app.cast.ui;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleRewardCallback$ReloadCallback implements LoadAdCallback {
    @Override
    public void onAdLoad(String str) {
    }

    @Override
    public void onError(String str, VungleException vungleException) {
    }
}
