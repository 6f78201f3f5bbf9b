/*
 * Handles the result of resolving a server link picked from the player's server list. HLS results
 * become a quality dialog whose choice goes to StreamOptionClickListener along with this listener,
 * the links and the server. A non-HLS result is played at once from the first link, with metadata
 * copied from the player's current controller; the request is stored on the server adapter's
 * playbackData and the server list is then hidden.
 */
package app.ads2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.ads2.ServerListAdapter2.ServerViewHolder;
import links.StreamLink;
import playback.PlaybackRequest;
import player.PlayerController;
import resolver.LinkDialogBuilder;
import app.ads.StreamOptionClickListener;
import app.episode.Episode2;

public final class QualityChoiceListener implements LinkDialogBuilder.ClickHandlerBase {

    /**
     * The row that started resolution; its outer adapter supplies the context, the activity and
     * the slot for the built request.
     */
    public final ServerViewHolder viewHolder;
    /** The row again, under the name the quality dialog reads. */
    public final ServerViewHolder holder;
    /**
     * The clicked server entry: the non-HLS path reads only its direct-url flag, while the dialog
     * path passes it on whole.
     */
    public final Episode2 server;

    public QualityChoiceListener(ServerViewHolder viewHolder, Episode2 server) {
        this.viewHolder = viewHolder;
        this.holder = viewHolder;
        this.server = server;
    }

    @Override
    public void onLinksResolved(ArrayList<StreamLink> arrayList, boolean isHLS) {
        // isHLS decides between asking the user and playing immediately.
        if (isHLS) {
            if (arrayList != null) {
                // Labels are each link's quality in list order, so a dialog position equals the
                // index into arrayList.
                CharSequence[] names = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++)
                    names[i] = arrayList.get(i).quality;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(viewHolder.outer.context, R.style.MyAlertDialogTheme);
                alertDialog.setTitle(viewHolder.outer.context.getString(R.string.select_qualities));
                alertDialog.setCancelable(true);
                // Nothing plays here until the user picks an entry in this dialog.
                alertDialog.setItems(names, new StreamOptionClickListener(2, this, arrayList, server));
                alertDialog.show();

            } else {
                // A null list on the HLS path only shows a toast and leaves playback as it was.
                Toast.makeText(viewHolder.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Except for the URL and the direct-url flag, every value comes from the player's
            // current controller, so the new stream keeps the current title, subtitles, artwork
            // and elapsed time.
            String tmdb = ((PlayerController) ((EasyPlexMainPlayer) viewHolder.outer.context).getPlayerController()).getMediaId();
            String subtitlesUrl = ((PlayerController) ((EasyPlexMainPlayer) viewHolder.outer.context).getPlayerController()).getSubtitleUrl();
            // subtitlesLabel takes the controller's type, and des takes its media server.
            String subtitlesLabel = ((PlayerController) ((EasyPlexMainPlayer) viewHolder.outer.context).getPlayerController()).getType();
            String des = ((PlayerController) ((EasyPlexMainPlayer) viewHolder.outer.context).getPlayerController()).getMediaServer();
            // Elapsed time is passed as text, so a value of 125000 becomes "125000".
            String elapsed = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) viewHolder.outer.context).getPlayerController()).getElapsedTime());
            // The request is stored on the adapter's playbackData, passed to playFromServer, and
            // only then is the server list hidden; both calls cast the adapter's context or
            // activity to the player screen.
            viewHolder.outer.playbackData = PlaybackRequest.create(
                    tmdb, subtitlesUrl, des, subtitlesLabel,
                    ((PlayerController) ((EasyPlexMainPlayer) viewHolder.outer.context).getPlayerController()).getMediaName(),
                    arrayList.get(0).url, elapsed, null, null,
                    null, null, null, null, null, null, null,
                    ((PlayerController) ((EasyPlexMainPlayer) viewHolder.outer.context).getPlayerController()).getPremium(),
                            server.getDirectUrl(),
                    ((PlayerController) ((EasyPlexMainPlayer) viewHolder.outer.context).getPlayerController()).getBackdropPath(),
                    ((PlayerController) ((EasyPlexMainPlayer) viewHolder.outer.context).getPlayerController()).getPosterPath(),
                            ((PlayerController) ((EasyPlexMainPlayer) viewHolder.outer.context).getPlayerController()).mediaRating.get(),
                    ((PlayerController) ((EasyPlexMainPlayer) viewHolder.outer.context).getPlayerController()).mediaSize.get(),
                    ((PlayerController) ((EasyPlexMainPlayer) viewHolder.outer.context).getPlayerController()).getServerName(),
                    null, ((PlayerController) ((EasyPlexMainPlayer) viewHolder.outer.context).getPlayerController()).voteAverage.get(),
                    ((PlayerController) ((EasyPlexMainPlayer) viewHolder.outer.context).getPlayerController()).getFormat(),
                    ((PlayerController) ((EasyPlexMainPlayer) viewHolder.outer.context).getPlayerController()).getFileSize(),
                    ((PlayerController) ((EasyPlexMainPlayer) viewHolder.outer.context).getPlayerController()).video360.get()
            );
            ((EasyPlexMainPlayer) viewHolder.outer.context).playFromServer(viewHolder.outer.playbackData);
            ((EasyPlexMainPlayer) viewHolder.outer.activity).hideServers();
        }
    }

    @Override
    public void onError() {
        // A resolution failure only shows a toast; nothing else changes here.
        Toast.makeText(viewHolder.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
