/*
 * Decides how the download handler proceeds once a series item arrives. If the first episode of
 * the first season has an empty video list, it reports that no stream exists. Otherwise the item's
 * premium value, the value z_2.c reads from the preferences and the remote config settings choose
 * the next step. That step is either starting the download, showing a countdown webview dialog, an
 * ad-gated download, or the premium dialog.
 */
package app.ads;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;

import com.telsavo.R;

import dialogs.DialogUtils;
import media.MediaItem2;
import org.jetbrains.annotations.NotNull;
import app.ads3.DialogHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class StreamLinkObserver implements Observer {
   public final DownloadController.DownloadHandler owner;

   public StreamLinkObserver(DownloadController.DownloadHandler owner) {
      this.owner = owner;
   }

   @Override
   public void onSubscribe(@NotNull Disposable d) {
   }

   @Override
   public void onNext(@NotNull Object o) {
      MediaItem2 movie = (MediaItem2) o;

      // Only an empty list counts as no stream, so a null video list falls through to the download
      // checks. Missing seasons or episodes throw here.
      if (movie.getSeasons().get(0).getEpisodes().get(0).getVideos() != null && movie.getSeasons().get(0).getEpisodes().get(0).getVideos().isEmpty()) {
         DialogHelper.showNoStreamDialog(this.owner.outer.context);
      }
      else {

         // When z_2.c returns 1, an item with premium 1 or 0 downloads after the ad helper is
         // hidden.
         if (movie.getPremium() == 1 && androidx.appcompat.app.z_2.c(this.owner.outer.preferences) == 1) {
            this.owner.outer.adHelper.hide();
            this.owner.startDownload(movie);

         }
         else if (movie.getPremium() == 0 && androidx.appcompat.app.z_2.c(this.owner.outer.preferences) == 1) {
            this.owner.outer.adHelper.hide();
            this.owner.startDownload(movie);

         }
         else {

            // With the episode webview setting on, a dialog with a countdown timer is shown and
            // the timer is stored on the controller; the remaining branches are not tried.
            if (this.owner.outer.remoteConfig.getSettings().getEpisodeWebview() == 1) {
               final Dialog serverDialog = new Dialog(this.owner.outer.context);
               final WindowManager.LayoutParams layoutParamsServers = DialogUtils.getLayoutParams(
                  0, androidx.activity.result.e_2.f(serverDialog, 1, R.layout.episode_webview, false)
               );

               android.support.v4.media.b_2.i(serverDialog, layoutParamsServers);
               layoutParamsServers.gravity = Gravity.BOTTOM;
               layoutParamsServers.width = WindowManager.LayoutParams.MATCH_PARENT;
               layoutParamsServers.height = WindowManager.LayoutParams.MATCH_PARENT;

               this.owner.outer.timer = new WebViewCountDownTimer2(this, serverDialog, movie).start();
               serverDialog.show();
               serverDialog.getWindow().setAttributes(layoutParamsServers);
            }


            else if (this.owner.outer.remoteConfig.getSettings().getAdUnlock() == 1 && movie.getPremium() != 1 && androidx.appcompat.app.z_2.c(this.owner.outer.preferences) == 0) {
               // Reached with ad unlock on, a non-premium item and z_2.c at 0; the download goes
               // through the static download path tagged serie.
               DownloadController.DownloadHandler.download(movie, this.owner, "serie");
            }
            else if (this.owner.outer.remoteConfig.getSettings().getAdUnlock() == 0 && movie.getPremium() == 0) {
               this.owner.startDownload(movie);

            }
            else if (androidx.appcompat.app.z_2.c(this.owner.outer.preferences) == 1 && movie.getPremium() == 0) {
               this.owner.startDownload(movie);

            }

            else {
               // Reached, for example, by a premium item with z_2.c at 0, the webview setting off
               // and ad unlock off.
               DialogHelper.showPremiumDialog(this.owner.outer.context);
            }
         }
      }
   }

   @Override
   public void onError(@NotNull Throwable e) {
   }

   @Override
   public void onComplete() {
   }
}
