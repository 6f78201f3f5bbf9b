/*
 * Shows a list of channels as cards. Each row gets the channel's name and poster, has its
 * container view hidden, and gets a click handler that starts the details screen with the channel
 * as the "movie" extra. items and context are public fields that the caller sets; nothing in this
 * class fills them.
 */
package livetv;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.ui.streaming.StreamingetailsActivity;

import java.util.List;

import app.ads3.ViewUtils;
import app.databinding.ItemAnimeCardBinding;
import media.MediaItem2;

/** The live TV row of the home screen; a tap opens the channel's details. */
public final class LiveTvAdapter extends RecyclerView.Adapter<LiveTvAdapter.ChannelViewHolder> {
    public List<MediaItem2> items;
    public Context context;

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChannelViewHolder(ItemAnimeCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        // context must be set before binding, since both the image load and the click use it.
        MediaItem2 channel = items.get(position);
        holder.binding.itemTitle.setText(channel.getName());
        holder.binding.itemContainer.setVisibility(View.GONE);
        ViewUtils.loadImage(context, holder.binding.itemImage, channel.getPosterPath());
        // The lambda captures this row's channel, and each bind sets a fresh listener, so a
        // recycled holder opens the right item.
        holder.binding.itemAction.setOnClickListener(v -> {
            Intent intent = new Intent(context, StreamingetailsActivity.class);
            intent.putExtra("movie", channel);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    public static final class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final ItemAnimeCardBinding binding;

        public ChannelViewHolder(ItemAnimeCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
