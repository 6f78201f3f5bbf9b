package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.f0_2;
import com.telsavo.R;
import com.telsavo.ui.downloadmanager.service.DownloadService;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Log;
import com.my.target.a6_2;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.o_2;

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
import reactiveops.ConsumerObserver;
import reactiveops.MappedSingle;
import io.reactivex.schedulers.Schedulers;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

/**
 * Shared callback implementation; {@code kind} selects the target used by {@link #invoke(Object)}.
 */
public final class CallbackDispatcher implements Callbacks.Handler, com.applovin.exoplayer2.l.p_2.a_2, Consumer,
        FileDownloader.Listener, SynchronizationGuard.CriticalSection, ListenerSet.Event, com.my.target.l_2.b_2
{
    /**
     * Selects which target invoke() forwards to: 1 and 5 have their own targets, and every other
     * value, including 0, takes the audio-attributes path.
     */
    public final int kind;
    /**
     * First and second are cast to whatever the called interface method expects, so a dispatcher
     * must be built with the pair that matches the callback it is registered for; a mismatch fails
     * with ClassCastException only when the callback fires.
     */
    public final Object first;
    public final Object second;

    /**
     * Handles a download event: shows a notification for codes 194 and 195, queues a move for code
     * 200, notifies listeners, and reloads the stored record when the event carries a URL.
     */
    @Override
    public final void accept(Object o) {
        DownloadManager downloadManager = (DownloadManager) this.first;
        UUID uuid = (UUID) this.second;
        DownloadEvent downloadEvent = (DownloadEvent) o;
        // This value is never read here.
        DownloadManager downloadManager2 = DownloadManager.instance;

        // A null event still notifies the listeners below; it only skips the notification, move
        // and reload steps.
        if (downloadEvent != null) {
            int i = downloadEvent.code;
            Context context = downloadManager.context;
            if (i == 194 || i == 195) {
                DownloadNotifier.show(context, downloadEvent);
            } else if (i == 200) {
                PreferenceStore preferenceStore = downloadManager.preferences;
                String key = preferenceStore.context.getString(R.string.pref_key_move_after_download);
                // The move runs only when the user enabled it, and it defaults to off when the key
                // is unset.
                if (preferenceStore.sharedPreferences.getBoolean(key, false)) {
                    Uri parse = Uri.parse(preferenceStore.getMoveAfterDownloadDir());
                    if (parse != null) {
                        // Only dirPath is set, so the service is asked to change just the target
                        // directory of the finished download.
                        DownloadParams downloadParams = new DownloadParams();
                        downloadParams.dirPath = parse;
                        UUID uuid2 = downloadEvent.id;
                        Intent intent = new Intent(context, DownloadService.class);
                        intent.setAction("com.telsavo.ui.downloadmanager.service.ACTION_CHANGE_PARAMS");
                        // The id comes from the event rather than the captured uuid, so the move
                        // applies to the download that actually completed.
                        intent.putExtra("download_id", uuid2);
                        intent.putExtra("params", downloadParams);
                        context.startService(intent);
                    }
                }
            }
        }
        // A null entry in the listener list is skipped rather than stopping delivery to the rest.
        if (downloadManager.hasPendingListeners()) {
            Iterator<DownloadListener> it = downloadManager.listeners.iterator();
            while (it.hasNext()) {
                DownloadListener next = it.next();
                if (next != null) {
                    next.onEvent();
                }
            }
        }
        // An event with an empty or null URL is not reloaded from the repository.
        if (downloadEvent != null && !TextUtils.isEmpty(downloadEvent.url)) {
            Single source = downloadManager.repository.findById(uuid).runOn(Schedulers.background);
            f0_2 mapper = new f0_2(12);
            Single mapped = new MappedSingle<>(source, mapper);
            DownloadTask successHandler = new DownloadTask(downloadManager, 1);
            com.applovin.exoplayer2.a.v_2 errorHandler = new com.applovin.exoplayer2.a.v_2(3, downloadManager, uuid);
            ConsumerObserver observer = new ConsumerObserver<>(successHandler, errorHandler);
            mapped.subscribe(observer);
            // The subscription is kept so it can be disposed together with the manager's other
            // work and will not outlive it.
            downloadManager.disposables.add(observer);
        }
    }

    @Override
    public final void onDownloadComplete(File file) throws ZipException {
        EasyPlexMainPlayer.SubtitleDownloadCallback subtitleCallback = (EasyPlexMainPlayer.SubtitleDownloadCallback) this.first;
        List episodeItemList = (List) this.second;
        Log.i("TAG", "file download completed");
        ZipFile zipArchive = new ZipFile("subs.zip");
        String absolutePath = Environment.getDataDirectory().getAbsolutePath();
        Context context = subtitleCallback.owner;
        FileHeader entryHeader = zipArchive.findEntry(context.getExternalFilesDir(absolutePath) + "/subs.zip");
        // When a matching entry is found, it is extracted directly and the format checks are
        // skipped.
        if (entryHeader != null) {
            zipArchive.extract(entryHeader);
        } else if (((EpisodeItem) episodeItemList.get(0)).getFormat() != null && !((EpisodeItem) episodeItemList.get(0)).getFormat().isEmpty() && ((EpisodeItem) episodeItemList.get(0)).getFormat().equals("vtt")) {
            new ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").entries().forEach(new UnzipSubsVttSrtConsumer(subtitleCallback, file, 0));
        } else if (((EpisodeItem) episodeItemList.get(0)).getFormat() != null && !((EpisodeItem) episodeItemList.get(0)).getFormat().isEmpty() && ((EpisodeItem) episodeItemList.get(0)).getFormat().equals("ass")) {
            new ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").entries().forEach(new UnzipAssConsumer(subtitleCallback, file));
        } else if (((EpisodeItem) episodeItemList.get(0)).getFormat() != null && !((EpisodeItem) episodeItemList.get(0)).getFormat().isEmpty() && ((EpisodeItem) episodeItemList.get(0)).getFormat().equals("srt")) {
            new ZipFile(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").entries().forEach(new UnzipSrtConsumer(subtitleCallback, file));
        } else {
            Toast.makeText(context, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final Object execute() {
        // Runs inside the synchronization guard's critical section for the given transport
        // context.
        return ((Uploader) this.first).c.y0((TransportContext) this.second);
    }

    public CallbackDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void a(o_2 ad, String str) {
        // Forwards the loaded ad together with the captured loader and target to the loader's
        // static handler.
        NativeAdLoader.a((NativeAdLoader) this.first, (com.my.target.l_2) this.second, (a6_2) ad, str);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                com.applovin.exoplayer2.a.a_2.k((com.applovin.exoplayer2.a.b_2.a_2) this.first, (am_2) this.second, (com.applovin.exoplayer2.a.b_2) obj);
                break;
            case 5:
                DefaultAnalyticsCollector.O((AnalyticsListener.EventTime) this.first, (MediaMetadata) this.second, (AnalyticsListener) obj);
                break;
            default:
                DefaultAnalyticsCollector.L((AnalyticsListener.EventTime) this.first, (AudioAttributes) this.second, (AnalyticsListener) obj);
                break;
        }
    }
}
