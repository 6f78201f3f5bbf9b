/*
 * Lists related series in a RecyclerView. Each row is inflated from the ItemRelatedsBinding
 * layout, shows the item's name and poster, and opens the item through ActionClickListener4 when
 * tapped. The adapter reads its public items list directly, so a caller that replaces the list
 * must notify the adapter itself.
 */
package app.episodes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemRelatedsBinding;
import app.ui.listeners.ActionClickListener4;
import media.MediaItem2;
import app.ads3.ViewUtils;

import java.util.List;

public final class RelatedSeriesAdapter extends RecyclerView.Adapter<RelatedSeriesAdapter.RelatedViewHolder> {
    public List<MediaItem2> items;


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before items are set.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedViewHolder holder, int position) {
        // Only called for positions below getItemCount, so items is non-null here.
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public RelatedViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemRelatedsBinding binding = ItemRelatedsBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new RelatedViewHolder(binding);
    }

    public final class RelatedViewHolder extends RecyclerView.ViewHolder {
            public static final int viewType = 0;
            public static final int VIEW_TYPE = viewType;
            public final ItemRelatedsBinding binding;

            public RelatedViewHolder(@NonNull ItemRelatedsBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            void bind(MediaItem2 item) {
                // The poster view's context serves both the click listener and the image load.
                Context context = binding.posterImage.getContext();

                binding.name.setText(item.getName());
                binding.itemLayout.setOnClickListener(new ActionClickListener4(item, context));

                ViewUtils.loadMediaImage(context, binding.posterImage, item.getPosterPath());
            }
        }
}
