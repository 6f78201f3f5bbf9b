package androidx.room

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.webkit.WebSettings
import com.appodeal.ads.u1_2
import com.telsavo.ui.downloadmanager.core.storage.AppDatabase
import com.telsavo.ui.player.activities.EasyPlexMainPlayer
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.offline.DownloadHelper
import com.paypal.pyplcheckout.exception.PYPLException
import com.paypal.pyplcheckout.services.callbacks.UpdateOrderCallback
import entity.UserAgent
import futures.BaseFuture
import futures.ResultFuture
import model.MediaModels
import org.json.JSONObject
import playback.PlaybackController
import settings.SettingsDefaults
import subtitles.Subtitle
import system.SystemHelpers
import util.UriUtils
import work.ForegroundTask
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
     * Builds the event-logging task (branch 10) with the bundle in d and the event name in e, so
     * the order is reversed from the parameter list.
     */
    constructor(
        eventName: String,
        parameters: Bundle
    ) : this(
        10,
        parameters,
        eventName
    )

    /**
     * Each c expects specific types in d and e; they are cast without checks, so a wrong pairing
     * fails only when this runs.
     */
    public override fun run() {
        when (c) {
            0 -> {
                throw NullPointerException()
            }

            1 -> {
                val task = this.d as ForegroundTask
                val result = this.e as ResultFuture<Any?>
                // The result is cancelled when the task's own future has already been cancelled;
                // otherwise it is completed with the worker's foreground-info future.
                if (task.future.value !is BaseFuture.Cancelled) {
                    result.completeWith(task.worker.foregroundInfoAsync)
                } else {
                    result.cancel(true)
                }
            }

            2 -> {
                com.applovin.exoplayer2.b.g_2.a_2.b(
                    this.d as com.applovin.exoplayer2.b.g_2.a_2,
                    this.e as com.applovin.exoplayer2.c.e_2?
                )
            }

            3 -> {
                com.applovin.exoplayer2.m.n_2.a_2.f(
                    this.d as com.applovin.exoplayer2.m.n_2.a_2,
                    this.e as String?
                )
            }

            4 -> {
                com.appodeal.ads.k_2.a(
                    this.d as com.appodeal.ads.l_2.a_2?,
                    this.e as com.appodeal.ads.r_2?
                )
            }

            5 -> {
                u1_2.a(
                    this.d as u1_2,
                    this.e as JSONObject?
                )
            }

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
                val userAgent: UserAgent
                // The first built-in agent must exist; an empty defaults list throws here when
                // neither source yields an agent.
                if (defaultUserAgent == null) {
                    userAgent = userAgents[0]
                } else {
                    userAgent = UserAgent(defaultUserAgent)
                }
                // The chosen agent is added before the full defaults list; in the fallback case
                // the same object is added twice, now marked selected.
                userAgent.selected = true
                appDatabase.userAgentDao().add(userAgent)
                appDatabase.userAgentDao().addAll(userAgents)
            }

            7 -> {
                val observer = this.d as EasyPlexMainPlayer.SubtitleObserver
                val subtitles = this.e as List<Subtitle>
                // Only the first subtitle decides the file type and language; an empty list throws
                // IndexOutOfBoundsException.
                val type = subtitles[0].type
                val player = observer.`this$0`
                // Case-sensitive match on the type; anything other than "ass" or "vtt" falls back
                // to the SRT path.
                if (type != null && !subtitles[0].type.isEmpty() && subtitles[0].type == "ass") {
                    player.subtitlePath = "file:///storage/emulated/0/Android/data/" + player.packageName +
                        "/files/data/1.ass"
                } else if (subtitles[0].type != null && !subtitles[0].type.isEmpty() &&
                    subtitles[0].type == "vtt"
                ) {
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
                val subtitleLanguage = subtitles[0].language
                val subtitleUri =
                    java.lang.String.valueOf(UriUtils.resolveUri(player, Uri.parse(player.subtitlePath)))
                val mediaPremium = (player.playerController as PlaybackController).mediaPremium
                val mediaAccess = (player.playerController as PlaybackController).mediaAccess.c
                // Same shape as the single-subtitle model: the language replaces the media name
                // and episode fields stay null.
                player.mediaModel = MediaModels.create(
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
                player.loadMedia(player.mediaModel)
                (player.playerController as PlaybackController).onMediaChanged()
                player.controlsView.refresh()
                val controller = player.playerController
                val language = subtitles[0].language
                (controller as PlaybackController).setCurrentSubtitle(language)
            }

            8 -> {
                FacebookSdk.f(
                    this.d as Context,
                    this.e as String
                )
            }

            9 -> {
                GraphRequest.Companion.b(
                    this.d as ArrayList<*>,
                    this.e as GraphRequestBatch
                )
            }

            10 -> {
                val eventName = this.e as String
                CodelessLoggingEventListener.a(
                    this.d as Bundle,
                    eventName
                )
            }

            11 -> {
                AudioRendererEventListener.EventDispatcher.b(
                    this.d as AudioRendererEventListener.EventDispatcher,
                    this.e as DecoderCounters?
                )
            }

            12 -> {
                DrmSessionEventListener.EventDispatcher.a(
                    this.d as DrmSessionEventListener.EventDispatcher,
                    this.e as DrmSessionEventListener?
                )
            }

            13 -> {
                DownloadHelper.c(
                    this.d as DownloadHelper,
                    this.e as IOException?
                )
            }

            14 -> {
                com.my.tracker.obfuscated.m_2.g(
                    this.d as com.my.tracker.obfuscated.m_2,
                    this.e as com.my.tracker.obfuscated.m_2.b_2?
                )
            }

            15 -> {
                UpdateOrderCallback.b(
                    this.d as UpdateOrderCallback,
                    this.e as PYPLException
                )
            }

            else -> {
                // The cast only checks the type of d; its value is otherwise unused.
                this.d as io.sentry.android.core.c_2
                val span = this.e as io.sentry.d0_2?
                if (span != null && !span.d()) {
                    span.finish()
                }
            }
        }
    }
}
