/*
 * Resumes series playback after an Appodeal rewarded video. When the video finishes, the stored
 * model and media item go to the activity's loadSourcesAndPlay; every other event is left empty.
 */
package app.episodes;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import media.AnimeModel;
import media.MediaItem2;

public final class SerieRewardedAdListener implements RewardedVideoCallbacks {
    public final SerieDetailsActivity activity;
    public final AnimeModel first;
    public final MediaItem2 second;

    public SerieRewardedAdListener(AnimeModel animeModel, MediaItem2 episode, SerieDetailsActivity activity) {
        this.activity = activity;
        this.first = animeModel;
        this.second = episode;
    }

    @Override
    public final void onRewardedVideoClicked() {
    }

    @Override
    public final void onRewardedVideoClosed(boolean z) {
    }

    @Override
    public final void onRewardedVideoExpired() {
    }

    @Override
    public final void onRewardedVideoFailedToLoad() {
    }

    @Override
    public final void onRewardedVideoFinished(double d, String str) {
        int i = SerieDetailsActivity.DEFAULT_INT;
        this.activity.loadSourcesAndPlay(this.first, this.second);
    }

    @Override
    public final void onRewardedVideoLoaded(boolean z) {
    }

    @Override
    public final void onRewardedVideoShowFailed() {
    }

    @Override
    public final void onRewardedVideoShown() {
    }
}
