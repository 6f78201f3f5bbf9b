/*
 * Keeps one notification per download in step with its status. getTypeAndValue maps a status to a
 * tag, and notifyProgress builds the notification for that type, replaces the old one when the tag
 * changes, and records the shown tag in activeDownloads. init must run before any notification so
 * the channel exists on Android 8 and later.
 */
package downloads;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.telsavo.R;
import com.telsavo.ui.downloadmanager.core.storage.DataRepository;

import java.util.UUID;

import app.model.DownloadEntry;
import app.prefs.PreferenceStore;
import entities.DownloadInfo;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Shows one notification per download of the download manager (running, pending, finished) and
 * keeps them in step with the download list it observes from the application's start.
 */
public class DownloadTracker {

    /**
     * Shared with DownloadNotifier; it must match the channel that init creates.
     */
    public static final String CHANNEL_ID = "downloads";

    public static volatile DownloadTracker instance;

    public final Context context;
    public final DataRepository repository;
    public final PreferenceStore preferences;
    public final NotificationManager notificationManager;
    /** The notification shown per download id. */
    public final ArrayMap<UUID, ActiveDownload> activeDownloads = new ArrayMap<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public DownloadTracker(Context context) {
        // The application context lives as long as the process, so keeping it here holds no
        // activity.
        this.context = context.getApplicationContext();
        this.repository = DataRepository.getInstance(this.context);
        this.preferences = new PreferenceStore(this.context);
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Creates the notification channel. */
    public void init() {
        // Channels exist only from API 26; on earlier versions notifications are posted without
        // one and the channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.download_channel), NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * "type:id" of the notification a download needs: 1 running, 2 pending/paused, 3 finished or
     * failed; null when it needs none.
     */
    public static String getTypeAndValue(DownloadInfo info) {
        int type;
        // The checks run in order, so 192 is caught before the 190–197 range. Examples: 195 gives
        // type 2, 200 and 404 give type 3, 198 and anything below 190 give null. Status 193 with
        // id X yields "2:X".
        if (info.status == 192) {
            type = 1;
        } else if (info.status >= 190 && info.status < 198) {
            type = 2;
        } else if (info.status >= 200) {
            type = 3;
        } else {
            return null;
        }
        return type + ":" + info.id;
    }

    /** Posts or updates the notification of a download. */
    public void notifyProgress(DownloadEntry entry, ActiveDownload current, String typeAndValue, int type) {
        DownloadInfo info = entry.info;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_smal_size)
                .setContentTitle(info.fileName)
                .setOnlyAlertOnce(true);
        if (type == 1) {
            // Percent from bytes in long arithmetic; 25 of 200 bytes gives 12 by integer division.
            // An unknown total of -1 or 0 gives 0 and an indeterminate bar.
            int percent = info.totalBytes > 0 ? (int) (entry.downloadedBytes * 100 / info.totalBytes) : 0;
            builder.setOngoing(true).setProgress(100, percent, info.totalBytes <= 0)
                    .setContentText(context.getString(R.string.download_running, percent));
        } else if (type == 2) {
            builder.setContentText(context.getString(R.string.download_pending));
        } else {
            // Finished and failed notifications dismiss on tap; status 200 reads finished, and any
            // other type 3 status reads failed.
            builder.setAutoCancel(true).setContentText(context.getString(
                    info.status == 200 ? R.string.download_finished : R.string.download_failed));
        }
        // The tag holds the type, so a download moving from pending to running gets a new tag: its
        // old notification is cancelled and a new record replaces it. With the same tag, the
        // notification is re-posted in place. When a record exists, typeAndValue must not be null,
        // since equals is called on it.
        if (current == null || !typeAndValue.equals(current.tag)) {
            if (current != null) {
                notificationManager.cancel(current.tag, 0);
            }
            current = new ActiveDownload(typeAndValue);
            // Keyed by download id, so each download keeps a single record.
            activeDownloads.put(info.id, current);
        }
        // elapsedRealtime is monotonic and unaffected by changes to the wall clock.
        current.lastUpdated = SystemClock.elapsedRealtime();
        // Id 0 must match the cancel call above, or old notifications would not be removed.
        notificationManager.notify(typeAndValue, 0, builder.build());
    }

    /** A shown notification: its tag ("type:id") and when it was last updated. */
    public static final class ActiveDownload {
        public final String tag;
        public long lastUpdated;

        public ActiveDownload(String tag) {
            this.tag = tag;
        }
    }
}
