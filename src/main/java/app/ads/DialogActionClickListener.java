package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import config.SettingsManager;
import episodes.ServerGroup;
import episodes.ServerLink;
import movies.MediaItem2;
import seasons.SeasonGroup;
import streams.StreamLink;
import utils.PlayerLauncher;

/**
 * Sends the chosen stream to a PlayerLauncher MX Player call. Kind 0 reads the movie's season
 * servers, and any other kind reads its stream list.
 */
public final class DialogActionClickListener implements View.OnClickListener {

    public final int kind;
    public final MovieAdapter.MovieViewHolder owner;
    public final MediaItem2 movie;
    public final Dialog dialog;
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
                // position indexes the servers of the first group in the first season, and that
                // same group is passed along.
                PlayerLauncher.openEpisodeInMxPlayer(controller.context, ((ServerLink) ((ServerGroup) ((SeasonGroup) this.movie.getSeasons().get(0)).getGroups().get(0)).getServers().get(this.position)).getUrl(), (ServerGroup) ((SeasonGroup) this.movie.getSeasons().get(0)).getGroups().get(0), controller.remoteConfig);
                dialog.hide();
                return;
            }
            default: {
                MovieAdapter controller = this.owner.this$0;
                Context context = controller.context;
                // Here position indexes getStreams(), so the same position can point at a
                // different entry than in kind 0.
                String url = ((StreamLink) movie.getStreams().get(position)).getUrl();
                SettingsManager remoteConfig = controller.remoteConfig;
                StreamLink selectedQualityLink = (StreamLink) movie.getStreams().get(position);
                PlayerLauncher.openMovieInMxPlayer(context, url, movie, remoteConfig);
                dialog.hide();
                return;
            }
        }
    }
}
