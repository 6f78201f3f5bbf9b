/*
 * Receives Vungle ad-load results and ignores both outcomes, so neither a finished load nor an
 * error leads to any action.
 */
package app.ads;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleAdLoadCallback implements LoadAdCallback {
    @Override
    public final void onError(String placement, VungleException exception) {
    }

    @Override
    public final void onAdLoad(String placementId) {
    }
}
