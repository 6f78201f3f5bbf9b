package app.ads;

import android.app.Dialog;
import android.view.View;

import media.MediaItem2;
import utils.PlayerLauncher;

/** VLC button of the player choice of a featured serie: plays the picked link of its first episode there. */
public final class VlcClickListener implements View.OnClickListener {

    public final DownloadController.DownloadHandler host;
    public final MediaItem2 movie;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public VlcClickListener(DownloadController.DownloadHandler host, MediaItem2 movie, int index, Dialog dialog, int kind) {
        this.host = host;
        this.movie = movie;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String url = movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getUrl();
        PlayerLauncher.launch(view.getContext(), url, movie.getName(), host.outer.settings, PlayerLauncher.VLC);
        dialog.hide();
    }
}
