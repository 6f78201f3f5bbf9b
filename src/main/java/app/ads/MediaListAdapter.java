/*
 * Shows MediaItem2 entries in episode-style rows, filling each row from one item. The caller sets
 * the public context and items fields. getItemCount reads items, and onBindViewHolder hands the
 * item at each position to MediaViewHolder.bind. bind sets caption, title, badge, marker, rating,
 * poster and label, and attaches a click and a long-click listener chosen by the item's type.
 * Image loading reads the adapter's context at bind time, so that field must be set before rows
 * are bound.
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
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ActionClickListener2;

import com.telsavo.R;

import java.util.List;
import java.util.Locale;

public final class MediaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by bind for poster loading. It is null until the caller assigns it.
     */
    public Context context;
    /**
     * Backing list. A null list counts as empty, so no row is ever bound from it.
     */
    public List<MediaItem2> items;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEpisodeBinding binding = ItemEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new MediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((MediaViewHolder)holder).bind(items.get(position));

        // Only right-to-left locales replace the label background. bind runs the same check before
        // this line.
        if(ViewUtils.isRtl(Locale.getDefault())) {
            ((MediaViewHolder)holder).binding.label.setBackgroundResource(R.drawable.bg_label_rtl);
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps RecyclerView from calling onBindViewHolder, which
        // would dereference items.
        return items != null ? items.size() : 0;
    }

    public final class MediaViewHolder extends RecyclerView.ViewHolder {

        /**
         * All four fields hold the same reference to the enclosing adapter.
         */
        public final MediaListAdapter this$0 = MediaListAdapter.this, adapter = MediaListAdapter.this, owner = MediaListAdapter.this, outer = MediaListAdapter.this;
        /**
         * The row's generated view binding. Its views are reused each time the holder is rebound
         * to another item.
         */
        public final ItemEpisodeBinding binding;

        public MediaViewHolder(ItemEpisodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("SetTextI18n")
        void bind(MediaItem2 item) {

            if(ViewUtils.isRtl(Locale.getDefault())) {
                binding.label.setBackgroundResource(R.drawable.bg_label_rtl);
            }

            // A non-null caption only sets the text and leaves the view's visibility unchanged. A
            // null caption hides the view.
            if (item.getCaption() != null) {
                binding.caption.setText(item.getCaption());
            } else {
                binding.caption.setVisibility(View.GONE);
            }

            // getType must not be null, because a switch on a null String throws
            // NullPointerException. A type other than anime, movie or serie sets no title and
            // attaches no listeners.
            switch (item.getType()) {

                case "anime" : {
                    binding.title.setText(item.getTitle());
                    ItemLongClickListener longClickListener = new ItemLongClickListener(MediaViewHolder.this, item, 1);
                    binding.itemLayout.setOnLongClickListener(longClickListener);
                    binding.itemLayout.setOnClickListener(new ActionClickListener2(5, MediaViewHolder.this, item));
                    // The badge is shown only when the badge flag is exactly 1.
                    if(item.getBadgeFlag() == 1) {
                        binding.badge.setVisibility(View.VISIBLE);
                    }
                }
                break;

                case "movie" : {
                    // Movie rows use their own listener pair and never touch the badge view.
                    binding.itemLayout.setOnLongClickListener(new LongClickToastListener3(MediaViewHolder.this, item, 1));
                            app.listeners.ActionClickListener clickListener = new app.listeners.ActionClickListener(4, MediaViewHolder.this, item);
                    binding.itemLayout.setOnClickListener(clickListener);

                    binding.title.setText(item.getTitle());
                }
                break;

                case "serie" : {
                    binding.title.setText(item.getTitle());
                    TitleLongClickListener longClickListener = new TitleLongClickListener(MediaViewHolder.this, item, 1);
                    binding.itemLayout.setOnLongClickListener(longClickListener);
                    binding.itemLayout.setOnClickListener(new ActionClickListener(4, MediaViewHolder.this, item));
                    if(item.getBadgeFlag() == 1) {
                        binding.badge.setVisibility(View.VISIBLE);
                    }
                    }
                    break;
            }

            // The marker is set in both branches, so a recycled row shows it only for an item
            // whose marker flag is 1.
            if(item.getMarkerFlag() == 1) {
                binding.marker.setVisibility(View.VISIBLE);
            } else binding.marker.setVisibility(View.GONE);

            // The rating is cast to float before halving, so a rating of 7 fills 3.5 stars while
            // ratingText shows the unhalved value.
            binding.ratingBar.setRating((float) item.getRating() /2);
            binding.ratingText.setText(String.valueOf(item.getRating()));

            // Depends on the adapter's context field being assigned.
            ViewUtils.loadImage(context, binding.poster, item.getPosterPath());
            binding.label.setText(item.getLabel());
        }
    }
}
