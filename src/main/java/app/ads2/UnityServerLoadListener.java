/*
 * Shows a Unity interstitial once it has loaded, then plays the stored episode at its index
 * through the ModelHolder when the ad completes. A failed load or show never reaches playback.
 */
package app.ads2;

import app.ads2.EpisodeAdapter2.ModelHolder;
import android.content.Context;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import series.Episode;

public final class UnityServerLoadListener implements IUnityAdsLoadListener {

    public final ModelHolder listener;
    public final Episode source;
    public final int index;
    public final Context context;

    public UnityServerLoadListener(int index, Context context, Episode episode, ModelHolder qualityNestedListener) {
        this.listener = qualityNestedListener;
        this.context = context;
        this.source = episode;
        this.index = index;
    }

    @Override
    public void onUnityAdsAdLoaded(String s) {

        // The placement id comes from the holder owner's configProvider settings, and context must
        // be the EasyPlexMainPlayer activity for the cast.
        UnityAds.show((EasyPlexMainPlayer) context, listener.owner.configProvider.getSettings().getUnityInterstitialPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

            }

            @Override
            public void onUnityAdsShowStart(String s) {

            }

            @Override
            public void onUnityAdsShowClick(String s) {

            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                // The completion state is not checked, so a skipped ad plays the episode as well.
                listener.playEpisode(source, index,context);
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {

    }
}
