/*
 * Click handler for a quality row. It opens the StreamLink at index through the ad-showing path
 * with the adapter's ad config, then hides the dialog. Its constructor takes index, position and
 * dialog first, in a different order from the fields.
 */
package app.search;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import media.MediaItem2;
import app.episode.Episode2;
import links.StreamLink;
import app.ads3.ViewUtils;

public final class DownloadQualityClickListener implements View.OnClickListener {
    public final FavouritesAdapter.FavouritesClickHandler.PlaybackCallbackHolder holder;
    public final ArrayList qualities;
    public final int index;
    public final MediaItem2 video;
    public final int position;
    public final Dialog dialog;

    public DownloadQualityClickListener(int index, int position, Dialog dialog,
                                        MediaItem2 video,
                                        FavouritesAdapter.FavouritesClickHandler.PlaybackCallbackHolder holder,
                                        ArrayList qualities) {
        this.holder = holder;
        this.qualities = qualities;
        this.index = index;
        this.video = video;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        FavouritesAdapter.FavouritesClickHandler handler = holder.clickHandler;

        String url = ((StreamLink) qualities.get(index)).url;

        // Fetch the video source at position
        Episode2 selectedSource = (Episode2) video.getStreamLinks().get(position);

        // Open the selected stream
        ViewUtils.openStreamWithAds(
                handler.adapter.context,
                url,
                video,
                handler.adapter.adConfig
        );

        dialog.hide();
    }
}
