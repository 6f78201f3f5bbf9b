package app.ads;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import links.StreamLink;
import media.MediaItem2;

/** "Play in the app" button after a serie link was resolved: plays the first resolved link. */
public final class EasyPlexPlayerClickListener implements View.OnClickListener {

    private final QualitySelectListener owner;
    private final MediaItem2 movie;
    private final ArrayList media;
    private final Dialog dialog;

    /** The trailing values describe the episode; the last one is the dialog. */
    public EasyPlexPlayerClickListener(QualitySelectListener owner, MediaItem2 movie, String type, String flag, String url, ArrayList media,
            Object... episode) {
        this.owner = owner;
        this.movie = movie;
        this.media = media;
        this.dialog = (Dialog) episode[episode.length - 1];
    }

    @Override
    public void onClick(View view) {
        owner.session.playLink(movie, ((StreamLink) media.get(0)).url);
        dialog.hide();
    }
}
