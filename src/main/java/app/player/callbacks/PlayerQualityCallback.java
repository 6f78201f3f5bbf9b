/*
 * Receives the stream links resolved for a media item and either lets the viewer pick one or plays
 * the first one straight away. With select true, each link's label is listed in a quality dialog,
 * and a tap goes to StreamDialogClickListener along with this callback, the item, the source, the
 * links and the quality. With select false, a PlaybackRequest is built from the first link and the
 * item's data, stored on the player and started. An error only shows a toast.
 */
package app.player.callbacks;

import android.widget.Toast;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import resolver.LinkDialogBuilder;
import links.StreamLink;
import media.MediaItem2;
import playback.PlaybackRequest;
import app.episode.Episode2;
import player.PlayerController;

public final class PlayerQualityCallback implements LinkDialogBuilder.ClickHandlerBase {
    public final EasyPlexMainPlayer player;
    public final MediaItem2 item;
    public final String source;
    public final int quality;

    @Override
    public final void onLinksSelected(ArrayList<StreamLink> links, boolean select) {
        // A null list shows a "NULL" toast only in the selecting branch. The direct branch reads
        // links.get(0), so a null or empty list throws there.
        if (select) {
            if (links != null) {
                CharSequence[] items = new CharSequence[links.size()];
                for (int i = 0; i < links.size(); ++i) {
                    items[i] = links.get(i).label;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
                builder.setTitle(player.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(items, new StreamDialogClickListener(this, item, source, links, quality));
                builder.show();
            } else {
                Toast.makeText(player, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The URL comes from the first resolved link, while provider name, server and user
            // agent come from the item's first stream link. That link is cast to Episode2, so it
            // must be one. The play count and the intro end are read from the controller's current
            // values.
            player.playbackRequest = PlaybackRequest.create(
                    String.valueOf(item.getId()),
                    String.valueOf(item.getId()),
                    source, "0",
                    item.getTitle(),
                    links.get(0).url,
                    item.getPosterUrl(),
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
                    quality,
                    item.getSeason(),
                    item.getDescription(),
                    ((PlayerController) player.getController()).playCount.get(),
                    ((PlayerController) player.getController()).introEndSeconds.get(),
                    player.embedUrl, null,
                    item.getSubtitleLanguage(), item.getStreamLinks().get(0).getProviderName(),
                    item.getStreamLinks().get(0).getServer(),
                    ((Episode2) ((MediaItem2) item).getStreamLinks().get(0)).getUserAgent());
            player.startPlayback(player.playbackRequest);
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(player, "Error", Toast.LENGTH_SHORT).show();
    }

    public PlayerQualityCallback(EasyPlexMainPlayer player, MediaItem2 item, String source, int quality) {
        this.player = player;
        this.item = item;
        this.source = source;
        this.quality = quality;
    }
}
