/*
 * Opens the picked stream of a featured movie in VLC through PlayerLauncher, with the page
 * controller's settings, then hides the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import app.episode.Episode2;
import media.MediaItem2;
import utils.PlayerLauncher;

/** VLC button of the player choice of a featured movie. */
public final class PlayerOptionClickListener implements View.OnClickListener {

    private final MovieAdapter.MovieViewHolder holder;
    private final MediaItem2 movie;
    private final int which;
    private final Dialog dialog;

    public PlayerOptionClickListener(MovieAdapter.MovieViewHolder holder, MediaItem2 movie, int which, Dialog dialog, int kind) {
        this.holder = holder;
        this.movie = movie;
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The URL is looked up on click, so getStreams() must still hold an Episode2 at which.
        String url = ((Episode2) movie.getStreams().get(which)).getUrl();
        PlayerLauncher.launch(view.getContext(), url, movie.getTitle(), holder.this$0.settings, PlayerLauncher.VLC);
        dialog.hide();
    }
}
