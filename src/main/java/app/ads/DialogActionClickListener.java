/*
 * Handles a tap on a player option in a movie's stream dialog, sends the chosen stream to a
 * PlayerLauncher method, then hides the dialog. Kind 0 treats the movie like a series and reads
 * the URL from the first season's first group's servers. Any other kind reads it from the movie's
 * own stream list.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import config.AdConfigHolder;
import series.Episode;
import app.episode.Episode2;
import media.MediaItem2;
import seasons.SeasonGroup;
import utils.PlayerLauncher;

public final class DialogActionClickListener implements View.OnClickListener {

    public final int kind;
    public final MovieAdapter.MovieViewHolder owner;
    public final MediaItem2 movie;
    public final Dialog dialog;
    /**
     * Index into that servers list for kind 0, or into getStreams() otherwise; it must be in range
     * for that list.
     */
    public final int position;

    public DialogActionClickListener(MovieAdapter.MovieViewHolder owner, MediaItem2 movie, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.movie = movie;
        this.position = position;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {

        switch (this.kind) {
            case 0: {
                MovieAdapter controller = this.owner.this$0;
                PlayerLauncher.openEpisodeInMxPlayer(controller.context, ((Episode2) ((Episode) ((SeasonGroup) this.movie.getSeasons().get(0)).getGroups().get(0)).getServers().get(this.position)).getUrl(), (Episode) ((SeasonGroup) this.movie.getSeasons().get(0)).getGroups().get(0), controller.remoteConfig);
                dialog.hide();
                return;
            }
            default: {
                MovieAdapter controller = this.owner.this$0;
                Context context = controller.context;
                String url = ((Episode2) movie.getStreams().get(position)).getUrl();
                AdConfigHolder remoteConfig = controller.remoteConfig;
                Episode2 selectedQualityLink = (Episode2) movie.getStreams().get(position);
                // The URL comes from getStreams() at position and is passed along with the whole
                // movie.
                PlayerLauncher.openMovieInMxPlayer(context, url, movie, remoteConfig);
                dialog.hide();
                return;
            }
        }
    }
}
