/*
 * Reactive observer that, for each emitted media item, checks that the item's first episode has
 * videos. It then decides between direct playback, the watch-to-unlock dialog and the premium
 * dialog. The decision combines the item's premium flag, the watch-ads-to-unlock setting and what
 * `z_2.c` returns for the adapter's `sourceProvider`. Subscription, error and completion events
 * are ignored.
 */
package app.ads2;

import android.app.Dialog;
import android.view.WindowManager;

import androidx.appcompat.app.z_2;

import com.telsavo.R;

import org.jetbrains.annotations.NotNull;

import app.ads3.DialogHelper;
import app.ui.listeners.ActionClickListener4;
import app.ui.listeners.AdDialogClickListener;
import app.ui.listeners.DialogDismissListener3;
import dialogs.DialogUtils;
import media.MediaItem2;
import seasons.SeasonGroup;
import series.Episode;

/**
 * Observer that decides, for one emitted item, whether to play it directly, offer ads to unlock,
 * or show the premium dialog.
 */
public final class PlanObserver implements io.reactivex.Observer {

    /**
     * Row holder whose `outer` adapter supplies the context, the settings and the playback method.
     */
    public final PlayerMoviesAdapter.MovieViewHolder parent;

    public PlanObserver(PlayerMoviesAdapter.MovieViewHolder parent) {
        this.parent = parent;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(@NotNull Object o) {

        // Emitted values must be `MediaItem2`, or the cast throws.
        MediaItem2 item = (MediaItem2) o;

        // Only the first episode of the first season is checked, so the item needs at least one
        // season with at least one episode.
        if (((Episode) ((SeasonGroup) item.getSeasons().get(0)).getEpisodes().get(0)).getVideos().isEmpty()) {

            DialogHelper.showNoStreamDialog(parent.outer.context);
            return;
        }

        // A premium item is played only for a subscribed user, after refreshing the user state.
        if ((item.getPremium()) == 1 && z_2.c(parent.outer.sourceProvider) == 1) {

            parent.outer.sourceProvider.refresh();
            parent.outer.playMovie(item);

        } else {

            // The unlock dialog requires unlock to be 1, a non-premium item and `z_2.c` giving 0.
            if (parent.outer.settingsProvider.getSettings().getWatchAdsToUnlock() == 1 && item.getPremium() != 1 &&
                    z_2.c(parent.outer.sourceProvider) == 0) {

                Dialog dialog = new Dialog(parent.outer.context);

                // `e_2.f` sets up the dialog with the `watch_to_unlock` layout and returns the
                // window whose params are copied and resized to wrap content.
                final WindowManager.LayoutParams lp = DialogUtils.createLayoutParams(0,
                        androidx.activity.result.e_2.f(dialog, 1, R.layout.watch_to_unlock, false));
                android.support.v4.media.b_2.i(dialog, lp);
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                // The watch-ads button receives the holder, item and dialog so that listener can
                // finish the flow.
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdDialogClickListener(3, parent, item, dialog));


                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener4(11, parent, dialog));

                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener3(dialog, 8));


                dialog.show();
                // The adjusted size is applied after `show()`.
                dialog.getWindow().setAttributes(lp);

            } else {

                // With unlock off, free items play directly; anything left over gets the
                // premium dialog.
                if (parent.outer.settingsProvider.getSettings().getWatchAdsToUnlock() == 0 && item.getPremium() == 0) {

                    parent.outer.playMovie(item);

                } else {

                    // Example: unlock 1, premium 0, `z_2.c` 1 fails every earlier test and plays
                    // here, while premium 1 with `z_2.c` 0 ends in the premium dialog.
                    if (z_2.c(parent.outer.sourceProvider) == 1 && item.getPremium() == 0) {

                        parent.outer.playMovie(item);

                    } else {

                        DialogHelper.showPremiumDialog(parent.outer.context);

                    }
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
