/*
 * Handles a click on an episode row or its options button, with kind choosing one of two
 * behaviours. For kind 0 it opens a popup menu for an Episode, and menu choices go to
 * CallbackDispatcher with the position and holder. For any other kind it decides whether an
 * Episode3 may play, must first be unlocked through the subscribe dialog, or is blocked by the
 * premium dialog. When playing is allowed, anime episodes load their links and other types are
 * forwarded to the holder's item click.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.EpisodeAdapter.EpisodeViewHolder;
import app.ads3.DialogHelper;
import com.telsavo.R;
import series.Episode;
import app.episodes.Episode3;

public final class ItemOptionsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object item;
    public final RecyclerView.ViewHolder holder;
    /**
     * Adapter position captured when the listener was made; it is passed on unchanged to the menu
     * dispatcher, the subscribe dialog and the item click.
     */
    public final int position;

    public ItemOptionsClickListener(RecyclerView.ViewHolder holder, Object item, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object item = this.item;
        RecyclerView.ViewHolder holder = this.holder;
        switch (kind) {
            case 0:
                StreamingSourceAdapter.StreamingSourceHolder menu = (StreamingSourceAdapter.StreamingSourceHolder) holder;
                Episode episode = (Episode) item;
                menu.getClass();
                androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(view.getContext(), view);
                popup.getMenuInflater().inflate(R.menu.episode_item_popup, popup.getMenu());
                // The comments entry is only shown when comments are enabled
                popup.getMenu().findItem(R.id.episode_comments).setVisible(menu.panel.settingsManager.get().getEnableComments() != 0);

                // Popup menus hide item icons by default; casting to MenuBuilder lets
                // setOptionalIconsVisible show them, and relies on the popup's menu being that
                // class.
                androidx.appcompat.view.menu.MenuBuilder menuBuilder = (androidx.appcompat.view.menu.MenuBuilder) popup.getMenu();
                menuBuilder.setOptionalIconsVisible(true);

                popup.setOnMenuItemClickListener(new CallbackDispatcher(position, menu, episode));
                popup.show();
                break;
            default:
                EpisodeViewHolder viewHolder = (EpisodeViewHolder) holder;
                Episode3 episode3 = (Episode3) item;

                int VIEW_TYPE_ITEM = EpisodeViewHolder.VIEW_TYPE_ITEM;
                viewHolder.getClass();

                // An episode with no videos stops here with the no-stream dialog, before any
                // premium check.
                if (episode3.getVideos().isEmpty()) {
                    DialogHelper.showNoStreamDialog(viewHolder.adapter.context);
                } else if (episode3.getType().equals("anime")) {
                    // The outer test fails only when premium is 1 and the preferences helper
                    // returns 1, which plays at once. Otherwise the checks run in order. Premium
                    // 0, watch-ads 1 and helper 0 opens the subscribe dialog. Premium 1 with
                    // helper 0 fails all three checks, because each needs premium not 1 or premium
                    // 0, and ends at the premium dialog.
                    if (episode3.getPremium() != 1 || androidx.appcompat.app.z_2.c(viewHolder.adapter.preferences) != 1) {
                        if (viewHolder.adapter.settings.get().getWatchAdsToUnlock() == 1 && episode3.getPremium() != 1 && androidx.appcompat.app.z_2.c(viewHolder.adapter.preferences) == 0) {
                            viewHolder.showSubscribeDialog(position, episode3, "anime");
                        } else if (viewHolder.adapter.settings.get().getWatchAdsToUnlock() == 0 && episode3.getPremium() == 0) {
                            viewHolder.loadLinks(episode3);
                        } else if (androidx.appcompat.app.z_2.c(viewHolder.adapter.preferences) == 1 && episode3.getPremium() == 0) {
                            viewHolder.loadLinks(episode3);
                        } else {
                            DialogHelper.showPremiumDialog(viewHolder.adapter.context);
                        }
                    } else {
                        viewHolder.adapter.remoteConfig.get();
                        viewHolder.loadLinks(episode3);
                    }
                } else if (episode3.getPremium() != 1 || androidx.appcompat.app.z_2.c(viewHolder.adapter.preferences) != 1) {
                    if (viewHolder.adapter.settings.get().getWatchAdsToUnlock() == 1 && episode3.getPremium() != 1 && androidx.appcompat.app.z_2.c(viewHolder.adapter.preferences) == 0) {
                        viewHolder.showSubscribeDialog(position, episode3, "serie");
                    } else if (viewHolder.adapter.settings.get().getWatchAdsToUnlock() == 0 && episode3.getPremium() == 0) {
                        viewHolder.onItemClick(episode3, position);
                    } else if (androidx.appcompat.app.z_2.c(viewHolder.adapter.preferences) == 1 && episode3.getPremium() == 0) {
                        viewHolder.onItemClick(episode3, position);
                    } else {
                        DialogHelper.showPremiumDialog(viewHolder.adapter.context);
                    }
                } else {
                    viewHolder.adapter.remoteConfig.get();
                    viewHolder.onItemClick(episode3, position);
                }
                break;
        }
    }
}
