/*
 * Tracks each download id in one of two places: activeTasks while its DownloadTask runs, or
 * pendingQueue while it waits in order. enqueue picks between them by comparing the running count
 * with a preference limit. Repository work runs on a cached thread pool, and addDownload posts its
 * enqueue back to the main thread. Stopping a task is asynchronous, so a delete, or a resume asked
 * for meanwhile, is parked in pendingActions and later carried out by runAction.
 */
package app.downloads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telsavo.R;
import com.telsavo.ui.downloadmanager.core.storage.DataRepository;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.DownloadQueue;
import app.prefs.PreferenceStore;
import app.utils.DownloadTask;
import app.web.TaggedCallback;
import downloads.DownloadManager;
import entities.DownloadInfo;
import info.InfoFetcher;
import info.InfoLoader;
import info.InfoManager;
import job.JobRecord;

/**
 * The in-app download engine: runs up to the allowed number of downloads at once, queues the
 * others, and pauses, resumes and deletes them. A task that ends hands its record to
 * {@link TaggedCallback} (kind 2), which starts the next queued download.
 */
public class DownloadEngine extends DownloadManager {

    public final HashMap<UUID, DownloadTask> activeTasks = new HashMap<>();
    public final DownloadQueue pendingQueue = new DownloadQueue();
    /**
     * deleteDownload adds an entry for a running task, resumeDownload may overwrite it, and
     * runAction removes it.
     */
    public final HashMap<UUID, DownloadAction> pendingActions = new HashMap<>();
    public final List<DownloadEngineListener> listeners = new CopyOnWriteArrayList<>();
    public PreferenceStore preferenceStore;
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadEngine getInstance(Context context) {
        // Builds a new engine when the shared instance is null or of another type, keeping only
        // the application context. The new engine also becomes the instance of InfoLoader and
        // InfoManager.
        if (!(instance instanceof DownloadEngine)) {
            DownloadEngine engine = new DownloadEngine();
            engine.context = context.getApplicationContext();
            engine.preferences = engine.preferenceStore = new PreferenceStore(engine.context);
            engine.repository = DataRepository.getInstance(engine.context);
            instance = engine;
            InfoLoader.instance = InfoManager.INSTANCE = engine;
        }
        return (DownloadEngine) instance;
    }

    /**
     * The casts reach the lists that DownloadManager and InfoFetcher declare, which this class's
     * own field hides. removeListener must undo all three adds.
     */
    public void addListener(DownloadEngineListener listener) {
        listeners.add(listener);
        ((DownloadManager) this).listeners.add(listener);
        ((InfoFetcher) this).listeners.add(listener);
    }

    public void removeListener(DownloadEngineListener listener) {
        listeners.remove(listener);
        ((DownloadManager) this).listeners.remove(listener);
        ((InfoFetcher) this).listeners.remove(listener);
    }

    /** Stores a new download and starts it, or queues it when enough downloads run. */
    public void addDownload(DownloadInfo info) {
        executor.execute(() -> {
            repository.service.addInfo(info);
            // This is posted only after addInfo returns, so the task starts after its row has been
            // written.
            mainHandler.post(() -> enqueue(info.id));
        });
    }

    public void enqueue(UUID id) {
        // An id that is already running or queued is ignored, so repeated calls cannot start a
        // download twice.
        if (activeTasks.containsKey(id) || pendingQueue.ids.contains(id)) {
            return;
        }
        // The limit defaults to 3: with 3 running, a new id goes to the end of the queue; with 2
        // running, it starts now. A limit of 0 or less queues every id.
        int max = preferenceStore.prefs.getInt(context.getString(R.string.pref_key_max_active_downloads), 3);
        if (activeTasks.size() >= max) {
            pendingQueue.ids.addLast(id);
        } else {
            startDownload(id);
        }
    }

    public void startDownload(UUID id) {
        DownloadTask task = new DownloadTask(this, id);
        activeTasks.put(id, task);
        executor.execute(task);
    }

    public void pauseDownload(UUID id) {
        DownloadTask task = activeTasks.get(id);
        // A queued download is taken off the queue and stored as paused. An id that is neither
        // running nor queued is ignored.
        if (task != null) {
            task.pause();
        } else if (pendingQueue.ids.remove(id)) {
            setStatus(id, DownloadInfo.STATUS_PAUSED);
        }
    }

    public void resumeDownload(UUID id) {
        // RESUME replaces a recorded delete, so the download is enqueued after the stop instead of
        // being deleted.
        if (pendingActions.containsKey(id)) {
            pendingActions.put(id, DownloadAction.RESUME);
        } else {
            enqueue(id);
        }
    }

    public void deleteDownload(UUID id, boolean withFile) {
        DownloadTask task = activeTasks.get(id);
        DownloadAction action = withFile ? DownloadAction.DELETE_WITH_FILE : DownloadAction.DELETE;
        if (task != null) {
            pendingActions.put(id, action);
            task.stop();
        } else {
            // A download that is not running is removed from the queue if it is there, and deleted
            // at once.
            pendingQueue.ids.remove(id);
            runAction(id, action, false);
        }
    }

    /** Does what was asked for a download while it was still running. */
    public void runAction(UUID id, DownloadAction action, boolean afterStop) {
        pendingActions.remove(id);
        if (action == DownloadAction.RESUME) {
            enqueue(id);
            return;
        }
        executor.execute(() -> {
            DownloadInfo info = repository.service.getInfoById(id);
            // A row that is already gone is skipped. With DELETE_WITH_FILE, the file is deleted
            // before the row.
            if (info != null) {
                if (action == DownloadAction.DELETE_WITH_FILE) {
                    info.file().delete();
                }
                repository.service.deleteInfo(info);
            }
        });
    }

    public boolean isIdle() {
        return activeTasks.isEmpty() && pendingQueue.ids.isEmpty();
    }

    private void setStatus(UUID id, int status) {
        executor.execute(() -> {
            DownloadInfo info = repository.service.getInfoById(id);
            if (info != null) {
                info.setStatus(status);
                repository.service.updateInfo(info);
            }
        });
    }

    /** Called on the main thread when a task has ended. */
    public void onTaskEnded(UUID id, JobRecord.JobStatus status) {
        new TaggedCallback(this, 2).accept(new JobRecord(id, status));
    }
}
