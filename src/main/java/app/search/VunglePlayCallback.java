/*
 * Grants a reward through the handler when a Vungle ad ends, then starts loading the next ad for
 * the configured placement. Only the three-argument end callback acts; all the others are empty.
 */
package app.search;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import media.MediaItem2;

public final class VunglePlayCallback implements PlayAdCallback {

    public VunglePlayCallback(MediaItem2 data, FavouritesAdapter.FavouritesClickHandler handler, String rewardType) {
        this.host = handler; this.rewardType = rewardType; this.data = data;
    }

    @Override public final void onAdStart(String placementId) { }
    @Override public final void onAdEnd(String placementId) { }
    @Override public final void onAdClick(String placementId) { }
    @Override public final void onAdRewarded(String placementId) { }
    @Override public final void onAdLeftApplication(String placementId) { }
    @Override public final void onError(String placementId, VungleException exc) { }

    @Override
    public final void onAdEnd(String placementId, boolean wasViewed, boolean wasClosed) {
        String rt = rewardType; MediaItem2 item = data; FavouritesAdapter.FavouritesClickHandler h = host;
        // The reward is granted whatever wasViewed and wasClosed say. "0", "1" and "2" pick the
        // video, interstitial and banner rewards; other values grant nothing.
        if ("0".equals(rt)) h.grantRewardVideo(item);
        else if ("1".equals(rt)) h.grantRewardInterstitial(item);
        else if ("2".equals(rt)) h.grantRewardBanner(item);
        // The reload uses the placement id from the adapter's config rather than placementId, and
        // it ignores the load result and any error.
        Vungle.loadAd(h.adapter.adConfig.getConfig().getVungleId(), new com.vungle.warren.LoadAdCallback() {
            @Override public final void onAdLoad(String id) { }
            @Override public final void onError(String id, VungleException exc) { }
        });
    }

    @Override public final void onAdViewed(String placementId) { }
    @Override public final void creativeId(String creativeId) { }

    public final FavouritesAdapter.FavouritesClickHandler host;
    public final String rewardType;
    public final MediaItem2 data;
}
