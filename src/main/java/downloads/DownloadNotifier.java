/*
 * Posts a notification saying a download is waiting, with its text chosen from the event's status
 * code.
 */
package downloads;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.telsavo.R;

import downloadmodel.DownloadEvent;

/** Tells the user that a download waits: for a network (195) or for its next try (194). */
public final class DownloadNotifier {

    private DownloadNotifier() {
    }

    public static void show(Context context, DownloadEvent event) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Code 195 picks the network message; any other code, not only 194, picks the retry
        // message.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, DownloadTracker.CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(context.getString(R.string.download_waiting_title))
                .setContentText(context.getString(event.code == 195 ? R.string.download_waiting_network : R.string.download_waiting_retry))
                .setAutoCancel(true);
        // Tagged by download id with id 1, so a later event of the same download replaces its
        // notification instead of adding another; DownloadTracker posts under "type:id" tags with
        // id 0.
        manager.notify(event.id.toString(), 1, builder.build());
    }
}
