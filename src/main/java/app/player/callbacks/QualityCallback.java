/*
 * Receives resolved stream links for the video at index of a media item, then either asks the user
 * to pick a quality or starts playback at once. With the choice flag set, a dialog lists the link
 * labels and StreamChoiceClickListener2 handles the pick. Without it, the first URL becomes a new
 * PlaybackRequest that is stored on the player and started.
 */
package app.player.callbacks;

import android.widget.Toast;

import media.MediaItem2;
import androidx.appcompat.app.AlertDialog;
import app.ui.listeners.StreamChoiceClickListener2;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import resolver.LinkDialogBuilder;
import playback.PlaybackRequest;
import java.util.ArrayList;
import player.PlayerController;

public final class QualityCallback implements LinkDialogBuilder.ClickHandlerBase {

    public final MediaItem2 media;

    /**
     * Position in the media item's videos list; the server, type, source URL, user agent and retry
     * count come from that video.
     */
    public final int index;

    public final EasyPlexMainPlayer player;

    public QualityCallback(EasyPlexMainPlayer easyPlexMainPlayer, MediaItem2 mediaItem, int i) {
        this.player = easyPlexMainPlayer;
        this.media = mediaItem;
        this.index = i;
    }

    @Override
    public final void onLinksResolved(ArrayList<links.StreamLink> arrayList, boolean z) {
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        // z true means the user picks from the list; false plays the first entry without asking.
        if (z) {
            // Several qualities: let the user pick one
            if (arrayList != null) {
                // Dialog rows follow list order, so row i maps back to link i.
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    charSequenceArr[i] = arrayList.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(easyPlexMainPlayer, R.style.MyAlertDialogTheme);
                builder.setTitle( easyPlexMainPlayer.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(charSequenceArr, new StreamChoiceClickListener2(this, this.media, this.index, arrayList, 1));
                builder.show();
                return;
            }
            // A null list with z true only shows a toast.
            Toast.makeText(easyPlexMainPlayer, "NULL", 0).show();
            return;
        }
        MediaItem2 mediaItem = this.media;
        // Both id arguments take the media id.
        String phone_id = String.valueOf(mediaItem.getId());
        String content_id = String.valueOf(mediaItem.getId());
        // At least one link is expected here; an empty list makes get(0) fail.
        String m3u8_url = arrayList.get(0).url;
        // The request is assigned to playbackRequest before startStream receives it, so the player
        // keeps a reference to what is playing.
        easyPlexMainPlayer.startStream(easyPlexMainPlayer.playbackRequest = PlaybackRequest.create(phone_id,
                content_id,
                mediaItem.getVideos().get(this.index).getServer(),
                "0", mediaItem.getName(), m3u8_url, mediaItem.getPosterPath(),
                null, null, null, null, null, null, null,
                null, null, null, mediaItem.getVideos().get(this.index).getType(),
                mediaItem.getBackdropPath(), mediaItem.getImdbId(),
                ((PlayerController) easyPlexMainPlayer.getPlayerController()).playCount.get(), ((PlayerController) easyPlexMainPlayer.getPlayerController()).introEndSeconds.get(),
                easyPlexMainPlayer.mediaType, null, mediaItem.getVoteAverage(),
                mediaItem.getVideos().get(this.index).getSourceUrl(),
                mediaItem.getVideos().get(this.index).getUserAgent(),
                mediaItem.getVideos().get(this.index).getRetryCount()));
        return;
    }

    @Override
    public final void onError() {
        Toast.makeText( this.player, "Error", 0).show();
    }
}
