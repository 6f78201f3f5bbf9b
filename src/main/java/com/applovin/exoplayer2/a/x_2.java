package com.applovin.exoplayer2.a;

import android.content.Context;
import android.os.Environment;

import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.c.e_2;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Log;

import info.InfoJob;
import info.InfoManager;
import info.InfoResults;

import io.sentry.f1_2;
import io.sentry.k1_2;
import io.sentry.l1_2;
import io.sentry.o2_2;
import io.sentry.p2_2;

import java.io.File;
import java.util.List;
import java.util.UUID;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import io.reactivex.functions.Consumer;
import checks.StatusChecks;
import completion.CompletionNotifier;
import download.FileDownloader;
import handlers.ActivityObserver;
import app.player.callbacks.SubtitleSelectionCallback;
import results.InfoResult;
import app.subtitles.SubtitleFile;

/**
 * Shared callback whose behaviour depends on the interface it is called through and on {@link #c}.
 */
public final class x_2 implements com.applovin.exoplayer2.l.p_2.a_2, Consumer, FileDownloader.Listener, ViewIndexingTrigger
    .OnShakeListener, DefaultTrackSelector.TrackInfo.Factory, io.sentry.util.c_2.a_2, l1_2, CompletionNotifier
    .Listener, SynchronizationGuard.CriticalSection {

    public final int c;
    public final Object d;
    public final Object e;

    @Override
    public void accept(Object targetObj) {

        Object dispatcher = this.e;
        Object currentCallback = this.d;
        // Kind 2 handles info results, kind 6 the sentry n_2 file handler, and any other kind the
        // f1_2 file handler.
        switch (this.c) {
        case 2:
            InfoManager storage = (InfoManager) currentCallback;
            UUID id = (UUID) dispatcher;
            InfoResult result = (InfoResult) targetObj;
            InfoManager instance = InfoManager.INSTANCE;
            // Finished results are handed off. Otherwise the job is retried only if it is still
            // known and no request for that id is in flight, which avoids duplicate requests.
            if (StatusChecks.isFinished(result.status)) {
                InfoResults.handle(storage.context, result);
            } else {
                InfoJob job = storage.jobs.get(id);
                if (job != null && !storage.activeRequests.containsKey(id)) {
                    job.retry();
                }
            }
            return;
        case 6:
            io.sentry.n_2.d((io.sentry.n_2) currentCallback, (File) dispatcher, (io.sentry.hints.f_2) targetObj);
            return;
        default:
            f1_2.d((f1_2) currentCallback, (File) dispatcher, (io.sentry.hints.f_2) targetObj);
        }
    }

    @Override
    public void onComplete() {

        MovieDetailsActivity activity = (MovieDetailsActivity) this.d;
        String idText = (String) this.e;
        // The id string must be a decimal integer; anything else throws NumberFormatException.
        activity.viewModel.fetchMovie(Integer.parseInt(idText));
        activity.viewModel.movieLiveData.observe(activity, new ActivityObserver(activity, 5));
    }

    /**
     * The list index of the chosen subtitle is the kind field c.
     */
    @Override
    public void onDownloadComplete(File file) throws ZipException {

        SubtitleSelectionCallback callback = (SubtitleSelectionCallback) this.d;
        List subtitleFileList = (List) this.e;
        Log.i("EasyPlexMainPlayer", "file download completed");
        ZipFile archive = new ZipFile("subs.zip");
        Context context = callback.player;
        String path = Environment.getDataDirectory().getAbsolutePath();
        File externalDir = context.getExternalFilesDir(path);
        String zipSuffix = "/subs.zip";
        FileHeader fileHeader = archive.getEntry(externalDir + zipSuffix);
        // If a subs.zip entry already exists, only that entry is removed and nothing is extracted
        // during this call.
        if (fileHeader != null) {
            archive.removeEntry(fileHeader);
        } else {
            // Only srt, vtt and ssa are extracted, each to a fixed name, so a new download
            // overwrites the previous file of that format. Other formats are ignored.
            if ("srt".equals(((SubtitleFile) subtitleFileList.get(this.c)).getFormat())) {
                ZipFile archive1 = new ZipFile(file);
                SubtitleFile subtitleFile = (SubtitleFile) subtitleFileList.get(this.c);
                String absolutePath = Environment.getDataDirectory().getAbsolutePath();
                String str = String.valueOf(callback.player.getExternalFilesDir(absolutePath));
                archive1.extract(subtitleFile.getFileName(), str, "1.srt");
                Log.i("EasyPlexMainPlayer", "file unzip completed");
            } else if ("vtt".equals(((SubtitleFile) subtitleFileList.get(this.c)).getFormat())) {
                ZipFile archive2 = new ZipFile(file);
                SubtitleFile subtitle = (SubtitleFile) subtitleFileList.get(this.c);
                String absolutePath = Environment.getDataDirectory().getAbsolutePath();
                String str = String.valueOf(callback.player.getExternalFilesDir(absolutePath));
                archive2.extract(subtitle.getFileName(), str, "1.vtt");
                Log.i("EasyPlexMainPlayer", "file unzip completed");
            } else if ("ssa".equals(((SubtitleFile) subtitleFileList.get(this.c)).getFormat())) {
                ZipFile archive3 = new ZipFile(file);
                SubtitleFile subtitle = (SubtitleFile) subtitleFileList.get(this.c);
                String info = Environment.getDataDirectory().getAbsolutePath();
                String str = String.valueOf(callback.player.getExternalFilesDir(info));
                archive3.extract(subtitle.getFileName(), str, "1.ssa");
                Log.i("EasyPlexMainPlayer", "file unzip completed");
            }
        }
    }

    /**
     * Binds the transaction to the scope only when none is bound yet. The check and the binding
     * happen under the scope's lock, so two callers cannot both bind.
     */
    @Override
    public void d(k1_2 transaction) {

        io.sentry.android.core.c_2 log = (io.sentry.android.core.c_2) this.d;
        io.sentry.e0_2 supplier = (io.sentry.e0_2) this.e;
        synchronized (transaction.n) {
            if (transaction.b == null) {
                transaction.b(supplier);
                return;
            }
            p2_2 options = log.f;
            if (options != null) {
                options.getLogger().c(o2_2.DEBUG,
                    "Transaction '%s' won't be bound to the Scope since there's one already in there.",
                    supplier.getName());
            }
        }
    }

    @Override
    public Object execute() {

        Uploader uploader = (Uploader) this.d;
        TransportContext transportContext = (TransportContext) this.e;
        // The stored attempt count is incremented before it is recorded, so c holds the previous
        // attempt number. For example, c = 2 records attempt 3.
        int nextAttempt = this.c + 1;
        uploader.d.b(transportContext, nextAttempt);
        return null;
    }

    public x_2(int kind, Object first, Object second) {

        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public List create(int rendererIndex, TrackGroup group, int[] support) {

        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.d;
        int[] formatSupport = (int[]) this.e;
        return DefaultTrackSelector.c(parameters, formatSupport, rendererIndex, group, support);
    }

    @Override
    public void invoke(Object listener) {

        int behaviorId = this.c;
        Object listenerWrapper = this.e;
        Object eventCode = this.d;
        // Kind 0 is the ak_2 event; every other kind is treated as the e_2 event.
        switch (behaviorId) {
        case 0:
            a_2.g0((b_2.a_2) eventCode, (ak_2) listenerWrapper, (b_2) listener);
            return;
        default:
            a_2.s((b_2.a_2) eventCode, (e_2) listenerWrapper, (b_2) listener);
        }
    }

    @Override
    public void onShake() {

        CodelessManager.b((FetchedAppSettings) this.d, (String) this.e);
    }
}
