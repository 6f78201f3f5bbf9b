/*
 * Once a Unity ad has loaded, shows it on the adapter's activity at the Unity placement from
 * settings. When the show completes, it opens the episode for series or loads the episode's links
 * for any other media type. Load failures and show failures do nothing.
 */
package app.ads;

import com.telsavo.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.episodes.Episode3;

public final class UnityAdLoadListener2 implements IUnityAdsLoadListener {
    public final int index;
    public final Episode3 item;
    public final EpisodeAdapter.EpisodeViewHolder host;
    public final String mediaType;

    public UnityAdLoadListener2(int index, Episode3 item, EpisodeAdapter.EpisodeViewHolder host, String mediaType) {
        this.index = index;
        this.item = item;
        this.host = host;
        this.mediaType = mediaType;
    }

    @Override
    public void onUnityAdsAdLoaded(String s) {
        // The adapter's context must be a BaseActivity, or the cast throws ClassCastException.
        UnityAds.show(((BaseActivity) host.adapter.context), host.adapter.settings.get().getUnityPlacementId(), new IUnityAdsShowListener() {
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
                // Every completion state continues, including a skipped ad. Any mediaType other
                // than "serie" loads links, and a null mediaType throws NullPointerException.
                if (mediaType.equals("serie")) {
                    host.onItemClick(item, index);
                } else {
                    host.loadLinks(item);
                }
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {

    }
}
