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
    /** The history row and record of the cast sheet's in-app row (SourceSelectCallback), else null. */
    private app.cast.ui.EmbedPlayerHost.ConfirmHandler row;
    private media.AnimeModel record;

    /** The picked stream of a movie. */
    public EasyPlexClickListener(MovieAdapter.MovieViewHolder holder, MediaItem2 movie, int which, Dialog dialog, int kind) {
        this.holder = holder;
        this.movie = movie;
        this.url = ((Episode2) movie.getStreams().get(which)).getUrl();
        this.dialog = dialog;
    }

    /** The picked resolved source. */
    public EasyPlexClickListener(DownloadController.DownloadHandler.DownloadOptionHandler owner, MediaItem2 movie, ArrayList sources, int i, int index,
            Dialog dialog) {
        this.holder = owner.handler;
        this.movie = movie;
        this.url = ((StreamLink) sources.get(i)).url;
        this.dialog = dialog;
    }

    /** The first resolved source of a history record (app.cast.ui.SourceSelectCallback). */
    public EasyPlexClickListener(app.cast.ui.SourceSelectCallback owner, MediaItem2 movie, media.AnimeModel record, ArrayList links,
            Dialog dialog, int kind) {
        this.holder = null;
        this.movie = movie;
        this.url = ((StreamLink) links.get(0)).url;
        this.dialog = dialog;
        this.row = owner.outer.handler;
        this.record = record;
    }

    @Override
    public void onClick(View view) {
        if (row != null) {
            app.cast.ui.EmbedPlayerHost.ConfirmHandler.launchPlayer(row, movie, record, null, url);
            dialog.hide();
            return;
        }
        holder.playLink(movie, url);
        dialog.hide();
    }
}
