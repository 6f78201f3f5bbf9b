/*
 * Handles a pick in a stream-link dialog: the tapped row i selects a StreamLink from links, and
 * kind picks one of three jobs. Kind 0 builds a PlaybackRequest for a media item and starts it on
 * the main player. Kind 1 adds a download for an episode. Any other kind either casts, shows a
 * chooser sheet of players or opens the player, depending on the Cast session and the external
 * player setting. The listener, media and extra fields are cast to the types that kind expects.
 */
package app.player.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import media.AnimeModel;
import media.MediaItem2;
import dialogs.DialogUtils;
import app.ads.ClickActionListener;
import app.cast.ui.EmbedPlayerHost;
import app.cast.ui.IndexedPlayerClickListener;
import app.cast.ui.StreamLinkCallback;
import app.episodes.ServerLinkCallback;
import app.model.HomeResponse;
import app.ui.listeners.DialogChoiceClickListener;
import app.ui.listeners.RewardedAdClickListener2;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.framework.CastSession;
import series.Episode;
import app.episode.Episode2;
import resolver.LinkDialogBuilder;
import playback.PlaybackRequest;
import links.StreamLink;

import java.util.ArrayList;
import java.util.List;

public final class StreamDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Resolved links in the order shown in the dialog, so row i maps to links.get(i).
     */
    public final ArrayList links;
    /**
     * A media item for kind 0, an episode for kind 1, a home response otherwise.
     */
    public final Object media;

    /**
     * The server name for kind 0, a list of videos for kind 1, an anime model otherwise.
     */
    public final Object extra;
    /**
     * Fixed at construction, unlike the row index i: passed into the request for kind 0, picks the
     * video from the list for kind 1, and is handed on as the selected index otherwise.
     */
    public final int index;

    public final int kind;

    public final LinkDialogBuilder.ClickHandlerBase listener;

    public StreamDialogClickListener(LinkDialogBuilder.ClickHandlerBase clickHandlerBase, Object obj, ArrayList arrayList, Object obj2, int i, int i2) {
        this.kind = i2;
        this.listener = clickHandlerBase;
        this.media = obj;
        this.links = arrayList;
        this.extra = obj2;
        this.index = i;
    }

    /**
     * Shortcut for kind 0 with a PlayerQualityCallback, where extra is the server name.
     */
    public StreamDialogClickListener(PlayerQualityCallback playerQualityCallback, MediaItem2 mediaItem, String str, ArrayList arrayList, int i) {
        this.kind = 0;
        this.listener = playerQualityCallback;
        this.media = mediaItem;
        this.extra = str;
        this.links = arrayList;
        this.index = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList arrayList = this.links;
        int type = this.kind;
        Object obj = this.extra;
        Object obj2 = this.media;
        LinkDialogBuilder.ClickHandlerBase clickHandlerBase = this.listener;
        switch (type) {
            case 0: {
                PlayerQualityCallback playerQualityCallback = (PlayerQualityCallback) clickHandlerBase;
                MediaItem2 mediaItem = (MediaItem2) obj2;
                String str = (String) obj;
                int requestIndex = this.index;
                String phone_id = String.valueOf(mediaItem.getId());
                String content_id = String.valueOf(mediaItem.getId());
                String quality = mediaItem.getName();
                // The URL is the only value taken from the tapped link.
                String m3u8_url = ((links.StreamLink) arrayList.get(i)).url;
                String poster_url = mediaItem.getPosterPath();
                String video_url = mediaItem.getBackdropPath();
                String referer_url = mediaItem.getImdbId();
                EasyPlexMainPlayer easyPlexMainPlayer = playerQualityCallback.player;
                // The source URL, user agent and retry count come from the media item's first
                // video, whichever link was tapped; the request is stored on the player before
                // startStream uses it.
                easyPlexMainPlayer.startStream(easyPlexMainPlayer.playbackRequest = PlaybackRequest.create(phone_id, content_id, str, "0", quality, m3u8_url, poster_url, null, null, null,
                        null, null, null, null, null, null,
                        null, requestIndex, video_url, referer_url,
                        ((player.PlayerController) easyPlexMainPlayer.getPlayerController()).playCount.get(), ((player.PlayerController) easyPlexMainPlayer.getPlayerController()).introEndSeconds.get(),
                        easyPlexMainPlayer.mediaType, null, mediaItem.getVoteAverage(),
                        mediaItem.getVideos().get(0).getSourceUrl(),
                        mediaItem.getVideos().get(0).getUserAgent(), mediaItem.getVideos().get(0).getRetryCount()));
                return;
            }
            case 1: {
                ServerLinkCallback episodeListener = (ServerLinkCallback) clickHandlerBase;
                Episode episode = (Episode) obj2;
                List list = (List) obj;
                String linkUrl = ((links.StreamLink) arrayList.get(i)).url;
                // The video comes from this.index while the link URL comes from row i, so both
                // must be valid positions in their lists.
                Episode2 episode2 = (Episode2) list.get(this.index);
                episodeListener.host.addDownload(episode, linkUrl, episode2);
                return;
            }
            default: {
                StreamLinkCallback streamLinkCallback = (StreamLinkCallback) clickHandlerBase;
                HomeResponse homeResponse = (HomeResponse) obj2;
                AnimeModel animeModel = (AnimeModel) obj;
                int selectedIndex = this.index;

                EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect intentLauncher = streamLinkCallback.owner;
                CastSession mCastSession = androidx.appcompat.app.z_2.d(intentLauncher.handler.host.context);
                EmbedPlayerHost.ConfirmHandler confirmHandler = intentLauncher.handler;
                // A connected Cast session takes priority over the external player setting.
                if (mCastSession != null && mCastSession.isConnected()) {
                    // The label of the handler's current selection travels with the tapped URL.
                    EmbedPlayerHost.startCast(confirmHandler.host, homeResponse, ((links.StreamLink) arrayList.get(i)).url, mCastSession, confirmHandler.selection.label, animeModel);
                } else if (confirmHandler.host.settingsManager.getSettings().getExternalPlayerChoice() == 1) {
                    // Setting 1 shows a bottom sheet of four players; each listener gets the
                    // callback, the links, row i and the dialog.
                    Dialog dialog = new Dialog( confirmHandler.host.context);
                    WindowManager.LayoutParams params = DialogUtils.copyWindowAttributes( 0, androidx.activity.result.e_2.f( dialog, 1, R.layout.dialog_bottom_stream, false));
                    android.support.v4.media.b_2.i( dialog, params);
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    ((LinearLayout) dialog.findViewById( R.id.vlc)).setOnClickListener( new RewardedAdClickListener2(streamLinkCallback, arrayList, i, homeResponse, dialog, 11));
                    ((LinearLayout) dialog.findViewById( R.id.mxPlayer)).setOnClickListener( new DialogChoiceClickListener(streamLinkCallback, arrayList, i, homeResponse, dialog, 13));
                    ((LinearLayout) dialog.findViewById( R.id.webCast)).setOnClickListener( new ClickActionListener(i, 11, dialog,
                            streamLinkCallback, homeResponse, arrayList));
                    ((LinearLayout) dialog.findViewById( R.id.easyplexPlayer)).setOnClickListener( new IndexedPlayerClickListener(streamLinkCallback, homeResponse, animeModel, selectedIndex, arrayList, i, dialog));
                    // The dialog is shown before the params are applied, then the close button is
                    // bound with the same params.
                    dialog.show();
                    dialog.getWindow().setAttributes( params);
                    DialogUtils.bindCloseButton( dialog, 21, dialog.findViewById( R.id.bt_close), params);
                } else {
                    // Otherwise the tapped URL goes straight to openPlayer with the anime model
                    // and selected index.
                    EmbedPlayerHost.ConfirmHandler.openPlayer( confirmHandler, homeResponse, animeModel, selectedIndex, ((StreamLink) arrayList.get(i)).url);
                }
                return;
            }
        }
    }
}
