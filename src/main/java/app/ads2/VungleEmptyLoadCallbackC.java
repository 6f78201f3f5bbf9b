/*
 * Vungle load callback whose success and error handlers both do nothing, so load results are
 * discarded.
 */
package app.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleEmptyLoadCallbackC implements LoadAdCallback {
    @Override
    public void onAdLoad(String id) {}

    @Override
    public void onError(String s, VungleException e) {}
}
