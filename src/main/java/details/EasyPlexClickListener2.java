/*
 * Click listener that opens the chosen stream link in VLC through ExternalPlayers, titled with the
 * media's title, then closes the dialog.
 */
package details;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import links.StreamLink;
import media.MediaItem2;

/** Kind 4: the VLC row of the player choice for a search result: plays the chosen link there. */
public final class EasyPlexClickListener2 implements View.OnClickListener {
    public final Object handler;
    public final ArrayList options;
    public final int which;
    public final MediaItem2 media;
    public final Dialog dialog;
    public final int kind;

    public EasyPlexClickListener2(Object handler, ArrayList options, int which, MediaItem2 media, Dialog dialog, int kind) {
        this.handler = handler;
        this.options = options;
        this.which = which;
        this.media = media;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // which must be a valid index into options and that element must be a StreamLink;
        // otherwise get or the cast throws, and the dialog stays open.
        listener.ExternalPlayers.open(view.getContext(), listener.ExternalPlayers.VLC, ((StreamLink) options.get(which)).url, media.getTitle());
        dialog.dismiss();
    }
}
