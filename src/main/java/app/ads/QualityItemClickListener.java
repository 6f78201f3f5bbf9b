package app.ads;

import android.content.DialogInterface;

import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import links.StreamLink;
import media.MediaItem2;

/**
 * Choice of quality after a serie link was resolved: casts the picked link, or plays it as the
 * owner plays a single resolved link, with the episode's values.
 */
public final class QualityItemClickListener implements DialogInterface.OnClickListener {

    private final QualitySelectListener owner;
    private final CastSession session;
    private final MediaItem2 movie;
    private final ArrayList media;

    /** The trailing values describe the episode. */
    public QualityItemClickListener(QualitySelectListener owner, CastSession session, MediaItem2 movie, ArrayList media, Object... episode) {
        this.owner = owner;
        this.session = session;
        this.movie = movie;
        this.media = media;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = ((StreamLink) media.get(which)).url;
        if (session != null && session.isConnected()) {
            owner.session.castUrl(movie, url);
        } else {
            ArrayList<StreamLink> picked = new ArrayList<>();
            picked.add((StreamLink) media.get(which));
            owner.onLinksResolved(picked, false);
        }
    }
}
