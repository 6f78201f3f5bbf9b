/*
 * Robolectric tests for DownloadEngine against the stub server. The tests add DownloadInfo rows,
 * start them and poll the engine's stored entries until each download ends. One test checks the
 * max-active-downloads limit and the downloaded bytes. One checks failure and waiting-for-network
 * states and their notification. The last runs the move-after-download step through
 * DownloadService. Preferences changed by a test are removed again at its end.
 */
package app.downloads;

import static org.junit.Assert.*;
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

    /**
     * Scans every stored entry and returns the first whose info id equals the given one, or null
     * when none does. Each call reloads through Downloads.all, so it reflects the latest stored
     * state.
     */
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
            // A download counts as ended once its status is at or above STATUS_WAITING_TO_RETRY. A
            // row missing from storage is not ended yet.
            if (stored(engine, info) == null || stored(engine, info).status < DownloadInfo.STATUS_WAITING_TO_RETRY) {
                return false;
            }
        }
        // All downloads must be past that point and the engine idle, so no task is still writing
        // when assertions run.
        return engine.isIdle();
    }

    @Test
    public void withALimitOfOneTheSecondDownloadWaitsForTheFirst() throws Exception {
        EasyPlexApp app = Downloads.settings();
        DownloadEngine engine = DownloadEngine.getInstance(app);
        String limit = app.getString(R.string.pref_key_max_active_downloads);
        // With a limit of 1, the second enqueue must wait in the pending queue instead of starting
        // a task.
        engine.preferenceStore.prefs.edit().putInt(limit, 1).commit();
        Uri dir = Uri.fromFile(app.getExternalFilesDir("engine"));
        DownloadInfo first = new DownloadInfo(dir, Downloads.FILES + "download.mp4", "first.mp4");
        DownloadInfo second = new DownloadInfo(dir, Downloads.FILES + "download.mp4", "second.mp4");
        // Both rows are added on the engine's own executor, and get() blocks until that is done.
        // This ensures both exist in storage before enqueue looks them up.
        engine.executor.submit(() -> {
            engine.repository.service.addInfo(first);
            engine.repository.service.addInfo(second);
        }).get();

        engine.enqueue(first.id);
        engine.enqueue(second.id);
        // Exactly one task runs, and the second id waits in pendingQueue until the first finishes.
        assertEquals(1, engine.activeTasks.size());
        assertTrue(engine.pendingQueue.ids.contains(second.id));
        assertTrue(AppTestSupport.runUntil(() -> ended(engine, first, second), 10000));
        byte[] served = Files.readAllBytes(Paths.get("stubs/server/files/download.mp4"));
        // Both files must match the served file byte for byte, so the queued download also
        // completes in full.
        assertArrayEquals(served, Files.readAllBytes(stored(engine, first).file().toPath()));
        assertArrayEquals(served, Files.readAllBytes(stored(engine, second).file().toPath()));
        engine.preferenceStore.prefs.edit().remove(limit).commit();
    }

    @Test
    public void aMissingFileFailsAndAnUnknownHostWaitsForTheNetworkWithANotification() throws Exception {
        DownloadEngine engine = DownloadEngine.getInstance(Downloads.settings());
        Uri dir = Uri.fromFile(engine.context.getExternalFilesDir("engine"));
        DownloadInfo missing = new DownloadInfo(dir, Downloads.FILES + "missing.mp4", "missing.mp4");
        DownloadInfo offline = new DownloadInfo(dir, "http://no-such-host.invalid/a.mp4", "offline.mp4");
        engine.addDownload(missing);
        engine.addDownload(offline);

        assertTrue(AppTestSupport.runUntil(() -> ended(engine, missing, offline), 10000));
        // The stub server answers the missing file with a 500, which is stored as the message
        // "HTTP 500" and the status STATUS_ERROR.
        assertEquals("HTTP 500", stored(engine, missing).statusMsg);
        assertEquals(DownloadInfo.STATUS_ERROR, stored(engine, missing).status);
        // An unresolvable host is treated as having no network, not as an error. Its notification
        // uses the download id as tag and 1 as id.
        assertEquals(DownloadInfo.STATUS_WAITING_FOR_NETWORK, stored(engine, offline).status);
        NotificationManager manager = (NotificationManager) engine.context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Waiting for a network connection",
                shadowOf(shadowOf(manager).getNotification(offline.id.toString(), 1)).getContentText());
    }

    @Test
    public void aFinishedDownloadIsMovedWhenMoveAfterDownloadIsOn() throws Exception {
        EasyPlexApp app = Downloads.settings();
        DownloadEngine engine = DownloadEngine.getInstance(app);
        File target = app.getExternalFilesDir("moved");
        String move = app.getString(R.string.pref_key_move_after_download);
        // Turns on moving after download and sets the target directory as a file Uri string.
        engine.preferenceStore.prefs.edit().putBoolean(move, true)
                .putString(app.getString(R.string.pref_key_move_after_download_in), Uri.fromFile(target).toString()).commit();
        DownloadInfo info = new DownloadInfo(Uri.fromFile(app.getExternalFilesDir("engine")), Downloads.FILES + "download.mp4", "moved.mp4");
        engine.addDownload(info);

        // When the download finishes, the engine starts DownloadService with ACTION_CHANGE_PARAMS.
        // Robolectric only records that start, so the test builds the service itself from the same
        // intent.
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(app).peekNextStartedService() != null, 10000));
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.ACTION_CHANGE_PARAMS, intent.getAction());
        // The old path is read before the service runs. Afterwards the stored row points at the
        // new directory.
        File old = stored(engine, info).file();
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        // Passes once the file exists in the target, the old file is gone and the stored dirPath
        // equals the target Uri, all within 5000 ms.
        assertTrue(AppTestSupport.runUntil(() -> new File(target, "moved.mp4").exists() && !old.exists()
                && Uri.fromFile(target).toString().equals(stored(engine, info).dirPath), 5000));
        engine.preferenceStore.prefs.edit().remove(move).commit();
    }
}
