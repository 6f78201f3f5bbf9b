/*
 * Shows pinned MediaItem2 entries in a RecyclerView that uses the item_pinned layout. The caller
 * fills the public context and items fields, and onBindViewHolder passes each item to
 * PinnedViewHolder.bind. bind sets caption, title, badge, marker, rating and poster, and picks
 * click and long-click listeners by the item's type. Anime and serie each have their own listener
 * pair, and every other type falls through to a third pair. Image loading reads the adapter's
 * context, so that field must be set before binding.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemPinnedBinding;
import app.ads3.ViewUtils;
import media.MediaItem2;
import app.ui.handlers.ItemClickDispatcher;
import app.ui.listeners.ItemClickHandler;

import com.telsavo.R;

import java.util.List;

public final class PinnedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<MediaItem2> items;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view itself. The parent only
        // supplies layout params.
        ItemPinnedBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_pinned, parent, false);
        return new PinnedViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PinnedViewHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so bind is never reached with a null items field.
        return items != null ? items.size() : 0;
    }

    public final class PinnedViewHolder extends RecyclerView.ViewHolder {
        /**
         * Equals RecyclerView's default view type of 0, since getItemViewType is not overridden.
         */
        public static final int VIEW_TYPE = 0;

        /**
         * All four fields point to the same enclosing adapter.
         */
        public final PinnedAdapter this$0 = PinnedAdapter.this, adapter = PinnedAdapter.this, owner = PinnedAdapter.this, outer = PinnedAdapter.this;
        public final ItemPinnedBinding binding;

        public PinnedViewHolder(ItemPinnedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("SetTextI18n")
        void bind(MediaItem2 item) {

            // A non-null caption only sets the text and does not change visibility.
            if (item.getCaption() != null) {
                binding.caption.setText(item.getCaption());
            } else {
                binding.caption.setVisibility(View.GONE);
            }

            // getType must not be null, because equals is called on it. Any type other than anime
            // or serie, movie included, takes the final branch.
            if (item.getType().equals("anime")) {
                binding.title.setText(item.getTitle());

                // The badge is made visible only for a badge flag of exactly 1.
                if(item.getBadgeFlag() == 1) {
                    binding.badge.setVisibility(View.VISIBLE);
                }

                AnimeLongClickListener0 longClickListener0 = new AnimeLongClickListener0(PinnedViewHolder.this, item, 2);
                binding.itemLayout.setOnLongClickListener(longClickListener0);
                binding.itemLayout.setOnClickListener(new ItemClickDispatcher(5, PinnedViewHolder.this, item));

            } else if (item.getType().equals("serie")) {
                binding.title.setText(item.getTitle());

                if(item.getBadgeFlag() == 1) {
                    binding.badge.setVisibility(View.VISIBLE);
                }

                LongClickToastListener2 longClickListener2 = new LongClickToastListener2(PinnedViewHolder.this, item, 2);
                binding.itemLayout.setOnLongClickListener(longClickListener2);
                binding.itemLayout.setOnClickListener(new ItemClickHandler(6, PinnedViewHolder.this, item));

            } else {
                // Items in this branch never touch the badge view.
                binding.itemLayout.setOnLongClickListener(new LongClickToastListener3(PinnedViewHolder.this, item, 2));
                app.listeners.ActionClickListener clickListener = new app.listeners.ActionClickListener(5, PinnedViewHolder.this, item);
                binding.itemLayout.setOnClickListener(clickListener);
                binding.title.setText(item.getTitle());
            }

            // The marker is set in both branches on every bind.
            if(item.getMarkerFlag() == 1) {
                binding.marker.setVisibility(View.VISIBLE);
            } else binding.marker.setVisibility(View.GONE);

            // The float cast comes before the division, so a rating of 9 fills 4.5 stars while
            // ratingText shows the unhalved value.
            binding.ratingBar.setRating((float) item.getRating() /2);
            binding.ratingText.setText(String.valueOf(item.getRating()));

            // Uses the adapter's context, which must already be assigned.
            ViewUtils.loadImage(context, binding.poster, item.getPosterPath());
        }
    }
}
