/*
 * Receives Vungle ad load results and ignores them; a successful load and an error both leave
 * state unchanged.
 */
package app.episodes;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleAdLoadCallback implements LoadAdCallback {
    @Override
    public final void onAdLoad(String placementReferenceId) {
    }

    @Override
    public final void onError(String placementReferenceId, VungleException exception) {
    }
}
