/*
 * Receives Vungle ad-load results, ignoring both outcomes. It is passed when the next rewarded ad
 * is preloaded after one ends.
 */
package app.episodes;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadCallback implements LoadAdCallback {
    @Override
    public final void onAdLoad(String id) {
    }

    @Override
    public final void onError(String id, VungleException exception) {
    }
}
