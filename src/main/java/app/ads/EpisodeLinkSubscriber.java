/*
 * Receives a media item's stream details and decides how to proceed: no links shows a no-stream
 * dialog, otherwise the item is downloaded directly, downloaded after an interstitial, opened in a
 * timed webview dialog, passed to downloadWithType, or blocked behind a premium dialog. The choice
 * reads the item's media type, the settings in the controller's repository and the value z_2.c
 * returns for the controller's preferences.
 */
package app.ads;

import android.app.Dialog;
import android.support.v4.media.b_2;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.e_2;
import androidx.appcompat.app.z_2;

import com.telsavo.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ads3.DialogHelper;
import dialogs.DialogUtils;
import io.reactivex.disposables.Disposable;
import media.MediaItem2;
import io.reactivex.Observer;
import app.episode.Episode2;

public final class EpisodeLinkSubscriber implements Observer<MediaItem2> {
    public final DownloadController.DownloadHandler owner;

    public EpisodeLinkSubscriber(DownloadController.DownloadHandler downloadHandler) {
        this.owner = downloadHandler;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th2) {
        DialogHelper.showNoStreamDialog(this.owner.outer.context);
    }

    @Override
    public final void onNext(MediaItem2 mediaItem) {
        MediaItem2 mediaItem2 = mediaItem;
        List<Episode2> streamLinks = mediaItem2.getStreamLinks();
        DownloadController.DownloadHandler downloadHandler = this.owner;
        DownloadController controller = downloadHandler.outer;
        if (streamLinks == null || mediaItem2.getStreamLinks().isEmpty()) {
            DialogHelper.showNoStreamDialog(controller.context);
            return;
        }

        // When z_2.c gives 1, media types 1 and 0 both show the interstitial and download at once,
        // returning before any setting is read.
        if (mediaItem2.getMediaType() == 1 && z_2.c(controller.preferences) == 1) {
            downloadHandler.outer.interstitialAd.show();
            downloadHandler.downloadMovie(mediaItem2);
            return;
        }
        if (mediaItem2.getMediaType() == 0 && z_2.c(controller.preferences) == 1) {
            downloadHandler.outer.interstitialAd.show();
            downloadHandler.downloadMovie(mediaItem2);
            return;
        }

        // With the webview setting at 1 this branch wins over every later check; e.g. type 2 with
        // webview 1 opens the dialog even when watchAdsToUnlock is 1.
        if (controller.repository.getSettings().getEnableWebview() == 1) {
            Dialog dialog = new Dialog(controller.context);
            WindowManager.LayoutParams layoutParams = DialogUtils.createLayoutParams(0, e_2.f(dialog, 1, R.layout.episode_webview, false));
            b_2.i(dialog, layoutParams);
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the screen anchored
            // at the bottom.
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;
            // The timer is kept on the controller and started before show(); the layout attributes
            // reach the window only after show().
            controller.countDownTimer = new WebViewCountDownTimer(this, dialog, mediaItem2).start();
            dialog.show();
            Window window = dialog.getWindow();
            window.setAttributes(layoutParams);
        } else if (controller.repository.getSettings().getWatchAdsToUnlock() == 1 && mediaItem2.getMediaType() != 1 && z_2.c(controller.preferences) == 0) {
            DownloadController.DownloadHandler.downloadWithType(mediaItem2, downloadHandler, "movie");
        } else if (controller.repository.getSettings().getWatchAdsToUnlock() == 0 && mediaItem2.getMediaType() == 0) {
            downloadHandler.downloadMovie(mediaItem2);
        } else if (z_2.c(controller.preferences) == 1 && mediaItem2.getMediaType() == 0) {
            downloadHandler.downloadMovie(mediaItem2);
        } else {
            DialogHelper.showPremiumDialog(controller.context);
        }
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }
}
