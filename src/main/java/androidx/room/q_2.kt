package androidx.room

import adddownload.AddDownloadViewModel
import android.content.Context
import android.net.Uri
import android.util.Log
import com.telsavo.ui.player.activities.EasyPlexMainPlayer
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.SessionEventsState
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.my.target.w1_2
import model.MediaModels
import playback.PlaybackController
import subtitles.Subtitle
import system.FileSystemHelper
import util.UriUtils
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
     * There is no branch for 4, so c == 4 falls through to the last branch.
     */
    public override fun run() {
        when (c) {
            0 -> {
                // Index 0 always throws without touching d or e.
                throw NullPointerException()
            }

            1 -> {
                com.applovin.exoplayer2.d.g_2.a_2.f(
                    d as com.applovin.exoplayer2.d.g_2.a_2,
                    e as com.applovin.exoplayer2.d.g_2?
                )
            }

            2 -> {
                com.applovin.exoplayer2.m.n_2.a_2.h(
                    d as com.applovin.exoplayer2.m.n_2.a_2,
                    e as com.applovin.exoplayer2.m.o_2?
                )
            }

            3 -> {
                val callback = d as AddDownloadViewModel.UriChangedCallback
                val uri = e as Uri?
                val viewModel = callback.`this$0`
                val params = viewModel.params
                val fsHelper = viewModel.fsHelper as FileSystemHelper
                // The file system is chosen per URI, so a URI with no matching file system fails
                // here, before any field is updated.
                val fileSystem = fsHelper.fileSystems.forUri(uri)
                // An unreadable size is stored as -1.
                val fileSize: Long = try {
                    fileSystem.getFileSize(uri)
                } catch (ex: IllegalArgumentException) {
                    Log.e("e", Log.getStackTraceString(ex))
                    -1L
                } catch (ex: IOException) {
                    Log.e("e", Log.getStackTraceString(ex))
                    -1L
                }
                // Size is published before the name, and each change raises its own property
                // notification (22 for size, 5 for name), so observers may see the new size with
                // the old name briefly.
                params.fileSize = fileSize
                params.notifyPropertyChanged(22)
                // The name lookup repeats the forUri call and is not guarded, so it can still
                // throw after the size has been stored.
                val fileName = fsHelper.fileSystems.forUri(uri).getFileName(uri)
                val currentParams = viewModel.params
                currentParams.fileName = fileName
                currentParams.notifyPropertyChanged(5)
            }

            5 -> {
                val observer = d as EasyPlexMainPlayer.SubtitleObserver
                val subtitle = e as Subtitle
                val type = subtitle.type
                val player = observer.`this$0`
                // Types are compared case-sensitively; anything other than exactly "ass" or "vtt",
                // including null or empty, is treated as SRT.
                if (type != null && !subtitle.type.isEmpty() && subtitle.type == "ass") {
                    player.subtitlePath = "file:///storage/emulated/0/Android/data/" + player.packageName +
                        "/files/data/1.ass"
                } else if (subtitle.type != null && !subtitle.type.isEmpty() && subtitle.type == "vtt") {
                    player.subtitlePath = "file:///storage/emulated/0/Android/data/" + player.packageName +
                        "/files/data/1.vtt"
                } else {
                    player.subtitlePath = "file:///storage/emulated/0/Android/data/" + player.packageName +
                        "/files/data/1.srt"
                }
                val mediaId = (player.playerController as PlaybackController).mediaId
                val mediaQuality = (player.playerController as PlaybackController).mediaQuality
                val mediaType = (player.playerController as PlaybackController).mediaType
                val currentEpisode =
                    java.lang.String.valueOf((player.playerController as PlaybackController).currentEpisode)
                val posterUrl = (player.playerController as PlaybackController).posterUrl
                val currentSeason =
                    java.lang.String.valueOf((player.playerController as PlaybackController).currentSeason)
                // The new model keeps the current media's identity and playback settings but uses
                // the subtitle's language in place of the media name and leaves every episode
                // field and the next-episode id null.
                player.mediaModel = MediaModels.create(
                    mediaId,
                    subtitle.language,
                    mediaType,
                    mediaQuality,
                    posterUrl,
                    currentSeason,
                    currentEpisode,
                    java.lang.String.valueOf(UriUtils.resolveUri(player, Uri.parse(player.subtitlePath))),
                    null, null, null, null, null, null, null, null,
                    (player.playerController as PlaybackController).mediaPremium,
                    (player.playerController as PlaybackController).mediaAccess.c,
                    (player.playerController as PlaybackController).mediaCategory,
                    (player.playerController as PlaybackController).mediaGenre,
                    (player.playerController as PlaybackController).introStart.c,
                    (player.playerController as PlaybackController).introEnd.c,
                    (player.playerController as PlaybackController).backdropUrl,
                    null,
                    (player.playerController as PlaybackController).streamSource.c,
                    (player.playerController as PlaybackController).mediaHeader,
                    (player.playerController as PlaybackController).mediaUserAgent,
                    (player.playerController as PlaybackController).playbackMode.c
                )
                // The model is loaded before the controller is told of the change and before the
                // controls refresh, so both see the new media.
                player.loadMedia(player.mediaModel)
                (player.playerController as PlaybackController).onMediaChanged()
                player.controlsView.refresh()
                val controller = player.playerController
                val language = subtitle.language
                (controller as PlaybackController).setCurrentSubtitle(language)
            }

            6 -> {
                val observer = d as EasyPlexMainPlayer.SubtitleListObserver
                // Only the first subtitle is used; an empty list throws IndexOutOfBoundsException
                // before anything is changed.
                val subtitles = e as List<Subtitle>
                val player = observer.`this$0`
                val mediaId = (player.playerController as PlaybackController).mediaId
                val mediaName = (player.playerController as PlaybackController).mediaName
                val mediaQuality = (player.playerController as PlaybackController).mediaQuality
                val mediaType = (player.playerController as PlaybackController).mediaType
                val currentEpisode =
                    java.lang.String.valueOf((player.playerController as PlaybackController).currentEpisode)
                val posterUrl = (player.playerController as PlaybackController).posterUrl
                val currentSeason =
                    java.lang.String.valueOf((player.playerController as PlaybackController).currentSeason)
                val subtitleUri =
                    java.lang.String.valueOf(UriUtils.resolveUri(player, Uri.parse(subtitles[0].url)))
                // episodeOrder must parse as a decimal integer; otherwise NumberFormatException
                // stops this branch before the model is replaced.
                val episodeOrder: Int =
                    Integer.parseInt((player.playerController as PlaybackController).episodeOrder)
                val episodeName = (player.playerController as PlaybackController).episodeName
                val seasonId = (player.playerController as PlaybackController).seasonId
                val episodeImage = (player.playerController as PlaybackController).episodeImage
                val episodeId = (player.playerController as PlaybackController).episodeId
                val episodeOverview = (player.playerController as PlaybackController).episodeOverview
                val episodeIndex = (player.playerController as PlaybackController).episodeIndex.c
                val currentSeasonId = (player.playerController as PlaybackController).seasonId
                val mediaPremium = (player.playerController as PlaybackController).mediaPremium
                val mediaAccess = (player.playerController as PlaybackController).mediaAccess.c
                // Unlike the single-subtitle branch, this keeps the media name and all episode
                // fields, and points the subtitle at the first entry's own URL rather than a local
                // file path.
                player.mediaModel = MediaModels.create(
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
                    (player.playerController as PlaybackController).mediaCategory,
                    (player.playerController as PlaybackController).mediaGenre,
                    (player.playerController as PlaybackController).introStart.c,
                    (player.playerController as PlaybackController).introEnd.c,
                    (player.playerController as PlaybackController).backdropUrl,
                    (player.playerController as PlaybackController).nextEpisodeId,
                    (player.playerController as PlaybackController).streamSource.c,
                    (player.playerController as PlaybackController).mediaHeader,
                    (player.playerController as PlaybackController).mediaUserAgent,
                    (player.playerController as PlaybackController).playbackMode.c
                )
                // Same ordering as above: load, notify the controller, refresh the controls, then
                // select the subtitle language.
                player.loadMedia(player.mediaModel)
                (player.playerController as PlaybackController).onMediaChanged()
                player.controlsView.refresh()
                val controller = player.playerController
                val language = subtitles[0].language
                (controller as PlaybackController).setCurrentSubtitle(language)
            }

            7 -> {
                AppEventQueue.f(
                    d as AccessTokenAppIdPair,
                    e as SessionEventsState
                )
            }

            8 -> {
                com.ironsource.mediationsdk.testSuite.a_2.c(
                    d as com.ironsource.mediationsdk.testSuite.a_2,
                    e as TestSuiteActivity?
                )
            }

            9 -> {
                w1_2.a(
                    d as w1_2,
                    e as Context?
                )
            }

            else -> {
                com.my.tracker.obfuscated.j0_2.a(
                    d as com.my.tracker.obfuscated.j0_2,
                    e as List<Nothing>?
                )
            }
        }
    }
}
