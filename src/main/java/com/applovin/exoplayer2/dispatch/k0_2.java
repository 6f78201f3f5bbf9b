package com.applovin.exoplayer2.dispatch;

import app.ui.listeners.ListUpdateObserver;
import app.ui.listeners.StreamingSourceAdapter;
import confirm.ConfirmDialog;
import io.reactivex.functions.Consumer;
import download.FileDownloader;
import app.favourites.FavouriteMovieListAdapter;
import io.reactivex.functions.Action;
import info.InfoFetcher;
import info.InfoListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import media.CastModel;
import media.MediaItem2;
import io.reactivex.schedulers.Schedulers;
import app.ads2.ServerListAdapter;
import subtitles.EpisodeItem;
import taskexec.TaskExecutor;
import unzip.AssSubtitleUnzipConsumer;
import app.player.callbacks.AssUnzipConsumer;
import app.player.callbacks.FileUnzipConsumer;
import unzip.SrtUnzipConsumer;
import app.player.callbacks.VttUnzipConsumer;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.exception.ZipException;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.applovin.exoplayer2.b0_2;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.viewmodels.MovieDetailViewModel;
import com.telsavo.ui.viewmodels.SerieDetailViewModel;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Each callback method casts target and extra to its own types. The kind chosen at construction
 * also fixes which cast applies inside the switches.
 */
public final class k0_2 implements com.applovin.exoplayer2.l.p_2.a_2, ConfirmDialog.OnConfirmListener, Consumer,
        Action, FileDownloader.Listener, ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, Continuation,
        io.sentry.util.c_2.a_2 {
    // Selects which captured action this instance performs.
    public final int kind;
    public final Object target;
    public final Object extra;

    public k0_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void accept(Object arg) {
        // Kind 3 reports an info fetch failure. Kind 12 forwards a file and hint, and any other
        // kind goes to the transport handler.
        switch (kind) {
            case 3: {
                InfoFetcher fetcher = (InfoFetcher) target;
                UUID uuid = (UUID) extra;
                Throwable th = (Throwable) arg;
                Log.e("f", "Getting info " + uuid + " error: " + Log.getStackTraceString(th));
                // The request is removed before listeners run, so none of them still sees this
                // uuid as pending.
                fetcher.pendingRequests.remove(uuid);
                for (InfoListener listener : fetcher.listeners) {
                    // Null entries are skipped. Each listener receives a null result together with
                    // the throwable.
                    if (listener != null) {
                        listener.onInfoResult(uuid, null, th);
                    }
                }
                return;
            }
            case 12:
                io.sentry.n_2.d((io.sentry.n_2) target, (File) extra, (io.sentry.hints.f_2) arg);
                return;
            default:
                io.sentry.transport.b_2.b_3.a((io.sentry.transport.b_2.b_3) target, (io.sentry.transport.n_2) extra,
                        (io.sentry.hints.i) arg);
                return;
        }
    }

    @Override
    public void onConfirm() {
        StreamingSourceAdapter.StreamingSourceHolder sourceHolder = (StreamingSourceAdapter.StreamingSourceHolder) target;
        // Extra must be an Integer. A null extra throws NullPointerException on unboxing.
        int position = (Integer) extra;

        StreamingSourceAdapter adapter = sourceHolder.this$0;
        // The fetch subscribes on the io scheduler and is observed on the main thread by a
        // ListUpdateObserver bound to this holder.
        adapter.repository.apiService.fetchSources(position, adapter.settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListUpdateObserver(sourceHolder));
    }

    @Override
    public void onDownloadComplete(File file) throws ZipException {
        switch (kind) {
            // Kind 5 serves episode subtitles through the player. Every other kind serves
            // server-list subtitles.
            case 5: {
                EasyPlexMainPlayer.SubtitleDownloadHandler3 handler = (EasyPlexMainPlayer.SubtitleDownloadHandler3) target;
                EpisodeItem episodeItem = (EpisodeItem) extra;
                com.google.android.exoplayer2.util.Log.i("TAG", "file download completed");
                ZipFile archive = new ZipFile("subs.zip");
                String absolutePath = Environment.getDataDirectory().getAbsolutePath();
                Context context = handler.this$0;
                FileHeader entry = archive.findEntry(context.getExternalFilesDir(absolutePath) + "/subs.zip");
                // If the entry is found, it is removed and nothing is unzipped on this call.
                if (entry != null) {
                    archive.removeEntry(entry);
                } else if (episodeItem.getFormat() != null && !episodeItem.getFormat().isEmpty()
                        && episodeItem.getFormat().equals("vtt")) {
                    // Each entry of subs.zip in the external files directory goes to a consumer
                    // along with the downloaded file. The consumer class selects the format.
                    new ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())
                            + "/subs.zip").getEntries().forEach(new FileUnzipConsumer(handler, file, 0));
                } else if (episodeItem.getFormat() != null && !episodeItem.getFormat().isEmpty()
                        && episodeItem.getFormat().equals("ass")) {
                    new ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())
                            + "/subs.zip").getEntries().forEach(new AssUnzipConsumer(handler, file, 0));
                } else if (episodeItem.getFormat() != null && !episodeItem.getFormat().isEmpty()
                        && episodeItem.getFormat().equals("srt")) {
                    new ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())
                            + "/subs.zip").getEntries().forEach(new SrtUnzipConsumer(handler, file, 0));
                } else {
                    // This toast runs for a null or empty format, or any value not exactly
                    // lowercase vtt, ass or srt. A duration of 0 is the short length.
                    Toast.makeText(context, R.string.cannot_load_subs, 0).show();
                }
                return;
            }
            default: {
                ServerListAdapter.SubtitleHostItem hostItem = (ServerListAdapter.SubtitleHostItem) target;
                String format = (String) extra;
                com.google.android.exoplayer2.util.Log.i("TAG", "file download completed");
                ZipFile archive = new ZipFile("subs.zip");
                ServerListAdapter adapter = hostItem.this$0;
                FileHeader entry = archive.findEntry(adapter.context.getExternalFilesDir(
                        Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
                if (entry != null) {
                    archive.removeEntry(entry);
                } else if (format != null && !format.isEmpty() && format.equals("vtt")) {
                    // The consumer mapping differs from kind 5: vtt uses VttUnzipConsumer, and srt
                    // uses FileUnzipConsumer with 2.
                    new ZipFile(adapter.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())
                            + "/subs.zip").getEntries().forEach(new VttUnzipConsumer(hostItem, file, 1));
                } else if (format != null && !format.isEmpty() && format.equals("ass")) {
                    new ZipFile(adapter.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())
                            + "/subs.zip").getEntries().forEach(new AssSubtitleUnzipConsumer(hostItem, file, 1));
                } else if (format != null && !format.isEmpty() && format.equals("srt")) {
                    new ZipFile(adapter.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())
                            + "/subs.zip").getEntries().forEach(new FileUnzipConsumer(hostItem, file, 2));
                } else {
                    // This has the same fallback as kind 5, but the toast uses the adapter's
                    // context.
                    Toast.makeText(adapter.context, R.string.cannot_load_subs, 0).show();
                }
                return;
            }
        }
    }

    @Override
    public void run() {
        // Kind 4 removes a favourite, and kind 7 saves a movie. Any other kind saves a series from
        // a CastModel.
        switch (kind) {
            case 4: {
                FavouriteMovieListAdapter.FavouriteMovieViewHolder movieViewHolder =
                        (FavouriteMovieListAdapter.FavouriteMovieViewHolder) target;
                MediaItem2 mediaItem2 = (MediaItem2) extra;

                movieViewHolder.this$0.mediaRepository.removeFavourite(mediaItem2);
                return;
            }
            case 7: {
                MovieDetailViewModel detailViewModel = (MovieDetailViewModel) target;
                MediaItem2 mediaItem = (MediaItem2) extra;

                detailViewModel.repository.movieDao.saveMovie(mediaItem);
                return;
            }
            default: {
                SerieDetailViewModel detailViewModel = (SerieDetailViewModel) target;
                CastModel castModel = (CastModel) extra;

                detailViewModel.repository.saveSerie(castModel);
                return;
            }
        }
    }

    @Override
    public Object then(Task task) {
        Context context = (Context) target;
        Intent intent = (Intent) extra;
        // The version check short-circuits first, so getResult is never read below O. Otherwise, a
        // result of 402 hands the intent to FcmBroadcastProcessor, and any other result returns
        // the task unchanged.
        return PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402
                ? FcmBroadcastProcessor.a(context, intent).continueWith(new TaskExecutor(3), new b0_2(25)) : task;
    }

    @Override
    public List create(int rendererIndex, TrackGroup group, int[] support) {
        // For each renderer's group, the captured parameters and string are passed through to
        // DefaultTrackSelector.d.
        return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) target, (String) extra, rendererIndex, group,
                support);
    }

    @Override
    public void invoke(Object arg) {
        // Kinds 0 and 1 take the ExoPlayer path with an Exception or the g-package type. Any other
        // kind sends the Exception to DefaultAnalyticsCollector.
        switch (kind) {
            case 0:
                a_2.o((b_2.a_2) target, (Exception) extra, (b_2) arg);
                return;
            case 1:
                a_2.d0((b_2.a_2) target, (com.applovin.exoplayer2.g.a_2) extra, (b_2) arg);
                return;
            default:
                DefaultAnalyticsCollector.o0((AnalyticsListener.EventTime) target, (Exception) extra,
                        (AnalyticsListener) arg);
                return;
        }
    }
}
