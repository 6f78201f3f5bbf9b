/*
 * Runs as a started service that handles two intent actions. Adding a download turns the
 * DownloadParams into a DownloadInfo and hands it to DownloadEngine on the calling thread.
 * Relocating a finished download runs on a single background thread, moves or copies the file and
 * rewrites the stored dirPath. Each request stops the service by its own start id, and a partial
 * wake lock taken in onCreate when the setting asks for it is released in onDestroy.
 */
package com.telsavo.ui.downloadmanager.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.telsavo.ui.downloadmanager.core.storage.DataRepository;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.listeners.DownloadParams;
import app.prefs.PreferenceStore;
import entities.DownloadInfo;

/**
 * Background work of the download manager: moves a finished download to another directory
 * (ACTION_CHANGE_PARAMS with "download_id" and "params") and keeps the CPU awake while the user
 * asked for it.
 */
public class DownloadService extends Service {

    public static final String ACTION_CHANGE_PARAMS = "com.telsavo.ui.downloadmanager.service.ACTION_CHANGE_PARAMS";
    /** Sent by the add-download dialog with the filled-in DownloadParams under "params". */
    public static final String ACTION_ADD_DOWNLOAD = "com.telsavo.ui.downloadmanager.service.ACTION_ADD_DOWNLOAD";

    public Prefs pref;
    /**
     * Non-null exactly while the lock is held; setCpuWakeLock relies on this to avoid acquiring
     * twice or releasing a lock it does not hold.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * One thread, so moves run one after another and off the main thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate() {
        super.onCreate();
        pref = new Prefs(new PreferenceStore(this));
        // The setting is read once per service instance; a later change takes effect on the next
        // creation.
        setCpuWakeLock(pref.cpuDoNotSleep());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_CHANGE_PARAMS.equals(intent.getAction())) {
            UUID id = (UUID) intent.getSerializableExtra("download_id");
            DownloadParams params = (DownloadParams) intent.getExtras().get("params");
            // stopSelf runs after the move, so the service stays alive while it works;
            // stopSelf(startId) stops only if no newer start has arrived.
            executor.execute(() -> {
                if (id != null && params != null && params.dirPath != null) {
                    moveFile(id, params.dirPath);
                }
                stopSelf(startId);
            });
        } else if (intent != null && ACTION_ADD_DOWNLOAD.equals(intent.getAction())) {
            DownloadParams params = intent.getParcelableExtra("params");
            if (params != null && params.url != null && params.dirPath != null) {
                addDownload(params);
            }
            stopSelf(startId);
        } else {
            stopSelf(startId);
        }
        // A killed service is not recreated on its own.
        return START_NOT_STICKY;
    }

    /** Turns the dialog's parameters into a stored download and hands it to the engine. */
    void addDownload(DownloadParams params) {
        // An empty or missing fileName falls back to the URL's last path segment, so a url ending
        // in /media/clip.mp4 gives clip.mp4. A URL with no path segment gives null, and the name
        // becomes "download".
        String name = params.fileName != null && !params.fileName.isEmpty() ? params.fileName
                : Uri.parse(params.url).getLastPathSegment();
        DownloadInfo info = new DownloadInfo(params.dirPath, params.url, name != null ? name : "download");
        info.title = params.title;
        info.mediaId = params.mediaId;
        info.posterPath = params.posterPath;
        info.userAgent = params.userAgent;
        info.referer = params.referer;
        info.checksum = params.checksum;
        info.totalBytes = params.totalBytes;
        app.downloads.DownloadEngine.getInstance(getApplicationContext()).addDownload(info);
    }

    /** Moves the file of a finished download into the directory and stores the new place. */
    void moveFile(UUID id, Uri dirPath) {
        DataRepository repository = DataRepository.getInstance(this);
        DownloadInfo info = repository.service.getInfoById(id);
        // Only successfully finished downloads are moved; unknown ids and other statuses return
        // without change.
        if (info == null || info.status != DownloadInfo.STATUS_SUCCESS) {
            return;
        }
        File from = info.file();
        File toDir = new File(dirPath.getPath() != null ? dirPath.getPath() : dirPath.toString());
        File to = new File(toDir, info.fileName);
        // When source and target are the same there is nothing to move, and the record is not
        // rewritten.
        if (from.equals(to)) {
            return;
        }
        try {
            toDir.mkdirs();
            // renameTo fails across file systems, so in that case the bytes are copied in 8 KiB
            // chunks and the source is deleted afterwards.
            if (!from.renameTo(to)) {
                try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                from.delete();
            }
            info.dirPath = Uri.fromFile(toDir).toString();
            repository.service.updateInfo(info);
        } catch (IOException e) {
            // An I/O failure is logged, and the stored record keeps its old directory.
            Log.e("DownloadService", "Unable to move " + from + " to " + toDir, e);
        }
    }

    /** Holds or releases a partial wake lock. */
    public void setCpuWakeLock(boolean enable) {
        if (enable && wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "telsavo:downloads");
            wakeLock.acquire();
        } else if (!enable && wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public void onDestroy() {
        setCpuWakeLock(false);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The settings the service follows. */
    public static final class Prefs {
        private final PreferenceStore store;

        public Prefs(PreferenceStore store) {
            this.store = store;
        }

        /**
         * Delegates to the preference store; onCreate is its only caller here.
         */
        public boolean cpuDoNotSleep() {
            return store.isCpuDoNotSleep();
        }
    }
}
