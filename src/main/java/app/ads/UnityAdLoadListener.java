package app.ads;

import com.telsavo.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.episodes.Episode3;

/**
 * Once a Unity ad loads it is shown at once, and the episode sources load after the ad finishes.
 */
public final class UnityAdLoadListener implements IUnityAdsLoadListener {
    @Override
    public final void onUnityAdsAdLoaded(String str) {


        EpisodeListAdapter episodeListAdapter = this.owner.outer;
        // The adapter context is cast to BaseActivity; a context of any other type throws
        // ClassCastException.
        UnityAds.show((BaseActivity) episodeListAdapter.context, episodeListAdapter.settings.getConfig().getUnityPlacementId(), new IUnityAdsShowListener() {
            @Override
            public final void onUnityAdsShowClick(String s) {


            }

            /**
             * Called when a show operation started.
             *
             * @param s Placement Id.
             */
            @Override
            public final void onUnityAdsShowStart(String s) {


            }

            /**
             * Called when an ad has finished, whether because the user watched it, skipped it, or because an error occurred.
             *
             * @param s                           Placement Id
             * @param unityAdsShowCompletionState The completion status of the operation
             */
            @Override
            public final void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

                int layoutVariant = EpisodeListAdapter.EpisodeViewHolder.LAYOUT_VARIANT;

                EpisodeListAdapter.EpisodeViewHolder episodeViewHolder = owner;
                // This runs on completion whether the ad was watched, skipped or failed partway,
                // so sources always load after a completed show.
                episodeViewHolder.loadSources(movie, position);
            }

            /**
             * Called when an ad fails to show.
             *
             * @param s  Placement Id.
             * @param s1 Error message that may provide information on what went wrong.
             */
            @Override
            public final void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {


            }
        });

    }

    /**
     * Called when an ad fails to load.
     *
     * @param unityAdsLoadError is a Enum, {@link UnityAds.UnityAdsLoadError}
     * @param s1                Error message that may provide information on what went wrong.
     */
    @Override
    public final void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {


    }

    public final Episode3 movie;
    public final int position;
    public final EpisodeListAdapter.EpisodeViewHolder owner;

    public UnityAdLoadListener(EpisodeListAdapter.EpisodeViewHolder episodeViewHolder, Episode3 episode, int i) {
        this.owner = episodeViewHolder;
        this.movie = episode;
        this.position = i;
    }
}
