package app.ads;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.episode.Episode2;
import links.StreamLink;
import media.MediaItem2;
import utils.PlayerLauncher;

/** "Web cast" button of the player choices of the featured slider: hands the stream to Web Video Cast. */
public final class WebCastClickListener implements View.OnClickListener {

    private final String url;
    private final MediaItem2 movie;
    private final config.AdConfigHolder settings;
    private final Dialog dialog;

    /** Kind 0: the picked link of the first episode of a serie. */
    public WebCastClickListener(DownloadController.DownloadHandler host, MediaItem2 movie, int index, Dialog dialog, int kind) {
        this(movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getUrl(), movie, host.outer.settings, dialog);
    }

    /** Kind 1: the picked stream of a movie. */
    public WebCastClickListener(MovieAdapter.MovieViewHolder holder, MediaItem2 movie, int which, Dialog dialog, int kind) {
        this(((Episode2) movie.getStreams().get(which)).getUrl(), movie, holder.this$0.settings, dialog);
    }

    /** The first resolved link of a serie episode. */
    public WebCastClickListener(QualitySelectListener owner, ArrayList media, MediaItem2 movie, Dialog dialog, int kind) {
        this(((StreamLink) media.get(0)).url, movie, owner.session.outer.settings, dialog);
    }

    private WebCastClickListener(String url, MediaItem2 movie, config.AdConfigHolder settings, Dialog dialog) {
        this.url = url;
        this.movie = movie;
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PlayerLauncher.openInWebCast(view.getContext(), url, movie.getTitle(), settings);
        dialog.hide();
    }
}
