/*
 * Runs one deferred action chosen by kind, and only kind 0 has a branch. In that branch the first
 * object is the player's subtitle observer and the second is the picked episode item. run builds a
 * new playback request from the controller's current values and stores it in the player's
 * mediaModel before playing it. It then reinitialises the controller's controls, refreshes the
 * media controls and sets the subtitle label. Every value is read again through
 * outer.getPlayerController(), which is cast to PlayerController each time.
 */
package playerui;

import android.net.Uri;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import player.PlayerController;
import subtitles.EpisodeItem;
import playback.PlaybackRequest;
import app.ads3.ViewUtils;

/**
 * A generic runnable whose kind picks the branch. The first and second objects are cast to types
 * that depend on the kind, so a mismatched pair throws ClassCastException.
 */
public final class SubtitleRunnable implements Runnable {
    /**
     * Only 0 is handled; with any other value run does nothing.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public SubtitleRunnable(final int kind, final Object o, final Object o2) {
        this.kind = kind;
        this.first = o;
        this.second = o2;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object b = this.second;
        final Object a = this.first;
        switch (kind) {
            case 0: {
                final EasyPlexMainPlayer.SubtitleObserver j = (EasyPlexMainPlayer.SubtitleObserver) a;
                // The item supplies only two things: its URL, from which the request's MIME type
                // is derived, and its name, which becomes the subtitle label at the end.
                final EpisodeItem item = (EpisodeItem) b;
                final EasyPlexMainPlayer outer = j.outer;
                final String contentId = ((PlayerController) outer.getPlayerController()).getContentId();
                // The controller's overview value is what goes into the request's subtitle-URL
                // position.
                final String subtitleUrl = ((PlayerController) outer.getPlayerController()).getOverview();
                final String playerSource = ((PlayerController) outer.getPlayerController()).getPlayerSource();
                final String selectSubsLabel = ((PlayerController) outer.getPlayerController()).getSelectSubsLabel();
                // The numeric media id is turned into a string and passed as the video source.
                final String videoSource = String.valueOf(((PlayerController) outer.getPlayerController()).getMediaId());
                // Builds a new media model from the controller's current values, swapping in the
                // chosen item's link, then stores it and plays it. The episode index must
                // parse as an int or this throws.
                outer.playMedia(outer.mediaModel = PlaybackRequest.create(contentId, subtitleUrl, selectSubsLabel, playerSource, ((PlayerController) outer.getPlayerController()).getQuality(), String.valueOf(((PlayerController) outer.getPlayerController()).getPosterUri()), videoSource, String.valueOf(ViewUtils.getMimeType(outer, Uri.parse(item.getUrl()))), Integer.parseInt(((PlayerController) outer.getPlayerController()).getSeasonId()), ((PlayerController) outer.getPlayerController()).getEmbedUrl(), ((PlayerController) outer.getPlayerController()).getEpisodeId(), ((PlayerController) outer.getPlayerController()).getTitle(), ((PlayerController) outer.getPlayerController()).getEpisodeName(), ((PlayerController) outer.getPlayerController()).getSeasonNumber(), ((PlayerController) outer.getPlayerController()).bufferCount.get(), ((PlayerController) outer.getPlayerController()).getEpisodeId(), ((PlayerController) outer.getPlayerController()).getSelectedSpeedIndex(), ((PlayerController) outer.getPlayerController()).episodeIndex.get(), ((PlayerController) outer.getPlayerController()).getStreamId(), ((PlayerController) outer.getPlayerController()).getNextTitle(), ((PlayerController) outer.getPlayerController()).playCount.get(), ((PlayerController) outer.getPlayerController()).introEndSeconds.get(), ((PlayerController) outer.getPlayerController()).getMediaType(), ((PlayerController) outer.getPlayerController()).getServer(), ((PlayerController) outer.getPlayerController()).volumeLevel.get(), ((PlayerController) outer.getPlayerController()).getSourceUrl(), ((PlayerController) outer.getPlayerController()).getUserAgent(), ((PlayerController) outer.getPlayerController()).retryCount.get()));
                ((PlayerController) outer.getPlayerController()).initControls();
                // Runs after initControls, so the on-screen controls show the state of the new
                // request; the subtitle label is set last, once the new media is already playing.
                outer.mediaControls.refresh();
                ((PlayerController) outer.getPlayerController()).setSubtitlesLabel(item.getName());
                return;
            }
        }
    }
}
