/*
 * Binds a list of MediaItem2 entries into episode cards for a RecyclerView. onCreateViewHolder
 * inflates one ItemEpisodeBinding per holder. onBindViewHolder fills that binding's title, name,
 * badge, rating, poster and year from the item at the given position and attaches a click handler
 * to the card. The context and items fields are set from outside and are read at bind time.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemEpisodeBinding;
import media.MediaItem2;
import app.ads3.ViewUtils;

import java.util.List;

public final class EpisodeAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * A null list counts as empty: getItemCount then reports 0, so RecyclerView asks for no binds
     * that would read it.
     */
    public List<MediaItem2> items;

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final ItemEpisodeBinding binding;

        public ItemViewHolder(ItemEpisodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final int getItemCount() {
        List<MediaItem2> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final MediaItem2 mediaItem2 = this.items.get(position);
        String title = mediaItem2.getTitle();
        ItemEpisodeBinding itemEpisodeBinding = itemViewHolder.binding;
        // A null title hides the title view (GONE) instead of showing empty text.
        if (title != null) {
            itemEpisodeBinding.title.setText(mediaItem2.getTitle());
        } else {
            itemEpisodeBinding.title.setVisibility(8);
        }
        itemEpisodeBinding.name.setText(mediaItem2.getName());
        // Status 1 makes the badge visible. Any other status leaves the badge's visibility as it
        // was.
        if (mediaItem2.getStatus() == 1) {
            itemEpisodeBinding.badge.setVisibility(0);
        }
        // The card's click handler is built with kind 1, this holder and the bound item.
        ClickHandler clickHandler = new ClickHandler(1, itemViewHolder, mediaItem2);
        itemEpisodeBinding.card.setOnClickListener(clickHandler);
        // The bar shows half the rating, so a rating of 7 fills 3.5, while the text beside it
        // keeps the unhalved value.
        itemEpisodeBinding.ratingBar.setRating(mediaItem2.getRating() / 2.0f);
        itemEpisodeBinding.ratingText.setText(String.valueOf(mediaItem2.getRating()));
        // Uses the adapter's context field, which must be set before any bind.
        ViewUtils.loadImage(this.context, itemEpisodeBinding.poster, mediaItem2.getPoster());
        itemEpisodeBinding.year.setText(mediaItem2.getYear());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(ItemEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }
}
