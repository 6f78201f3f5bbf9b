/*
 * Consumes MediaItem2 values from an RxJava stream and decides how each should start. The outcomes
 * are a no-stream dialog, direct play, a timed webview dialog, a rewarded ad or a premium prompt.
 * The conditions in onNext are tested in order, and the first match wins. The other observer
 * callbacks ignore their events.
 */
package app.ads;

import android.app.Dialog;
import android.view.WindowManager;

import com.telsavo.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import dialogs.DialogUtils;
import media.MediaItem2;
import io.reactivex.Observer;
import seasons.SeasonGroup;
import series.Episode;
import app.episode.Episode2;
import io.reactivex.disposables.Disposable;
import app.ads3.DialogHelper;

public final class MediaObserver implements Observer {
    public final DownloadController.DownloadHandler holder;

    public MediaObserver(DownloadController.DownloadHandler holder) {
        this.holder = holder;
    }

    @Override
    public final void onNext(@NotNull Object movie) {
        MediaItem2 media = (MediaItem2) movie;
        // Links are read from the first server group of the first season group; an empty season or
        // server list throws here.
        List<Episode2> links = ((Episode) ((SeasonGroup) media.getSeasonGroups().get(0)).getServerGroups().get(0)).getServerLinks();
        DownloadController.DownloadHandler handler = this.holder;
        // The no-stream dialog appears only for a non-null, empty link list; a null list falls
        // through to the next checks.
        if (links != null && ((Episode) ((SeasonGroup) media.getSeasonGroups().get(0)).getServerGroups().get(0)).getServerLinks().isEmpty()) {
            DialogHelper.showNoStreamEpisodeDialog(handler.outer.context);
        } else if (media.getPremium() == 1 && androidx.appcompat.app.z_2.c(handler.outer.activity) == 1) {
            handler.outer.adHandler.stop();
            handler.playAnime(media);
        } else if (handler.outer.repository.getSettings().getEnableWebview() == 1) {
            Dialog dialog = new Dialog(handler.outer.context);
            WindowManager.LayoutParams params = DialogUtils.prepare(0,
                    androidx.activity.result.e_2.f(dialog, 1, R.layout.episode_webview, false));
            android.support.v4.media.b_2.i(dialog, params);
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            // The started timer is stored on the controller, so it can be reached outside this
            // dialog; the timer receives this observer, the dialog and the media.
            handler.outer.countDownTimer = new VideoAdCountdownTimer(this, dialog, media).start();
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else if (handler.outer.repository.getSettings().getEnableRewardedAds() == 1 && media.getPremium() != 1 && androidx.appcompat.app.z_2.c(handler.outer.activity) == 0) {
            DownloadController.DownloadHandler.loadRewardedAd(media, handler, "anime");
        } else if (handler.outer.repository.getSettings().getEnableRewardedAds() == 0 && media.getPremium() == 0) {
            handler.playAnime(media);
        } else if (androidx.appcompat.app.z_2.c(handler.outer.activity) == 1 && media.getPremium() == 0) {
            handler.playAnime(media);
        } else {
            DialogHelper.showPremiumDialog(handler.outer.context);
        }
    }

    @Override
    public final void onSubscribe(@NotNull Disposable handle) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable error) {
    }
}
