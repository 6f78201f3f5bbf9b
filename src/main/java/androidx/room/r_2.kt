package androidx.room

import android.content.Context
import android.net.Uri
import android.webkit.WebSettings
import com.telsavo.ui.downloadmanager.core.storage.AppDatabase
import com.telsavo.ui.player.activities.EasyPlexMainPlayer
import entities.HttpUserAgent
import playback.PlaybackController
import settings.SettingsDefaults
import subtitles.EpisodeItem
import system.SystemHelpers
import java.io.IOException

/**
 * Runs one of several deferred callbacks, chosen by [c], with the captured values [d] and [e].
 */
class r_2(
    @JvmField val c: Int,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) : Runnable {

    /**
     * Each c expects specific types in d and e; they are cast without checks, so a wrong pairing
     * fails only when this runs.
     */
    public override fun run() {
        when (c) {
            6 -> {
                val context = this.d as Context?
                val appDatabase = this.e as AppDatabase
                val systemInfo = SystemHelpers.getSystemInfo(context)
                // Some environments throw UnsupportedOperationException here; the JVM "http.agent"
                // property is used then, and it may itself be null.
                val defaultUserAgent: String? = try {
                    WebSettings.getDefaultUserAgent(systemInfo.appContext)
                } catch (ex: UnsupportedOperationException) {
                    System.getProperty("http.agent")
                }
                val userAgents = SettingsDefaults.userAgents
                // Falls back to the first built-in agent when the device reports none.
                val userAgent: HttpUserAgent
                // The first built-in agent must exist; an empty defaults list throws here when
                // neither source yields an agent.
                if (defaultUserAgent == null) {
                    userAgent = userAgents[0]
                } else {
                    userAgent = HttpUserAgent(defaultUserAgent)
                }
                // The chosen agent is added before the full defaults list; in the fallback case
                // the same object is added twice, now marked selected.
                userAgent.readOnly = true
                appDatabase.userAgentDao().add(userAgent)
                appDatabase.userAgentDao().addAll(userAgents)
            }

            7 -> {
                val observer = this.d as EasyPlexMainPlayer.SubtitleObserver
                val subtitles = this.e as List<EpisodeItem>
                // Only the first subtitle decides the file type and language; an empty list throws
                // IndexOutOfBoundsException.
                val type = subtitles[0].format
                val player = observer.outer
                // Case-sensitive match on the type; anything other than "ass" or "vtt" falls back
                // to the SRT path.
                val subtitlePath: String
                if (type != null && !subtitles[0].format.isEmpty() && subtitles[0].format == "ass") {
                    subtitlePath = "file:///storage/emulated/0/Android/data/" + player.packageName +
                        "/files/data/1.ass"
                } else if (subtitles[0].format != null && !subtitles[0].format.isEmpty() &&
                    subtitles[0].format == "vtt"
                ) {
                    subtitlePath = "file:///storage/emulated/0/Android/data/" + player.packageName +
                        "/files/data/1.vtt"
                } else {
                    subtitlePath = "file:///storage/emulated/0/Android/data/" + player.packageName +
                        "/files/data/1.srt"
                }
                player.applySubtitle(subtitles[0].language, subtitlePath)
            }

        }
    }
}
