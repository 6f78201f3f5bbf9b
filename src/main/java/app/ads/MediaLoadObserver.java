/*
 * Takes a loaded media item from an RxJava stream and decides how a DownloadHandler plays it. The
 * config's alt-links flag sets which video list must be non-empty. The same ordered checks then
 * run on premium status, the ad-unlock setting and the result of androidx.appcompat.app.z_2.c on
 * the auth manager, ending in playback, an ad-gated unlock or a dialog. Completion, errors and
 * subscription are ignored.
 */
package app.ads;

import app.ads3.DialogHelper;
import media.MediaItem2;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class MediaLoadObserver implements Observer {
    public final DownloadController.DownloadHandler owner;

    public MediaLoadObserver(DownloadController.DownloadHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object value) {
        // The cast assumes the stream emits MediaItem2 values; any other type throws
        // ClassCastException.
        final MediaItem2 movie = (MediaItem2) value;
        DownloadController.DownloadHandler controller2 = this.owner;
        DownloadController dc = controller2.controller;
        // With alt links enabled, getAltVideos is tested; otherwise the outer else-if chain tests
        // getVideos, and the remaining branches match one for one.
        if (dc.settingsManager.getConfig().getAltLinksEnabled() == 1) {
            if (movie.getAltVideos() == null || movie.getAltVideos().isEmpty()) {
                DialogHelper.showNoStreamDialog(dc.context);
            } else if (movie.getPremium() == 1 && androidx.appcompat.app.z_2.c(dc.authManager) == 1) {
                dc.mediaHelper.prepare();
                controller2.playMedia(movie);
            } else if (dc.settingsManager.getConfig().getAdUnlockEnabled() == 1 && movie.getPremium() != 1 && androidx.appcompat.app.z_2.c(dc.authManager) == 0) {
                DownloadController.DownloadHandler.unlockAndPlay(movie, controller2, "streaming");
            } else if (dc.settingsManager.getConfig().getAdUnlockEnabled() == 0 && movie.getPremium() == 0) {
                controller2.playMedia(movie);
            } else if (androidx.appcompat.app.z_2.c(dc.authManager) == 1 && movie.getPremium() == 0) {
                controller2.playMedia(movie);
            } else {
                DialogHelper.showPremiumDialog(dc.context);
            }
        } else if (movie.getVideos() == null || movie.getVideos().isEmpty()) {
            DialogHelper.showNoStreamDialog(dc.context);
        } else if (movie.getPremium() == 1 && androidx.appcompat.app.z_2.c(dc.authManager) == 1) {
            dc.mediaHelper.prepare();
            controller2.playMedia(movie);
        } else if (dc.settingsManager.getConfig().getAdUnlockEnabled() == 1 && movie.getPremium() != 1 && androidx.appcompat.app.z_2.c(dc.authManager) == 0) {
            DownloadController.DownloadHandler.unlockAndPlay(movie, controller2, "streaming");
        } else if (dc.settingsManager.getConfig().getAdUnlockEnabled() == 0 && movie.getPremium() == 0) {
            controller2.playMedia(movie);
        } else if (androidx.appcompat.app.z_2.c(dc.authManager) == 1 && movie.getPremium() == 0) {
            controller2.playMedia(movie);
        } else {
            DialogHelper.showPremiumDialog(dc.context);
        }
    }
}
