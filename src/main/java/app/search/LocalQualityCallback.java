/*
 * Handles resolved qualities for a video. Several qualities open a themed picker whose choice goes
 * to StreamChoiceListener, and a null list shows a short toast. A single result plays the first
 * URL through playStreamLocal, or casts that same URL when a Cast session is connected. Both the
 * local and the cast branch take the URL from the resolved list.
 */
package app.search;

import android.widget.Toast;

import app.ui.listeners.StreamChoiceListener;

import com.telsavo.R;
import com.google.android.gms.cast.framework.Session;

import java.util.ArrayList;

import media.MediaItem2;
import links.StreamLink;

public final class LocalQualityCallback implements resolver.LinkDialogBuilder.ClickHandlerBase {
    public final FavouritesAdapter.FavouritesClickHandler holder;
    /**
     * Same object as holder; both fields are set from the one constructor argument.
     */
    public final FavouritesAdapter.FavouritesClickHandler handler;
    public final MediaItem2 video;

    public LocalQualityCallback(FavouritesAdapter.FavouritesClickHandler holder, MediaItem2 video) {
        this.holder = holder;
        this.handler = holder;
        this.video = video;
    }

    @Override
    public final void onQualitySelected(ArrayList<StreamLink> qualities, boolean multiple) {
        MediaItem2 video = this.video;
        FavouritesAdapter.FavouritesClickHandler holder = this.holder;

        if (multiple) {
            if (qualities != null) {
                CharSequence[] qualityLabels = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    qualityLabels[i] = qualities.get(i).label;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
                        holder.adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(holder.adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The label array and qualities share the same order, so the dialog's item index
                // selects the matching StreamLink.
                builder.setItems(qualityLabels, new StreamChoiceListener(2, this, video, qualities));
                builder.show();
            } else {
                Toast.makeText(holder.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            Session session = androidx.appcompat.app.z_2.d(holder.adapter.context);
            // qualities must hold at least one entry here; an empty or null list throws on get(0)
            // in either branch.
            if (session == null || !session.isConnected()) {
                holder.playStreamLocal(video, qualities.get(0).url, video.getQualitySelection());
            } else {
                holder.castStream(video, qualities.get(0).url);
            }
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
