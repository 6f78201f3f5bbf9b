/*
 * Moves on to series playback once a Unity ad finishes showing, by passing the stored model and
 * media item to the activity's loadSourcesAndPlay. Clicks, the start of the ad and show failures
 * do nothing.
 */
package app.episodes;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import media.AnimeModel;
import media.MediaItem2;

public final class SerieUnityAdsShowListener implements IUnityAdsShowListener {
    public final SerieDetailsActivity activity;
    public final AnimeModel first;
    public final MediaItem2 second;

    public SerieUnityAdsShowListener(AnimeModel animeModel, MediaItem2 episode, SerieDetailsActivity activity) {
        this.activity = activity;
        this.first = animeModel;
        this.second = episode;
    }

    @Override
    public final void onUnityAdsShowClick(String str) {
    }

    @Override
    public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        int i = SerieDetailsActivity.DEFAULT_INT;
        this.activity.loadSourcesAndPlay(this.first, this.second);
    }

    @Override
    public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
    }

    @Override
    public final void onUnityAdsShowStart(String str) {
    }
}
