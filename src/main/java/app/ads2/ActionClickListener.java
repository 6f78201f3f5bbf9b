/*
 * Handles a click on an episode row, and `actionType` picks the path: 0 plays the episode, and any
 * other value downloads it. Playback first needs the episode to have videos. It then weighs three
 * values: the player controller's selected speed index, the watch-ads-to-unlock setting, and what
 * `z_2.c` returns for `commentConfig`. From these it plays directly, shows the watch-to-unlock
 * dialog or shows the premium dialog. A download needs downloads enabled and storage write
 * permission, and then follows the configured download mode. Depending on that mode and the user
 * session, it downloads, shows the premium dialog or offers ads.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.z_2;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import app.ads.AdDialogClickListener;
import app.ads3.DialogHelper;
import app.ui.listeners.DismissDialogClickListener2;
import dialogs.DialogUtils;
import app.episodes.EpisodeAdapter;
import player.PlayerController;
import series.Episode;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Cast to `EpisodeAdapter2.ModelHolder` when `actionType` is 0 and to
     * `EpisodeAdapter.EpisodeViewHolder` otherwise, so the caller must pass the holder type that
     * matches the action or the cast throws.
     */
    public final RecyclerView.ViewHolder holder;
    public final Episode item;
    /**
     * Adapter position of the episode, handed on to playback and to the watch-ads dialog.
     */
    public final int position;
    /**
     * Selects the branch in `onClick`: 0 means play, and every other value means download.
     */
    public final int actionType;

    public ActionClickListener(RecyclerView.ViewHolder holder, Episode item, int position, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        switch (actionType) {
            case 0:
                // The play path reaches the adapter's context, configs and tracker through this
                // holder's `outer`.
                EpisodeAdapter2.ModelHolder holderi1 = (EpisodeAdapter2.ModelHolder) holder;

                // An episode with no video entries cannot be played, so the click ends after the
                // no-stream dialog.
                if (item.getVideos().isEmpty()) {

                    DialogHelper.showNoStreamDialog(holderi1.outer.context);
                    return;
                }

                // The adapter context must be an `EasyPlexMainPlayer`, whose player controller
                // supplies the selected speed index that gates each branch below.
                int speedPlayerSelected = ((PlayerController) ((EasyPlexMainPlayer) holderi1.outer.context).getPlayerController()).getSelectedSpeedIndex();


                // Index 1 together with `z_2.c` giving 1 plays at once, calling the ad tracker
                // before playback.
                if (speedPlayerSelected == 1 && z_2.c(holderi1.outer.commentConfig) == 1) {


                    holderi1.outer.adTracker.track();

                    holderi1.playEpisode(item, position, holderi1.outer.context);
                    return;
                }

                // The unlock dialog appears only when all three hold: watch-ads-to-unlock is 1,
                // the index is not 1 and `z_2.c` gives 0.
                if (holderi1.outer.adConfigHolder.getSettings().getWatchAdsToUnlock() == 1 && ((PlayerController) ((EasyPlexMainPlayer) holderi1.outer.context).getPlayerController()).getSelectedSpeedIndex().intValue() != 1 && z_2.c(holderi1.outer.commentConfig) == 0) {


                    Context context = holderi1.outer.context;
                    // Builds a dialog from the `watch_to_unlock` layout; its window supplies the
                    // layout params used below.
                    Dialog builder = androidx.activity.result.e_2.e(context, 1, R.layout.watch_to_unlock, false);


                    final WindowManager.LayoutParams lp = DialogUtils.createLayoutParams(0, builder.getWindow());
                    android.support.v4.media.b_2.i(builder, lp);
                    // The width and height are forced to wrap content, and these params are
                    // applied to the window only after `show()`.
                    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    // The watch-ads button receives the holder, episode, position and dialog, so
                    // that listener can dismiss the dialog and play once ads are watched.
                    builder.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdDialogClickListener(holderi1, context, item, position, builder, 3));

                    builder.findViewById(R.id.text_view_go_pro).setOnClickListener(new app.ui.listeners.ClickActionListener(13, context, builder));

                    builder.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener2(builder, 11));


                    builder.show();
                    builder.getWindow().setAttributes(lp);

                    return;
                }


                // With unlock off, index 0 plays directly without tracking.
                if (holderi1.outer.adConfigHolder.getSettings().getWatchAdsToUnlock() == 0 && ((PlayerController) ((EasyPlexMainPlayer) holderi1.outer.context).getPlayerController()).getSelectedSpeedIndex().intValue() == 0) {


                    holderi1.playEpisode(item, position, holderi1.outer.context);

                    return;
                }


                // Last check: `z_2.c` giving 1 with index 0 plays, and every other combination
                // gets the premium dialog. Example: unlock 0, index 1, `z_2.c` 0 fails all four
                // tests and shows the premium dialog.
                if (z_2.c(holderi1.outer.commentConfig) == 1 && ((PlayerController) ((EasyPlexMainPlayer) holderi1.outer.context).getPlayerController()).getSelectedSpeedIndex().intValue() == 0) {


                    holderi1.playEpisode(item, position, holderi1.outer.context);

                } else {
                    DialogHelper.showPremiumDialog(holderi1.outer.context);

                }
                break;

            default:
                // The download path uses the series-details adapter reached through this holder's
                // `outer`.
                EpisodeAdapter.EpisodeViewHolder holderi = (EpisodeAdapter.EpisodeViewHolder) holder;

                EpisodeAdapter outer = holderi.outer;

                int allow_download_episodes = outer.settingsRepo.getSettings().getAllowDownloads();

                // Only the value 1 enables downloads; any other value shows the download-disabled
                // message.
                if (allow_download_episodes == 1) {

                    // A result other than 0, which is PERMISSION_GRANTED, requests the permission
                    // with request code 0 and ends the click. The context must be a
                    // `SerieDetailsActivity`, and the user has to tap again after granting.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(outer.context,
                            "android.permission.WRITE_EXTERNAL_STORAGE")
                            != 0) {

                        // Permission is not granted
                        androidx.core.app.ActivityCompat.requestPermissions((SerieDetailsActivity) outer.context,
                                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                                0);

                    } else {

                        // Compared against exact strings, including the spelling "PremuimOnly"; an
                        // unmatched mode does nothing.
                        String visibility = outer.settingsRepo.getSettings().getDownloadMode();

                        if ("Free".equals(visibility)) {

                            EpisodeAdapter.downloadEpisode(outer, item);


                        } else if ("PremuimOnly".equals(visibility)) {

                            // viewMode 1 and viewMode 0 act the same: `z_2.c(userSession)` giving
                            // 1 tracks progress and downloads, otherwise the premium dialog
                            // appears, and any other viewMode always shows the premium dialog.
                            if (outer.viewMode == 1) {

                                if (z_2.c(outer.userSession) == 1) {

                                    outer.progressTracker.track();

                                    EpisodeAdapter.downloadEpisode(outer, item);

                                } else {

                                    DialogHelper.showPremiumDialog(outer.context);

                                }
                            } else if (outer.viewMode == 0) {

                                if (z_2.c(outer.userSession) == 1) {

                                    outer.progressTracker.track();

                                    EpisodeAdapter.downloadEpisode(outer, item);

                                } else {

                                    DialogHelper.showPremiumDialog(outer.context);

                                }
                            } else {

                                DialogHelper.showPremiumDialog(outer.context);

                            }

                        } else if ("WithAdsUnlock".equals(visibility)) {

                            // Same gate as the premium-only mode, but a refusal offers the
                            // watch-ads dialog instead, and an unknown viewMode also goes straight
                            // to that dialog.
                            if (outer.viewMode == 1) {

                                if (z_2.c(outer.userSession) == 1) {

                                    outer.progressTracker.track();

                                    EpisodeAdapter.downloadEpisode(outer, item);

                                } else {

                                    holderi.showWatchAdsDialog(position, item, false);

                                }
                            } else if (outer.viewMode == 0) {

                                if (z_2.c(outer.userSession) == 1) {

                                    outer.progressTracker.track();

                                    EpisodeAdapter.downloadEpisode(outer, item);

                                } else {

                                    holderi.showWatchAdsDialog(position, item, false);

                                }
                            } else {

                                holderi.showWatchAdsDialog(position, item, false);

                            }

                        }

                    }


                } else {

                    DialogHelper.showNoDownloadDialog(outer.context, outer.context.getString(R.string.download_disabled));

                }
                break;
        }

    }
}
