/*
 * Holds the add-download state apart from the views. The constructor takes the application context
 * and the settings and user-agent stores, and fills in a default user agent. fetchLink cancels any
 * earlier lookup, posts FETCHING and runs LookupTask. That task sends a HEAD request, writes size
 * and name into params, and posts FETCHED or ERROR on the main thread. addDownload checks the link
 * scheme, the folder and the free space, then builds a DownloadInfo for the download engine.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.telsavo.ui.downloadmanager.core.storage.AppDatabase;
import com.telsavo.ui.downloadmanager.service.DownloadService;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import app.prefs.PreferenceStore;
import app.useragent.UserAgentStore;
import services.ImageLoader;
import services.UserAgentProvider;
import url.NoFreeSpaceException;
import url.UrlNormalizationException;

/**
 * State of the add-download dialog: the params being edited, the link lookup (name and size
 * from the server) and the hand-over of the download to the download service.
 */
public class ConnectionViewModel {
    public enum Status { UNKNOWN, FETCHING, FETCHED, ERROR }

    /** Lookup state; error is set with ERROR. */
    public static final class ConnectionState {
        public final Status status;
        public final Throwable error;

        public ConnectionState(Status status, Throwable error) {
            this.status = status;
            this.error = error;
        }
    }

    public final Context context;
    public final DownloadParams params;
    /**
     * Starts at UNKNOWN, so observers receive a value as soon as they subscribe.
     */
    public final MutableLiveData<ConnectionState> state = new MutableLiveData<>(new ConnectionState(Status.UNKNOWN, null));
    public final PreferenceStore prefs, preferenceStore, settings;
    public final Object fileSystem;
    public final UserAgentProvider userAgentProvider;
    public final UserAgentStore userAgents;
    public final int defaultNumPieces = 1;
    public AsyncTask<Void, Void, ConnectionState> task;

    public ConnectionViewModel(Context context, DownloadParams params) {
        // Keeps the application context, so the model does not hold on to the activity that
        // created it.
        this.context = context.getApplicationContext();
        this.params = params;
        // All three names refer to one and the same PreferenceStore instance.
        this.prefs = this.preferenceStore = this.settings = new PreferenceStore(this.context);
        this.fileSystem = ImageLoader.getDataSourceFactory(this.context);
        this.userAgentProvider = ImageLoader.getUserAgentProvider(this.context);
        this.userAgents = AppDatabase.getInstance(this.context).userAgentDao();
        // A user agent already in params is kept; only a null one is replaced by the stored
        // setting.
        if (params.userAgent == null) {
            params.userAgent = settings.getUserAgent();
        }
    }

    /** Asks the server for the file's name and size (HEAD request, off the main thread). */
    public void fetchLink() {
        if (task != null) {
            // A cancelled AsyncTask reports through onCancelled instead of onPostExecute, so only
            // the newest lookup sets state.
            task.cancel(true);
        }
        // setValue must run on the main thread, which is where the dialog calls this method.
        state.setValue(new ConnectionState(Status.FETCHING, null));
        task = new LookupTask(this).execute();
    }

    /** Checks the link and the free space, then hands the download to the download service. */
    public void addDownload() throws IOException, NoFreeSpaceException, UrlNormalizationException {
        if (TextUtils.isEmpty(params.url) || !(params.url.startsWith("http://") || params.url.startsWith("https://"))) {
            throw new UrlNormalizationException(new IllegalArgumentException("Invalid URL: " + params.url));
        }
        if (params.dirPath == null || params.dirPath.getPath() == null) {
            throw new IOException("No download folder");
        }
        // The folder Uri's path is measured as a file system path, and the result is stored in
        // params.
        params.storageFreeSpace = new StatFs(params.dirPath.getPath()).getAvailableBytes();
        // An unknown size (-1 or 0) skips this check. For example, 500 bytes free for a 1000-byte
        // file throws.
        if (params.totalBytes > 0 && params.storageFreeSpace < params.totalBytes) {
            throw new NoFreeSpaceException();
        }
        // The download is handed to the download engine, which stores it and starts (or queues) it.
        entities.DownloadInfo info = new entities.DownloadInfo(params.dirPath, params.url, params.fileName);
        info.title = params.title;
        info.mediaId = params.mediaId;
        info.posterPath = params.posterPath;
        info.userAgent = params.userAgent;
        info.referer = params.referer;
        info.checksum = params.checksum;
        app.downloads.DownloadEngine.getInstance(context).addDownload(info);
    }

    /**
     * Static, so the task holds only the view model and no enclosing instance.
     */
    private static final class LookupTask extends AsyncTask<Void, Void, ConnectionState> {
        private final ConnectionViewModel viewModel;

        LookupTask(ConnectionViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        protected ConnectionState doInBackground(Void... unused) {
            DownloadParams params = viewModel.params;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(params.url).openConnection();
                connection.setRequestMethod("HEAD");
                if (params.userAgent != null) {
                    connection.setRequestProperty("User-Agent", params.userAgent);
                }
                if (params.referer != null) {
                    connection.setRequestProperty("Referer", params.referer);
                }
                int code = connection.getResponseCode();
                // Any 4xx or 5xx status becomes ERROR, carrying the status code.
                if (code >= 400) {
                    return new ConnectionState(ConnectionViewModel.Status.ERROR, new url.ErrorCodeException("HTTP " + code, code));
                }
                // getContentLengthLong returns -1 without a length header, which leaves the size
                // unknown and skips the space check in addDownload.
                params.totalBytes = connection.getContentLengthLong();
                if (TextUtils.isEmpty(params.fileName)) {
                    params.fileName = Uri.parse(params.url).getLastPathSegment();
                }
                connection.disconnect();
                return new ConnectionState(ConnectionViewModel.Status.FETCHED, null);
            } catch (IOException e) {
                // A malformed link throws MalformedURLException, which is an IOException, so it
                // also ends up here as ERROR.
                return new ConnectionState(ConnectionViewModel.Status.ERROR, e);
            }
        }

        @Override
        protected void onPostExecute(ConnectionState result) {
            // notifyChange lets data-bound views pick up the new name and size before observers
            // see the new state.
            viewModel.params.notifyChange();
            viewModel.state.setValue(result);
        }
    }
}
