/*
 * Click handler for one row of a quality list. It opens the StreamLink at index with the video and
 * episode info, then hides the dialog that held the list. The context comes from the click handler
 * that owns the PlaybackCallbackHolder.
 */
package app.search;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import media.MediaItem2;
import app.episode.Episode2;
import links.StreamLink;
import app.ads3.ViewUtils;

public final class DownloadClickListener implements View.OnClickListener {
    public final FavouritesAdapter.FavouritesClickHandler.PlaybackCallbackHolder holder;
    public final ArrayList qualities;
    public final int index;
    public final MediaItem2 video;
    public final Episode2 info;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        FavouritesAdapter.FavouritesClickHandler handler = holder.clickHandler; // outer class reference

        ViewUtils.openStream(
                handler.adapter.context,
                ((StreamLink) qualities.get(index)).url,
                video,
                info
        );

        dialog.hide();
    }

    public DownloadClickListener(FavouritesAdapter.FavouritesClickHandler.PlaybackCallbackHolder holder,
                                 ArrayList qualities,
                                 int index,
                                 MediaItem2 video,
                                 Episode2 info,
                                 Dialog dialog) {
        this.holder = holder;
        this.qualities = qualities;
        this.index = index;
        this.video = video;
        this.info = info;
        this.dialog = dialog;
    }
}
