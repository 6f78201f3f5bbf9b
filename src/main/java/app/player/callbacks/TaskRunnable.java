package app.player.callbacks;

import android.app.Activity;
import android.net.Uri;
import android.os.Debug;
import android.os.SystemClock;

import com.android.installreferrer.api.ReferrerDetails;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import io.sentry.SentryLevel;
import io.sentry.android.core.SentryAndroidOptions;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import player.PlayerController;
import episodes.EpisodeItem;
import playback.MediaModel;
import util.Tools;

/**
 * A generic runnable whose kind picks the branch. The first and second objects are cast to types
 * that depend on the kind, so a mismatched pair throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(final int kind, final Object o, final Object o2) {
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
                final EpisodeItem item = (EpisodeItem) b;
                final EasyPlexMainPlayer outer = j.outer;
                final String contentId = ((PlayerController) outer.getPlayerCallback()).getContentId();
                final String subtitleUrl = ((PlayerController) outer.getPlayerCallback()).getSubtitleUrl();
                final String playerSource = ((PlayerController) outer.getPlayerCallback()).getPlayerSource();
                final String selectSubsLabel = ((PlayerController) outer.getPlayerCallback()).getSelectSubsLabel();
                final String videoSource = String.valueOf(((PlayerController) outer.getPlayerCallback()).getVideoSource());
                // Builds a new media model from the controller's current values, swapping in the
                // chosen item's mime type, then stores it and plays it. The episode index must
                // parse as an int or this throws.
                outer.playMedia(outer.mediaModel = MediaModel.create(contentId, subtitleUrl, selectSubsLabel, playerSource, ((PlayerController) outer.getPlayerCallback()).getQuality(), String.valueOf(((PlayerController) outer.getPlayerCallback()).getPosterId()), videoSource, String.valueOf(Tools.getMimeType(outer, Uri.parse(item.getUrl()))), Integer.parseInt(((PlayerController) outer.getPlayerCallback()).getEpisodeIndex()), ((PlayerController) outer.getPlayerCallback()).getSeasonId(), ((PlayerController) outer.getPlayerCallback()).getEpisodeName(), ((PlayerController) outer.getPlayerCallback()).getSeasonIndex(), ((PlayerController) outer.getPlayerCallback()).getSerieName(), ((PlayerController) outer.getPlayerCallback()).getLiveImageUrl(), ((PlayerController) outer.getPlayerCallback()).bufferCount.c, ((PlayerController) outer.getPlayerCallback()).getEpisodeName(), ((PlayerController) outer.getPlayerCallback()).getSelectedSpeedIndex(), ((PlayerController) outer.getPlayerCallback()).episodePosition.c, ((PlayerController) outer.getPlayerCallback()).getHeaders(), ((PlayerController) outer.getPlayerCallback()).getEpisodeId(), ((PlayerController) outer.getPlayerCallback()).seasonPosition.c, ((PlayerController) outer.getPlayerCallback()).speedPosition.c, ((PlayerController) outer.getPlayerCallback()).getStartSeek(), ((PlayerController) outer.getPlayerCallback()).getPosterAltId(), ((PlayerController) outer.getPlayerCallback()).backdropPath.c, ((PlayerController) outer.getPlayerCallback()).getSubtitlesLabel(), ((PlayerController) outer.getPlayerCallback()).getEndSeek(), ((PlayerController) outer.getPlayerCallback()).fromFile.c));
                ((PlayerController) outer.getPlayerCallback()).initControls();
                outer.mediaControls.refresh();
                ((PlayerController) outer.getPlayerCallback()).setSubtitlesLabel(item.getName());
                return;
            }
            case 1: {
                final ViewOnClickListener.Companion companion = ViewOnClickListener.Companion;
                final String eventName = (String)a;
                companion.a(eventName, (String) b);
                return;
            }
            case 2: {
                com.my.tracker.obfuscated.q_2.c((com.my.tracker.obfuscated.q_2)a, (ReferrerDetails)b);
                return;
            }
            case 3: {
                ShowOperationState.a((ShowOperationState)a, (UnityAds.UnityAdsShowCompletionState)b);
                return;
            }
            case 4: {
                final io.sentry.android.core.b_2 integration = (io.sentry.android.core.b_2)a;
                final Activity activity = (Activity)b;
                integration.a.a.c(activity);
                return;
            }
            default: {
                final io.sentry.android.core.j_2 profiler = (io.sentry.android.core.j_2)a;
                final io.sentry.e0_2 transaction = (io.sentry.e0_2)b;
                final boolean initialized = profiler.k;
                final SentryAndroidOptions options = profiler.g;
                // Configures the profiler only once. Each failed check logs and leaves the
                // interval or directory unset, which disables profiling below.
                if (!initialized) {
                    profiler.k = true;
                    final String profilingTracesDirPath = options.getProfilingTracesDirPath();
                    if (!options.isProfilingEnabled()) {
                        options.getLogger().log(SentryLevel.INFO, "Profiling is disabled in options.", new Object[0]);
                    } else if (profilingTracesDirPath == null) {
                        options.getLogger().log(SentryLevel.WARNING, "Disabling profiling because no profiling traces dir path is defined in options.", new Object[0]);
                    } else {
                        final int profilingTracesHz = options.getProfilingTracesHz();
                        if (profilingTracesHz <= 0) {
                            options.getLogger().log(SentryLevel.WARNING, "Disabling profiling because trace rate is set to %d", new Object[] { profilingTracesHz });
                        } else {
                            // This is the sampling interval in microseconds. For example, 101 Hz
                            // gives 1,000,000 / 101 = 9900 µs.
                            profiler.a = (int)TimeUnit.SECONDS.toMicros(1L) / profilingTracesHz;
                            profiler.c = new File(profilingTracesDirPath);
                        }
                    }
                }
                final File tracesDir = profiler.c;
                if (tracesDir != null && profiler.a != 0 && tracesDir.canWrite()) {
                    // Only one transaction is profiled at a time. The count is raised, and if it
                    // was already nonzero it is put back and the transaction is ignored.
                    final int count = profiler.l + 1;
                    profiler.l = count;
                    if (count == 1) {
                        profiler.b = new File(profiler.c, UUID.randomUUID() + ".trace");
                        profiler.s.clear();
                        profiler.p.clear();
                        profiler.q.clear();
                        profiler.r.clear();
                        final io.sentry.android.core.i listener = new io.sentry.android.core.i(profiler);
                        final io.sentry.android.core.internal.util.l_2 collector = profiler.n;
                        String listenerId;
                        // With frame collection off, the listener is never registered and its id
                        // stays null.
                        if (!collector.i) {
                            listenerId = null;
                        } else {
                            listenerId = UUID.randomUUID().toString();
                            collector.h.put(listenerId, listener);
                            collector.b();
                        }
                        profiler.m = listenerId;
                        profiler.d = options.getExecutorService().b(new com.facebook.bolts.h_2(11, profiler, transaction));
                        profiler.i = SystemClock.elapsedRealtimeNanos();
                        profiler.j = android.os.Process.getElapsedCpuTime();
                        profiler.o = new io.sentry.i1_2(transaction, profiler.i, profiler.j);
                        // Traces sample into a buffer of 3,000,000 bytes at the computed interval.
                        Debug.startMethodTracingSampling(profiler.b.getPath(), 3000000, profiler.a);
                        options.getLogger().log(SentryLevel.DEBUG, "Transaction %s (%s) started and being profiled.", new Object[] { transaction.getName(), transaction.c().c.toString() });
                    }
                    else {
                        profiler.l = count - 1;
                        options.getLogger().log(SentryLevel.WARNING, "A transaction is already being profiled. Transaction %s (%s) will be ignored.", new Object[] { transaction.getName(), transaction.c().c.toString() });
                    }
                }
                return;
            }
        }
    }
}
