package app.search;

import android.app.Dialog;
import android.view.View;

import app.ads3.ViewUtils;
import app.episode.Episode2;
import media.MediaItem2;
import seasons.SeasonGroup;
import series.Episode;

/**
 * The player sheet's Web Video Caster row of a favourites item (mode 0): opens the first episode's video at
 * index in Web Video Caster and hides the sheet.
 */
public final class WebCastStreamListener implements View.OnClickListener {
    public final FavouritesAdapter.FavouritesClickHandler handler;
    public final MediaItem2 item;
    public final int index;
    public final Dialog dialog;
    public final int mode;

    public WebCastStreamListener(FavouritesAdapter.FavouritesClickHandler handler, MediaItem2 item, int index, Dialog dialog, int mode) {
        this.handler = handler;
        this.item = item;
        this.index = index;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        String link = ((Episode2) ((Episode) ((SeasonGroup) item.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(index)).getLink();
        ViewUtils.openWith(handler.adapter.context, link, item, handler.adapter.settingsManager, ViewUtils.WEB_VIDEO_CASTER);
        dialog.hide();
    }
}
