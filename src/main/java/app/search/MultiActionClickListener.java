/*
 * Click handler whose Object fields are cast on click according to kind. Kind 0 treats target as a
 * favourites click handler and opens the video's stream using the string argument, the position
 * and the episode info. Any other kind treats target as a StreamLinkCallbackWithCast and asks
 * EmbedPlayerHost to confirm playing the first link in info. Either action hides the dialog
 * afterwards.
 */
package app.search;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import media.MediaItem2;
import media.AnimeModel;
import app.episode.Episode2;
import links.StreamLink;
import app.ads3.ViewUtils;
import app.cast.ui.StreamLinkCallbackWithCast;
import app.cast.ui.EmbedPlayerHost;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object video;
    public final Object stringArg;
    public final int position;
    public final Object info;
    public final Dialog dialog;

    /**
     * Nothing is type-checked here; a mismatch with kind only shows up as a ClassCastException
     * when the view is clicked.
     */
    public MultiActionClickListener(Object target,
                                    Object videoData,
                                    Object extraData,
                                    int position,
                                    Object infoData,
                                    Dialog dlg,
                                    int kind) {
        this.kind = kind;
        this.target = target;
        this.video = videoData;
        this.stringArg = extraData;
        this.position = position;
        this.info = infoData;
        this.dialog = dlg;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                FavouritesAdapter.FavouritesClickHandler handler =
                        (FavouritesAdapter.FavouritesClickHandler) target;

                ViewUtils.openStreamAtIndex(
                        handler.adapter.context,
                        (MediaItem2) video,
                        (String) stringArg,
                        position,
                        (Episode2) info
                );
                dialog.hide();
                break;

            default: // case 1
                StreamLinkCallbackWithCast clickCallback =
                        (StreamLinkCallbackWithCast) target;

                EmbedPlayerHost.ConfirmHandler.confirmPlay(
                        clickCallback.owner.clickHandler,
                        (MediaItem2) video,
                        (AnimeModel) stringArg,
                        position,
                        ((StreamLink) ((ArrayList) info).get(0)).url
                );

                dialog.hide();
                break;
        }
    }
}
