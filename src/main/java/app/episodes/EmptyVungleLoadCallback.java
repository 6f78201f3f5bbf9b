/*
 * Receives Vungle ad-load results and ignores both success and failure, so a load's outcome
 * changes nothing.
 */
package app.episodes;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class EmptyVungleLoadCallback implements LoadAdCallback {
    @Override
    public final void onAdLoad(String id) {
    }

    @Override
    public final void onError(String id, VungleException exception) {
    }
}
