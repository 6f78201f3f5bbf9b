/*
 * Plays a chosen stream of a title in the app's player from a player-choice dialog, then hides the
 * dialog. Each constructor settles the URL once, from the title's streams or from a list of
 * resolved sources, so a click only passes the stored title and URL to the holder's playLink.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.episode.Episode2;
import links.StreamLink;
import media.MediaItem2;

/** "Play in the app" button of the player choices of the featured slider. */
public final class EasyPlexClickListener implements View.OnClickListener {

    private final MovieAdapter.MovieViewHolder holder;
    private final MediaItem2 movie;
    private final String url;
    private final Dialog dialog;

    /** The picked stream of a movie. */
    public EasyPlexClickListener(MovieAdapter.MovieViewHolder holder, MediaItem2 movie, int which, Dialog dialog, int kind) {
        this.holder = holder;
        this.movie = movie;
        // The URL is read when the listener is built, so which must index an Episode2 in
        // getStreams().
        this.url = ((Episode2) movie.getStreams().get(which)).getUrl();
        this.dialog = dialog;
    }

    /** The picked resolved source. */
    public EasyPlexClickListener(DownloadController.DownloadHandler.DownloadOptionHandler owner, MediaItem2 movie, ArrayList sources, int i, int index,
            Dialog dialog) {
        // The owner's handler is the page that plays the link.
        this.holder = owner.handler;
        this.movie = movie;
        this.url = ((StreamLink) sources.get(i)).url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        holder.playLink(movie, url);
        dialog.hide();
    }
}
