/*
 * Restarts the player with a fresh PlaybackRequest that adds the extracted 1.srt subtitle, taking
 * every other field from the controller's current state. PlayerDialogClickListener schedules it
 * five seconds after a subtitle was picked. It reads the label of the subtitle at the given index,
 * rebuilds and stores the request, restarts playback, then initialises the controls again and
 * shows the label.
 */
package app.player.callbacks;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import playback.PlaybackRequest;
import app.subtitles.SubtitleFile;
import player.PlayerController;

public final class SrtLoadTask implements Runnable {
    public final SrtSelectionCallback owner;
    public final List subtitles;
    public final int index;

    @Override
    public final void run() {
        EasyPlexMainPlayer player = this.owner.player;
        String uri = "file:///storage/emulated/0/Android/data/" + player.getPackageName() + "/files/data/1.srt";
        final String subsLabel = ((SubtitleFile) subtitles.get(index)).getLabel();
        String id = ((PlayerController) player.getController()).getContentId();
        String title = subsLabel;
        String streamSlug = ((PlayerController) player.getController()).getPlayerSource();
        String imdbId = ((PlayerController) player.getController()).getSelectSubsLabel();
        String videoId = String.valueOf(((PlayerController) player.getController()).getVideoUri());
        // The subtitle label fills the title slot and the file URI fills the eighth slot, while
        // server, volume level, source URL, user agent and retry count are carried over from the
        // controller.
        player.playbackRequest = PlaybackRequest.create(
                id, title, imdbId, streamSlug,
                ((PlayerController) player.getController()).getQuality(),
                String.valueOf(((PlayerController) player.getController()).getPosterUri()),
                videoId,
                uri,
                null, null, null, null, null, null, null, null, null,
                ((PlayerController) player.getController()).episodeIndex.get(),
                ((PlayerController) player.getController()).getStreamId(),
                ((PlayerController) player.getController()).getNextTitle(),
                ((PlayerController) player.getController()).playCount.get(),
                ((PlayerController) player.getController()).introEndSeconds.get(),
                ((PlayerController) player.getController()).getMediaType(),
                ((PlayerController) player.getController()).getServer(),
                ((PlayerController) player.getController()).volumeLevel.get(),
                ((PlayerController) player.getController()).getSourceUrl(),
                ((PlayerController) player.getController()).getUserAgent(),
                ((PlayerController) player.getController()).retryCount.get());
        // Playback is restarted before initControls and setSubtitlesLabel, so the label is applied
        // after the controls have been initialised again.
        player.restartPlayback(player.playbackRequest);
        ((PlayerController) player.getController()).initControls();
        ((PlayerController) player.getController()).setSubtitlesLabel(subsLabel);
    }

    public SrtLoadTask(SrtSelectionCallback owner, List subtitles, int index) {
        this.owner = owner;
        this.subtitles = subtitles;
        this.index = index;
    }
}
