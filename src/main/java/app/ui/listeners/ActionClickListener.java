/*
 * Runs one of fifteen click actions picked by an integer code fixed at construction, casting the
 * two Object fields to whatever types that action needs. The actions open details, settings or
 * login screens, build review, report or subscription dialogs, hand a download item to a callback,
 * fetch series details off the main thread, or decide whether an item plays at once, starts an ad
 * flow or shows a premium prompt. Some actions attach further listeners, including another
 * ActionClickListener with code 13, so one click can lead into a chain of dialogs. A code with no
 * matching case does nothing.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.login.LoginActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.settings.SettingsActivity;
import com.google.android.material.snackbar.Snackbar;
import com.xw.repo.BubbleSeekBar;

import media.CastModel;
import media.MediaItem2;
import media.AnimeModel;
import app.ads.DownloadController;
import app.ads.MediaListAdapter;
import app.ads.MovieListAdapter;
import app.ads.SeriesAdapter;
import app.ads.DialogChoiceListener;
import player.PlayerAdsHelper;
import app.ads3.DialogHelper;
import app.ads3.ViewUtils;
import app.favourites.FavouriteSeriesListAdapter;
import app.favourites.SerieDetailsObserver;
import app.home.RewardAdClickListener;
import app.cast.ui.EmbedPlayerHost;
import app.cast.ui.WebViewAdTimer;
import dialogs.DialogUtils;
import downloads.DownloadAdapter;
import app.media.DownloadItem;
import app.ui.listeners2.PaymentChoiceListener;
import da.ProductResponse;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's lifetime. A value outside 0 to 14 matches no case, so clicks are
     * ignored.
     */
    public final int actionId;
    /**
     * Never checked at construction. If its runtime type does not fit the branch chosen by
     * actionId, the cast throws ClassCastException only when the view is clicked.
     */
    public final Object target;
    public final Object payload;

    public ActionClickListener(int actionId, Object target, Object payload) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
    }

    // actionId selects the action; target and payload are cast to the types that action expects
    @Override
    public final void onClick(View view) {
        switch (actionId) {
            // A guest gets only a toast. A signed-in user gets a review dialog that fills the
            // screen and is anchored at the bottom, with four rating sliders.
            case 0: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                MediaItem2 item = (MediaItem2) payload;
                // A null user from the current session counts as not signed in.
                if (activity.sessionManager.getSession().getUser() == null) {
                    Toast.makeText(activity, activity.getText(R.string.review_require_login), Toast.LENGTH_SHORT).show();
                } else {
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_review);
                    dialog.setCancelable(true);
                    // These params are changed here, but the dialog only uses them once
                    // setAttributes runs after show().
                    WindowManager.LayoutParams windowLayoutParams = DialogUtils.getWindowParams(0, dialog.getWindow());
                    android.support.v4.media.b_2.i(dialog, windowLayoutParams);
                    windowLayoutParams.gravity = Gravity.BOTTOM;
                    windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

                    TextView movieNameTxt = (TextView) dialog.findViewById(R.id.movietitle);
                    TextView userRating = (TextView) dialog.findViewById(R.id.userRating);
                    BubbleSeekBar storySeekbar = (BubbleSeekBar) dialog.findViewById(R.id.storySeekbar);
                    BubbleSeekBar caractersSeekbar = dialog.findViewById(R.id.caractersSeekbar);
                    BubbleSeekBar mottionsdesginSeekbar = dialog.findViewById(R.id.mottionsdesginSeekbar);
                    BubbleSeekBar musicSeekbar = dialog.findViewById(R.id.musicSeekbar);

                    movieNameTxt.setText(item.getName());

                    // Each slider gets its own listener, and each listener is built with all four
                    // sliders and the userRating label. So any one listener can see every slider,
                    // not just the one that moved.
                    storySeekbar.setOnProgressChangedListener(new ProgressLabelListener(activity, userRating, storySeekbar, caractersSeekbar, mottionsdesginSeekbar, musicSeekbar));
                    caractersSeekbar.setOnProgressChangedListener(new RatingSliderListener(userRating, storySeekbar, caractersSeekbar, mottionsdesginSeekbar, musicSeekbar));
                    mottionsdesginSeekbar.setOnProgressChangedListener(new RatingSeekBarListener(userRating, storySeekbar, caractersSeekbar, mottionsdesginSeekbar, musicSeekbar));
                    musicSeekbar.setOnProgressChangedListener(new RatingProgressListener(userRating, storySeekbar, caractersSeekbar, mottionsdesginSeekbar, musicSeekbar));

                    Button submitBtn = dialog.findViewById(R.id.view_report);
                    View btClose = dialog.findViewById(R.id.bt_close);
                    btClose.setOnClickListener(new DialogDismissListener2(dialog, 0));
                    // The submit listener gets the slider views, not their current values, along
                    // with the item and the dialog.
                    submitBtn.setOnClickListener(new ReviewSubmitListener(activity, item, storySeekbar, caractersSeekbar, mottionsdesginSeekbar, musicSeekbar, dialog));

                    dialog.show();
                    dialog.getWindow().setAttributes(windowLayoutParams);

                    View bt_close = dialog.findViewById(R.id.bt_close);
                    bt_close.setOnClickListener(new DismissClickListener2(dialog, 0));

                    dialog.show();
                    dialog.getWindow().setAttributes(windowLayoutParams);
                }
                return;
            }
            case 1: {
                // A null callback turns the click into a no-op instead of a NullPointerException.
                DownloadAdapter.Callback cb = (DownloadAdapter.Callback) target;
                DownloadItem item = (DownloadItem) payload;
                if (cb != null) cb.onItemAction(item);
                return;
            }
            case 2: {
                // Opens settings from the controller's context, then dismisses the dialog passed
                // as payload. Cases 9 and 13 do the same from other hosts.
                DownloadController.DownloadHandler handler = (DownloadController.DownloadHandler) target;
                Dialog d = (Dialog) payload;
                handler.controller.context.startActivity(new Intent(handler.controller.context, SettingsActivity.class));
                d.dismiss();
                return;
            }
            case 3: {
                // Cases 3, 4 and 5 all put the item under the extra key "movie". The screen they
                // open must read that exact key. Cases 3 and 4 open SerieDetailsActivity, and case
                // 5 opens MovieDetailsActivity.
                MovieListAdapter.ViewHolder holder = (MovieListAdapter.ViewHolder) target;
                MediaItem2 item = (MediaItem2) payload;
                Intent intent = new Intent(holder.adapter.context, SerieDetailsActivity.class);
                intent.putExtra("movie", item);
                holder.adapter.context.startActivity(intent);
                return;
            }
            case 4: {
                MediaListAdapter.MediaViewHolder holder = (MediaListAdapter.MediaViewHolder) target;
                MediaItem2 item = (MediaItem2) payload;
                Intent intent = new Intent(holder.adapter.context, SerieDetailsActivity.class);
                intent.putExtra("movie", item);
                holder.adapter.context.startActivity(intent);
                return;
            }
            case 5: {
                SeriesAdapter.SeriesViewHolder holder = (SeriesAdapter.SeriesViewHolder) target;
                MediaItem2 item = (MediaItem2) payload;
                Intent intent = new Intent(holder.adapter.context, MovieDetailsActivity.class);
                intent.putExtra("movie", item);
                holder.adapter.context.startActivity(intent);
                return;
            }
            case 6: {
                // Builds a report dialog for the item, showing its title and poster.
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                MediaItem2 item = (MediaItem2) payload;
                String movieName = item.getTitle();
                String moviePhotoUrl = item.getPosterPath();
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_report);
                // With cancel turned off, back presses and outside taps do not close the dialog.
                // Closing goes through the bt_close or report button listeners.
                dialog.setCancelable(false);
                WindowManager.LayoutParams windowLayoutParams = DialogUtils.getWindowParams(0, dialog.getWindow());
                android.support.v4.media.b_2.i(dialog, windowLayoutParams);
                windowLayoutParams.gravity = Gravity.BOTTOM;
                windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                EditText editText = (EditText) dialog.findViewById(R.id.et_post);
                TextView name = (TextView) dialog.findViewById(R.id.movietitle);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.image_movie_poster);
                name.setText(movieName);
                ViewUtils.loadImage(activity, imageView, moviePhotoUrl);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog, 6));
                // The EditText itself is passed, not its text, so the report listener has the
                // field as it stands when tapped.
                dialog.findViewById(R.id.view_report).setOnClickListener(new DialogChoiceListener(activity, editText, movieName, dialog, 6));
                dialog.show();
                dialog.getWindow().setAttributes(windowLayoutParams);
                View closebtn = dialog.findViewById(R.id.bt_close);
                DialogUtils.positionDialog(dialog, 8, closebtn, windowLayoutParams);
                return;
            }
            case 7: {
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                Snackbar item = (Snackbar) payload;
                // The snackbar is dismissed first, then login opens. Finishing the details
                // activity takes it off the back stack, so pressing back from login does not
                // return to it.
                item.dismiss();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                return;
            }
            case 8: {
                FavouriteSeriesListAdapter.FavouriteSeriesViewHolder holder = (FavouriteSeriesListAdapter.FavouriteSeriesViewHolder) target;
                CastModel item = (CastModel) payload;
                // Fetches the details by the cast item's id on Schedulers.io(). The result is
                // handed to the observer on the main thread, where the holder's views may be
                // touched.
                holder.adapter.serieRepository.getSerieDetails(item.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieDetailsObserver(holder));
                return;
            }
            case 9: {
                EasyPlexMainPlayer activity = (EasyPlexMainPlayer) target;
                Dialog d = (Dialog) payload;
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                d.dismiss();
                return;
            }
            case 10: {
                PlayerAdsHelper.ClickListener listener = (PlayerAdsHelper.ClickListener) target;
                MediaItem2 item = (MediaItem2) payload;
                PlayerAdsHelper helper = listener.helper;
                // playbackMode picks which checks apply. Mode 1 uses getLinks() and
                // getRewardAdMode(). Any other value uses getSources() and
                // getSubscriptionAdMode(). Apart from that, the two ladders are the same.
                int playbackMode = helper.adConfig.getSettings().getPlaybackMode();
                if (playbackMode == 1) {
                    // A null or empty link list counts as no stream.
                    boolean hasLinks = item.getLinks() != null && !item.getLinks().isEmpty();
                    if (!hasLinks) {
                        DialogHelper.showNoStreamDialog(helper.context);
                    } else if (item.getStatus() == 1 && androidx.appcompat.app.z_2.c(helper.commentConfig) == 1) {
                        // refreshState runs before playback only on this first path.
                        helper.authState.refreshState();
                        PlayerAdsHelper.startPlayback(helper, item);
                    } else if (helper.adConfig.getSettings().getRewardAdMode() == 1
                            && item.getStatus() != 1 && androidx.appcompat.app.z_2.c(helper.commentConfig) == 0) {
                        listener.startAdFlow(item);
                    } else if (helper.adConfig.getSettings().getRewardAdMode() == 0
                            && item.getStatus() == 0) {
                        PlayerAdsHelper.startPlayback(helper, item);
                    } else if (androidx.appcompat.app.z_2.c(helper.commentConfig) == 1
                            && item.getStatus() == 0) {
                        PlayerAdsHelper.startPlayback(helper, item);
                    } else {
                        DialogHelper.showPremiumDialog(helper.context);
                    }
                } else {
                    // An empty source list counts as no stream.
                    boolean sourceAvailable = !item.getSources().isEmpty();
                    if (!sourceAvailable) {
                        DialogHelper.showNoStreamDialog(helper.context);
                    } else if (item.getStatus() == 1 && androidx.appcompat.app.z_2.c(helper.commentConfig) == 1) {
                        helper.authState.refreshState();
                        PlayerAdsHelper.startPlayback(helper, item);
                    } else if (helper.adConfig.getSettings().getSubscriptionAdMode() == 1
                            && item.getStatus() != 1 && androidx.appcompat.app.z_2.c(helper.commentConfig) == 0) {
                        listener.startAdFlow(item);
                    } else if (helper.adConfig.getSettings().getSubscriptionAdMode() == 0
                            && item.getStatus() == 0) {
                        PlayerAdsHelper.startPlayback(helper, item);
                    } else if (androidx.appcompat.app.z_2.c(helper.commentConfig) == 1
                            && item.getStatus() == 0) {
                        PlayerAdsHelper.startPlayback(helper, item);
                    } else {
                        DialogHelper.showPremiumDialog(helper.context);
                    }
                }
                return;
            }
            case 11: {
                // Builds a wrap-content dialog to confirm cancelling the given subscription
                // product. No gravity is set here, so it keeps whatever gravity getWindowParams
                // returned.
                SettingsActivity settingsActivity = (SettingsActivity) target;
                ProductResponse product = (ProductResponse) payload;
                Dialog dialog = new Dialog(settingsActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_confirm_cancel_subscription);
                dialog.setCancelable(true);
                WindowManager.LayoutParams windowLayoutParams = DialogUtils.getWindowParams(0, dialog.getWindow());
                android.support.v4.media.b_2.i(dialog, windowLayoutParams);
                windowLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                View bt_getcode = dialog.findViewById(R.id.bt_getcode);
                // The confirm button passes the product and this dialog to a PaymentChoiceListener
                // with code 3.
                bt_getcode.setOnClickListener(new PaymentChoiceListener(3, settingsActivity, product, dialog));
                View btClose = dialog.findViewById(R.id.bt_close);
                // Placement of this dialog goes through DialogUtils.positionDialog, using the
                // close button and these params.
                DialogUtils.positionDialog(dialog, 18, btClose, windowLayoutParams);
                return;
            }
            case 12: {
                // This follows the same ordered ladder as case 10, with an extra second step. When
                // getMode() is 1, that step wins over every later test. So a status 0 item with
                // mode 1 and z_2.c returning 0 opens the web-view episode dialog, not direct
                // playback.
                var confirmHandler = (EmbedPlayerHost.ConfirmHandler) target;
                var item = (AnimeModel) payload;
                if (item.getStatus() == 1
                        && androidx.appcompat.app.z_2.c(confirmHandler.host.commentConfig) == 1) {
                    // Playback control is stopped before confirmAndPlay, and only on this first
                    // path.
                    confirmHandler.host.playerControl.stop();
                    confirmHandler.confirmAndPlay(item);
                } else if (confirmHandler.host.adConfig.getSettings().getMode() == 1) {
                    Dialog dialog = androidx.activity.result.e_2.e(confirmHandler.host.context,
                            Window.FEATURE_NO_TITLE,
                            R.layout.episode_webview, false);
                    WindowManager.LayoutParams windowLayoutParams = DialogUtils.getWindowParams(0, dialog.getWindow());
                    android.support.v4.media.b_2.i(dialog, windowLayoutParams);
                    windowLayoutParams.gravity = Gravity.BOTTOM;
                    windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    // The new timer is stored on the host and replaces any earlier timer
                    // reference. It is started before the dialog is shown.
                    confirmHandler.host.adTimer = new WebViewAdTimer(confirmHandler, dialog, item).start();
                    dialog.show();
                    dialog.getWindow().setAttributes(windowLayoutParams);
                } else if (confirmHandler.host.adConfig.getSettings().getRewardAdMode() == 1
                        && item.getStatus() != 1 && androidx.appcompat.app.z_2.c(confirmHandler.host.commentConfig) == 0) {
                    Dialog dialog = androidx.activity.result.e_2.e(confirmHandler.host.context,
                            Window.FEATURE_NO_TITLE,
                            R.layout.dialog_subscribe, false);
                    WindowManager.LayoutParams windowLayoutParams = DialogUtils.getWindowParams(0, dialog.getWindow());
                    android.support.v4.media.b_2.i(dialog, windowLayoutParams);
                    windowLayoutParams.gravity = Gravity.BOTTOM;
                    windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    View textViewSubscribe = dialog.findViewById(R.id.view_watch_ads_to_play);
                    View goPro = dialog.findViewById(R.id.text_view_go_pro);
                    textViewSubscribe.setOnClickListener(
                            new RewardAdClickListener(7, confirmHandler, item,
                                    dialog));
                    // The go-pro text routes back into this class with code 13, which opens
                    // settings and dismisses this dialog.
                    goPro.setOnClickListener(new ActionClickListener(13, confirmHandler, dialog));
                    // Placement of this dialog goes through DialogUtils.positionDialog, using its
                    // close button and these params.
                    DialogUtils.positionDialog(dialog, 19, dialog.findViewById(R.id.bt_close), windowLayoutParams);
                } else if (confirmHandler.host.adConfig.getSettings().getRewardAdMode() == 0
                        && item.getStatus() == 0) {
                    confirmHandler.confirmAndPlay(item);
                } else if (androidx.appcompat.app.z_2.c(confirmHandler.host.commentConfig) == 1
                        && item.getStatus() == 0) {
                    confirmHandler.confirmAndPlay(item);
                } else {
                    DialogHelper.showPremiumDialog(confirmHandler.host.context);
                }
                return;
            }
            case 13: {
                // Reached from the go-pro button wired up in case 12.
                var confirmHandler = (EmbedPlayerHost.ConfirmHandler) target;
                var d = (Dialog) payload;
                confirmHandler.host.context
                        .startActivity(new Intent(confirmHandler.host.context, SettingsActivity.class));
                d.dismiss();
                return;
            }
            case 14: {
                // Acts as a snackbar action wrapper. The wrapped listener gets the same clicked
                // view, and the bar is dismissed only after it returns, so an exception leaves the
                // bar showing.
                Snackbar bar = (Snackbar) target;
                View.OnClickListener listener = (View.OnClickListener) payload;
                listener.onClick(view);
                bar.dismiss();
                return;
            }
        }
    }
}
