/*
 * Opens content once an Appodeal rewarded video finishes. It routes the stored item to the
 * download handler's open method that matches the type string. All other video events are ignored,
 * so nothing opens unless the finished callback fires.
 */
package app.ads;

import media.MediaItem2;

import com.appodeal.ads.RewardedVideoCallbacks;

public final class RewardedVideoStreamListener implements RewardedVideoCallbacks {

    public final DownloadController.DownloadHandler presenter;
    /**
     * Expected to be "streaming", "anime", "movie" or "serie", and checked only when the video
     * finishes.
     */
    public final String type;
    public final MediaItem2 item;

    /**
     * The item comes first here, while the interstitial listener takes the handler first.
     */
    public RewardedVideoStreamListener(MediaItem2 item, DownloadController.DownloadHandler presenter, String type){
        this.presenter = presenter;
        this.type = type;
        this.item = item;
    }


    @Override
    public void onRewardedVideoLoaded(boolean b) {

    }

    @Override
    public void onRewardedVideoFailedToLoad() {

    }

    @Override
    public void onRewardedVideoFinished(double v, String s) {
        // Opens the content matching the type the ad was shown for
        switch (type) {
            case "streaming":
                presenter.openStreaming(item);
                break;
            case "anime":
            presenter.openAnime(item);
                break;
            case "movie":
                presenter.openMovie(item);
                break;
            case "serie":
                presenter.openSerie(item);
                break;
            default:
                // Any other type throws here, inside the ad SDK's callback, rather than when the
                // listener is built.
                throw new IllegalStateException("Unexpected value: " + type);
        }
    }

    @Override
    public void onRewardedVideoClosed(boolean b) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }

    @Override
    public void onRewardedVideoShowFailed() {

    }

    @Override
    public void onRewardedVideoShown() {

    }


}
