/*
 * Binds a list of related animes to cards that show the name and poster. Each card's tap goes to
 * an ItemClickDispatcher of kind 0, which carries the holder and item. The items field is set
 * directly by the caller; assigning it does not notify the adapter.
 */
package anime;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ads3.ViewUtils;
import app.ui.handlers.ItemClickDispatcher;
import databinding.ItemRelatedsBinding;
import media.MediaItem2;

/** The related-animes row of the anime details screen; a tap opens that anime. */
public final class AnimeItemAdapter extends RecyclerView.Adapter<AnimeItemAdapter.ItemViewHolder> {

    /**
     * Null counts as empty: getItemCount then returns 0, so onBindViewHolder never indexes a null
     * list.
     */
    public List<MediaItem2> items;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new ItemViewHolder(ItemRelatedsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        MediaItem2 item = items.get(position);
        // The poster view's context is used to load the image.
        Context context = holder.binding.posterImage.getContext();
        holder.binding.name.setText(item.getName());
        // A new listener is made on each bind so that it captures this position's current item,
        // not the item of a recycled row.
        holder.binding.itemLayout.setOnClickListener(new ItemClickDispatcher(0, holder, item));
        ViewUtils.loadMediaImage(context, holder.binding.posterImage, item.getPosterPath());
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemRelatedsBinding binding;

        public ItemViewHolder(ItemRelatedsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
