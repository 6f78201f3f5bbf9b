/*
 * Turns a click into one of twenty actions picked by the kind fixed at construction. Each branch
 * casts target and payload to the types it expects, so a kind paired with the wrong objects fails
 * with a ClassCastException only when the view is clicked. Branches open a details screen with the
 * item as the "movie" extra, build a dialog and attach other listener classes to its buttons, open
 * settings and dismiss a dialog, or decide whether an episode, movie or stream plays now, shows an
 * ad or subscribe dialog, or is refused. Several branches write into state owned by the target: a
 * timer field, a cached playback request, or static link-resolver configuration. The subscribe
 * dialog built for episodes hands out a new instance with kind 19, so this class also listens on
 * buttons it creates.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.login.LoginActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;
import com.google.android.material.snackbar.Snackbar;

import app.ads.ChosenItemsAdapter;
import app.ads.DelegatingClickListener;
import app.ads.DownloadController;
import app.ads.DownloadQueue;
import app.ads.EpisodeListAdapter;
import app.ads.SerieDetailsDialogClickListener;
import app.ads.SerieDetailsOpener;
import app.ads.SkipAdCountdownTimer;
import app.ads.TopTenAdapter;
import app.ads.TypedMediaAdapter;
import app.ads2.PlayerCallback;
import app.ads2.PlayerLinkAdapter;
import app.ads3.AppConstants;
import app.ads3.DialogHelper;
import app.ads3.ViewUtils;
import app.comments.CommentAdapter;
import app.comments.model.CommentItem;
import app.episodes.EpisodeAdapter;
import app.favourites.MovieListAdapter;
import app.genres.ItemOpener;
import app.home.AdDialogClickListener;
import app.home.RewardAdClickListener;
import app.home.SubscriptionStatusSubscriber;
import media.MediaItem2;
import app.search.FavouritesAdapter;
import da.ProductResponse;
import dialogs.DialogUtils;
import app.episodes.Episode3;
import resolver.LinkDialogBuilder;
import moviedetails.listeners.AdCountdownTimer;
import playback.PlaybackRequest;
import player.PlayerController;
import io.reactivex.schedulers.Schedulers;
import app.episode.Episode2;

/**
 * A single click listener shared by many screens and adapters. The
 * {@code kind} selects the handler to run; the captured receiver and
 * the captured item are passed in as constructor arguments.
 */
public final class ClickHandler2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick; values 0 to 19 have their own case and any other value does
     * nothing.
     */
    public final int kind;
    /** Primary receiver (activity, view holder, adapter or context). */
    public final Object target;
    /** Secondary captured object (item, dialog, link, ...). */
    public final Object payload;

    /**
     * Only stores the three values and checks nothing, so a null or mistyped target or payload
     * shows up in onClick when the matching branch casts or dereferences it.
     */
    public ClickHandler2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The clicked view is used only by kind 2, which anchors its popup menu to it; every other
     * branch works solely from target and payload.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                {AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                    MediaItem2 movie = (MediaItem2) payload;
                    Dialog dialog2_ = new Dialog(activity);
                    dialog2_.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog2_.setContentView(R.layout.dialog_report);
                    dialog2_.setCancelable(false);
                    // copyFrom loads the window's current attributes into the params returned by
                    // createLayoutParams, so the gravity, width and height set next are the only
                    // values changed; they take effect when the params are applied after show().
                    WindowManager.LayoutParams lp2_ = DialogUtils.createLayoutParams(0, dialog2_.getWindow());
                    lp2_.copyFrom(dialog2_.getWindow().getAttributes());
                    // Bottom gravity with match-parent width and height makes the dialog cover the
                    // whole window; the same three settings recur in the other full-screen dialogs
                    // below.
                    lp2_.gravity = Gravity.BOTTOM;
                    lp2_.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp2_.height = WindowManager.LayoutParams.MATCH_PARENT;
                    // The text field itself is handed to the report listener rather than its text,
                    // so whatever the user types is read when report is pressed, not now.
                    EditText e_post  =  dialog2_.findViewById(R.id.et_post);
                    String title = movie.getTitle();
                    TextView mTitle = dialog2_.findViewById(R.id.movietitle);
                    ImageView mPoster =  dialog2_.findViewById(R.id.image_movie_poster);
                    String poster = movie.getPosterPath();
                    mTitle.setText(title);
                    ViewUtils.loadPoster(activity,mPoster,poster);
                    View dismissButton = dialog2_.findViewById(R.id.bt_close);
                    dismissButton.setOnClickListener(new DialogDismissListener(dialog2_, 0));
                    View reportButton = dialog2_.findViewById(R.id.view_report);
                    // Selector 0 picks the behaviour inside DialogActionListener, which receives
                    // the activity, the text field, the title and the dialog.
                    reportButton.setOnClickListener(new DialogActionListener(activity, e_post, title, dialog2_, 0));
                    dialog2_.show();
                    dialog2_.getWindow().setAttributes(lp2_);
                    View dismissButton2 = dialog2_.findViewById(R.id.bt_close);
                    // setOnClickListener replaces the listener attached to the same close button
                    // above, so only this DismissDialogClickListener2 with selector 0 runs when
                    // close is pressed.
                    dismissButton2.setOnClickListener(new DismissDialogClickListener2(dialog2_, 0));

                    dialog2_.show();
                    dialog2_.getWindow().setAttributes(lp2_);
                    break;}
            case 1:
                {
                    // Kind 1 handles the action of a snackbar shown on the anime screen; the
                    // snackbar is dismissed before the screen is left.
                    Snackbar bar = (Snackbar) payload;
                    AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                    bar.dismiss();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // Login starts before finish(), which closes the anime details screen so that
                    // pressing back on the login screen does not return to it.
                    activity.startActivity(intent);
                    activity.finish();

                    break;
                }
            case 2:
                {
                    CommentAdapter.CommentViewHolder holder = (CommentAdapter.CommentViewHolder) target;
                    CommentItem comment = (CommentItem) payload;
                    // The popup is built from the clicked view's context and anchored to that
                    // view, which is why this branch needs v.
                    PopupMenu popup = new PopupMenu(v.getContext(), v);
                    MenuInflater inflater = popup.getMenuInflater();
                    Menu menu = popup.getMenu();
                    // Inflating into the popup's own menu lets the delete item be shown or hidden
                    // before the popup is displayed.
                    inflater.inflate(R.menu.comment_item_popup, menu);
                    // only the author of the comment may delete it
                    menu.findItem(R.id.delete_menu).setVisible(holder.owner.authManager.getUserInfo().getId().equals(comment.getUserId()));
                    // Menu selections are routed to o_2, built with selector 1, the view holder
                    // and the comment.
                    popup.setOnMenuItemClickListener(new com.applovin.exoplayer2.a.o_2(1, holder, comment));
                    popup.show();
                    break;
                }
            case 3:
                {
                    // Kind 3 asks the user to confirm cancelling a subscription; requireActivity()
                    // throws IllegalStateException if the subscriber's fragment is not attached,
                    // so this must run while the fragment is on screen.
                    SubscriptionStatusSubscriber subscriber = (SubscriptionStatusSubscriber) target;
                    ProductResponse product = (ProductResponse) payload;
                    Dialog dialog01 = new Dialog(subscriber.fragment.requireActivity());
                    dialog01.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog01.setContentView(R.layout.dialog_confirm_cancel_subscription);
                    // Unlike the other dialogs here, this one can be cancelled with back or an
                    // outside touch, and it sizes to its content instead of filling the screen.
                    dialog01.setCancelable(true);
                    WindowManager.LayoutParams layoutParams2 = DialogUtils.createLayoutParams(0, dialog01.getWindow());
                    layoutParams2.copyFrom(dialog01.getWindow().getAttributes());
                    layoutParams2.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams2.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    View dismiss1 = dialog01.findViewById(R.id.bt_getcode);
                    // The confirm button passes the subscriber, the product and the dialog to
                    // RewardAdClickListener with selector 0; the close button uses
                    // DialogDismissClickListener with selector 5.
                    dismiss1.setOnClickListener(new RewardAdClickListener(0,subscriber,product,dialog01));
                    View cancel = dialog01.findViewById(R.id.bt_close);
                    cancel.setOnClickListener(new DialogDismissClickListener(dialog01, 5));
                    dialog01.show();
                    dialog01.getWindow().setAttributes(layoutParams2);

                    break;
                }
            case 4:
                {
                    // Kind 4 decides what a click on an episode does. The tests run in order and
                    // the first match wins. Example: with videos present, premium 0, webview ads
                    // 0, ads unlock 1 and z_2.c returning 0, the subscribe dialog appears; with
                    // ads unlock 0 instead, the episode plays at once.
                    DownloadQueue.DetailsHandler d_h = (DownloadQueue.DetailsHandler) target;
                    Episode3 episode = (Episode3) payload;
                    if (episode.getVideos().isEmpty()) {

                        // An empty video list stops here with the no-stream dialog, before any
                        // premium or ad setting is consulted.
                        DialogHelper.showNoStreamDialog(d_h.owner.context);
                    } else if (episode.getPremium() == 1 && androidx.appcompat.app.z_2.c(d_h.owner.premium) == 1) {
                        // A premium episode plays directly only when z_2.c, applied to the owner's
                        // premium field, returns 1.
                        d_h.playEpisode(episode);

                    } else if (d_h.owner.repository.getSettings().getWebviewAdsEnabled() == 1) {
                        // When webview ads are enabled, every episode not already played above
                        // goes through this full-screen ad dialog, whatever the ads-unlock
                        // setting.
                        Dialog dialog01 = new Dialog(d_h.owner.context);
                        dialog01.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog01.setContentView(R.layout.episode_webview);
                        dialog01.setCancelable(false);
                        WindowManager.LayoutParams layoutParams2 = DialogUtils.createLayoutParams(0, dialog01.getWindow());
                        layoutParams2.copyFrom(dialog01.getWindow().getAttributes());
                        layoutParams2.gravity = Gravity.BOTTOM;
                        layoutParams2.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams2.height = WindowManager.LayoutParams.MATCH_PARENT;
                         // The countdown timer is given the handler, the dialog and the episode,
                         // started before the dialog is shown, and kept in owner.timer.
                         d_h.owner.timer = new SkipAdCountdownTimer(d_h, dialog01, episode).start();
                        dialog01.show();
                        dialog01.getWindow().setAttributes(layoutParams2);

                    } else if (d_h.owner.repository.getSettings().getAdsUnlockEnabled() == 1 && !(episode.getPremium() == 1) && androidx.appcompat.app.z_2.c(d_h.owner.premium) == 0) {
                        // Reached only for a non-premium episode with ads unlock on and z_2.c
                        // returning 0; the dialog offers watching ads, going pro or closing.
                        Dialog dialog01 = new Dialog(d_h.owner.context);
                        dialog01.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog01.setContentView(R.layout.dialog_subscribe);
                        dialog01.setCancelable(false);
                        WindowManager.LayoutParams layoutParams2 = DialogUtils.createLayoutParams(0, dialog01.getWindow());
                        layoutParams2.copyFrom(dialog01.getWindow().getAttributes());
                        layoutParams2.gravity = Gravity.BOTTOM;
                        layoutParams2.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams2.height = WindowManager.LayoutParams.MATCH_PARENT;
                        View mview = dialog01.findViewById(R.id.view_watch_ads_to_play);
                        // The watch-ads view gets AdDialogClickListener with selector 1, the
                        // handler, the episode and the dialog.
                        mview.setOnClickListener(new AdDialogClickListener(1,d_h,episode,dialog01));

                        View goprol = dialog01.findViewById(R.id.text_view_go_pro);
                        // The go-pro text reuses this class with kind 19, which opens settings
                        // from the owner's context and then dismisses this dialog.
                        goprol.setOnClickListener(new ClickHandler2(19, d_h.owner.context, dialog01));

                        View dismiss1 = dialog01.findViewById(R.id.bt_close);
                        dismiss1.setOnClickListener(new DismissDialogClickListener2(dialog01, 4));


                        dialog01.show();
                        dialog01.getWindow().setAttributes(layoutParams2);

                    } else if (d_h.owner.repository.getSettings().getAdsUnlockEnabled() == 0 && episode.getPremium() == 0) {
                        // A free episode with ads unlock off plays with no dialog.
                        d_h.playEpisode(episode);
                    } else if ((androidx.appcompat.app.z_2.c(d_h.owner.premium) == 1 && episode.getPremium() == 0)) {
                        // Example: premium 0, webview ads 0, ads unlock 1 and z_2.c returning 1
                        // fail the subscribe test, which needs 0, and the episode plays here.
                        d_h.playEpisode(episode);

                    } else {
                        // Anything left ends here, for example a premium episode when z_2.c does
                        // not return 1 and webview ads are off.
                        DialogHelper.showPremiumDialog(d_h.owner.context);
                    }

                    break;
                }
            case 5:
                {ChosenItemsAdapter.ChosenItemViewHolder holder = (ChosenItemsAdapter.ChosenItemViewHolder) target;
                    MediaItem2 movie = (MediaItem2) payload;
                    // Kind 5 always opens the series details screen, whatever the item's type,
                    // passing the item as the "movie" extra and starting from the adapter owner's
                    // context.
                    Intent intent = new Intent(holder.owner.context, SerieDetailsActivity.class);
                    intent.putExtra("movie", movie);
                    holder.owner.context.startActivity(intent);

                    break;}
            case 6:
                {DownloadController.DownloadHandler dowd = (DownloadController.DownloadHandler) target;
                    MediaItem2 mediaItem = (MediaItem2) payload;
                    // Kind 6 fetches the series details by id, converted with String.valueOf so an
                    // id of 42 is requested as "42"; the request runs on the io scheduler and
                    // SerieDetailsOpener receives the result on the main thread.
                    dowd.outer.mediaRepository.getSerieDetails(String.valueOf(mediaItem.getId()))
                                    .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new SerieDetailsOpener(dowd));

                    break;}
            case 7:
                {EpisodeListAdapter.EpisodeViewHolder viewHolder = (EpisodeListAdapter.EpisodeViewHolder) target;
                    Dialog dialog11 = (Dialog) payload;
                    // Kinds 7, 13, 16 and 19 share one pattern: open settings from the target's
                    // context, then dismiss the dialog passed as payload. They differ only in
                    // where the context comes from.
                    viewHolder.owner.context.startActivity(new Intent(viewHolder.owner.context, SettingsActivity.class));
                    dialog11.dismiss();

                    break;}
            case 8:
                {TopTenAdapter.TopTenViewHolder holder = (TopTenAdapter.TopTenViewHolder) target;
                    MediaItem2 movie = (MediaItem2) payload;
                    // Kind 8 always opens movie details, with the item as the "movie" extra.
                    Intent intent = new Intent(holder.owner.context, MovieDetailsActivity.class);
                    intent.putExtra("movie", movie);
                    holder.owner.context.startActivity(intent);

                    break;}
            case 9:
                {TypedMediaAdapter.TypedMediaViewHolder holder = (TypedMediaAdapter.TypedMediaViewHolder) target;
                    MediaItem2 movie = (MediaItem2) payload;
                    // Kind 9 always opens anime details in the same way.
                    Intent intent = new Intent(holder.owner.context, AnimeDetailsActivity.class);
                    intent.putExtra("movie", movie);
                    holder.owner.context.startActivity(intent);

                    break;}

            case 10:
                {ItemOpener opener = (ItemOpener) target;
                    MediaItem2 item = (MediaItem2) payload;
                    // Kind 10 picks the details screen from the item's type. The literal is
                    // compared first, so a null type matches nothing, and any type other than
                    // "anime", "serie" or "movie" opens nothing.
                    if ("anime".equals(item.getType())) {
                        Intent intent = new Intent(opener.context, AnimeDetailsActivity.class);
                        intent.putExtra("movie", item);
                        opener.context.startActivity(intent);
                    } else if ("serie".equals(item.getType())) {
                        Intent intent = new Intent(opener.context, SerieDetailsActivity.class);
                        intent.putExtra("movie", item);
                        opener.context.startActivity(intent);
                    } else if ("movie".equals(item.getType())) {
                        Intent intent = new Intent(opener.context, MovieDetailsActivity.class);
                        intent.putExtra("movie", item);
                        opener.context.startActivity(intent);
                    }

                    break;}

            case 11:
                {
                    // Kind 11 is the movie play button. It checks the VPN block first, then stream
                    // availability, then the same premium and ad chain used for episodes.
                    MovieDetailsActivity activity = (MovieDetailsActivity) target;
                    MediaItem2 movie = (MediaItem2) payload;
                    if (activity.settingsManager.getSettings().getVpnBlockingEnabled() == 1 && activity.vpnDetected) {
                        // With VPN blocking on and a VPN detected, the back button is clicked in
                        // code and a message is shown, so nothing plays.
                        activity.binding.backButton.performClick();
                        ViewUtils.showMessage(activity.getApplicationContext(), activity.getString(R.string.vpn_message));
                    } else if (movie.getVideos() != null && !movie.getVideos().isEmpty()) {
                        // Only a non-null, non-empty video list reaches the access checks;
                        // otherwise the no-stream dialog at the end is shown.
                        if (movie.getPremium() == 1 && androidx.appcompat.app.z_2.c(activity.authManager) == 1) {
                            // A premium movie plays directly when z_2.c, applied to the activity's
                            // authManager, returns 1.
                            activity.playMovie(movie);
                        } else if (activity.settingsManager.getSettings().getWebviewAdsEnabled() == 1) {
                            Dialog dialog = new Dialog(activity);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.episode_webview);
                            dialog.setCancelable(false);
                            WindowManager.LayoutParams lp = DialogUtils.createLayoutParams(0, dialog.getWindow());
                            lp.copyFrom(dialog.getWindow().getAttributes());
                            lp.gravity = Gravity.BOTTOM;
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                            // The timer is given the activity, the dialog and the movie, started
                            // before the dialog shows, and kept in activity.countDownTimer.
                            activity.countDownTimer = new AdCountdownTimer(activity, dialog, movie).start();
                            dialog.show();
                            dialog.getWindow().setAttributes(lp);
                        } else if (activity.settingsManager.getSettings().getAdsUnlockEnabled() == 1 && movie.getPremium() != 1
                                && androidx.appcompat.app.z_2.c(activity.authManager) == 0) {
                            // The subscribe dialog is delegated to the activity, with true as its
                            // second argument.
                            activity.showSubscribeDialog(movie, true);
                        } else if (activity.settingsManager.getSettings().getAdsUnlockEnabled() == 0 && movie.getPremium() == 0) {
                            activity.playMovie(movie);
                        } else if (androidx.appcompat.app.z_2.c(activity.authManager) == 1 && movie.getPremium() == 0) {
                            // Example: premium 0, webview ads 0, ads unlock 1 and z_2.c returning
                            // 1 pass over both earlier tests and play here.
                            activity.playMovie(movie);
                        } else {
                            // Reached, for example, for a premium movie when z_2.c is not 1 and
                            // webview ads are off.
                            DialogHelper.showPremiumDialog(activity);
                        }
                    } else {
                        DialogHelper.showNoStreamDialog(activity);
                    }
                    break;
                }
            case 12:
                {
                    // Kind 12 confirms removing an item from watch history in a non-cancelable
                    // full-screen dialog.
                    MovieListAdapter.MovieListViewHolder movieListViewHolder = (MovieListAdapter.MovieListViewHolder) target;
                    MediaItem2 movie = (MediaItem2) payload;
                    Dialog mdialog = new Dialog(movieListViewHolder.owner.context);
                    mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    mdialog.setContentView(R.layout.dialog_remove_movie_from_history);
                    mdialog.setCancelable(false);
                    WindowManager.LayoutParams lp = DialogUtils.createLayoutParams(0, mdialog.getWindow());
                    lp.copyFrom(mdialog.getWindow().getAttributes());
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    TextView title = mdialog.findViewById(R.id.movietitle);
                    TextView description = mdialog.findViewById(R.id.text_overview_label);
                    title.setText(movie.getTitle());
                    // The text is the first string, a space, the title, then the second string
                    // with no separator; for the title "Heat" it reads prompt + " Heat" + suffix.
                    description.setText(movieListViewHolder.owner.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + movie.getTitle() + movieListViewHolder.owner.context.getString(R.string.from_your_lists));
                    View view_delete_from_history = mdialog.findViewById(R.id.view_delete_from_history);
                    // Delete goes to DelegatingClickListener with selector 1, the holder, the
                    // movie and the dialog; cancel and close each dismiss through their own
                    // listener classes, with selectors 9 and 11.
                    view_delete_from_history.setOnClickListener(new DelegatingClickListener(1, movieListViewHolder, movie, mdialog));

                    View text_view_cancel = mdialog.findViewById(R.id.text_view_cancel);
                    text_view_cancel.setOnClickListener(new DismissDialogClickListener2(mdialog, 9));
                    mdialog.show();
                    mdialog.getWindow().setAttributes(lp);


                    View mDismissButton = mdialog.findViewById(R.id.bt_close);
                    mDismissButton.setOnClickListener(new DismissDialogListener(mdialog, 11));
                    mdialog.show();
                    mdialog.getWindow().setAttributes(lp);

                    break;
                }
            case 13:
                {
                    Dialog dialog11 = (Dialog) payload;
                    // Here the target is the player activity itself, which both supplies the
                    // context and starts settings.
                    EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) target;
                    easyPlexMainPlayer.startActivity(new Intent(easyPlexMainPlayer, SettingsActivity.class));
                    dialog11.dismiss();

                    break;
                }
            case 14:
                {
                    // Kind 14 handles choosing a stream link in the player's link list. Embed
                    // links take priority over resolve links, and any other link is played
                    // directly.
                    PlayerLinkAdapter.PlayerLinkViewHolder holder = (PlayerLinkAdapter.PlayerLinkViewHolder) target;
                    Episode2 link = (Episode2) payload;
                    PlayerLinkAdapter adapter = holder.owner;
                    if (link.getEmbed() == 1) {
                        // An embed link opens EmbedActivity with only the raw link as the "link"
                        // extra.
                        Intent intent = new Intent(adapter.context, EmbedActivity.class);
                        intent.putExtra("link", link.getLink());
                        adapter.context.startActivity(intent);
                    } else if (link.getResolve() == 1) {
                        LinkDialogBuilder builder = new LinkDialogBuilder(adapter.context);
                        // hostConfig is a static field, so it is overwritten only when settings
                        // carry a non-empty config; otherwise the value left by an earlier builder
                        // stays in place.
                        if (adapter.settingsManager.getSettings().getHostConfig() != null && !ComponentHelper.isHostConfigEmpty(adapter.settingsManager)) {
                            LinkDialogBuilder.hostConfig = adapter.settingsManager.getSettings().getHostConfig();
                        }
                        // appConfig is reset to the constant on every resolve, before the listener
                        // is attached and loading starts.
                        LinkDialogBuilder.appConfig = AppConstants.APP_CONFIG;
                        // The listener is set before load() starts, with the holder and the chosen
                        // link.
                        builder.listener = new PlayerCallback(holder, link);
                        builder.load(link.getLink());
                    } else {
                        // replay the current media with the selected link
                        String mediaId = ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getMediaId();
                        // adapter.context must be the player activity. Its controller supplies
                        // every field of the media now playing, and only the URL and server come
                        // from the chosen link.
                        String mediaTitle = ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getMediaTitle();
                        String mediaType = ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getMediaType();
                        String mediaSubtitle = ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getMediaSubtitle();
                        String mediaPremium = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getMediaPremium());
                        // PlaybackRequest.create takes its values by position, so order matters:
                        // the season id appears twice, and premium is passed in its String form.
                        // The request is stored in adapter.playbackRequest before play() runs and
                        // the link list is hidden.
                        PlaybackRequest request = adapter.playbackRequest = PlaybackRequest.create(mediaId, mediaTitle, mediaSubtitle, mediaType,
                                ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getMediaPoster(),
                                link.getLink(), mediaPremium, null, null, null,
                                ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSeasonId(),
                                ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSeasonNumber(),
                                ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getEpisodeNumber(), null,
                                ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).seriesName.get(),
                                ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSeasonId(),
                                ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getEpisodeName(),
                                link.getServer(),
                                ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getCurrentQuality(),
                                ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSerieId(),
                                ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).animeFlag.get(),
                                ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).liveFlag.get(),
                                ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getMediaGenre(),
                                ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getEpisodeId(),
                                ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).hasNext.get(),
                                ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getBackdrop(),
                                ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getExternalId(),
                                ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).hlsFlag.get());
                        ((EasyPlexMainPlayer) adapter.context).play(request);
                        ((EasyPlexMainPlayer) adapter.player).hideLinks();
                    }
                    break;
                }
            case 15:
                {
                    // Kind 15 does the same type dispatch as kind 10 for favourites; its tests
                    // come in a different order, which cannot change the outcome because the three
                    // types exclude each other.
                    FavouritesAdapter.FavouritesViewHolder holder = (FavouritesAdapter.FavouritesViewHolder) target;
                    MediaItem2 item = (MediaItem2) payload;
                    if ("anime".equals(item.getType())) {
                        Intent intent = new Intent(holder.owner.context, AnimeDetailsActivity.class);
                        intent.putExtra("movie", item);
                        holder.owner.context.startActivity(intent);
                    } else if ("movie".equals(item.getType())) {
                        Intent intent = new Intent(holder.owner.context, MovieDetailsActivity.class);
                        intent.putExtra("movie", item);
                        holder.owner.context.startActivity(intent);
                    } else if ("serie".equals(item.getType())) {
                        Intent intent = new Intent(holder.owner.context, SerieDetailsActivity.class);
                        intent.putExtra("movie", item);
                        holder.owner.context.startActivity(intent);
                    }
                    break;
                }
            case 16:
                {
                    // Kind 16 applies the settings-and-dismiss pattern to the episode adapter in
                    // app.ads, a different holder type from the EpisodeListAdapter used by kind 7.
                    app.ads.EpisodeAdapter.EpisodeViewHolder viewHolder = (app.ads.EpisodeAdapter.EpisodeViewHolder) target;
                    Dialog dialog11 = (Dialog) payload;
                    viewHolder.owner.context.startActivity(new Intent(viewHolder.owner.context, SettingsActivity.class));
                    dialog11.dismiss();

                    break;
                }
            case 17:
                {
                    // Kind 17 builds the same report dialog as kind 0 for a series screen; its
                    // report button uses SerieDetailsDialogClickListener with selector 1, and its
                    // close button uses DismissDialogListener with selector 16.
                    SerieDetailsActivity serie_activity = (SerieDetailsActivity) target;
                    MediaItem2 movie = (MediaItem2) payload;
                    Dialog dialog2_ = new Dialog(serie_activity);
                    dialog2_.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog2_.setContentView(R.layout.dialog_report);
                    dialog2_.setCancelable(false);
                    WindowManager.LayoutParams lp2_ = DialogUtils.createLayoutParams(0, dialog2_.getWindow());
                    lp2_.copyFrom(dialog2_.getWindow().getAttributes());
                    lp2_.gravity = Gravity.BOTTOM;
                    lp2_.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp2_.height = WindowManager.LayoutParams.MATCH_PARENT;

                    EditText e_post  =  dialog2_.findViewById(R.id.et_post);

                    String title = movie.getTitle();
                    TextView mTitle = dialog2_.findViewById(R.id.movietitle);
                    ImageView mPoster =  dialog2_.findViewById(R.id.image_movie_poster);
                    String poster = movie.getPosterPath();
                    mTitle.setText(title);
                    ViewUtils.loadPoster(serie_activity,mPoster,poster);

                    View dismissButton = dialog2_.findViewById(R.id.bt_close);
                    dismissButton.setOnClickListener(new DismissDialogListener(dialog2_, 16));

                    View reportButton = dialog2_.findViewById(R.id.view_report);
                    reportButton.setOnClickListener(new SerieDetailsDialogClickListener (serie_activity, e_post, title, dialog2_, 1));

                    dialog2_.show();
                    dialog2_.getWindow().setAttributes(lp2_);

                    // After the dialog is shown, showWithDismiss is given the dialog, selector 16,
                    // the close button and the same layout params.
                    DialogUtils.showWithDismiss(dialog2_, 16, dialog2_.findViewById(R.id.bt_close), lp2_);

                    break;
                }
            case 18:
                {
                    MediaItem2 movie = (MediaItem2) payload;
                    // Kind 18 is the play button on a streaming screen. It has no VPN,
                    // stream-availability or webview-ad test, and it uses the streaming premium
                    // flag and userStatus.
                    StreamingetailsActivity stream_activity = (StreamingetailsActivity) target;
                    // The Wi-Fi warning is shown when the "wifi_check" preference is on and the device
                    // is on mobile data; it takes priority over every access check.
                    if (stream_activity.preferences.getBoolean("wifi_check", false) && NetworkUtils.isMobileNetwork(stream_activity)) {
                        DialogHelper.showWifiDialog(stream_activity);

                    } else if (movie.getStreamingPremium() == 1 && androidx.appcompat.app.z_2.c(stream_activity.userStatus) == 1 ){
                        // Example: streaming premium 1 and z_2.c on userStatus returning 1 play at
                        // once. If z_2.c returns 0 and ads unlock is off, every later test fails
                        // and the premium dialog appears.
                        stream_activity.playStream(movie);
                    } else if (stream_activity.repository.getSettings().getAdsUnlockEnabled() == 1 && !(movie.getStreamingPremium() == 1) && androidx.appcompat.app.z_2.c(stream_activity.userStatus) == 0) {
                        // A free stream with ads unlock on and z_2.c returning 0 goes to the
                        // activity's own subscribe dialog.
                        stream_activity.showSubscribeDialog(movie);
                    } else if (stream_activity.repository.getSettings().getAdsUnlockEnabled() == 0 && movie.getStreamingPremium() == 0) {
                        stream_activity.playStream(movie);
                    } else if (androidx.appcompat.app.z_2.c(stream_activity.userStatus) == 1 && movie.getStreamingPremium() == 0) {
                        stream_activity.playStream(movie);

                    } else {
                        DialogHelper.showPremiumDialog(stream_activity);
                    }
                    break;
                }
            case 19:
                {
                    Dialog dialog11 = (Dialog) payload;
                    // Kind 19 needs a Context as target; kind 4's subscribe dialog creates it with
                    // the owner's context.
                    Context context = (Context) target;
                    context.startActivity(new Intent(context, SettingsActivity.class));
                    dialog11.dismiss();

                    break;
                }
        }
    }
}
