/*
 * Handles a pick in the list of stream links for a MediaItem2 and starts the stream in one of
 * three ways. If a cast session is connected, the link is cast. If external players are enabled in
 * settings, a bottom dialog with four player choices appears, each wired to its own listener with
 * the links and the picked index. Otherwise, a playback request is built and the
 * EasyPlexMainPlayer activity starts. The many fields are playback metadata captured when the list
 * was created and are only passed through.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import dialogs.DialogUtils;
import media.MediaItem2;
import series.Episode;
import app.episode.Episode2;
import links.StreamLink;
import seasons.SeasonGroup;
import playback.PlaybackRequest;
import app.ui.listeners.DialogDismissClickListener;
import app.ui.listeners.StreamActionListener;

public final class StreamSourceClickListener implements DialogInterface.OnClickListener {
    /**
     * May be null; a null or disconnected session skips casting.
     */
    public final CastSession castSession;
    public final String imdbId;
    public final Integer startPosition;
    public final ArrayList links;
    public final QualitySelectionCallback2 owner;
    public final Integer endPosition;
    public final MediaItem2 movie;
    /**
     * Index into the server links of the first server group. It supplies the episode name, episode
     * id and extra flag, id and URI, while the dialog's itemPosition picks the URL. For example,
     * episodeIndex 1 with itemPosition 0 uses the second server link's metadata and the first
     * StreamLink's URL.
     */
    public final int episodeIndex;
    public final String language;
    public final String name;
    public final String season;
    public final String path;
    public final Integer key1;
    public final String host;
    public final String mediaKey;
    public final String quality;
    public final String subtitle;
    public final String tmdbId;
    public final float    volume;

    public StreamSourceClickListener(
            QualitySelectionCallback2 owner,
            CastSession castSession,
            MediaItem2 movie,
            ArrayList links,
            int episodeIndex,
            String name,
            String language,
            String season,
            Integer key,
            String imdbId,
            String tmdbId,
            String mediaKey,
            String host,
            String path,
            String quality,
            String subtitle,
            Integer startPosition,
            Integer endPosition,
            float volume
    ) {
        this.owner = owner;
        this.castSession = castSession;
        this.movie = movie;
        this.links = links;
        this.episodeIndex = episodeIndex;
        this.name = name;
        this.language = language;
        this.season = season;
        this.key1 = key;
        this.imdbId = imdbId;
        this.tmdbId = tmdbId;
        this.mediaKey = mediaKey;
        this.host = host;
        this.path = path;
        this.quality = quality;
        this.subtitle = subtitle;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.volume = volume;
    }

    @Override
    public final void onClick(DialogInterface dialog, int itemPosition) {
        // The download handler behind the owning callback; its outer controller supplies context,
        // repository, playerHost and the mediaKey slot.
        DownloadController.DownloadHandler handler = this.owner.owner;
        CastSession session = this.castSession;
        if (session != null && session.isConnected()) {
            MediaItem2 movieRef = this.movie;
            // Casting uses the first server group of the first season group as the episode, plus
            // the URL of the picked link.
            handler.startCasting((Episode) ((SeasonGroup) movieRef.getSeasonGroups().get(0)).getServerGroups().get(0), session, ((StreamLink) links.get(itemPosition)).url, movieRef);
        } else if (handler.outer.repository.getSettings().getEnableExternalPlayers() == 1) {
            Dialog videoPlayerDialog = new Dialog(handler.outer.context);
            WindowManager.LayoutParams params = DialogUtils.prepare(0,
                    androidx.activity.result.e_2.f(videoPlayerDialog, 1, R.layout.dialog_bottom_stream, false));
            android.support.v4.media.b_2.i(videoPlayerDialog, params);
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            LinearLayout vlc = (LinearLayout) videoPlayerDialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = (LinearLayout) videoPlayerDialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexPlayer = (LinearLayout) videoPlayerDialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = (LinearLayout) videoPlayerDialog.findViewById(R.id.webCast);

            // Each choice gets the same links, picked index and dialog, so it can close the dialog
            // and play the same stream. The mode codes 2, 2 and 6 pick behaviour inside those
            // listeners.
            vlc.setOnClickListener(new AdDialogClickListener(this.owner, this.links, itemPosition, this.movie, videoPlayerDialog, 2));
            mxPlayer.setOnClickListener(new EasyPlexClickListener2(this.owner, this.links, itemPosition, this.movie, videoPlayerDialog, 2));
            webCast.setOnClickListener(new StreamActionListener(itemPosition, 6, videoPlayerDialog, this.owner, this.movie, this.links));
            // The in-app choice receives every piece of captured metadata and the dialog, unlike
            // the three lighter listeners.
            easyplexPlayer.setOnClickListener(new PlayClickListener(this.owner, this.movie, this.episodeIndex, this.name, this.language, this.links, itemPosition, this.season, this.key1, this.imdbId, this.tmdbId, this.mediaKey, this.host, this.path, this.quality, this.subtitle, this.startPosition, this.endPosition, this.volume, videoPlayerDialog));
            videoPlayerDialog.show();
            videoPlayerDialog.getWindow().setAttributes(params);
            // The close button is wired with mode 8 after the dialog is first shown.
            videoPlayerDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(videoPlayerDialog, 8));
            videoPlayerDialog.show();
            videoPlayerDialog.getWindow().setAttributes(params);
        } else {
            MediaItem2 movieCopy = this.movie;
            // The request is stored on the controller's mediaKey field before the activity starts,
            // and the same object is passed as the easyplex_media_key extra.
            handler.outer.mediaKey = PlaybackRequest.create(movieCopy.getId(), null,
                    ((Episode2) ((Episode) ((SeasonGroup) movieCopy.getSeasonGroups().get(0)).getServerGroups().get(0)).getServerLinks().get(episodeIndex)).getName(),
                    name, language, ((StreamLink) links.get(itemPosition)).url, season, null, key1, imdbId, tmdbId, mediaKey, host, path, null, quality, movieCopy.getPremium(),
                    ((Episode2) ((Episode) ((SeasonGroup) movieCopy.getSeasonGroups().get(0)).getServerGroups().get(0)).getServerLinks().get(episodeIndex)).getEpisodeId(),
                    null, subtitle, startPosition, endPosition, handler.outer.playerHost, movieCopy.getName(), volume,
                    ((Episode2) ((Episode) ((SeasonGroup) movieCopy.getSeasonGroups().get(0)).getServerGroups().get(0)).getServerLinks().get(episodeIndex)).getExtraFlag(),
                    ((Episode2) ((Episode) ((SeasonGroup) movieCopy.getSeasonGroups().get(0)).getServerGroups().get(0)).getServerLinks().get(episodeIndex)).getExtraId(),
                    ((Episode2) ((Episode) ((SeasonGroup) movieCopy.getSeasonGroups().get(0)).getServerGroups().get(0)).getServerLinks().get(episodeIndex)).getExtraUri());
            // The movie is sent too, so the player has both the request and the full media object.
            Intent intent = new Intent(handler.outer.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", handler.outer.mediaKey);
            intent.putExtra("movie", this.movie);
            handler.outer.context.startActivity(intent);
        }
    }
}
