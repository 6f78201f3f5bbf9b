package app.downloads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.EasyPlexApp;
import com.telsavo.R;
import com.telsavo.ui.downloadmanager.service.DownloadService;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.model.DownloadEntry;
import entities.DownloadInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class DownloadEngineTest {
    static final String FILES = System.getProperty("telsavo.base.url") + "files/";

    static DownloadInfo add(DownloadEngine engine, File dir, String url) {
        DownloadInfo info = new DownloadInfo(Uri.fromFile(dir), url, "f" + System.nanoTime() + ".mp4");
        engine.addDownload(info);
        return info;
    }

    static DownloadInfo stored(DownloadEngine engine, DownloadInfo info) {
        for (DownloadEntry entry : Downloads.all(engine)) {
            if (entry.info.id.equals(info.id)) {
                return entry.info;
            }
        }
        return null;
    }

    static boolean ended(DownloadEngine engine, DownloadInfo... infos) {
        for (DownloadInfo info : infos) {
            DownloadInfo now = stored(engine, info);
            if (now == null || now.status < DownloadInfo.STATUS_WAITING_TO_RETRY) {
                return false;
            }
        }
        return engine.isIdle();
    }

    @Test
    public void servedFilesAreDownloadedOneAtATimeWhenTheLimitIsOne() throws Exception {
        EasyPlexApp app = Downloads.settings();
        DownloadEngine engine = DownloadEngine.getInstance(app);
        engine.preferenceStore.prefs.edit().putInt(app.getString(R.string.pref_key_max_active_downloads), 1).commit();
        File dir = app.getExternalFilesDir("engine");
        DownloadInfo first = new DownloadInfo(Uri.fromFile(dir), FILES + "download.mp4", "first.mp4");
        DownloadInfo second = new DownloadInfo(Uri.fromFile(dir), FILES + "download.mp4", "second.mp4");
        engine.executor.submit(() -> {
            engine.repository.service.addInfo(first);
            engine.repository.service.addInfo(second);
        }).get();

        engine.enqueue(first.id);
        engine.enqueue(second.id);
        assertEquals(1, engine.activeTasks.size());
        assertTrue(engine.pendingQueue.ids.contains(second.id));
        assertTrue(AppTestSupport.runUntil(() -> ended(engine, first, second), 10000));
        byte[] served = Files.readAllBytes(Paths.get("stubs/server/files/download.mp4"));
        for (DownloadInfo info : new DownloadInfo[] {first, second}) {
            assertEquals(DownloadInfo.STATUS_SUCCESS, stored(engine, info).status);
            assertArrayEquals(served, Files.readAllBytes(stored(engine, info).file().toPath()));
        }
        engine.preferenceStore.prefs.edit().remove(app.getString(R.string.pref_key_max_active_downloads)).commit();
    }

    @Test
    public void aMissingFileFailsAndAnUnknownHostWaitsForTheNetworkWithANotification() {
        EasyPlexApp app = Downloads.settings();
        DownloadEngine engine = DownloadEngine.getInstance(app);
        File dir = app.getExternalFilesDir("engine");
        DownloadInfo missing = add(engine, dir, FILES + "missing.mp4");
        DownloadInfo offline = add(engine, dir, "http://no-such-host.invalid/a.mp4");

        assertTrue(AppTestSupport.runUntil(() -> ended(engine, missing, offline), 10000));
        assertEquals(DownloadInfo.STATUS_ERROR, stored(engine, missing).status);
        assertEquals("HTTP 500", stored(engine, missing).statusMsg);
        assertEquals(DownloadInfo.STATUS_WAITING_FOR_NETWORK, stored(engine, offline).status);
        NotificationManager notifications = (NotificationManager) engine.context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Waiting for a network connection", shadowOf(shadowOf(notifications).getNotification(offline.id.toString(), 1)).getContentText());
    }

    @Test
    public void aFinishedDownloadIsMovedWhenMoveAfterDownloadIsOn() throws Exception {
        EasyPlexApp app = Downloads.settings();
        DownloadEngine engine = DownloadEngine.getInstance(app);
        File target = app.getExternalFilesDir("moved");
        engine.preferenceStore.prefs.edit().putBoolean(app.getString(R.string.pref_key_move_after_download), true)
                .putString(app.getString(R.string.pref_key_move_after_download_in), Uri.fromFile(target).toString()).commit();
        DownloadInfo info = add(engine, app.getExternalFilesDir("engine"), FILES + "download.mp4");

        assertTrue(AppTestSupport.runUntil(() -> shadowOf(app).peekNextStartedService() != null, 10000));
        Intent move = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.ACTION_CHANGE_PARAMS, move.getAction());
        File old = stored(engine, info).file();
        Robolectric.buildService(DownloadService.class, move).create().startCommand(0, 1);
        assertTrue(AppTestSupport.runUntil(() -> new File(target, info.fileName).exists(), 5000));
        assertFalse(old.exists());
        assertEquals(Uri.fromFile(target).toString(), stored(engine, info).dirPath);
        engine.preferenceStore.prefs.edit().remove(app.getString(R.string.pref_key_move_after_download)).commit();
    }
}
