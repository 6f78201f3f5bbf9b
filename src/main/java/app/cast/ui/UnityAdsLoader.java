/*
 * Unity Ads load listener that shows the rewarded ad as soon as it loads and acts when the show
 * completes. On the handler path it shows the host's rewarded placement and grants the reward for
 * the stored anime record. Otherwise it shows the adapter's reward placement and plays the stored
 * episode on the owning row. Load failures, show failures, clicks and starts are ignored, so
 * nothing plays unless a show completes.
 */
package app.cast.ui;

import app.episodes.EpisodeAdapter;
import com.telsavo.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsLoader implements IUnityAdsLoadListener {
    public final series.Episode item;
    public final EpisodeAdapter.EpisodeViewHolder owner;
    /** The anime row whose rewarded ad this is (RewardAdClickListener's default kind), else null. */
    public EmbedPlayerHost.ConfirmHandler handler;
    public media.AnimeModel record;

    public UnityAdsLoader(EpisodeAdapter.EpisodeViewHolder holder, series.Episode episode) {
        this.owner = holder;
        this.item = episode;
    }

    public UnityAdsLoader(EmbedPlayerHost.ConfirmHandler handler, media.AnimeModel record) {
        this.owner = null;
        this.item = null;
        this.handler = handler;
        this.record = record;
    }

    @Override
    public void onUnityAdsAdLoaded(String str) {
        if (this.handler != null) {
            EmbedPlayerHost host = this.handler.host;
            // The host context is cast to BaseActivity and must be one, or the cast throws before
            // the show starts.
            UnityAds.show((BaseActivity) host.context, host.adConfig.getSettings().getUnityRewardedId(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowClick(String str) {
                }

                @Override
                public void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState state) {
                    // The completion state is not read, so every reported completion grants the
                    // reward.
                    handler.grantReward(record);
                }

                @Override
                public void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError error, String str2) {
                }

                @Override
                public void onUnityAdsShowStart(String str) {
                }
            });
            return;
        }
        EpisodeAdapter adapter = this.owner.this$0;
        // The row path reads the adapter's reward placement id, a separate setting from the host
        // path's rewarded id.
        UnityAds.show((BaseActivity) adapter.context, adapter.settingsManager.getSettings().getUnityRewardPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowClick(String str) {
            }

            @Override
            public void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                // Fields are read through UnityAdsLoader.this because inside this anonymous
                // listener a plain this would mean the listener itself.
                EpisodeAdapter.EpisodeViewHolder holder = UnityAdsLoader.this.owner;
                series.Episode episode = UnityAdsLoader.this.item;
                int itemIndex = EpisodeAdapter.EpisodeViewHolder.itemIndex;
                holder.playEpisode(episode);
            }

            @Override
            public void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
            }

            @Override
            public void onUnityAdsShowStart(String str) {
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str2) {
    }
}
