/*
 * Implements the Vungle PlayAdCallback callbacks it overrides with empty bodies. Playback start,
 * end, view, click, reward and leave-app events therefore have no effect on the app.
 */
package app.ads3;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public final class EmptyPlayAdCallback implements PlayAdCallback {

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean clicked) {

    }

    @Override
    public void onAdEnd(String placementId) {

    }

    @Override
    public void onAdStart(String placementId) {

    }

    @Override
    public void onAdRewarded(String placementId) {

    }

    @Override
    public void onAdClick(String placementId) {

    }

    @Override
    public void onAdLeftApplication(String placementId) {

    }

    @Override
    public void creativeId(String creativeId) {

    }

    /**
     * Both onAdEnd overloads are covered, so either form the SDK invokes is silently accepted.
     */
    @Override
    public void onAdViewed(String id) {

    }

    /**
     * Errors, including a VungleException, are swallowed here, so playback failures produce no log
     * or retry from this callback.
     */
    @Override
    public void onError(String id, VungleException exception) {

    }
}
