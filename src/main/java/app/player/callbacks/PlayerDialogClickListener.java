/*
 * Handles a tap in one of three list dialogs; the kind set at construction decides how owner and
 * payload are cast and what the tapped index selects. Kind 0 downloads the chosen subtitle zip,
 * shows a toast and schedules SrtLoadTask. Kind 1 picks a stream link of a media item and either
 * opens it in EmbedActivity or starts playback in the player. Any other kind stores the chosen
 * subtitle background colour in a settings screen's preferences and updates its label. If the kind
 * and the objects passed in do not match, a ClassCastException is thrown.
 */
package app.player.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.telsavo.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

import app.ads2.AppConfigsAlt;
import app.ads3.AppConstants;
import utils.ZipDownloadTask;
import media.MediaItem2;
import playback.PlaybackRequest;
import app.subtitles.SubtitleFile;
import app.ui.listeners.CallbackDispatcher;

public final class PlayerDialogClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final int kind;

    public PlayerDialogClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int index) {
        switch (kind) {
            case 0: {
                SrtSelectionCallback callback = (SrtSelectionCallback) owner;
                // The list is the one SrtSelectionCallback built for the dialog, so the index
                // matches the label row that was tapped.
                List subList = (List) payload;
                String path_ = Environment.getDataDirectory().getAbsolutePath();
                // For a data folder of "<external files>/data" the zip path becomes "<external
                // files>/data/subs.zip", the same folder FileUnzipConsumer extracts into.
                String srtPath = callback.player.getExternalFilesDir(path_) + "/" + "subs" + ".zip";
                // ZipDownloadTask gets the save path and a dispatcher holding the index, this
                // callback and the list, and is run on the chosen subtitle's URL.
                CallbackDispatcher dispatcher = new CallbackDispatcher(index, callback, subList);
                ZipDownloadTask task = new ZipDownloadTask(srtPath, dispatcher);
                task.execute(((SubtitleFile) subList.get(index)).getUrl());

                Toast.makeText(callback.player, "The " + ((SubtitleFile) subList.get(index)).getLabel() + callback.player.getString(R.string.ready_5sec), Toast.LENGTH_LONG).show();

                // The downloaded subtitles are loaded after five seconds
                Looper mainLooper = Looper.getMainLooper();
                // The Handler on the main looper runs SrtLoadTask on the UI thread after a fixed
                // 5000 ms, counted from the tap and not from the end of the download.
                Handler handler_1 = new Handler(mainLooper);
                handler_1.postDelayed(new SrtLoadTask(callback, subList, index), 5000);

                dialog.dismiss();
                break;
            }
            case 1: {
                final AppConfigsAlt adapter = (AppConfigsAlt) owner;
                MediaItem2 item = (MediaItem2) payload;
                // Language code and subtitle language are copied into the static AppConstants
                // fields only when they are non-null and non-empty. An empty value therefore keeps
                // whatever an earlier selection stored.
                if (item.getStreamLinks().get(index).getLanguageCode() != null && !item.getStreamLinks().get(index).getLanguageCode().isEmpty()) {
                    AppConstants.subtitleLanguageCode = item.getStreamLinks().get(index).getLanguageCode();
                }
                if (item.getStreamLinks().get(index).getSubtitleLanguage() != null && !item.getStreamLinks().get(index).getSubtitleLanguage().isEmpty()) {
                    AppConstants.subtitleLanguage = item.getStreamLinks().get(index).getSubtitleLanguage();
                }
                // Links of type 1 start EmbedActivity with the URL as the "link" extra, and every
                // other type builds a PlaybackRequest for the player.
                if (item.getStreamLinks().get(index).getType() == 1) {
                    String link = item.getStreamLinks().get(index).getUrl();
                    final Intent intent = new Intent(adapter.context, EmbedActivity.class);
                    intent.putExtra("link", link);
                    adapter.context.startActivity(intent);
                } else {
                    String id = item.getId();
                    String quality = item.getCategory();
                    String url_ = item.getStreamLinks().get(index).getUrl();
                    String description_ = item.getDescription();
                    String downloadUrl = item.getStreamLinks().get(index).getServer();
                    String userAgent = item.getStreamLinks().get(index).getUserAgent();
                    // The request carries the item's id, category, link URL and description, the
                    // literal "streaming", and then the link's quality, provider name, server and
                    // user agent. Every other slot is null or zero.
                    PlaybackRequest request = PlaybackRequest.create(id, null, null, "streaming", quality, url_, description_, null, null, null, null, null, null, null, null, null, null, item.getStreamLinks().get(index).getQuality(), null, null, 0, 0, null, null, 0.0f, item.getStreamLinks().get(index).getProviderName(), downloadUrl, userAgent);
                    // This cast requires the adapter's context to be the player activity.
                    EasyPlexMainPlayer player = (EasyPlexMainPlayer) adapter.context;
                    player.startPlayback(request);
                }
                break;
            }
            default: {
                SettingsActivity activity = (SettingsActivity) owner;
                ArrayList arr = (ArrayList) payload;

                // The tapped colour name is written and applied before it is read back, so the
                // label shows the stored value; "Transparent" is only the fallback when nothing is
                // stored.
                activity.prefsEditor.putString("subs_background", (String) arr.get(index)).apply();

                activity.prefs.getString("subs_background", "Transparent");
                activity.binding.subsBackgroundColorText.setText(String.format(activity.getString(R.string.current_color), activity.prefs.getString("subs_background", "Transparent")));
                dialog.dismiss();
            }
        }
    }
}
