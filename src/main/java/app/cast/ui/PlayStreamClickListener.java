/*
 * Click handler that plays one chosen quality through ViewUtils.playInPlayer, using the context
 * and ad configuration reached through QualitySelectCallback's CastDialogHolder, and then hides
 * the dialog. It keeps two separate indexes: position selects the stream in the quality list, and
 * index selects an entry in the movie's links.
 */
package app.cast.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.ads3.ViewUtils;

import media.MediaItem2;
import config.AdConfigHolder;
import links.StreamLink;
import app.episode.Episode2;

import java.util.ArrayList;

public final class PlayStreamClickListener implements View.OnClickListener {
    public final QualitySelectCallback owner;
    public final int position;
    public final MediaItem2 movie;
    public final Dialog dialog;
    public final ArrayList qualities;
    public final int index;

    public PlayStreamClickListener(QualitySelectCallback qualitySelectCallback, ArrayList arrayList, int i, MediaItem2 mediaItem2, int i2, Dialog dialog) {
        this.owner = qualitySelectCallback;
        this.qualities = arrayList;
        this.position = i;
        this.movie = mediaItem2;
        this.index = i2;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QualitySelectCallback qualitySelectCallback = this.owner;
        CastDialogHolder dialogHolder = qualitySelectCallback.outer;
        Context context = dialogHolder.handler.host.context;
        // position must be a valid index into qualities, otherwise get throws
        // IndexOutOfBoundsException before anything plays.
        String str = ((StreamLink) this.qualities.get(this.position)).url;
        AdConfigHolder adConfigHolderAdConfig = dialogHolder.handler.host.adConfig;
        MediaItem2 mediaItem2 = this.movie;
        Episode2 link = (Episode2) mediaItem2.getLinks().get(this.index);
        // The movie and the ad configuration from the host are passed along with the stream url,
        // so the player gets both the item and the ad settings.
        ViewUtils.playInPlayer(context, str, mediaItem2, adConfigHolderAdConfig);
        // The dialog is hidden only after playInPlayer returns, so an exception during playback
        // leaves it on screen.
        this.dialog.hide();
    }
}
