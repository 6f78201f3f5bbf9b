package app.search;

import android.app.Dialog;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;

import media.MediaItem2;
import app.episode.Episode2;
import links.StreamLink;
import app.ads3.ViewUtils;

/**
 * Kind decides both the type of target and of extra; passing a mismatched pair throws
 * ClassCastException in onClick.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Serializable extra;   // String url or ArrayList<StreamLink>
    public final MediaItem2 video;
    public final Episode2 info;
    public final Dialog dialog;

    /**
     * @param target FavouritesClickHandler (kind 0) or PlaybackCallbackHolder (otherwise)
     * @param extra  String url (kind 0) or ArrayList of StreamLink (otherwise)
     * @param video  MediaItem2
     * @param info   VideoSource
     * @param dlg    Dialog to hide after click
     * @param kind   selects behavior
     */
    public DialogActionClickListener(Object target,
                                     Serializable extra,
                                     MediaItem2 video,
                                     Episode2 info,
                                     Dialog dlg,
                                     int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.video = video;
        this.info = info;
        this.dialog = dlg;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // Open stream via handler logic
                FavouritesAdapter.FavouritesClickHandler handler =
                        (FavouritesAdapter.FavouritesClickHandler) target;
                // Kind 0 needs extra to be a String URL.
                ViewUtils.openStreamWithAds(
                        handler.adapter.context,
                        (String) extra,
                        video,
                        handler.adapter.adConfig
                );
                dialog.hide();
                break;

            // Every kind other than 0 takes this path and needs a PlaybackCallbackHolder target.
            default:
                // Open the first stream of the list via the holder
                FavouritesAdapter.FavouritesClickHandler.PlaybackCallbackHolder holder =
                        (FavouritesAdapter.FavouritesClickHandler.PlaybackCallbackHolder) target;
                ArrayList qualities = (ArrayList) extra;

                ViewUtils.openStream(
                        holder.clickHandler.adapter.context,
                        ((StreamLink) qualities.get(0)).url,
                        video,
                        info
                );
                dialog.hide();
                break;
        }
    }
}
