/*
 * Shows a list of MediaItem2 titles in ItemEpisodeBinding rows and loads each poster through
 * ViewUtils. The caller sets the public items and context fields, and the adapter reads them
 * during binding. A tap opens the series or movie details screen with the item, and a long press
 * goes to LongClickToastListener.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import java.util.List;

import app.ads.LongClickToastListener;
import app.ads3.ViewUtils;
import app.databinding.ItemEpisodeBinding;
import media.MediaItem2;

/** Home row of titles (the "media list" section); a click opens the title's details. */
public final class MediaRowAdapter extends RecyclerView.Adapter<MediaRowAdapter.RowViewHolder> {
    public List<MediaItem2> items;
    public Context context;

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(ItemEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        // context must be set before binding, because image loading and the tap both use this
        // field rather than the parent's context.
        MediaItem2 item = items.get(position);
        holder.binding.title.setText(item.getTitle());
        ViewUtils.loadImage(context, holder.binding.poster, item.getPosterPath());
        holder.binding.itemLayout.setOnLongClickListener(new LongClickToastListener(holder, item, 2));
        holder.binding.itemLayout.setOnClickListener(view -> {
            // Only the exact type "serie" opens SerieDetailsActivity. Any other type, including
            // null, opens MovieDetailsActivity, because equals is called on the literal.
            Intent intent = new Intent(context, "serie".equals(item.getType()) ? SerieDetailsActivity.class : MovieDetailsActivity.class);
            intent.putExtra("movie", item);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before items is assigned.
        return items == null ? 0 : items.size();
    }

    public final class RowViewHolder extends RecyclerView.ViewHolder {
        public final ItemEpisodeBinding binding;
        /**
         * Gives holders a reference to the adapter that created them.
         */
        public final MediaRowAdapter adapter = MediaRowAdapter.this;

        public RowViewHolder(ItemEpisodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
