/*
 * Supplies a Vungle load callback whose success and error handlers both do nothing, so load
 * results go unobserved.
 */
package app.search;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadCallback implements LoadAdCallback {
    public VungleLoadCallback() { }
    @Override public final void onAdLoad(String id) { }
    @Override public final void onError(String id, VungleException exc) { }
}
