/*
 * Callback of a movie's link resolver. It finds which of the movie's videos uses the given server,
 * then plays one resolved link for that video index, either at once or after the user picks a
 * quality label; a resolver error only shows a toast.
 */
package playerui;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import links.StreamLink;
import media.MediaItem2;
import resolver.LinkDialogBuilder;

/**
 * Resolved links of a movie's hosted video: with several qualities the user picks one by label,
 * otherwise the first link plays.
 */
public final class LinkResultCallback implements LinkDialogBuilder.ClickHandlerBase {

    public final EasyPlexMainPlayer player;
    public final MediaItem2 media;
    public final String server;
    public final int type;

    public LinkResultCallback(EasyPlexMainPlayer player, MediaItem2 media, String server, int type) {
        this.player = player;
        this.media = media;
        this.server = server;
        this.type = type;
    }

    @Override
    public void onLinksLoaded(ArrayList<StreamLink> links, boolean choose) {
        // Falls back to video 0 when server is null or no video matches.
        int videoIndex = 0;
        for (int i = 0; i < media.getVideos().size(); i++) {
            // The first match wins: videos on servers A, B, B with server B give index 1.
            if (server != null && server.equals(media.getVideos().get(i).getServer())) {
                videoIndex = i;
                break;
            }
        }
        // A local that is never reassigned, so the dialog lambda can capture it; videoIndex
        // changes inside the loop and could not be captured.
        int index = videoIndex;
        // The picker appears only when choosing is asked for and there are at least two links; a
        // single link plays directly.
        if (choose && links.size() > 1) {
            CharSequence[] labels = new CharSequence[links.size()];
            for (int i = 0; i < links.size(); i++) {
                labels[i] = links.get(i).label;
            }
            new AlertDialog.Builder(player, R.style.MyAlertDialogTheme)
                    .setTitle(player.getString(R.string.select_qualities))
                    .setCancelable(true)
                    .setItems(labels, (dialog, which) -> player.playMovieLink(media, index, links.get(which).url))
                    .show();
        } else {
            // Expects a non-empty list, since it reads the first link.
            player.playMovieLink(media, index, links.get(0).url);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(player, "Error", Toast.LENGTH_SHORT).show();
    }
}
