package app.ui.listeners;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;

import app.episodes.EpisodeAdapter;
import app.episodes.EpisodeMenuItemClickListener;
import series.Episode;
import androidx.appcompat.view.menu.MenuPopupHelper;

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
        // Kind 0 hands the episode to the panel callback; every other kind opens the episode popup
        // menu.
        switch (this.kind) {
            case 0:
                ((AnimeDetailsPanel.AnimeDetailsMenuCallback) this.holder).onEpisodeSelected(item, position);
                return;
            default:
                app.ads.EpisodeAdapter.EpisodeViewHolder episodeViewHolder = (app.ads.EpisodeAdapter.EpisodeViewHolder) this.holder;
                int holderInit = app.ads.EpisodeAdapter.EpisodeViewHolder.initMarker;
                episodeViewHolder.getClass();
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                popupMenu.a().inflate(R.menu.episode_item_popup, popupMenu.b);
                // Comments are shown only when the settings flag is non-zero.
                popupMenu.b.findItem(R.id.episode_comments).setVisible(episodeViewHolder.outer.settingsRepo.getSettings().getCommentsEnabled() != 0);
                // force icons to show in the popup
                popupMenu.d.h = true;
                MenuPopupHelper menuPopup = popupMenu.d.j;
                if (menuPopup != null) {
                    menuPopup.setForceShowIcon(true);
                }
                // The listener is set before showing so the first item tap is handled.
                popupMenu.e = new EpisodeMenuItemClickListener(episodeViewHolder, item, position);
                popupMenu.b();
                return;
        }
    }
}
