/*
 * Receives resolved qualities for the stream link at index in a movie's link list and plays one of
 * them. With several qualities it shows a cancelable dialog of their names and passes the choice
 * to StreamChoiceClickListener2 with mode 2. Otherwise it builds a PlaybackRequest from the first
 * quality's url plus the title, quality, mime type, headers and flags of the original link at
 * index, and hands it to EasyPlexMainPlayer.
 */
package app.ads2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import app.ui.listeners.StreamChoiceClickListener2;
import media.MediaItem2;
import resolver.LinkDialogBuilder;
import playback.PlaybackRequest;
import links.StreamLink;

import java.util.ArrayList;

public final class QualityResolverCallback implements LinkDialogBuilder.ClickHandlerBase {

    public final AppConfigsAlt presenter;
    public final MediaItem2 movie;
    /**
     * Position of the original link in movie.getStreamLinks(), used to read that link's metadata
     * after resolution.
     */
    public final int index;

    public QualityResolverCallback(AppConfigsAlt presenter, MediaItem2 movie, int index) {
        this.presenter = presenter;
        this.movie = movie;
        this.index = index;
    }

    @Override
    public final void onQualitiesLoaded(ArrayList<StreamLink> qualities, boolean isMultiQuality) {
        if (isMultiQuality) {
            if (qualities != null) {
                CharSequence[] options = new CharSequence[qualities.size()];
                int i = 0;

                // Fills options in list order, and once i reaches the size it shows the dialog and
                // leaves the loop; an empty list gives a dialog with no rows.
                while (true) {
                    if (i >= qualities.size()) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(presenter.context, R.style.MyAlertDialogTheme);
                        dialogBuilder.setTitle(presenter.context.getString(R.string.select_qualities));
                        dialogBuilder.setCancelable(true);
                        dialogBuilder.setItems(options, new StreamChoiceClickListener2(this, movie, index, qualities, 2));
                        dialogBuilder.show();
                        break;
                    }

                    options[i] = qualities.get(i).name;
                    ++i;
                }
            } else {
                Toast.makeText(presenter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The request goes straight to play without being stored on a config object; the genre
            // comes from presenter.genre, which OptionClickListener sets when the link is chosen.
            PlaybackRequest request = PlaybackRequest.create(movie.getId(), null, movie.getStreamLinks().get(index).getTitle(), "0", movie.getServer(), qualities.get(0).url, movie.getReferrer(), null, null, null, null, null, null, null, null, null, movie.getSeason(), movie.getStreamLinks().get(index).getQuality(), movie.getEpisode(), movie.getLanguage(), movie.getDuration(), movie.getType(), presenter.genre, null, movie.getRate(), movie.getStreamLinks().get(index).getMimeType(), movie.getStreamLinks().get(index).getHeaders(), movie.getStreamLinks().get(index).getFlags());
            ((EasyPlexMainPlayer) presenter.context).play(request);
        }

    }

    @Override
    public final void onError() {
        Toast.makeText(presenter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
