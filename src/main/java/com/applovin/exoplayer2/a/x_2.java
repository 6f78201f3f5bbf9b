/*
 * Groups three callbacks that share the stored objects d and e and the int c: an info-result
 * consumer, a completion listener that loads a movie screen, and a download listener that unpacks
 * a subtitle. For the consumer c is a kind; for the download listener it is the index of the
 * chosen subtitle in the list held in e.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.os.Environment;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.google.android.exoplayer2.util.Log;

import info.InfoJob;
import info.InfoManager;
import info.InfoResults;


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
public final class x_2 implements Consumer, FileDownloader.Listener, CompletionNotifier
    .Listener {

    public final int c;
    public final Object d;
    public final Object e;

    @Override
    public void accept(Object targetObj) {

        Object dispatcher = this.e;
        Object currentCallback = this.d;
        // Kind 2 handles info results.
        switch (this.c) {
        case 2:
            InfoManager storage = (InfoManager) currentCallback;
            UUID id = (UUID) dispatcher;
            InfoResult result = (InfoResult) targetObj;
            InfoManager instance = InfoManager.INSTANCE;
            // A finished status hands the result on with the manager's context. Any other status
            // retries the job for this id, but only if the job is still tracked and no request for
            // the id is pending, so a retry does not start on top of one in flight.
            if (StatusChecks.isFinished(result.status)) {
                InfoResults.handle(storage.context, result);
            } else {
                InfoJob job = storage.jobs.get(id);
                if (job != null && !storage.pendingRequests.containsKey(id)) {
                    job.retry();
                }
            }
            return;
        }
    }

    @Override
    public void onComplete() {

        MovieDetailsActivity activity = (MovieDetailsActivity) this.d;
        String idText = (String) this.e;
        // e must be a decimal movie id, or Integer.parseInt throws NumberFormatException; the
        // fetch starts first, then movieLiveData is observed with the activity as lifecycle owner,
        // so the observer stops with it.
        activity.viewModel.fetchMovie(Integer.parseInt(idText));
        activity.viewModel.movieLiveData.observe(activity, new ActivityObserver(activity, 5));
    }

    @Override
    public void onDownloadComplete(File file) throws ZipException {

        SubtitleSelectionCallback callback = (SubtitleSelectionCallback) this.d;
        List subtitleFileList = (List) this.e;
        Log.i("EasyPlexMainPlayer", "file download completed");
        // The archive is opened by the relative name subs.zip, while the header looked up is the
        // absolute path of subs.zip in the app's external files directory for the data-directory
        // type.
        ZipFile archive = new ZipFile("subs.zip");
        Context context = callback.player;
        String path = Environment.getDataDirectory().getAbsolutePath();
        File externalDir = context.getExternalFilesDir(path);
        String zipSuffix = "/subs.zip";
        FileHeader fileHeader = archive.getFileHeader(externalDir + zipSuffix);
        // When that header exists it is removed and nothing is extracted; the downloaded file is
        // unpacked only when the header is absent.
        if (fileHeader != null) {
            archive.removeFile(fileHeader);
        } else {
            // The format of the subtitle at position c picks the output name: srt, vtt and ssa
            // extract its entry into the external files directory as 1.srt, 1.vtt or 1.ssa. Any
            // other format extracts nothing, and a c outside the list throws
            // IndexOutOfBoundsException.
            if ("srt".equals(((SubtitleFile) subtitleFileList.get(this.c)).getFormat())) {
                ZipFile archive1 = new ZipFile(file);
                SubtitleFile subtitleFile = (SubtitleFile) subtitleFileList.get(this.c);
                String absolutePath = Environment.getDataDirectory().getAbsolutePath();
                String str = String.valueOf(callback.player.getExternalFilesDir(absolutePath));
                archive1.extractFile(subtitleFile.getFileName(), str, "1.srt");
                Log.i("EasyPlexMainPlayer", "file unzip completed");
            } else if ("vtt".equals(((SubtitleFile) subtitleFileList.get(this.c)).getFormat())) {
                ZipFile archive2 = new ZipFile(file);
                SubtitleFile subtitle = (SubtitleFile) subtitleFileList.get(this.c);
                String absolutePath = Environment.getDataDirectory().getAbsolutePath();
                String str = String.valueOf(callback.player.getExternalFilesDir(absolutePath));
                archive2.extractFile(subtitle.getFileName(), str, "1.vtt");
                Log.i("EasyPlexMainPlayer", "file unzip completed");
            } else if ("ssa".equals(((SubtitleFile) subtitleFileList.get(this.c)).getFormat())) {
                ZipFile archive3 = new ZipFile(file);
                SubtitleFile subtitle = (SubtitleFile) subtitleFileList.get(this.c);
                String info = Environment.getDataDirectory().getAbsolutePath();
                String str = String.valueOf(callback.player.getExternalFilesDir(info));
                archive3.extractFile(subtitle.getFileName(), str, "1.ssa");
                Log.i("EasyPlexMainPlayer", "file unzip completed");
            }
        }
    }

    public x_2(int kind, Object first, Object second) {

        this.c = kind;
        this.d = first;
        this.e = second;
    }

}
