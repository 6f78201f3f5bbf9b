/*
 * On a new background thread, fetches urls[0] with a shared OkHttp client and streams the body
 * into a temporary part file. The part file is then renamed over the target path, and only after
 * that is the listener's completion posted to the main looper. Any failure along the way is logged
 * and ends the thread without a callback, so the listener hears only of success.
 */
package utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import download.FileDownloader;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/** Downloads the first url to the target path off the main thread, then tells the listener there. */
public final class ZipDownloadTask {

    /**
     * One client is shared by every task, so all downloads reuse its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final String targetPath;
    public final FileDownloader.Listener listener;

    public ZipDownloadTask(String targetPath, FileDownloader.Listener listener) {
        this.targetPath = targetPath;
        this.listener = listener;
    }

    /**
     * Only the first url is used. An empty call fails at urls[0] inside the try, so it is logged
     * like any other download failure.
     */
    public void execute(String... urls) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = new File(targetPath);
            // Written beside the target and moved over it once complete, so a lookup running at the
            // same time never unpacks a half-written archive.
            try (Response response = CLIENT.newCall(new Request.Builder().url(urls[0]).build()).execute();
                 InputStream in = response.body().byteStream()) {
                // A non-2xx status becomes an IOException, so it takes the same logged-and-dropped
                // path as a network error.
                if (!response.isSuccessful()) {
                    throw new IOException("unexpected response " + response.code());
                }
                // The part file is created in the target's own directory, so the later rename only
                // has to move it within that directory.
                File part = File.createTempFile("download", ".part", file.getParentFile());
                try (OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at end of stream, which ends the copy; each chunk writes
                    // just the n bytes read.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // renameTo reports failure by returning false rather than throwing, so that result
                // is turned into an exception to keep the listener from being called.
                if (!part.renameTo(file)) {
                    throw new IOException("cannot replace " + file);
                }
            } catch (Exception e) {
                Timber.e(e, "subtitle download failed");
                return;
            }
            // The callback runs on the main thread, and an exception from the listener is logged
            // there instead of crashing it.
            main.post(() -> {
                try {
                    listener.onDownloadComplete(file);
                } catch (Exception e) {
                    Timber.e(e, "subtitle archive unreadable");
                }
            });
        }, "ZipDownloadTask").start();
    }
}
