/*
 * Handles clicks on episode rows. Kind 0 passes the bound episode and its position to a
 * streaming-source holder, and any other kind opens a popup menu of episode actions anchored to
 * the clicked view. The holder, episode and position are captured when the listener is created, so
 * they reflect the row as it was bound.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;

import app.episodes.EpisodeAdapter;
import app.episodes.EpisodeMenuItemClickListener;
import series.Episode;
import androidx.appcompat.view.menu.MenuBuilder;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Episode item;
    public final int position;

    public ItemClickListener(RecyclerView.ViewHolder viewHolder, Episode episode, int position, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.item = episode;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so every other value takes the popup branch and needs an
        // episode holder.
        switch (this.kind) {
            case 0:
                ((StreamingSourceAdapter.StreamingSourceHolder) this.holder).onEpisodeSelected(item, position);
                return;
            default:
                EpisodeAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeAdapter.EpisodeViewHolder) this.holder;
                episodeViewHolder.getClass();
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                popupMenu.getMenuInflater().inflate(R.menu.episode_item_popup, popupMenu.getMenu());
                // The comments entry is shown only when the settings value is nonzero, so a zero
                // setting hides it.
                popupMenu.getMenu().findItem(R.id.episode_comments).setVisible(episodeViewHolder.outer.settingsRepo.getSettings().getCommentsEnabled() != 0);
                // force icons to show in the popup
                ((MenuBuilder) popupMenu.getMenu()).setOptionalIconsVisible(true);
                // Menu picks go to a listener that carries the same holder, episode and position.
                popupMenu.setOnMenuItemClickListener(new EpisodeMenuItemClickListener(episodeViewHolder, item, position));
                popupMenu.show();
                return;
        }
    }
}
