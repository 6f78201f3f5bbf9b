/*
 * Switches playback on a player activity to a subtitle file on local storage. For tag 4, the first
 * argument is the activity's subtitle observer and the second the chosen episode item. The run
 * picks a file path by the subtitle's format and rebuilds a playback request from the controller's
 * current state using that path. It then restarts playback, refreshes the controls and sets the
 * subtitle label. Any other tag does nothing.
 */
package runnables

import android.net.Uri
import android.os.Environment

import com.telsavo.ui.player.activities.EasyPlexMainPlayer

import playback.PlaybackRequest
import player.PlayerController
import playerapi.PlayerUiController
import subtitles.EpisodeItem
import app.ads3.ViewUtils

class SubtitleApplyRunnable
    (
    val t: Int,
    val obj1: Any?,
    val obj2: Any?
) : Runnable {
    // run takes no input beyond the three constructor fields, so the same instance repeats the
    // same work each time it is posted.
    override fun run() {
        // Only tag 4 has a branch; obj1 and obj2 are cast without checks, so arguments of other
        // types throw ClassCastException.
        when (t) {
            4 -> {
                val observer = obj1 as EasyPlexMainPlayer.SubtitleObserver
                val subtitle = obj2 as EpisodeItem
                val type = subtitle.format
                val player = observer.outer
                // The base is a file URI under the app's external files directory, with the data
                // directory's absolute path passed as the subfolder argument.
                val unpacked = "file://" + player.getExternalFilesDir(Environment.getDataDirectory().absolutePath)
                // The file name is fixed and only its extension follows the format: "ass" gives
                // /1.ass, "vtt" gives /1.vtt, and a null, empty or any other format falls back to
                // /1.srt.
                if (type != null && !subtitle.format.isEmpty() && subtitle.format == "ass") {
                    player.subtitlePath = unpacked + "/1.ass"
                } else if (subtitle.format != null && !subtitle.format.isEmpty() && subtitle.format == "vtt") {
                    player.subtitlePath = unpacked + "/1.vtt"
                } else {
                    player.subtitlePath = unpacked + "/1.srt"
                }
                // Every getter here reads the same controller, and subtitlePath must already be
                // set because the request's subtitle argument is derived from it through
                // ViewUtils.getPathFromUri.
                val mediaId = (player.playerController as PlayerController).getContentId()
                val mediaType = (player.playerController as PlayerController).getOverview()
                val mediaName = (player.playerController as PlayerController).getPlayerSource()
                val mediaUrl = (player.playerController as PlayerController).getSelectSubsLabel()
                val seasonId = java.lang.String.valueOf((player.playerController as PlayerController).getMediaId())
                // Builds a playback request from the controller's current fields plus the subtitle
                // path set above. Integer.parseInt throws NumberFormatException if the season id
                // is not a whole number, and then nothing below runs.
                val media = PlaybackRequest.create(
                    mediaId, mediaType, mediaUrl, mediaName, (player.playerController as PlayerController).getQuality(),
                    java.lang.String.valueOf((player.playerController as PlayerController).getPosterUri()), seasonId,
                    java.lang.String.valueOf(ViewUtils.getPathFromUri(player, Uri.parse(player.subtitlePath))),
                    Integer.parseInt((player.playerController as PlayerController).getSeasonId()),
                    (player.playerController as PlayerController).getEmbedUrl(),
                    (player.playerController as PlayerController).getEpisodeId(),
                    (player.playerController as PlayerController).getTitle(),
                    (player.playerController as PlayerController).getEpisodeName(),
                    (player.playerController as PlayerController).getSeasonNumber(),
                    (player.playerController as PlayerController).bufferCount.get(),
                    (player.playerController as PlayerController).getEpisodeId(),
                    (player.playerController as PlayerController).getSelectedSpeedIndex(),
                    (player.playerController as PlayerController).episodeIndex.get(),
                    (player.playerController as PlayerController).getStreamId(),
                    (player.playerController as PlayerController).getNextTitle(),
                    (player.playerController as PlayerController).playCount.get(),
                    (player.playerController as PlayerController).introEndSeconds.get(),
                    (player.playerController as PlayerController).getMediaType(),
                    (player.playerController as PlayerController).getServer(),
                    (player.playerController as PlayerController).volumeLevel.get(),
                    (player.playerController as PlayerController).getSourceUrl(),
                    (player.playerController as PlayerController).getUserAgent(),
                    (player.playerController as PlayerController).retryCount.get()
                )
                // The order is to store the request, start playback, and then reinitialise and
                // redraw the controls; the subtitle label is set last, from the item's name.
                player.currentMedia = media
                player.playMedia(media)
                (player.playerController as PlayerController).initControls()
                player.controlsView.refresh()
                // The controller is read through the PlayerUiController type, so it must be cast back
                // to PlayerController to set the label.
                val callback: PlayerUiController = player.playerController
                val label = subtitle.name
                (callback as PlayerController).setSubtitlesLabel(label)
                return
            }
        }
    }
}
