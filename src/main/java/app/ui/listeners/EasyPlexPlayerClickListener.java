package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.animes.AnimeListAdapter;

import java.util.ArrayList;

import app.model.HomeResponse;
import links.StreamLink;
import media.AnimeModel;
import media.MediaItem2;

/** Built-in player button of an anime episode's player sheet: streams the chosen link. */
public final class EasyPlexPlayerClickListener implements View.OnClickListener {
    public final AnimeListAdapter host;
    public final ArrayList<StreamLink> links;
    public final int which;
    public final AnimeModel source;
    public final HomeResponse detailsSource;
    public final MediaItem2 playlist;
    public final Dialog dialog;

    public EasyPlexPlayerClickListener(AnimeListAdapter host, ArrayList<StreamLink> links, int which, AnimeModel source, HomeResponse detailsSource, MediaItem2 playlist, Dialog dialog) {
        this.host = host;
        this.links = links;
        this.which = which;
        this.source = source;
        this.detailsSource = detailsSource;
        this.playlist = playlist;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AnimeDetailsActivity.startStream(host.callback.val$e, links.get(which).url, source, detailsSource, playlist);
        dialog.hide();
    }
}
