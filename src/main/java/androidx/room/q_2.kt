package androidx.room

import adddownload.AddDownloadViewModel
import android.content.Context
import android.net.Uri
import android.util.Log
import com.telsavo.ui.player.activities.EasyPlexMainPlayer
import playback.PlaybackController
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
        when (c) {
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
                val subtitle = e as EpisodeItem
                val type = subtitle.format
                val player = observer.outer
                // Types are compared case-sensitively; anything other than exactly "ass" or "vtt",
                // including null or empty, is treated as SRT.
                val subtitlePath: String
                if (type != null && !subtitle.format.isEmpty() && subtitle.format == "ass") {
                    subtitlePath = "file:///storage/emulated/0/Android/data/" + player.packageName +
                        "/files/data/1.ass"
                } else if (subtitle.format != null && !subtitle.format.isEmpty() && subtitle.format == "vtt") {
                    subtitlePath = "file:///storage/emulated/0/Android/data/" + player.packageName +
                        "/files/data/1.vtt"
                } else {
                    subtitlePath = "file:///storage/emulated/0/Android/data/" + player.packageName +
                        "/files/data/1.srt"
                }
                player.applySubtitle(subtitle.language, subtitlePath)
            }

            6 -> {
                val observer = d as EasyPlexMainPlayer.SubtitleListObserver
                // Only the first subtitle is used; an empty list throws IndexOutOfBoundsException
                // before anything is changed.
                val subtitles = e as List<EpisodeItem>
                val player = observer.outer
                player.applySubtitle(subtitles[0].language, subtitles[0].url)
            }

        }
    }
}
