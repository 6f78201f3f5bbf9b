/*
 * Applies deferred UI updates for a download form and a video player, with c choosing the branch.
 * Case 3 looks up the size and name of a picked file through the view model's file system helper
 * and writes both into its params, announcing each change. Cases 5 and 6 rebuild the player's
 * PlaybackRequest from values read off its PlayerController plus subtitle data, then load it,
 * re-initialise and refresh the controls, and set the subtitle label. Case 5 points at a local
 * unpacked subtitle file, while case 6 uses the first listed subtitle's url and fills in the
 * episode fields.
 */
package androidx.room

import adddownload.AddDownloadViewModel
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.telsavo.ui.player.activities.EasyPlexMainPlayer
import playback.PlaybackController
import playback.PlaybackRequest
import player.PlayerController
import subtitles.EpisodeItem
import system.FileSystemHelper
import java.io.IOException

/**
 * Runs one of several deferred callbacks, chosen by [c], with the captured values [d] and [e].
 */
class q_2(
    @JvmField val c: Int,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) : Runnable {

    /**
     * The cast types and argument order for each c must agree with how this object was built.
     */
    public override fun run() {
        // Only 3, 5 and 6 have branches and there is no else, so any other c returns without doing
        // anything.
        when (c) {
            3 -> {
                // The callback's this$0 is the view model whose params receive the results.
                val callback = d as AddDownloadViewModel.UriChangedCallback
                val uri = e as Uri?
                val viewModel = callback.`this$0`
                val params = viewModel.params
                val fsHelper = viewModel.fsHelper as FileSystemHelper
                val fileSystem = fsHelper.fileSystems.forUri(uri)
                // An unreadable size is stored as -1.
                val fileSize: Long = try {
                    // Only IllegalArgumentException and IOException are turned into -1; any other
                    // exception leaves run() before the size or name is stored.
                    fileSystem.getFileSize(uri)
                } catch (ex: IllegalArgumentException) {
                    Log.e("e", Log.getStackTraceString(ex))
                    -1L
                } catch (ex: IOException) {
                    Log.e("e", Log.getStackTraceString(ex))
                    -1L
                }
                // The size is stored and announced before the name is looked up, so if getFileName
                // throws, the new size stays with the old name.
                params.fileSize = fileSize
                params.notifyPropertyChanged(22)
                // The file system is looked up again for the name instead of reusing fileSystem.
                val fileName = fsHelper.fileSystems.forUri(uri).getFileName(uri)
                val currentParams = viewModel.params
                currentParams.fileName = fileName
                currentParams.notifyPropertyChanged(5)
            }

            5 -> {
                // The observer's outer is the player whose subtitlePath, mediaModel and controls
                // this branch updates.
                val observer = d as EasyPlexMainPlayer.SubtitleObserver
                val subtitle = e as EpisodeItem
                val type = subtitle.format
                val player = observer.outer
                // Types are compared case-sensitively; anything other than exactly "ass" or "vtt",
                // including null or empty, is treated as SRT.
                // The file the unzip step wrote: 1.<type> in the app's external files data folder.
                val unpacked = "file://" + player.getExternalFilesDir(Environment.getDataDirectory().absolutePath)
                // For example, format "vtt" gives a path ending in /1.vtt, while "VTT" or "srt"
                // both give /1.srt.
                if (type != null && !subtitle.format.isEmpty() && subtitle.format == "ass") {
                    player.subtitlePath = unpacked + "/1.ass"
                } else if (subtitle.format != null && !subtitle.format.isEmpty() && subtitle.format == "vtt") {
                    player.subtitlePath = unpacked + "/1.vtt"
                } else {
                    player.subtitlePath = unpacked + "/1.srt"
                }
                // Each value reaches PlaybackRequest.create by position, so its place in the
                // argument list, not its local name, fixes its role.
                val mediaId = (player.playerController as PlayerController).getContentId()
                val mediaQuality = (player.playerController as PlayerController).getPlayerSource()
                val mediaType = (player.playerController as PlayerController).getSelectSubsLabel()
                val currentEpisode =
                    (player.playerController as PlayerController).getMediaId()
                val posterUrl = (player.playerController as PlayerController).getQuality()
                val currentSeason =
                    (player.playerController as PlayerController).videoUrl.get()
                // The subtitle's language goes in the second position, where case 6 puts
                // getOverview(). The eight nulls and the null after getMediaType() leave empty the
                // episode fields and server that case 6 fills.
                player.mediaModel = PlaybackRequest.create(
                    mediaId,
                    subtitle.language,
                    mediaType,
                    mediaQuality,
                    posterUrl,
                    currentSeason,
                    currentEpisode,
                    player.subtitlePath,
                    null, null, null, null, null, null, null, null,
                    (player.playerController as PlayerController).getSelectedSpeedIndex(),
                    (player.playerController as PlayerController).episodeIndex.get(),
                    (player.playerController as PlayerController).getStreamId(),
                    (player.playerController as PlayerController).getNextTitle(),
                    (player.playerController as PlayerController).playCount.get(),
                    (player.playerController as PlayerController).introEndSeconds.get(),
                    (player.playerController as PlayerController).getMediaType(),
                    null,
                    (player.playerController as PlayerController).volumeLevel.get(),
                    (player.playerController as PlayerController).getSourceUrl(),
                    (player.playerController as PlayerController).getUserAgent(),
                    (player.playerController as PlayerController).retryCount.get()
                )
                // The new request is stored in mediaModel and loaded first, then the controls are
                // re-initialised and refreshed, and the subtitle label is set last.
                player.loadMedia(player.mediaModel)
                (player.playerController as PlayerController).initControls()
                player.controlsView.refresh()
                val controller = player.playerController
                val language = subtitle.language
                (controller as PlayerController).setSubtitlesLabel(language)
            }

            6 -> {
                val observer = d as EasyPlexMainPlayer.SubtitleListObserver
                // Only the List type is checked by this cast; the element is cast when
                // subtitles[0] is read.
                val subtitles = e as List<EpisodeItem>
                val player = observer.outer
                val mediaId = (player.playerController as PlayerController).getContentId()
                val mediaName = (player.playerController as PlayerController).getOverview()
                val mediaQuality = (player.playerController as PlayerController).getPlayerSource()
                val mediaType = (player.playerController as PlayerController).getSelectSubsLabel()
                val currentEpisode =
                    (player.playerController as PlayerController).getMediaId()
                val posterUrl = (player.playerController as PlayerController).getQuality()
                val currentSeason =
                    (player.playerController as PlayerController).videoUrl.get()
                // Only the first subtitle is used, and an empty list throws
                // IndexOutOfBoundsException here before anything is loaded.
                val subtitleUri =
                    subtitles[0].url
                // getSeasonId() must be decimal integer text, as "3" gives 3; "S3" or null throws
                // NumberFormatException and nothing is loaded.
                val episodeOrder: Int =
                    Integer.parseInt((player.playerController as PlayerController).getSeasonId())
                val episodeName = (player.playerController as PlayerController).getEmbedUrl()
                val seasonId = (player.playerController as PlayerController).getEpisodeId()
                val episodeImage = (player.playerController as PlayerController).getSeriesName()
                val episodeId = (player.playerController as PlayerController).getEpisodeName()
                val episodeOverview = (player.playerController as PlayerController).getSeasonNumber()
                val episodeIndex = (player.playerController as PlayerController).bufferCount.get()
                // getEpisodeId() is read twice and fills two separate positions of the request.
                val currentSeasonId = (player.playerController as PlayerController).getEpisodeId()
                val mediaPremium = (player.playerController as PlayerController).getSelectedSpeedIndex()
                val mediaAccess = (player.playerController as PlayerController).episodeIndex.get()
                // Unlike case 5, the second position holds getOverview(), and the episode fields
                // and getServer() are filled rather than left null.
                player.mediaModel = PlaybackRequest.create(
                    mediaId,
                    mediaName,
                    mediaType,
                    mediaQuality,
                    posterUrl,
                    currentSeason,
                    currentEpisode,
                    subtitleUri,
                    episodeOrder,
                    episodeName,
                    seasonId,
                    episodeImage,
                    episodeId,
                    episodeOverview,
                    episodeIndex,
                    currentSeasonId,
                    mediaPremium,
                    mediaAccess,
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
                // Same sequence as case 5: store and load the request, re-initialise and refresh
                // the controls, then set the label.
                player.loadMedia(player.mediaModel)
                (player.playerController as PlayerController).initControls()
                player.controlsView.refresh()
                val controller = player.playerController
                // The label comes from the same first entry whose url was loaded.
                val language = subtitles[0].language
                (controller as PlayerController).setSubtitlesLabel(language)
            }

        }
    }
}
