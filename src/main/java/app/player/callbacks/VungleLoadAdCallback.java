/*
 * Ignores Vungle ad load results: both a successful load and a load error are accepted without any
 * action.
 */
package app.player.callbacks;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadAdCallback implements LoadAdCallback {
    @Override
    public final void onAdLoad(String id) {
    }

    @Override
    public final void onError(String s, VungleException e) {
    }
}
