/*
 * Receives the episode stream response from an RxJava chain and decides how to start playback of
 * its first episode. When the remote settings allow source selection, it lists the server of every
 * video in a dialog and leaves the choice to QualityDialogClick. Otherwise it uses the first
 * video: embed links open EmbedActivity, and supported-host links go through a link dialog whose
 * callback is QualityOpenCallback. Any other link goes to the connected Cast session or to
 * SerieDetailsActivity.launchPlayer. castStream, the hook required by StreamRequest, sends links
 * into the same Cast path, which builds the media info and shows a queue menu anchored in the
 * screen's layout.
 */
package com.telsavo.ui.seriedetails;

import media.AnimeModel;
import media.MediaItem2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import app.episodes.QualityDialogClick;

import app.model.HomeResponse;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import queue.CastQueueManager;

import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps the screen, episode record and serie in its own fields. Through the super call it also
 * puts them in the ActivityHolder fields that the link callbacks read.
 */
public final class PlaybackChoiceObserver extends SerieDetailsActivity.StreamRequest implements Observer {

    public final SerieDetailsActivity activity;
    public final AnimeModel anime;
    public final MediaItem2 media;

    @Override
    public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable s) {
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public final void onNext(@NotNull Object item) {
        // Every branch below reads only the first episode of the response, and direct play reads
        // only that episode's first video.
        HomeResponse response = (HomeResponse) item;
        if (activity.remoteConfig.getSettings().getAllowSourceSelection() == 1) {
            // The array is sized to the video count so that row i of the dialog matches video i of
            // the response. For example, three videos give three rows in the same order.
            String[] qualities = new String[response.getEpisodes().get(0).getVideos().size()];
            for (int i = 0; i < response.getEpisodes().get(0).getVideos().size(); i++) {
                String quality = String.valueOf(response.getEpisodes().get(0).getVideos().get(i).getServer());
                qualities[i] = quality;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.source_quality);
            // The dialog can be cancelled, and backing out of it starts nothing.
            builder.setCancelable(true);
            // QualityDialogClick receives this observer together with the response, the episode
            // record and the serie; what follows a tap is decided there.
            builder.setItems(qualities, new QualityDialogClick(this, response, anime, media));
            builder.show();

        } else {
            // The flags are checked in order: embed first, then supported hosts. A video with both
            // flags set to 1 therefore opens as an embed.
            if (response.getEpisodes().get(0).getVideos().get(0).getEmbed() ==1) {
                Intent intent = new Intent(activity, EmbedActivity.class);
                intent.putExtra("link", response.getEpisodes().get(0).getVideos().get(0).getLink());
                activity.startActivity(intent);

            }else if(response.getEpisodes().get(0).getVideos().get(0).getSupportedHosts() ==1) {
                resolver.LinkDialogBuilder dialog = new resolver.LinkDialogBuilder(activity);
                // The callback is attached before show so it is in place when the dialog reports a
                // result.
                dialog.callback = new QualityOpenCallback(this, response);
                dialog.show(response.getEpisodes().get(0).getVideos().get(0).getLink());

            } else {

                // Reads the activity's castSession, which CastSessionListener keeps current.
                // showQueuePopup2 checks the shared CastContext session again before using it.
                if (activity.castSession!= null && activity.castSession.isConnected()) {
                    showQueuePopup2(response, response.getEpisodes().get(0).getVideos().get(0).getLink());
                } else {
                    SerieDetailsActivity.launchPlayer(activity, anime, response, media);
                }
            }
        }
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void castStream(@NotNull HomeResponse response, String link) {
        // The Cast path for a link handed back by a callback is the same as the one used for
        // direct links.
        showQueuePopup2(response, link);
    }

    //cast helper
    public final void showQueuePopup2(@NotNull HomeResponse response, String linkUrl) {
        // The title and the subtitle both get the episode name, and the stream link itself is
        // added as the artwork image.
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

        movieMetadata.putString(MediaMetadata.KEY_TITLE, response.getEpisodes().get(0).getName());
        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, response.getEpisodes().get(0).getName());
        movieMetadata.addImage(new WebImage(Uri.parse(linkUrl)));
        MediaInfo selectedMedia = new MediaInfo.Builder(linkUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setMetadata(movieMetadata)
                .build();

        // Re-reads the session from the shared CastContext instead of relying on the activity's
        // field. If the session is gone, it logs and returns without showing a menu.
        CastContext castContext = CastContext.getSharedInstance(activity);
        CastSession castSession = castContext.getSessionManager().getCurrentCastSession();
        if (castSession == null || !castSession.isConnected()) {
            timber.log.Timber.tag(SerieDetailsActivity.class.getSimpleName())
                    .d("showQueuePopup(): not connected to a cast device");
            return;
        }
        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            timber.log.Timber.tag(SerieDetailsActivity.class.getSimpleName())
                    .d("showQueuePopup(): null RemoteMediaClient");
            return;
        }
        final CastQueueManager queueManager = CastQueueManager.getInstance(activity);
        // The queue state is read once here, so the menu chosen below reflects the queue at the
        // moment of the call.
        final boolean isQueueDetached = queueManager.detachedQueue;

        PopupMenu popup = new PopupMenu(activity, activity.binding.popupAnchor);
        // A detached or empty queue gets the detached menu. For example, an attached queue holding
        // 3 items gets popup_add_to_queue.
        popup.getMenuInflater().inflate(
                (isQueueDetached || queueManager.getCount() == 0) ? R.menu.detached_popup_add_to_queue :
                        R.menu.popup_add_to_queue,
                popup.getMenu());
        // The listener is handed the built media info and the remote client, which are what a
        // chosen menu action acts on.
        popup.setOnMenuItemClickListener(new app.ui.listeners2.CastQueueMenuListener(0,
                activity, selectedMedia, remoteMediaClient));
        popup.show();
    }
    public PlaybackChoiceObserver(AnimeModel anime, MediaItem2 media, SerieDetailsActivity serieDetailsActivity) {
        // The same three values go up to StreamRequest, so cacheHelper and callbackHandler hold
        // the episode record and the serie.
        super(serieDetailsActivity, anime, media);
        this.activity = serieDetailsActivity;
        this.anime = anime;
        this.media = media;
    }


}
