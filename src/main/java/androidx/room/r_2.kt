/*
 * Runs one of two deferred jobs chosen by c. Case 6 seeds the user agent table: it reads the
 * device's default web user agent, wraps it or falls back to the first built-in one, marks it
 * read-only and stores it ahead of the full built-in list. Case 7 points the player at a local
 * subtitle file named after the first subtitle's format, rebuilds its PlaybackRequest from the
 * PlayerController, loads it, refreshes the controls and sets the subtitle label.
 */
package androidx.room

import android.content.Context
import android.net.Uri
import android.webkit.WebSettings
import com.telsavo.ui.downloadmanager.core.storage.AppDatabase
import com.telsavo.ui.player.activities.EasyPlexMainPlayer
import entities.HttpUserAgent
import playback.PlaybackController
import playback.PlaybackRequest
import player.PlayerController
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

    public override fun run() {
        // Only 6 and 7 have branches and there is no else, so any other c does nothing.
        when (c) {
            6 -> {
                val context = this.d as Context?
                val appDatabase = this.e as AppDatabase
                val systemInfo = SystemHelpers.getSystemInfo(context)
                // Only UnsupportedOperationException triggers the fallback to the JVM http.agent
                // property, which may itself be null.
                val defaultUserAgent: String? = try {
                    WebSettings.getDefaultUserAgent(systemInfo.appContext)
                } catch (ex: UnsupportedOperationException) {
                    System.getProperty("http.agent")
                }
                val userAgents = SettingsDefaults.userAgents
                // Falls back to the first built-in agent when the device reports none.
                val userAgent: HttpUserAgent
                if (defaultUserAgent == null) {
                    // This path needs a non-empty built-in list and reuses its first element.
                    userAgent = userAgents[0]
                } else {
                    userAgent = HttpUserAgent(defaultUserAgent)
                }
                // On the fallback path, the object marked read-only is the same one that addAll
                // receives again.
                userAgent.readOnly = true
                // The chosen agent is added before the built-in list.
                appDatabase.userAgentDao().add(userAgent)
                appDatabase.userAgentDao().addAll(userAgents)
            }

            7 -> {
                val observer = this.d as EasyPlexMainPlayer.SubtitleObserver
                val subtitles = this.e as List<EpisodeItem>
                // Only the first entry is read; an empty list throws IndexOutOfBoundsException
                // here.
                val type = subtitles[0].format
                val player = observer.outer
                if (type != null && !subtitles[0].format.isEmpty() && subtitles[0].format == "ass") {
                    player.subtitlePath = "file:///storage/emulated/0/Android/data/" + player.packageName +
                        "/files/data/1.ass"
                } else if (subtitles[0].format != null && !subtitles[0].format.isEmpty() &&
                    subtitles[0].format == "vtt"
                ) {
                    player.subtitlePath = "file:///storage/emulated/0/Android/data/" + player.packageName +
                        "/files/data/1.vtt"
                } else {
                    player.subtitlePath = "file:///storage/emulated/0/Android/data/" + player.packageName +
                        "/files/data/1.srt"
                }
                val mediaId = (player.playerController as PlayerController).getContentId()
                val mediaQuality = (player.playerController as PlayerController).getPlayerSource()
                val mediaType = (player.playerController as PlayerController).getSelectSubsLabel()
                val currentEpisode =
                    (player.playerController as PlayerController).getMediaId()
                val posterUrl = (player.playerController as PlayerController).getQuality()
                val currentSeason =
                    (player.playerController as PlayerController).videoUrl.get()
                val subtitleLanguage = subtitles[0].language
                // The request carries this local path, not the entry's url as q_2 case 6 does.
                val subtitleUri =
                    player.subtitlePath
                val mediaPremium = (player.playerController as PlayerController).getSelectedSpeedIndex()
                val mediaAccess = (player.playerController as PlayerController).episodeIndex.get()
                // Same layout as q_2 case 5: the eight nulls and the null after getMediaType()
                // leave the episode fields and server empty.
                player.mediaModel = PlaybackRequest.create(
                    mediaId,
                    subtitleLanguage,
                    mediaType,
                    mediaQuality,
                    posterUrl,
                    currentSeason,
                    currentEpisode,
                    subtitleUri,
                    null, null, null, null, null, null, null, null,
                    mediaPremium,
                    mediaAccess,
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
                // The request is stored and loaded, the controls are re-initialised and refreshed,
                // and the label is set last.
                player.loadMedia(player.mediaModel)
                (player.playerController as PlayerController).initControls()
                player.controlsView.refresh()
                val controller = player.playerController
                val language = subtitles[0].language
                (controller as PlayerController).setSubtitlesLabel(language)
            }

        }
    }
}
