/*
 * Restarts the current stream with a subtitle chosen from a list, building a new PlaybackRequest
 * mostly from the player controller's current values. The subtitle file is a fixed local path,
 * while the label at index names it. After startStreamWithSubtitle runs, the controls are reset
 * and the controller's subtitle label is updated.
 */
package app.player.callbacks;

import android.net.Uri;

import app.ads3.ViewUtils;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import playback.PlaybackRequest;
import java.util.List;
import player.PlayerController;
import app.subtitles.SubtitleFile;

public final class SubtitleRunnable implements Runnable {
    /**
     * Position of the chosen entry in subtitles, whose elements are SubtitleFile objects.
     */
    public final int index;

    public final SubtitleSelectionCallback owner;

    public final List subtitles;

    public SubtitleRunnable(SubtitleSelectionCallback iMediaFragment, List list, int i) {
        this.owner = iMediaFragment;
        this.subtitles = list;
        this.index = i;
    }

    @Override
    public final void run() {
        EasyPlexMainPlayer mainPlayer = this.owner.player;

        // The path is the same for every subtitle: a data folder under the app's external files
        // directory, with the file name 1.srt.
        String subtitle_url = "file:///storage/emulated/0/Android/data/" + mainPlayer.getPackageName() + "/files/data/" + "1" + ".srt";
        String subtitle_label = ((SubtitleFile) subtitles.get(index)).getLabel();

        // subtitle_url2 holds the label, not a URL; it is the second request argument and later
        // becomes the controller's subtitle label.
        String subtitle_url2 = subtitle_label;
        String content_id = ((PlayerController) mainPlayer.getPlayerController()).getContentId();
        String player_source = ((PlayerController) mainPlayer.getPlayerController()).getPlayerSource();
        String quality = ((PlayerController) mainPlayer.getPlayerController()).getSelectSubsLabel();
        String m3u8_url = String.valueOf(((PlayerController) mainPlayer.getPlayerController()).getVideoUri());
        // The local path passes through ViewUtils.resolveUri first, and the request is assigned to
        // playbackRequest before startStreamWithSubtitle uses it.
        mainPlayer.startStreamWithSubtitle(mainPlayer.playbackRequest = PlaybackRequest.create(content_id, subtitle_url2, quality,
                player_source,
                ((PlayerController) mainPlayer.getPlayerController()).getQuality(),
                String.valueOf(((PlayerController) mainPlayer.getPlayerController()).getPosterUri()),
                m3u8_url,
                String.valueOf(ViewUtils.resolveUri(mainPlayer, Uri.parse(subtitle_url))),
                null, null, null, null, null, null, null,
                null, null, ((PlayerController) mainPlayer.getPlayerController()).episodeIndex.get(),
                ((PlayerController) mainPlayer.getPlayerController()).getStreamId(), ((PlayerController) mainPlayer.getPlayerController()).getNextTitle(),
                ((PlayerController) mainPlayer.getPlayerController()).playCount.get(), ((PlayerController) mainPlayer.getPlayerController()).introEndSeconds.get(),
                ((PlayerController) mainPlayer.getPlayerController()).getMediaType(), null,
                0.0F,
                ((PlayerController) mainPlayer.getPlayerController()).getSourceUrl(),
                ((PlayerController) mainPlayer.getPlayerController()).getUserAgent(),
                ((PlayerController) mainPlayer.getPlayerController()).retryCount.get()));

        ((PlayerController) mainPlayer.getPlayerController()).initControls();
        ((PlayerController) mainPlayer.getPlayerController()).setSubtitlesLabel(subtitle_url2);
    }
}
