/*
 * Shows a Unity Ads placement as soon as it loads, then plays the episode when the show completes.
 * Only the completion callback of the anonymous show listener acts; load and show failures do
 * nothing.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.ads2.EpisodeAdapter;
import series.Episode;

/** Unity ad of the player's episode strip: shown once loaded, the episode plays on show complete. */
public final class UnityAdsLoadListener implements IUnityAdsLoadListener {
    public final int position;
    public final Context context;
    public final Episode episode;
    public final EpisodeAdapter.EpisodeHolder holder;

    public UnityAdsLoadListener(int position, Context context, Episode episode, EpisodeAdapter.EpisodeHolder holder) {
        this.position = position;
        this.context = context;
        this.episode = episode;
        this.holder = holder;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The loaded placementId is passed straight to show, and the context must be an Activity
        // for the cast to succeed.
        UnityAds.show((Activity) context, placementId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String id, UnityAds.UnityAdsShowError error, String message) {
            }

            @Override
            public void onUnityAdsShowStart(String id) {
            }

            @Override
            public void onUnityAdsShowClick(String id) {
            }

            @Override
            public void onUnityAdsShowComplete(String id, UnityAds.UnityAdsShowCompletionState state) {
                holder.playEpisode(episode, position, context);
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
