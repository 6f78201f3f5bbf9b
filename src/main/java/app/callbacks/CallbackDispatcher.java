/*
 * Routes two kinds of asynchronous results to their handlers: download events from a
 * DownloadManager and completion of a subtitle zip download for the player. Each instance holds
 * two untyped objects, and each callback casts them to what it needs, so the creator must supply
 * the pair that matches the callback it registers for. accept reacts to the event's status code,
 * notifies listeners and reloads the download record on an IO thread. onDownloadComplete either
 * extracts a matching archive entry or hands every entry to a format-specific consumer chosen by
 * the first episode's format.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.applovin.exoplayer2.f0_2;
import com.telsavo.R;
import com.telsavo.ui.downloadmanager.service.DownloadService;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.exoplayer2.util.Log;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import downloadmodel.DownloadEvent;
import downloads.DownloadListener;
import downloads.DownloadManager;
import downloads.DownloadNotifier;
import app.listeners.DownloadParams;
import app.utils.DownloadTask;
import app.prefs.PreferenceStore;
import download.FileDownloader;
import subtitles.EpisodeItem;
import app.player.callbacks.UnzipAssConsumer;
import app.player.callbacks.UnzipSrtConsumer;
import app.player.callbacks.UnzipSubsVttSrtConsumer;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

/**
 * Shared callback implementation: a download-event consumer and a subtitle-download listener.
 */
public final class CallbackDispatcher implements Consumer,
        FileDownloader.Listener
{
    /**
     * Set once by the constructor; neither callback here branches on it.
     */
    public final int kind;
    /**
     * Must be a DownloadManager when used through accept and a SubtitleZipObserver when used
     * through onDownloadComplete, or the cast throws ClassCastException.
     */
    public final Object first;
    /**
     * Must be the download UUID for accept and the list of episode items for onDownloadComplete.
     */
    public final Object second;

    /**
     * Runs three independent steps in order: status handling, listener notification and a record
     * reload, each guarded separately.
     */
    @Override
    public final void accept(Object o) {
        DownloadManager downloadManager = (DownloadManager) this.first;
        UUID uuid = (UUID) this.second;
        DownloadEvent downloadEvent = (DownloadEvent) o;
        DownloadManager downloadManager2 = DownloadManager.instance;

        if (downloadEvent != null) {
            int i = downloadEvent.code;
            Context context = downloadManager.context;
            // Codes 194 and 195 both show a notification; code 200 may instead trigger a move, and
            // any other code does nothing here.
            if (i == 194 || i == 195) {
                DownloadNotifier.show(context, downloadEvent);
            } else if (i == 200) {
                PreferenceStore preferenceStore = downloadManager.preferences;
                String key = preferenceStore.context.getString(R.string.pref_key_move_after_download);
                // The move runs only when the user preference is on; it defaults to false when the
                // key was never stored.
                if (preferenceStore.prefs.getBoolean(key, false)) {
                    Uri parse = Uri.parse(preferenceStore.getMoveAfterDownloadPath());
                    if (parse != null) {
                        // The params carry only the target directory, and the service is told
                        // which download by the event's id, not by the UUID held in second.
                        DownloadParams downloadParams = new DownloadParams();
                        downloadParams.dirPath = parse;
                        UUID uuid2 = downloadEvent.id;
                        Intent intent = new Intent(context, DownloadService.class);
                        intent.setAction("com.telsavo.ui.downloadmanager.service.ACTION_CHANGE_PARAMS");
                        intent.putExtra("download_id", uuid2);
                        intent.putExtra("params", downloadParams);
                        context.startService(intent);
                    }
                }
            }
        }
        // Listeners are notified even when the event is null, so they cannot rely on a non-null
        // event having arrived.
        if (downloadManager.hasPendingListeners()) {
            Iterator<DownloadListener> it = downloadManager.listeners.iterator();
            while (it.hasNext()) {
                DownloadListener next = it.next();
                if (next != null) {
                    next.onEvent();
                }
            }
        }
        // The record is looked up by the stored UUID only when the event has a non-empty URL, on
        // the IO scheduler.
        if (downloadEvent != null && !TextUtils.isEmpty(downloadEvent.url)) {
            Single source = downloadManager.repository.findById(uuid).subscribeOn(Schedulers.io());
            f0_2 mapper = new f0_2(12);
            Single mapped = source.map(mapper);
            DownloadTask successHandler = new DownloadTask(downloadManager, 1);
            com.applovin.exoplayer2.a.v_2 errorHandler = new com.applovin.exoplayer2.a.v_2(3, downloadManager, uuid);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successHandler, errorHandler);
            mapped.subscribe(observer);
            // Tracking the observer lets the manager dispose it with its other subscriptions if
            // the lookup is still running.
            downloadManager.disposables.add(observer);
        }
    }

    @Override
    public final void onDownloadComplete(File file) throws ZipException {
        EasyPlexMainPlayer.SubtitleZipObserver subtitleCallback = (EasyPlexMainPlayer.SubtitleZipObserver) this.first;
        List episodeItemList = (List) this.second;
        Log.i("TAG", "file download completed");
        ZipFile zipArchive = new ZipFile("subs.zip");
        String absolutePath = Environment.getDataDirectory().getAbsolutePath();
        Context context = subtitleCallback.owner;
        // The entry is looked up by its full path under the app's external files directory.
        FileHeader entryHeader = zipArchive.getFileHeader(context.getExternalFilesDir(absolutePath) + "/subs.zip");
        if (entryHeader != null) {
            // When found, the entry is extracted into the root of the external files directory and
            // no format handling runs.
            zipArchive.extractFile(entryHeader, context.getExternalFilesDir(null).getAbsolutePath());
        } else if (((EpisodeItem) episodeItemList.get(0)).getFormat() != null && !((EpisodeItem) episodeItemList.get(0)).getFormat().isEmpty() && ((EpisodeItem) episodeItemList.get(0)).getFormat().equals("vtt")) {
            new ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new UnzipSubsVttSrtConsumer(subtitleCallback, file, 0));
        } else if (((EpisodeItem) episodeItemList.get(0)).getFormat() != null && !((EpisodeItem) episodeItemList.get(0)).getFormat().isEmpty() && ((EpisodeItem) episodeItemList.get(0)).getFormat().equals("ass")) {
            new ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new UnzipAssConsumer(subtitleCallback, file));
        } else if (((EpisodeItem) episodeItemList.get(0)).getFormat() != null && !((EpisodeItem) episodeItemList.get(0)).getFormat().isEmpty() && ((EpisodeItem) episodeItemList.get(0)).getFormat().equals("srt")) {
            new ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new UnzipSrtConsumer(subtitleCallback, file));
        } else {
            // Reached when the format is null, empty, or anything other than "vtt", "ass" or
            // "srt".
            Toast.makeText(context, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the arguments as given, with no checks on kind or on the object types.
     */
    public CallbackDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
