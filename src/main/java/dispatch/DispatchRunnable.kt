package dispatch

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.AnimatedVectorDrawable
import android.net.Uri
import android.widget.Toast

import com.amazon.device.ads.DTBMetricsProcessor
import com.applovin.exoplayer2.d.g_2
import com.applovin.exoplayer2.l.w_2
import com.telsavo.ui.player.activities.EasyPlexMainPlayer
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.internal.FetchedAppSettings
import com.facebook.login.widget.LoginButton
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.common.util.concurrent.SettableFuture
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.testSuite.e.b_2
import com.my.target.g1_2
import com.paypal.pyplcheckout.animation.sequences.CheckoutAnimationSequence
import com.paypal.pyplcheckout.animation.sequences.`CheckoutAnimationSequence$cycleIV$animatedCallBack$1`
import com.paypal.pyplcheckout.services.callbacks.UpdateOrderCallback

import io.bidmachine.analytics.entity.Event
import io.sentry.p2_2
import io.sentry.x_2

import java.util.UUID

import playback.PlaybackRequest
import player.PlayerController
import callbacks.PlayerCallback
import media.EpisodeItem
import files.FileUtils
import analytics.EventBatcher
import records.EventRecord
import json.JsonHelpers
import toast.ToastHolder
import logging.Logs

/**
 * One Runnable type serves many posted tasks. t selects the action, and obj1 and obj2 are its
 * arguments, cast per case. A pair of the wrong types throws ClassCastException only when run, not
 * when posted.
 */
class DispatchRunnable
    (
    val t: Int,
    val obj1: Any?,
    val obj2: Any?
) : Runnable {
    override fun run() {
        when (t) {
            // The typeface may be null, because obj2 is cast to a nullable type.
            0 -> {
                (obj1 as FontResources.FontCallback).onTypefaceLoaded(obj2 as Typeface?)
                return
            }
            1 -> {
                DTBMetricsProcessor.b(obj1 as DTBMetricsProcessor, obj2 as List<Nothing>)
                return
            }
            2 -> {
                g_2.a_2.d(obj1 as g_2.a_2, obj2 as g_2)
                return
            }
            3 -> {
                w_2.a(obj1 as w_2, obj2 as w_2.b_2)
                return
            }
            4 -> {
                val observer = obj1 as EasyPlexMainPlayer.SubtitleObserver
                val subtitle = obj2 as EpisodeItem
                val type = subtitle.type
                val player = observer.player
                // The subtitle type picks the file extension. "ass" and "vtt" get their own, and
                // null, empty or any other type falls back to .srt.
                if (type != null && !subtitle.type.isEmpty() && subtitle.type == "ass") {
                    player.subtitleUri = "file:///storage/emulated/0/Android/data/" + player.packageName +
                            "/files/data/1.ass"
                } else if (subtitle.type != null && !subtitle.type.isEmpty() && subtitle.type == "vtt") {
                    player.subtitleUri = "file:///storage/emulated/0/Android/data/" + player.packageName +
                            "/files/data/1.vtt"
                } else {
                    player.subtitleUri = "file:///storage/emulated/0/Android/data/" + player.packageName +
                            "/files/data/1.srt"
                }
                val mediaId = (player.controller as PlayerController).mediaId
                val mediaType = (player.controller as PlayerController).mediaType
                val mediaName = (player.controller as PlayerController).mediaName
                val mediaUrl = (player.controller as PlayerController).mediaUrl
                val seasonId = java.lang.String.valueOf((player.controller as PlayerController).seasonId)
                // Builds a playback request from the controller's current fields plus the subtitle
                // path set above. Integer.parseInt throws NumberFormatException if episodePosition
                // is not a whole number, and then nothing below runs.
                val media = PlaybackRequest.create(
                    mediaId, mediaType, mediaUrl, mediaName, (player.controller as PlayerController).tvShowId,
                    java.lang.String.valueOf((player.controller as PlayerController).episodeId), seasonId,
                    java.lang.String.valueOf(FileUtils.getPath(player, Uri.parse(player.subtitleUri))),
                    Integer.parseInt((player.controller as PlayerController).episodePosition),
                    (player.controller as PlayerController).currentQuality,
                    (player.controller as PlayerController).seasonName,
                    (player.controller as PlayerController).episodeName,
                    (player.controller as PlayerController).posterPath,
                    (player.controller as PlayerController).nextEpisodeId,
                    (player.controller as PlayerController).seasonNumber.value,
                    (player.controller as PlayerController).seasonName,
                    (player.controller as PlayerController).backdropPath,
                    (player.controller as PlayerController).episodeNumber.value,
                    (player.controller as PlayerController).drmUrl,
                    (player.controller as PlayerController).drmKey,
                    (player.controller as PlayerController).isLive.value,
                    (player.controller as PlayerController).isHls.value,
                    (player.controller as PlayerController).mediaGenre,
                    (player.controller as PlayerController).serverName,
                    (player.controller as PlayerController).isDrm.value,
                    (player.controller as PlayerController).imdbId,
                    (player.controller as PlayerController).refererHeader,
                    (player.controller as PlayerController).isPremium.value
                )
                player.currentMedia = media
                player.playMedia(media)
                (player.controller as PlayerController).notifyMediaChanged()
                player.binding.refresh()
                // The controller is read through the PlayerCallback type, so it must be cast back
                // to PlayerController to set the label.
                val callback: PlayerCallback = player.controller
                val label = subtitle.label
                (callback as PlayerController).setSubtitleLabel(label)
                return
            }
            5 -> {
                InAppPurchaseBillingClientWrapper.a(obj1 as InAppPurchaseBillingClientWrapper, obj2 as Runnable?)
                return
            }
            6 -> {
                LoginButton.d(obj1 as LoginButton, obj2 as FetchedAppSettings)
                return
            }
            7 -> {
                AudioRendererEventListener.EventDispatcher.j(
                    obj1 as AudioRendererEventListener.EventDispatcher,
                    obj2 as DecoderCounters?
                )
                return
            }
            8 -> {
                OfflineLicenseHelper.b(obj1 as OfflineLicenseHelper, obj2 as SettableFuture<Any?>?)
                return
            }
            9 -> {
                LevelPlayNativeAd.e(obj1 as LevelPlayNativeAd, obj2 as AdInfo)
                return
            }
            10 -> {
                b_2.d(obj1 as b_2, obj2 as String?)
                return
            }
            11 -> {
                g1_2.a(obj1 as g1_2, obj2 as Context?)
                return
            }
            12 -> {
                CheckoutAnimationSequence.e(
                    obj1 as AnimatedVectorDrawable,
                    obj2 as `CheckoutAnimationSequence$cycleIV$animatedCallBack$1`?
                )
                return
            }
            13 -> {
                UpdateOrderCallback.a(obj1 as UpdateOrderCallback, obj2 as String?)
                return
            }
            14 -> {
                val batcher = obj1 as EventBatcher
                val event = obj2 as Event
                // Locking on the batcher keeps enqueue, flush and send from interleaving with
                // other code that locks the same batcher.
                synchronized(batcher) {
                    // Any Throwable here, including errors, is swallowed, so a failing event is
                    // dropped without reaching the caller.
                    try {
                        val context = batcher.config.context
                        // Every record gets a fresh random id, so posting the same event twice
                        // gives two distinct records.
                        val id = UUID.randomUUID().toString()
                        val timestamp = event.timestamp
                        val name = event.name
                        val dimensions = JsonHelpers.toJson(event.dimensions)
                        val metrics = JsonHelpers.toJson(event.metrics)
                        val record = EventRecord(id, timestamp, context, name, dimensions, metrics)
                        // If enqueue accepts the record, a flush of up to the configured batch
                        // size follows. Otherwise the record is sent alone as a one-element list.
                        if (batcher.enqueue(record)) {
                            batcher.flush(batcher.config.eventBatchSize)
                        } else {
                            val list = ArrayList<EventRecord>()
                            list.add(record)
                            batcher.send(list)
                        }
                    } catch (e: Throwable) {
                        // failures are ignored
                    }
                }
                return
            }
            15 -> {
                (obj1 as x_2).c((obj2 as p2_2).getFlushTimeoutMillis())
                return
            }
            else -> {
                val toastHolder = obj1 as ToastHolder
                val str = obj2 as String
                try {
                    // Duration 1 is Toast.LENGTH_LONG. A RuntimeException here, such as from a
                    // thread without a Looper, is logged and not rethrown.
                    Toast.makeText(toastHolder.context, str, 1).show()
                } catch (e: RuntimeException) {
                    Logs.instance.error(
                        Logs.tag,
                        "Could not send crash Toast",
                        e
                    )
                }
                return
            }
        }
    }
}
