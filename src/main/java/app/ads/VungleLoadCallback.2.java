package app.ads;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Load callback used only to preload the next Vungle ad. Results are ignored.
 */
public final class VungleLoadCallback implements LoadAdCallback {

        @Override
        public void onAdLoad(String id) {
        }

        @Override
        public void onError(String id, VungleException cause) {

    }
}
