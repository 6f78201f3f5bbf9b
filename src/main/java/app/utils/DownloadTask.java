/*
 * Runs one HTTP fetch with OkHttp into a file, copying 8 KB at a time. As a download job it loads
 * its record by id and marks it running. It resumes a partial file with a Range request, saves
 * progress at most every 500 ms, then stores the end status and tells the engine on the main
 * thread. pause and stop only set flags that the copy loop checks between reads. The one-off path
 * writes a fresh file on a background thread and gives it to the listener on the main thread, and
 * the kind-1 consumer swaps a running task's record for a reloaded one.
 */
package app.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.UnknownHostException;
import java.util.UUID;

import app.callbacks.CallbackDispatcher;
import app.downloads.DownloadEngine;
import download.FileDownloader;
import downloadmodel.DownloadEvent;
import entities.DownloadInfo;
import io.reactivex.functions.Consumer;
import job.JobRecord;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches one url into a file. Three uses: a download of the engine (the file grows across
 * pauses), a one-off file such as a subtitle archive ({@link #execute}), and, built with a
 * manager and a kind, the consumer that gives a running task its reloaded record.
 */
public class DownloadTask implements Runnable, Consumer<Object> {

    /**
     * One client is shared by every task, so its connection pool and threads are reused.
     */
    static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Carries the listener calls and the engine notices over to the main thread.
     */
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DownloadEngine engine;
    private UUID id;
    /**
     * Volatile because accept, running on another thread, can replace the record while run is
     * using it.
     */
    public volatile DownloadInfo info;
    /**
     * Volatile so a flag set from another thread is seen at the next loop check; the read already
     * in progress still finishes first.
     */
    private volatile boolean paused;
    private volatile boolean stopped;
    private String path;
    private FileDownloader.Listener listener;
    private Object manager;
    private int kind;

    /**
     * Job form: run loads the record of id from the engine's store.
     */
    public DownloadTask(DownloadEngine engine, UUID id) {
        this.engine = engine;
        this.id = id;
    }

    /**
     * One-off form for execute. There is no engine, so run cannot be used on it.
     */
    public DownloadTask(String path, FileDownloader.Listener listener) {
        this.path = path;
        this.listener = listener;
    }

    /**
     * Consumer form: only accept does anything, and only for kind 1.
     */
    public DownloadTask(Object manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public void pause() {
        paused = true;
    }

    public void stop() {
        stopped = true;
    }

    /** Fetches the url into the task's file, then hands the file to the listener on the main thread. */
    public void execute(String url) {
        new Thread(() -> {
            File file = new File(path);
            try {
                // With resume false, any file already at path is overwritten from the start.
                fetch(url, null, null, file, false);
            } catch (IOException e) {
                Log.e("DownloadTask", "Unable to download " + url, e);
                // On failure the listener is never called, and only a log line is left.
                return;
            }
            MAIN.post(() -> {
                try {
                    listener.onDownloadComplete(file);
                } catch (Exception e) {
                    Log.e("DownloadTask", "Unable to use " + file, e);
                }
            });
        }).start();
    }

    /** Kind 1: a download's reloaded record replaces the one its running task holds. */
    @Override
    public void accept(Object record) {
        // Any other kind, or a record of another type, is ignored. A record whose download has no
        // active task is dropped as well.
        if (kind == 1 && record instanceof DownloadInfo) {
            DownloadTask task = ((DownloadEngine) manager).activeTasks.get(((DownloadInfo) record).id);
            if (task != null) {
                task.info = (DownloadInfo) record;
            }
        }
    }

    @Override
    public void run() {
        // Stays STOPPED unless the copy finishes or pauses, so a failure, a missing record or a
        // stop all report STOPPED to the engine.
        JobRecord.JobStatus ended = JobRecord.JobStatus.STOPPED;
        try {
            info = engine.repository.service.getInfoById(id);
            if (info == null) {
                // A missing record ends the job at once, but the finally block still posts
                // onTaskEnded.
                return;
            }
            info.setStatus(DownloadInfo.STATUS_RUNNING);
            info.statusMsg = null;
            // Stored before the fetch so observers see the running state and the cleared message.
            engine.repository.service.updateInfo(info);
            File file = info.file();
            File dir = file.getParentFile();
            if (dir != null) {
                // Creates any missing parent folders. If that fails, opening the file throws an
                // IOException, which marks the record failed.
                dir.mkdirs();
            }
            fetch(info.url, info.userAgent, info.referer, file, true);
            // stop wins over pause when both flags are set. With neither set, the loop reached the
            // end of the stream.
            if (stopped) {
                info.setStatus(DownloadInfo.STATUS_STOPPED);
            } else if (paused) {
                info.setStatus(DownloadInfo.STATUS_PAUSED);
                ended = JobRecord.JobStatus.PAUSED;
            } else {
                info.setStatus(DownloadInfo.STATUS_SUCCESS);
                ended = JobRecord.JobStatus.FINISHED;
            }
        } catch (UnknownHostException e) {
            // An unresolved host makes the record wait for the network instead of failing, and the
            // event goes to a dispatcher on the main thread.
            info.setStatus(DownloadInfo.STATUS_WAITING_FOR_NETWORK);
            info.statusMsg = e.getMessage();
            DownloadEvent event = new DownloadEvent(info.status, id, null);
            MAIN.post(() -> new CallbackDispatcher(2, engine, id).accept(event));
        } catch (IOException e) {
            // Any other I/O failure, including a reply that is not 2xx, marks the record as failed
            // with the exception's message.
            info.setStatus(DownloadInfo.STATUS_ERROR);
            info.statusMsg = e.getMessage();
        } finally {
            if (info != null) {
                // The final state is stored even after an error. info is null only when no record
                // was found.
                engine.repository.service.updateInfo(info);
            }
            // Copied into an effectively final local so the lambda can capture it.
            JobRecord.JobStatus status = ended;
            MAIN.post(() -> engine.onTaskEnded(id, status));
        }
    }

    /** Writes the body of the url to the file; with resume, an existing part is continued. */
    private void fetch(String url, String userAgent, String referer, File file, boolean resume) throws IOException {
        // Example: 1000 bytes already on disk produce the header bytes=1000-. An empty or absent
        // file, or resume false, sends no Range header.
        long have = resume && file.exists() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(url);
        if (userAgent != null && !userAgent.isEmpty()) {
            request.header("User-Agent", userAgent);
        }
        if (referer != null && !referer.isEmpty()) {
            request.header("Referer", referer);
        }
        if (have > 0) {
            request.header("Range", "bytes=" + have + "-");
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            // Only a 206 reply continues the file. A 200 reply to a range request starts the file
            // over, so the partial bytes are overwritten and counting restarts at zero.
            boolean append = have > 0 && response.code() == 206;
            long done = append ? have : 0;
            long length = response.body().contentLength();
            if (info != null) {
                // Example: resuming at 1000 with a 500-byte body gives a total of 1500. An unknown
                // length of -1 stays -1.
                info.totalBytes = length < 0 ? -1 : done + length;
            }
            long lastSave = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while (!paused && !stopped && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // lastSave starts at 0, so the first chunk always saves and later saves come
                    // at most once per 500 ms.
                    if (info != null && System.currentTimeMillis() - lastSave > 500) {
                        lastSave = System.currentTimeMillis();
                        info.downloadedBytes = done;
                        engine.repository.service.updateInfo(info);
                    }
                }
            }
            if (info != null) {
                // The exact final count is kept in memory, and run stores it with the end status.
                info.downloadedBytes = done;
            }
        }
    }
}
