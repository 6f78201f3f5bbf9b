/*
 * Vungle load callback with empty handlers, so neither a load request's success nor its error has
 * any effect.
 */
package app.cast.ui;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class EmptyVungleLoadCallback implements LoadAdCallback {
    @Override
    public void onAdLoad(String str) {
    }

    @Override
    public void onError(String str, VungleException vungleException) {
    }
}
