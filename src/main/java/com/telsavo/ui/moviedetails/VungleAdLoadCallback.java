/*
 * Bridges Vungle ad loading and playing on the movie details screen: when the ad loads it is
 * played at once. When it ends, the activity either starts playback of the item or shows its
 * downloads dialog, depending on the flag given at construction. Only the three-argument ad end
 * callback continues the flow; the other play callbacks are left empty.
 */
package com.telsavo.ui.moviedetails;

import media.MediaItem2;

import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public final class VungleAdLoadCallback implements LoadAdCallback {
    public final MovieDetailsActivity activity;
    public final boolean openDirectly;
    public final MediaItem2 item;

    public VungleAdLoadCallback(MovieDetailsActivity activity, boolean openDirectly, MediaItem2 item) {
        this.activity = activity;
        this.openDirectly = openDirectly;
        this.item = item;
    }

    @Override
    public void onAdLoad(String id) {
        // Plays the placement id from the app settings with a default AdConfig, rather than the id
        // argument of this load callback.
        Vungle.playAd(activity.appConfig.getSettings().getVunglePlacementId(), new AdConfig(), new PlayAdCallback() {
            @Override
            public void creativeId(String id) {
            }

            @Override
            public void onAdStart(String id) {
            }

            @Override
            public void onAdEnd(String id) {

            }

            @Override
            public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
                // The completed and isCTAClicked flags are not checked, so an ad closed early
                // still continues to the item.
                if (openDirectly) {
                    activity.handlePlayClick(item);
                } else {
                    activity.showDownloadsDialog(item);
                }
            }

            @Override
            public void onAdClick(String id) {
            }

            @Override
            public void onAdRewarded(String id) {
            }

            @Override
            public void onAdLeftApplication(String id) {
            }

            @Override
            public void onAdViewed(String id) {
            }

            @Override
            public void onError(String s, VungleException e) {
            }
        });
    }

    @Override
    public void onError(String id, VungleException exception) {
    }
}
