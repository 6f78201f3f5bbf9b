/*
 * Routes a view click to one of ten actions, chosen by the kind code given at construction, and
 * casts the two bound objects to the types that action expects. Kinds 0 and 8 open settings and
 * dismiss a dialog. Kinds 3, 4 and 9 start a details screen with the bound item as an extra. Kind
 * 7 plays or resolves a stream link, kind 6 builds a removal-confirmation dialog, kind 5 gates a
 * movie download on settings, permission and access mode, kind 2 shows a popup menu for a
 * download, and kind 1 moves through a file picker. Any other kind does nothing.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.casts.CastDetailsActivity;
import com.telsavo.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.telsavo.ui.downloadmanager.ui.filemanager.adapter.FileManagerAdapter;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;

import app.ads.AdNetworkClickListener;
import app.ads.CasterAdapter;
import app.ads.TopTenAdapter;
import player.PlayerController;
import credits.Caster;
import app.media.DownloadItem;
import app.ads.DownloadListAdapter;
import resolver.LinkDialogBuilder;
import app.filemanager.FileEntry;
import app.episode.Episode2;
import app.favourites.FavouriteSeriesListAdapter;
import media.CastModel;
import media.MediaItem2;
import playback.PlaybackRequest;
import app.ads2.PlayerFragment;
import app.ads2.VideoCallback;
import streaming.StreamingFragment;
import moviedetails.listeners.AdCountdownTimer;
import app.ads3.AppConstants;
import app.ads3.DialogHelper;

import java.io.File;
import java.io.IOException;

/**
 * Each instance is one fixed listener: the caller picks the action with kind and must pass the two
 * objects in the order that action casts them.
 */
public final class ClickRouter implements View.OnClickListener {
    // Selects which of the bound click actions this instance runs.
    public final int kind;
    /**
     * Its runtime type must match the cast in the chosen branch, or onClick throws
     * ClassCastException on the first click.
     */
    public final Object first;
    /**
     * Same rule as first: the chosen branch casts it, so a mismatched type fails only when the
     * view is clicked.
     */
    public final Object second;

    @Override
    public final void onClick(View arg0) {
        // Kinds outside 0 to 9 return at once. Kind 0 has an empty case that falls out of the
        // switch into the code after it.
        switch (this.kind) {
            default: {
                return;
            }
            case 9: {
                StreamingFragment.StreamingHolder streamingHolder = (StreamingFragment.StreamingHolder) this.first;
                MediaItem2 mediaItem2 = (MediaItem2) this.second;
                // The fragment's context must be an Activity. It is finished first and then still
                // used to start StreamingetailsActivity with the item under the "movie" key.
                StreamingFragment streamingFragment = streamingHolder.fragment;
                ((Activity) streamingFragment.context).finish();
                Intent intent = new Intent(streamingFragment.context, StreamingetailsActivity.class);
                intent.putExtra("movie", mediaItem2);
                streamingFragment.context.startActivity(intent);
                return;
            }
            case 8: {
                // Opens settings from the series details screen, then dismisses the bound dialog.
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) this.first;
                Dialog dialog = (Dialog) this.second;
                int n = SerieDetailsActivity.NO_FLAG;
                serieDetailsActivity.startActivity(new Intent(serieDetailsActivity, SettingsActivity.class));
                dialog.dismiss();
                return;
            }
            // Three routes are tried in order: embed links go to EmbedActivity, links flagged as
            // supported hosts go through LinkDialogBuilder extraction, and every other link is
            // played directly in the current player.
            case 7: {
                PlayerFragment.PlayerHolder playerHolder = (PlayerFragment.PlayerHolder) this.first;
                Episode2 streamLink = (Episode2) this.second;
                int n = PlayerFragment.PlayerHolder.VIEW_TYPE;
                int embed = streamLink.getEmbed();
                PlayerFragment playerFragment = playerHolder.fragment;
                // An embed value of 1 wins even when supported hosts is also 1.
                if (embed == 1) {
                    String link = streamLink.getLink();
                    Intent intent = new Intent(playerFragment.playerContext, EmbedActivity.class);
                    intent.putExtra("link", link);
                    playerFragment.playerContext.startActivity(intent);
                } else if (streamLink.getSupportedHosts() == 1) {
                    LinkDialogBuilder linkDialogBuilder = new LinkDialogBuilder(playerFragment.playerContext);
                    // The key is copied into the static LinkDialogBuilder field only when the
                    // setting is non-null and ComponentHelper does not report it empty. Otherwise
                    // whatever static value was there before stays in place.
                    if (playerFragment.settingsManager.getSettings().getExtractorKey() != null && !ComponentHelper.isExtractorKeyEmpty(playerFragment.settingsManager)) {
                        LinkDialogBuilder.extractorKey = playerFragment.settingsManager.getSettings().getExtractorKey();
                    }
                    // Key and token are static fields, so they are shared by every
                    // LinkDialogBuilder, not only the one built here.
                    LinkDialogBuilder.extractorToken = AppConstants.EXTRACTOR_TOKEN;
                    // The callback is set before extract runs, so the extraction result can reach
                    // VideoCallback, which holds this row's holder and link.
                    linkDialogBuilder.callback = new VideoCallback(playerHolder, streamLink);
                    linkDialogBuilder.extract(streamLink.getLink());
                } else {
                    // Content id, source, subtitle label, video URI and quality come from the
                    // current player's controller. The new request keeps that data and swaps in
                    // this link's URL, server, header, user agent and DRM id.
                    String contentId = ((PlayerController) ((EasyPlexMainPlayer) playerFragment.playerContext).getPlayerController()).getContentId();
                    String playerSource = ((PlayerController) ((EasyPlexMainPlayer) playerFragment.playerContext).getPlayerController()).getPlayerSource();
                    String subsLabel = ((PlayerController) ((EasyPlexMainPlayer) playerFragment.playerContext).getPlayerController()).getSelectSubsLabel();
                    String videoUri = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) playerFragment.playerContext).getPlayerController()).getVideoUri());
                    // The request is also stored on the fragment before playback starts. The many
                    // null and zero arguments are positional, so they must line up with
                    // PlaybackRequest.create's parameter order.
                    PlaybackRequest playbackRequest = playerFragment.playbackRequest = PlaybackRequest.create(contentId, null, subsLabel, playerSource,
                            ((PlayerController) ((EasyPlexMainPlayer) playerFragment.playerContext).getPlayerController()).getQuality(),
                            streamLink.getLink(), videoUri, null, null, null, null, null, null, null, null, null, null, streamLink.getServer(), null,
                            null, 0, 0, null, null, 0.0F, streamLink.getHeader(), streamLink.getUserAgent(), streamLink.getDrmUuid());
                    ((EasyPlexMainPlayer) playerFragment.playerContext).startPlayback(playbackRequest);
                    ((EasyPlexMainPlayer) playerFragment.playerActivity).hideStreamLinks();
                }
                return;
            }
            case 6: {
                FavouriteSeriesListAdapter.FavouriteSeriesViewHolder favouriteSeriesViewHolder = (FavouriteSeriesListAdapter.FavouriteSeriesViewHolder) this.first;
                CastModel castModel = (CastModel) this.second;
                int n = FavouriteSeriesListAdapter.FavouriteSeriesViewHolder.VIEW_TYPE;
                FavouriteSeriesListAdapter favouriteSeriesListAdapter = favouriteSeriesViewHolder.adapter;
                // The dialog is built on the adapter's context, so it belongs to whatever screen
                // hosts the list.
                Dialog dialog = new Dialog(favouriteSeriesListAdapter.context);
                WindowManager.LayoutParams layoutParams = a0.p1_2.b(0,
                        androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_remove_movie_from_history, false));
                android.support.v4.media.b_2.i(dialog, layoutParams);
                // Gravity 80 is bottom and -1 is MATCH_PARENT, so the window fills the screen and
                // is anchored at the bottom.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                TextView titleView = (TextView) dialog.findViewById(R.id.movietitle);
                TextView overviewView = (TextView) dialog.findViewById(R.id.text_overview_label);
                titleView.setText(castModel.getTitle());
                // The prompt is the first string resource, a space, the title, and then the second
                // resource with nothing between the title and it.
                overviewView.setText(favouriteSeriesListAdapter.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + castModel.getTitle() + favouriteSeriesListAdapter.context.getString(R.string.from_your_lists));
                // The delete row gets an AdNetworkClickListener built from the holder, the title,
                // this dialog and code 1. Cancel and close get dismiss listeners with codes 8 and
                // 9.
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new AdNetworkClickListener(favouriteSeriesViewHolder, castModel, dialog, 1));
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissListener2(dialog, 8));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog, 9));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            }
            // Checks run in a fixed order: downloads disabled, storage permission missing, then
            // separate download links versus regular videos. Only the first check that applies
            // acts.
            case 5: {
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) this.first;
                MediaItem2 mediaItem2 = (MediaItem2) this.second;
                // An enableDownload setting of 0 shows the disabled message, and nothing else
                // happens on this click.
                if (movieDetailsActivity.appConfig.getSettings().getEnableDownload() == 0) {
                    DialogHelper.showNoDownloadDialog(movieDetailsActivity, movieDetailsActivity.getString(R.string.download_disabled));
                } else if (androidx.core.content.ContextCompat.checkSelfPermission(movieDetailsActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    androidx.core.app.ActivityCompat.requestPermissions(movieDetailsActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                } else if (movieDetailsActivity.appConfig.getSettings().getSeparateDownloadLinks() == 1) {
                    // A null or empty downloads list shows the no-stream message instead.
                    if (mediaItem2.getDownloads() != null && !mediaItem2.getDownloads().isEmpty()) {
                        String accessMode = movieDetailsActivity.appConfig.getSettings().getAccessMode();
                        // The access mode is matched as an exact string. A mode other than "Free",
                        // "PremuimOnly" or "WithAdsUnlock" leaves the click with no visible
                        // effect.
                        if ("Free".equals(accessMode)) {
                            movieDetailsActivity.showDownloadsDialog(mediaItem2);
                        } else if ("PremuimOnly".equals(accessMode)) {
                            // Premium values 1 and 0 both open the downloads dialog when z_2.c on
                            // the user repository returns 1. For example, premium 1 with a result
                            // of 0 falls through to the premium dialog.
                            if (mediaItem2.getPremium() == 1 && androidx.appcompat.app.z_2.c(movieDetailsActivity.userRepository) == 1) {
                                movieDetailsActivity.showDownloadsDialog(mediaItem2);
                            } else if (mediaItem2.getPremium() == 0 && androidx.appcompat.app.z_2.c(movieDetailsActivity.userRepository) == 1) {
                                movieDetailsActivity.showDownloadsDialog(mediaItem2);
                            } else {
                                DialogHelper.showPremiumDialog(movieDetailsActivity);
                            }
                        } else if ("WithAdsUnlock".equals(accessMode)) {
                            if (mediaItem2.getPremium() == 1 && androidx.appcompat.app.z_2.c(movieDetailsActivity.userRepository) == 1) {
                                movieDetailsActivity.showDownloadsDialog(mediaItem2);
                            } else if (mediaItem2.getPremium() == 0 && androidx.appcompat.app.z_2.c(movieDetailsActivity.userRepository) == 1) {
                                movieDetailsActivity.showDownloadsDialog(mediaItem2);
                            } else if (movieDetailsActivity.appConfig.getSettings().getWebViewAds() == 1) {
                                Dialog dialog = new Dialog(movieDetailsActivity);
                                // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested
                                // before setContentView.
                                dialog.requestWindowFeature(1);
                                dialog.setContentView(R.layout.episode_webview);
                                dialog.setCancelable(false);
                                WindowManager.LayoutParams layoutParams = a0.p1_2.b(0, dialog.getWindow());
                                android.support.v4.media.b_2.i(dialog, layoutParams);
                                layoutParams.gravity = 80;
                                layoutParams.width = -1;
                                layoutParams.height = -1;
                                movieDetailsActivity.timer = new AdCountdownTimer(movieDetailsActivity, dialog, mediaItem2).start();
                                dialog.show();
                                dialog.getWindow().setAttributes(layoutParams);
                            } else {
                                movieDetailsActivity.showSubscribeDialog(mediaItem2, false);
                            }
                        }
                    } else {
                        DialogHelper.showNoDownloadDialog(movieDetailsActivity, movieDetailsActivity.getString(R.string.about_no_stream_download));
                    }
                } else if (mediaItem2.getVideos() != null && !mediaItem2.getVideos().isEmpty()) {
                    String accessMode = movieDetailsActivity.appConfig.getSettings().getAccessMode();
                    if ("Free".equals(accessMode)) {
                        movieDetailsActivity.showDownloadsDialog(mediaItem2);
                    } else if ("PremuimOnly".equals(accessMode)) {
                        if (mediaItem2.getPremium() == 1 && androidx.appcompat.app.z_2.c(movieDetailsActivity.userRepository) == 1) {
                            movieDetailsActivity.showDownloadsDialog(mediaItem2);
                        } else if (mediaItem2.getPremium() == 0 && androidx.appcompat.app.z_2.c(movieDetailsActivity.userRepository) == 1) {
                            movieDetailsActivity.showDownloadsDialog(mediaItem2);
                        } else {
                            DialogHelper.showPremiumDialog(movieDetailsActivity);
                        }
                    } else if ("WithAdsUnlock".equals(accessMode)) {
                        if (mediaItem2.getPremium() == 1 && androidx.appcompat.app.z_2.c(movieDetailsActivity.userRepository) == 1) {
                            movieDetailsActivity.showDownloadsDialog(mediaItem2);
                        } else if (mediaItem2.getPremium() == 0 && androidx.appcompat.app.z_2.c(movieDetailsActivity.userRepository) == 1) {
                            movieDetailsActivity.showDownloadsDialog(mediaItem2);
                        } else {
                            movieDetailsActivity.showSubscribeDialog(mediaItem2, false);
                        }
                    }
                } else {
                    DialogHelper.showNoDownloadDialog(movieDetailsActivity, movieDetailsActivity.getString(R.string.about_no_stream_download));
                }
                return;
            }
            case 4: {
                TopTenAdapter.TopTenViewHolder topTenViewHolder = (TopTenAdapter.TopTenViewHolder) this.first;
                MediaItem2 mediaItem2 = (MediaItem2) this.second;
                int n = TopTenAdapter.TopTenViewHolder.VIEW_TYPE;
                // Opens AnimeDetailsActivity from the adapter's context, with the bound item under
                // the "movie" key.
                Intent intent = new Intent(topTenViewHolder.adapter.context, AnimeDetailsActivity.class);
                intent.putExtra("movie", mediaItem2);
                topTenViewHolder.adapter.context.startActivity(intent);
                return;
            }
            case 3: {
                CasterAdapter.CasterViewHolder casterViewHolder = (CasterAdapter.CasterViewHolder) this.first;
                Caster caster = (Caster) this.second;
                int n = CasterAdapter.CasterViewHolder.VIEW_TYPE;
                // Opens CastDetailsActivity with the bound cast entry under the "cast" key.
                Intent intent = new Intent(casterViewHolder.adapter.context, CastDetailsActivity.class);
                intent.putExtra("cast", caster);
                casterViewHolder.adapter.context.startActivity(intent);
                return;
            }
            case 2: {
                DownloadListAdapter.DownloadHolder downloadHolder = (DownloadListAdapter.DownloadHolder) this.first;
                DownloadItem downloadItem = (DownloadItem) this.second;
                int n = DownloadListAdapter.DownloadConstants.VIEW_TYPE;
                // The popup is anchored at the clicked view. Menu selections go to an h0_2
                // listener built with code 2, the holder and the download item.
                androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(arg0.getContext(), arg0);
                popupMenu.getMenuInflater().inflate(R.menu.download_item_popup, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new com.applovin.exoplayer2.a.h0_2(2, downloadHolder, downloadItem));
                popupMenu.show();
                return;
            }
            case 1: {
                // Handles a tap on a file picker row. The ".." entry moves up one directory, a
                // type 0 entry opens that child, and a type 1 entry is returned as the chosen file
                // when show mode is 0.
                FileManagerAdapter.FileHolder fileHolder = (FileManagerAdapter.FileHolder) this.first;
                FileEntry fileEntry = (FileEntry) this.second;
                int n = FileManagerAdapter.VIEW_TYPE;
                // A null holder makes the click a no-op. Otherwise the holder itself is used as
                // the FileManagerDialog.
                if (fileHolder == null) return;
                FileManagerDialog dialog = (FileManagerDialog) fileHolder;
                if (!fileEntry.name.equals("..")) {
                    String name = fileEntry.name;
                    int type = fileEntry.type;
                    if (type == 0) {
                        // openChild can throw SecurityException or IOException. The first shows
                        // the permission error; the second is logged under the FileManagerDialog
                        // tag and shown in an error dialog.
                        try {
                            dialog.viewModel.openChild(name);
                            return;
                        }
                        catch (SecurityException securityException) {
                            dialog.showPermissionDeniedError();
                            return;
                        }
                        catch (IOException iOException) {
                            Log.e("FileManagerDialog", Log.getStackTraceString(iOException));
                            dialog.showErrorDialog(iOException);
                            return;
                        }
                    }
                    // Types other than 0 and 1 are ignored, and a file is picked only when show
                    // mode is 0.
                    if (type != 1) return;
                    if (dialog.viewModel.config.showMode != 0) return;
                    // onFileChosen runs before the result is built, so it runs even when the
                    // readability check below fails.
                    dialog.onFileChosen();
                    Intent intent = new Intent();
                    try {
                        String path = dialog.viewModel.currentPath.get();
                        Uri uri;
                        if (path == null) {
                            uri = null;
                        } else {
                            File file = new File(path, name);
                            if (!file.canRead()) {
                                throw new SecurityException("Permission denied");
                            }
                            uri = Uri.fromFile(file);
                        }
                        intent.setData(uri);
                    }
                    catch (SecurityException securityException) {
                        dialog.showPermissionDeniedError();
                        return;
                    }
                    // Result code -1 matches Activity.RESULT_OK. The result carries the file URI,
                    // and the picker then finishes.
                    dialog.setResult(-1, intent);
                    dialog.finish();
                    return;
                }
                // The ".." entry opens the parent of the current path, so "/sdcard/Movies" opens
                // "/sdcard". A null path does nothing, an unreadable parent throws, and any
                // IOException or SecurityException shows the permission error.
                try {
                    String path = dialog.viewModel.currentPath.get();
                    if (path == null) return;
                    File file = new File(path);
                    if (!file.getParentFile().canRead()) {
                        throw new SecurityException("Permission denied");
                    }
                    dialog.viewModel.openDirectory(file.getParent());
                }
                catch (java.io.IOException | SecurityException securityException) {
                    dialog.showPermissionDeniedError();
                }
                return;
            }
            case 0: {
            }
        }
        // Kind 0 opens settings from the streaming source adapter's context, then dismisses the
        // bound dialog.
        StreamingSourceAdapter.StreamingSourceHolder streamingSourceHolder = (StreamingSourceAdapter.StreamingSourceHolder) this.first;
        Dialog dialog = (Dialog) this.second;
        StreamingSourceAdapter streamingSourceAdapter = streamingSourceHolder.adapter;
        streamingSourceAdapter.context.startActivity(new Intent(streamingSourceAdapter.context, SettingsActivity.class));
        dialog.dismiss();
    }

    /**
     * Stores the code and both objects unchanged. Nothing is checked until onClick casts them.
     */
    public ClickRouter(int arg0, Object object, Object object2) {
        this.kind = arg0;
        this.first = object;
        this.second = object2;
    }
}
