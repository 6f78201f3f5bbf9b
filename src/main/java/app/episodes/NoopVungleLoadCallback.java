/*
 * Receives Vungle ad-load results and leaves both the loaded and the error case empty, with no
 * side effect.
 */
package app.episodes;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class NoopVungleLoadCallback implements LoadAdCallback {
    @Override
    public final void onAdLoad(String id) {
    }

    @Override
    public final void onError(String id, VungleException exception) {
    }
}
