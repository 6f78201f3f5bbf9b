/*
 * Receives the resolved stream qualities for a video and decides how to play them. With several
 * qualities it shows a themed picker and passes the choice to QualityChoiceListener. With a single
 * result it plays locally unless a Cast session is connected. When casting, it sends the link of
 * the first video of the first episode of the first season, not anything from the resolved list.
 */
package app.search;

import android.widget.Toast;

import com.telsavo.R;
import com.google.android.gms.cast.framework.Session;

import app.ui.listeners.QualityChoiceListener;
import series.Episode;
import app.episode.Episode2;
import media.MediaItem2;
import seasons.SeasonGroup;
import links.StreamLink;

import java.util.ArrayList;

public final class CastQualityCallback implements resolver.LinkDialogBuilder.ClickHandlerBase {
    public final FavouritesAdapter.FavouritesClickHandler holder;
    public final MediaItem2 video;

    public CastQualityCallback(FavouritesAdapter.FavouritesClickHandler holder, MediaItem2 video) {
        this.holder = holder;
        this.video = video;
    }

    @Override
    public final void onQualitySelected(ArrayList<StreamLink> qualities, boolean multiple) {
        MediaItem2 video = this.video;
        FavouritesAdapter.FavouritesClickHandler holder = this.holder;

        if (multiple) {
            if (qualities != null) {
                // Label i is the label of qualities[i], so an item index chosen in the dialog
                // points at the matching entry of the list given to the listener.
                CharSequence[] qualityLabels = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    qualityLabels[i] = qualities.get(i).label;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
                        holder.adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(holder.adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(qualityLabels, new QualityChoiceListener(this, video, qualities, 2));
                builder.show();
            } else {
                Toast.makeText(holder.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            Session session = androidx.appcompat.app.z_2.d(holder.adapter.context);
            // A null session counts as not casting. Each branch needs at least one entry:
            // qualities.get(0) when playing locally, or non-empty seasons, episodes and videos
            // when casting; an empty list throws IndexOutOfBoundsException.
            if (session == null || !session.isConnected()) {
                holder.playStream(video, qualities.get(0).url, video.getQualitySelection());
            } else {
                holder.castStream(video, ((Episode2) ((Episode) ((SeasonGroup) video.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(0)).getLink());
            }
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
