/*
 * Decides what happens when a movie's details arrive from an RxJava stream. An error or an empty
 * video list shows the no-stream dialog, and premium content with access 1 plays at once.
 * Otherwise it plays, shows a watch-ad-or-go-pro dialog, or shows the premium dialog. Access is
 * the 1 or 0 a helper returns for the adapter's accessManager, and the ad-unlock flag comes from
 * remote settings.
 */
package app.ads2;

import android.app.Dialog;
import android.view.WindowManager;

import com.telsavo.R;

import org.jetbrains.annotations.NotNull;

import dialogs.DialogUtils;
import app.ads3.DialogHelper;
import app.home.AdDialogClickListener;
import app.ui.listeners.ClickActionListener;
import app.ui.listeners.DismissDialogClickListener2;
import media.MediaItem2;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class PlayClickObserver implements Observer<MediaItem2> {
    public final AppConfigsAlt.MovieViewHolder holder;


    public PlayClickObserver(AppConfigsAlt.MovieViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public void onError(Throwable e) {
        DialogHelper.showNoStreamDialog(holder.owner.context);
    }

    @Override
    public void onNext(MediaItem2 movie) {
        // The empty check comes first, so every later branch that calls playMovie has a video at
        // index 0.
        if (movie.getVideos().isEmpty()) {

            DialogHelper.showNoStreamDialog(holder.owner.context);

        } else if (movie.getPremium() == 1 && androidx.appcompat.app.z_2.c(holder.owner.accessManager) == 1) {
            // The access state is refreshed before the premium movie plays.
            holder.owner.adController.refresh();
            AppConfigsAlt.playMovie(holder.owner, movie);
        } else {
            // Ad-unlock 1, a non-premium movie and access 0 lead to the unlock dialog.
            if (holder.owner.settingsRepository.getSettings().getWatchAdsToUnlock() == 1 && movie.getPremium() != 1 && androidx.appcompat.app.z_2.c(holder.owner.accessManager) == 0) {
                final Dialog dialog = new Dialog(holder.owner.context);
                WindowManager.LayoutParams lp = DialogUtils.createLayoutParams(0,
                        androidx.activity.result.e_2.f(dialog, 1, R.layout.watch_to_unlock, false));
                android.support.v4.media.b_2.i(dialog, lp);
                // -2 is WRAP_CONTENT, so the dialog takes the size of its content.
                lp.width = -2;
                lp.height = -2;
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdDialogClickListener(5, holder, movie, dialog));
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickActionListener(15, holder, dialog));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener2(dialog, 13));
                dialog.show();
                // The attributes are applied after show, so they act on the window being shown.
                dialog.getWindow().setAttributes(lp);
            } else if (holder.owner.settingsRepository.getSettings().getWatchAdsToUnlock() == 0 && movie.getPremium() == 0) {
                AppConfigsAlt.playMovie(holder.owner, movie);
            } else if (androidx.appcompat.app.z_2.c(holder.owner.accessManager) == 1 && movie.getPremium() == 0) {
                AppConfigsAlt.playMovie(holder.owner, movie);
            } else {
                // Everything left shows the premium dialog, for example premium 1 with access 0.
                DialogHelper.showPremiumDialog(holder.owner.context);
            }
        }
    }

    /**
     * The handle is not kept, so nothing here can cancel the stream.
     */
    @Override
    public void onSubscribe(@NotNull Disposable handle) {

    }

    @Override
    public void onComplete() {

    }
}
