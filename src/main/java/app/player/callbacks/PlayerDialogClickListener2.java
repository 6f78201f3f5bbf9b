/*
 * Handles a dialog click where kind selects one of three flows and which is the index of the
 * clicked entry in data. Kind 0 plays one of a movie's video sources on the main player, through
 * an embed activity, the link resolver or a playback request built directly. Kind 1 starts a
 * subtitle zip download for the chosen file, shows a toast, hides the controls and schedules an
 * unpack by subtitle type five seconds later on the main thread. Kind 2 saves the chosen aspect
 * ratio in preferences and updates the settings label. target and data must have the types their
 * kind expects.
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

import app.ads3.AppConstants;
import utils.ZipDownloadTask;
import app.ui.listeners.ComponentHelper;
import dialogs.DialogUtils;
import resolver.LinkDialogBuilder;
import media.MediaItem2;
import playback.PlaybackRequest;
import player.PlayerController;
import app.subtitles.SubtitleFile;

public final class PlayerDialogClickListener2 implements DialogInterface.OnClickListener {

    public final Object target;
    public final Object data;
    /**
     * 0 is the movie player, 1 the subtitle picker and 2 the aspect-ratio setting; with no default
     * branch, any other value does nothing.
     */
    public final int kind;

    public PlayerDialogClickListener2(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) this.target;
                MediaItem2 item = (MediaItem2) this.data;
                int playerMarker = EasyPlexMainPlayer.initMarker;

                // The embed flag is checked first, so a video with both embed and supportedHosts
                // set to 1 opens in EmbedActivity with its link under the "link" extra.
                if (item.getVideos().get(which).getEmbed() == 1) {
                    Intent intent = new Intent(player, EmbedActivity.class);
                    intent.putExtra("link", item.getVideos().get(which).getLink());
                    player.startActivity(intent);
                } else if (item.getVideos().get(which).getSupportedHosts() == 1) {
                    // A new resolver is made on each click; the extractor config is set only when
                    // settings provide one and the helper does not report restriction.
                    player.linkBuilder = new LinkDialogBuilder(player);
                    if ((player.settingsManager.getSettings().getExtractorConfig() != null) && (!ComponentHelper.isRestricted(player.settingsManager))) {
                        // extractorConfig and linkResource are static, so they are shared by every
                        // LinkDialogBuilder.
                        LinkDialogBuilder.extractorConfig = DialogUtils.buildExtractorConfig(player.settingsManager, player.linkBuilder);
                    }
                    LinkDialogBuilder.linkResource = AppConstants.defaultLinkResource;
                    // The quality callback gets the player, item and index so it can go on once
                    // links are resolved.
                    player.linkBuilder.linkCallback = new QualityCallback(player, item, which);
                    player.linkBuilder.find(item.getVideos().get(which).getLink());
                } else {
                    // Direct playback: the item id fills both of the first two slots and "0" the
                    // fourth, while the play count and intro end come from the controller's
                    // counters at click time.
                    player.currentMedia = PlaybackRequest.create(
                            String.valueOf(item.getId()),
                            String.valueOf(item.getId()),
                            item.getVideos().get(which).getServer(),
                            "0",
                            item.getTitle(),
                            item.getVideos().get(which).getLink(),
                            item.getPosterPath(),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            item.getVideos().get(which).getLang(),
                            item.getImdbId(),
                            item.getGenre(),
                            ((PlayerController) player.getController()).playCount.get(),
                            ((PlayerController) player.getController()).introEndSeconds.get(),
                            player.mediaGenre,
                            null,
                            item.getBackdropPath(),
                            item.getVideos().get(which).getHls(),
                            item.getVideos().get(which).getDrmUuid(),
                            item.getVideos().get(which).getDrmLicenseUri()
                    );

                    // Starts the request stored on the line before.
                    player.startPlayback(player.currentMedia);
                }
                break;
            case 1:
                SubtitleSelectionCallback mediaHost = (SubtitleSelectionCallback) this.target;
                List<SubtitleFile> subtitleFiles = (List<SubtitleFile>) this.data;
                // String.valueOf turns a null directory into the text "null", so the path then
                // starts with "null".
                String releaseFile = String.valueOf(mediaHost.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())) + "/subs.zip";
                com.applovin.exoplayer2.a.x_2 downloadCallback = new com.applovin.exoplayer2.a.x_2(which, mediaHost, subtitleFiles);
                // The download runs on its own task; the unpack below is timed, not chained to
                // this task finishing.
                new ZipDownloadTask(releaseFile, downloadCallback).execute(subtitleFiles.get(which).getZipLink());
                // The language and the string resource are joined with no separator.
                Toast.makeText(mediaHost.player, "The " + subtitleFiles.get(which).getLang() + mediaHost.player.getString(R.string.ready_5sec), Toast.LENGTH_LONG).show();
                mediaHost.player.controlView.hide();

                // The downloaded archive is unpacked after a fixed delay, by subtitle type
                if ("srt".equals(subtitleFiles.get(which).getType())) {
                    Looper mainLooper = Looper.getMainLooper();
                    // Type matching is exact and case-sensitive; a type other than srt, vtt or ssa
                    // schedules nothing, though the dialog is still dismissed.
                    new Handler(mainLooper).postDelayed(new SubtitleRunnable(mediaHost, subtitleFiles, which), 5000);
                } else if ("vtt".equals(subtitleFiles.get(which).getType())) {
                    Looper mainLooper2 = Looper.getMainLooper();
                    new Handler(mainLooper2).postDelayed(new VttLoadTask(mediaHost, subtitleFiles, which), 5000);
                } else if ("ssa".equals(subtitleFiles.get(which).getType())) {
                    Looper mainLooper3 = Looper.getMainLooper();
                    new Handler(mainLooper3).postDelayed(new com.applovin.exoplayer2.d.e0_2(which, mediaHost, subtitleFiles, 2), 5000);
                }

                // Dismissed only after the download and any delayed unpack have been set up.
                dialog.dismiss();
                break;
            case 2:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                ArrayList<String> arrayList = (ArrayList<String>) this.data;

                // apply writes to disk in the background, but SharedPreferences updates its memory
                // copy at once, so the reads below already see the new value.
                settingsActivity.prefsEditor.putString("player_aspect_ratio", arrayList.get(which)).apply();
                settingsActivity.prefs.getString("player_aspect_ratio", "default");
                // "default" is shown if the key is somehow absent.
                settingsActivity.binding.aspectRatioText.setText(String.format(settingsActivity.getString(R.string.current_aspect_ratio), settingsActivity.prefs.getString("player_aspect_ratio", "default")));
                dialog.dismiss();
                break;
        }
    }
}
