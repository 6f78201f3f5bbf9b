/*
 * Vungle load callback with empty success and error handlers, so the results of any load it is
 * passed to are dropped.
 */
package app.ads;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadCallback2 implements LoadAdCallback {
    @Override
    public final void onError(String placement, VungleException exception) {
    }

    @Override
    public final void onAdLoad(String placementId) {
    }
}
