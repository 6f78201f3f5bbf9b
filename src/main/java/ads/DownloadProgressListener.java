/*
 * Downloads an update APK on a background thread while reporting progress on the main thread, then
 * launches the package installer. start builds an OkHttp request and streams the body into the
 * given file. It posts throttled progress updates to a, then posts onDownloadCompleted on success.
 * Any error message is written into the progress text instead. All view changes go through a
 * main-looper Handler because the views may only be touched on the UI thread.
 */
package ads;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.ads3.ViewUtils;

import app.ui.listeners.CallbackHelpers;

import com.telsavo.ui.base.BaseActivity;

import java.io.File;
import java.util.Locale;

public final class DownloadProgressListener {
    public final BaseActivity activity;
    public final TextView progressText;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final ProgressBar progressBar;

    public DownloadProgressListener(BaseActivity baseActivity, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, ProgressBar progressBar) {
        this.activity = baseActivity;
        this.progressText = textView;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.thirdLayout = linearLayout3;
        this.progressBar = progressBar;
    }

    /**
     * The progress bar is forced to 100 here, because the last throttled update may have fired
     * before the final bytes arrived.
     */
    public final boolean onDownloadCompleted(Uri uri) {
        this.progressText.setText("Completed");
        this.progressBar.setProgress(100);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true);
        // These are the standard new-task flag and the read-URI-permission grant. The grant lets
        // the installer read the content URI below.
        intent.addFlags(268435456);
        intent.addFlags(1);
        // FileProvider turns the file path into a content URI. getUriForFile throws
        // IllegalArgumentException if no provider with this authority covers the file's location.
        Uri uri2 = FileProvider.getUriForFile(this.activity, "com.telsavo.provider", new File(uri.getPath()));
        intent.setDataAndType(uri2, "application/vnd.android.package-archive");
        BaseActivity baseActivity = this.activity;
        baseActivity.startActivity(intent);
        // finishAffinity finishes this activity and the activities below it with the same
        // affinity, leaving the installer in front.
        baseActivity.finishAffinity();
        return false;
    }

    /**
     * Formats the downloaded byte count with binary units to one decimal place in the default
     * locale. For example, 1536 bytes becomes "1.5KB" and 5242880 bytes becomes "5.0MB". A
     * negative count gives an empty size.
     */
    public final void a(String str, long downloaded, long total, long usedTime) {
        StringBuilder sb = new StringBuilder();
        sb.append("Downloaded:");
        int classInit = ViewUtils.CLASS_INIT;
        String size;
        if (downloaded < 0) {
            size = "";
        } else if (downloaded < 1024) {
            size = String.format(Locale.getDefault(), "%.1fB", Double.valueOf(downloaded));
        } else if (downloaded < 1048576) {
            size = String.format(Locale.getDefault(), "%.1fKB", Double.valueOf(downloaded / 1024.0d));
        } else if (downloaded < 1073741824) {
            size = String.format(Locale.getDefault(), "%.1fMB", Double.valueOf(downloaded / 1048576.0d));
        } else {
            size = String.format(Locale.getDefault(), "%.1fGB", Double.valueOf(downloaded / 1.073741824E9d));
        }
        // Integer division drops fractions, so 2999 ms shows as "2s".
        long seconds = usedTime / 1000;
        sb.append(size);
        sb.append(" Total Time :");
        sb.append(seconds);
        sb.append("s");
        this.progressText.setText(sb.toString());
        // The percentage is computed in float and then truncated. For example, 5242880 of 10485760
        // bytes gives 0.5 × 100 = 50.
        this.progressBar.setProgress((int) (((((float) downloaded) * 1.0f) / ((float) total)) * 100.0f));
        timber.log.Timber.d(CallbackHelpers.appendAndGet(new StringBuilder(" progress:").append(downloaded), " url:", str), new Object[0]);
    }

    /** Downloads the update into the file, showing the progress, then offers to install it. */
    public void start(String url, File file) {
        // The Handler is created on the calling thread but bound to the main looper. Every UI
        // update from the worker thread is routed through it.
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        // The start time is captured before the thread runs, so the reported time includes the
        // connection setup.
        long started = System.currentTimeMillis();
        new Thread(() -> {
            okhttp3.Request request;
            try {
                // A malformed or null URL makes the builder throw. The message is shown in the
                // progress text and the thread ends without a request.
                request = new okhttp3.Request.Builder().url(url).build();
            } catch (IllegalArgumentException | NullPointerException e) {
                main.post(() -> this.progressText.setText(e.getMessage()));
                return;
            }
            // try-with-resources closes both the response and the file stream on success and on
            // failure, so the file is flushed before completion is posted.
            try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute();
                 java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                // A non-2xx status or a missing body becomes an IOException. It is handled by the
                // same catch that shows the message.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                long total = response.body().contentLength();
                long done = 0;
                // shown starts at 0, so the first chunk always posts an update. After that,
                // updates are posted at most once every 300 ms.
                long shown = 0;
                byte[] buffer = new byte[8192];
                int read;
                java.io.InputStream in = response.body().byteStream();
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (System.currentTimeMillis() - shown > 300) {
                        shown = System.currentTimeMillis();
                        // done keeps changing, so its current value is copied into a final local
                        // for the posted lambda to capture.
                        long now = done;
                        main.post(() -> a(url, now, total, System.currentTimeMillis() - started));
                    }
                }
                // Completion is posted only after the whole stream has been read without an
                // exception.
                main.post(() -> onDownloadCompleted(Uri.fromFile(file)));
            } catch (java.io.IOException e) {
                main.post(() -> this.progressText.setText(e.getMessage()));
            }
        }).start();
    }
}
