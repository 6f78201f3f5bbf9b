/*
 * Vungle load callback whose ad-loaded and error notices are both received and ignored.
 */
package app.ui.listeners;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadAdListener implements LoadAdCallback {
    @Override
    public void onAdLoad(String placement) {

    }

    @Override
    public void onError(String placement, VungleException e) {

    }
}
