/*
 * Shows MediaItem2 entries in episode-style rows whose click behaviour depends on the item type.
 * The caller sets the public context and items fields, and onBindViewHolder hands each item to
 * TypedMediaViewHolder.bind. bind resets the caption and badge, sets the title and listeners per
 * type, then fills marker, rating, poster and label. Caption, badge and marker visibility are set
 * on each bind, so a recycled row does not keep the state of the item it showed before.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads3.ViewUtils;
import app.databinding.ItemEpisodeBinding;
import media.MediaItem2;
import app.ui.handlers.ClickListener4;
import app.ui.listeners.ClickHandler;
import app.ui.listeners.ClickHandler2;

import java.util.List;

public final class TypedMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<MediaItem2> items;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the shared episode row layout with the parent's context.
        ItemEpisodeBinding binding = ItemEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new TypedMediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TypedMediaViewHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so bind never reads a null items field.
        return items != null ? items.size() : 0;
    }

    public final class TypedMediaViewHolder extends RecyclerView.ViewHolder {
        /**
         * Equals RecyclerView's default view type of 0, since getItemViewType is not overridden.
         */
        public static final int VIEW_TYPE = 0;

        /**
         * All four fields refer to the same enclosing adapter.
         */
        public final TypedMediaAdapter this$0 = TypedMediaAdapter.this, adapter = TypedMediaAdapter.this, owner = TypedMediaAdapter.this, outer = TypedMediaAdapter.this;
        public final ItemEpisodeBinding binding;

        public TypedMediaViewHolder(ItemEpisodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("SetTextI18n")
        void bind(MediaItem2 item) {

            // Visibility is set in both branches because a recycled row may have hidden the
            // caption for an earlier item.
            if (item.getCaption() != null) {
                binding.caption.setText(item.getCaption());
                binding.caption.setVisibility(View.VISIBLE);
            } else {
                binding.caption.setVisibility(View.GONE);
            }

            // Movie items and unknown types keep the badge hidden.
            binding.badge.setVisibility(View.GONE);

            // getType must not be null, because a switch on a null String throws
            // NullPointerException. A type other than anime, movie or serie gets no title and no
            // listeners.
            switch (item.getType()) {

                case "anime" : {
                    binding.title.setText(item.getTitle());

                    AnimeLongClickListener longClickListener = new AnimeLongClickListener(TypedMediaViewHolder.this, item, 2);
                    binding.itemLayout.setOnLongClickListener(longClickListener);
                    binding.itemLayout.setOnClickListener(new ClickHandler2(9, TypedMediaViewHolder.this, item));
                    // The badge is hidden before the switch and shown here only when flagged.
                    if(item.getBadgeFlag() == 1) {
                        binding.badge.setVisibility(View.VISIBLE);
                    }
                }
                break;

                case "movie" : {
                    // Movie rows get their own long-click and click listener, and the click
                    // listener takes a different integer from the other types.
                    binding.itemLayout.setOnLongClickListener(new MediaLongClickListener(TypedMediaViewHolder.this, item, 1));
                    ClickHandler clickHandler = new ClickHandler(7, TypedMediaViewHolder.this, item);
                    binding.itemLayout.setOnClickListener(clickHandler);

                    binding.title.setText(item.getTitle());
                }
                break;

                case "serie" : {
                    binding.title.setText(item.getTitle());

                    AnimeDetailsObserver longClickListener = new AnimeDetailsObserver(TypedMediaViewHolder.this, item, 1);
                    binding.itemLayout.setOnLongClickListener(longClickListener);
                    binding.itemLayout.setOnClickListener(new ClickListener4(4, TypedMediaViewHolder.this, item));
                    // As in the anime branch, only a badge flag of exactly 1 shows the badge.
                    if(item.getBadgeFlag() == 1) {
                        binding.badge.setVisibility(View.VISIBLE);
                    }
                    }
                    break;
            }

            // The marker is set in both branches on every bind.
            if(item.getMarkerFlag() == 1) {
                binding.marker.setVisibility(View.VISIBLE);
            } else binding.marker.setVisibility(View.GONE);

            // The float cast comes before the division, so a rating of 8 fills 4 stars and a
            // rating of 5 fills 2.5.
            binding.ratingBar.setRating((float) item.getRating() /2);
            binding.ratingText.setText(String.valueOf(item.getRating()));

            // Uses the adapter's context, which must be set before rows are bound.
            ViewUtils.loadImage(context, binding.poster, item.getPosterPath());
            // The label text is replaced on each bind.
            binding.label.setText(item.getLabel());
        }
    }
}
