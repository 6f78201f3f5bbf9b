/*
 * Restarts the player with a fresh PlaybackRequest built from the controller's current state once
 * a subtitle chosen through SubtitleSelectionCallback is in place. It reads the label of the
 * subtitle at the given index, rebuilds and stores the request, restarts playback, then
 * initialises the controls again and sets the label.
 */
package app.player.callbacks;

import android.net.Uri;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.ads3.ViewUtils;
import playback.PlaybackRequest;
import app.subtitles.SubtitleFile;
import player.PlayerController;

public final class VttLoadTask implements Runnable {
    public final SubtitleSelectionCallback owner;
    public final List subtitles;
    public final int index;

    @Override
    public final void run() {
        EasyPlexMainPlayer player = this.owner.player;
        String uri = "file:///storage/emulated/0/Android/data/" + player.getPackageName() + "/files/data/1.vtt";
        final String subsLabel = ((SubtitleFile) subtitles.get(index)).getLabel();
        String id = ((PlayerController) player.getController()).getContentId();
        String title = subsLabel;
        String streamSlug = ((PlayerController) player.getController()).getPlayerSource();
        String imdbId = ((PlayerController) player.getController()).getSelectSubsLabel();
        String videoId = String.valueOf(((PlayerController) player.getController()).getVideoUri());
        // The eighth slot receives String.valueOf of the result of ViewUtils.getDuration for the
        // 1.vtt URI. Unlike SrtLoadTask, the server slot is null and the volume slot is 0.0f
        // instead of controller values.
        player.playbackRequest = PlaybackRequest.create(
                id, title, imdbId, streamSlug,
                ((PlayerController) player.getController()).getQuality(),
                String.valueOf(((PlayerController) player.getController()).getPosterUri()),
                videoId,
                String.valueOf(ViewUtils.getDuration(player, Uri.parse(uri))),
                null, null, null, null, null, null, null, null, null,
                ((PlayerController) player.getController()).episodeIndex.get(),
                ((PlayerController) player.getController()).getStreamId(),
                ((PlayerController) player.getController()).getNextTitle(),
                ((PlayerController) player.getController()).playCount.get(),
                ((PlayerController) player.getController()).introEndSeconds.get(),
                ((PlayerController) player.getController()).getMediaType(),
                null, 0.0f,
                ((PlayerController) player.getController()).getSourceUrl(),
                ((PlayerController) player.getController()).getUserAgent(),
                ((PlayerController) player.getController()).retryCount.get());
        // Playback is restarted before initControls and setSubtitlesLabel, so the label is set
        // after the controls have been initialised again.
        player.restartPlayback(player.playbackRequest);
        ((PlayerController) player.getController()).initControls();
        ((PlayerController) player.getController()).setSubtitlesLabel(subsLabel);
    }

    public VttLoadTask(SubtitleSelectionCallback owner, List subtitles, int index) {
        this.owner = owner;
        this.subtitles = subtitles;
        this.index = index;
    }
}
