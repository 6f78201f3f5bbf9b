/*
 * Load callback for Vungle ads that ignores both outcomes: a successful load and a load error each
 * pass without action.
 */
package app.player.callbacks;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class PlayerVungleAdCallback implements LoadAdCallback {

    @Override
    public final void onAdLoad(final String id) {
        // Do nothing
    }

    @Override
    public final void onError(final String id, final VungleException exception) {
        // Do nothing
    }

}
