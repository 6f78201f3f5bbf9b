/*
 * No-op Vungle load callback passed when the movie adapter preloads an interstitial; load success
 * and errors are ignored.
 */
package app.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleNoOpLoadCallback implements LoadAdCallback {

    @Override
    public void onAdLoad(String placement) {
    }

    @Override
    public void onError(String placement, VungleException exception) {
    }
}
