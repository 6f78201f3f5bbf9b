/*
 * Gathers callbacks that read their inputs from the shared target and extra fields. An info fetch
 * failure is reported to listeners, a confirm dialog starts a background source fetch, a finished
 * subtitle zip download is unpacked according to its format, and run deletes or saves media
 * records. accept, onDownloadComplete and run branch on kind, while onConfirm ignores it.
 */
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
import app.player.callbacks.AssUnzipConsumer;
import app.player.callbacks.FileUnzipConsumer;
import app.player.callbacks.VttUnzipConsumer;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.exception.ZipException;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.viewmodels.MovieDetailViewModel;
import com.telsavo.ui.viewmodels.SerieDetailViewModel;

import java.io.File;
import java.util.UUID;

public final class k0_2 implements ConfirmDialog.OnConfirmListener, Consumer,
        Action, FileDownloader.Listener {
    // Selects which captured action this instance performs.
    public final int kind;
    /**
     * Object the callback acts on; it is cast separately in each callback, so a mismatched type
     * throws ClassCastException.
     */
    public final Object target;
    public final Object extra;

    public k0_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void accept(Object arg) {
        // Kind 3 reports an info fetch failure.
        switch (kind) {
            // Any kind other than 3 leaves accept without doing anything.
            case 3: {
                InfoFetcher fetcher = (InfoFetcher) target;
                UUID uuid = (UUID) extra;
                Throwable th = (Throwable) arg;
                Log.e("f", "Getting info " + uuid + " error: " + Log.getStackTraceString(th));
                // The failed UUID is dropped from the pending requests before any listener runs,
                // so it is no longer pending when listeners are told.
                fetcher.pendingRequests.remove(uuid);
                for (InfoListener listener : fetcher.listeners) {
                    if (listener != null) {
                        // Listeners get a null result together with the throwable; null entries in
                        // the listener collection are skipped.
                        listener.onInfoResult(uuid, null, th);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onConfirm() {
        StreamingSourceAdapter.StreamingSourceHolder sourceHolder = (StreamingSourceAdapter.StreamingSourceHolder) target;
        // Unboxing throws NullPointerException if extra is null.
        int position = (Integer) extra;

        StreamingSourceAdapter adapter = sourceHolder.this$0;
        // The request uses the current API key, runs on the io scheduler and delivers on the main
        // thread to a ListUpdateObserver built around the same holder.
        adapter.repository.apiService.fetchSources(position, adapter.settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListUpdateObserver(sourceHolder));
    }

    @Override
    public void onDownloadComplete(File file) throws ZipException {
        // Kind 5 takes its format from an EpisodeItem and unzips with the player's
        // SubtitleDownloadHandler3; every other kind takes a format string and works with a
        // ServerListAdapter host item.
        switch (kind) {
            case 5: {
                EasyPlexMainPlayer.SubtitleDownloadHandler3 handler = (EasyPlexMainPlayer.SubtitleDownloadHandler3) target;
                EpisodeItem episodeItem = (EpisodeItem) extra;
                com.google.android.exoplayer2.util.Log.i("TAG", "file download completed");
                ZipFile archive = new ZipFile("subs.zip");
                String absolutePath = Environment.getDataDirectory().getAbsolutePath();
                Context context = handler.outer;
                // If the archive opened by the relative name subs.zip has an entry named by the
                // full external path of subs.zip, that entry is removed and no subtitles are
                // unpacked.
                FileHeader entry = archive.getFileHeader(context.getExternalFilesDir(absolutePath) + "/subs.zip");
                if (entry != null) {
                    archive.removeFile(entry);
                } else if (episodeItem.getFormat() != null && !episodeItem.getFormat().isEmpty()
                        && episodeItem.getFormat().equals("vtt")) {
                    // Each branch reopens subs.zip from the external files directory and passes
                    // every file header, with the downloaded file, to a consumer; vtt and srt both
                    // use FileUnzipConsumer here, told apart only by the int 0 or 1.
                    new ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())
                            + "/subs.zip").getFileHeaders().forEach(new FileUnzipConsumer(handler, file, 0));
                } else if (episodeItem.getFormat() != null && !episodeItem.getFormat().isEmpty()
                        && episodeItem.getFormat().equals("ass")) {
                    // ASS subtitles go to AssUnzipConsumer with 0, the same int the vtt branch
                    // uses.
                    new ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())
                            + "/subs.zip").getFileHeaders().forEach(new AssUnzipConsumer(handler, file, 0));
                } else if (episodeItem.getFormat() != null && !episodeItem.getFormat().isEmpty()
                        && episodeItem.getFormat().equals("srt")) {
                    new ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())
                            + "/subs.zip").getFileHeaders().forEach(new FileUnzipConsumer(handler, file, 1));
                } else {
                    // Format matching is exact and case-sensitive, so a null, empty or other value
                    // such as VTT ends here with a short toast.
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
                // Same removal check as kind 5, with the context taken from the host item's
                // adapter.
                FileHeader entry = archive.getFileHeader(adapter.context.getExternalFilesDir(
                        Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
                if (entry != null) {
                    archive.removeFile(entry);
                } else if (format != null && !format.isEmpty() && format.equals("vtt")) {
                    // Unlike kind 5, vtt here uses VttUnzipConsumer, and srt further down uses
                    // FileUnzipConsumer with 2.
                    new ZipFile(adapter.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())
                            + "/subs.zip").getFileHeaders().forEach(new VttUnzipConsumer(hostItem, file, 1));
                } else if (format != null && !format.isEmpty() && format.equals("ass")) {
                    new ZipFile(adapter.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())
                            + "/subs.zip").getFileHeaders().forEach(new AssUnzipConsumer(hostItem, file, 1));
                } else if (format != null && !format.isEmpty() && format.equals("srt")) {
                    new ZipFile(adapter.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())
                            + "/subs.zip").getFileHeaders().forEach(new FileUnzipConsumer(hostItem, file, 2));
                } else {
                    Toast.makeText(adapter.context, R.string.cannot_load_subs, 0).show();
                }
                return;
            }
        }
    }

    @Override
    public void run() {
        // Kind 4 deletes a MediaItem2 record, kind 7 saves a movie, and every other kind saves a
        // series from a CastModel, so an unexpected kind lands in the series path.
        switch (kind) {
            case 4: {
                FavouriteMovieListAdapter.FavouriteMovieViewHolder movieViewHolder =
                        (FavouriteMovieListAdapter.FavouriteMovieViewHolder) target;
                MediaItem2 mediaItem2 = (MediaItem2) extra;

                movieViewHolder.adapter.serieRepository.deleteRecord(mediaItem2);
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

}
