package app.player.callbacks;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.ads.AdsLoader;

/**
 * This class provides the ImaAdsLoader to the player.
 */
public final class PlayerAdsLoaderProvider implements AdsLoader.Provider {

    /**
     * The AdsHost instance that will host the ads
     */
    public final AdsHost adsHost;

    /**
     * Constructor that takes an AdsHost instance
     *
     * @param adsHost The AdsHost instance
     */
    public PlayerAdsLoaderProvider(AdsHost adsHost) {
        this.adsHost = adsHost;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public final AdsLoader getAdsLoader(MediaItem.AdsConfiguration adsConfiguration) {
        // Only ad type index 0 uses IMA; for other types the existing loader, possibly null, is
        // returned unchanged.
        if (androidx.appcompat.app.z_2.c(adsHost.adType) == 0) {
            if (adsHost.settingsManager.getSettings().getAdTagUrl() != null && adsHost.adsManager.getAdsSettings().getImaStatus() != 0) {
                // The loader is created once and reused, and it is re-pointed at the current
                // ExoPlayer on each request.
                if (adsHost.imaAdsLoader == null) {
                    adsHost.imaAdsLoader = new ImaAdsLoader.Builder(adsHost).setAdEventListener(new PlayerAdEventListener(adsHost)).build();
                }

                adsHost.imaAdsLoader.setPlayer(adsHost.exoPlayer);

            }
        }

        return adsHost.imaAdsLoader;
    }
}
