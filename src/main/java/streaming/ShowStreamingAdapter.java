/*
 * Plain RecyclerView adapter over a public, externally assigned list of shows. Each card shows the
 * genre name, poster, an optional premium badge and the title, and a click forwards the holder and
 * item to a ShowClickListener given 14.
 */
package streaming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.telsavo.R;

import databinding.ItemShowStreamingBinding;

import com.bumptech.glide.Glide;

import java.util.List;

import listeners.ShowClickListener;

import media.MediaItem2;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

public final class ShowStreamingAdapter extends RecyclerView.Adapter {
   /**
    * May be null, in which case getItemCount reports 0 and no rows are bound; after replacing or
    * changing it, the caller must notify the adapter.
    */
   public List<MediaItem2> shows;
   /**
    * Used for every Glide load in onBindViewHolder, so it must be assigned before any rows are
    * bound.
    */
   public Context context;

   public final class ShowViewHolder extends RecyclerView.ViewHolder {
      public final ItemShowStreamingBinding binding;

      public ShowViewHolder(ItemShowStreamingBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }

   @Override
   public final int getItemCount() {
      List<MediaItem2> items = this.shows;
      return items != null ? items.size() : 0;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ShowViewHolder vh = (ShowViewHolder)holder;
      MediaItem2 item = this.shows.get(position);
      vh.binding.genre.setText(item.getGenreName());
      Glide.with(this.context).asBitmap().load(item.getPosterPath()).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transition(BitmapTransitionOptions.withCrossFade()).placeholder(R.drawable.placehoder_episodes).into(vh.binding.poster);
      // A premium value of 1 makes the badge visible; any other value leaves its visibility
      // unchanged.
      if (item.getPremium() == 1) {
         vh.binding.premiumBadge.setVisibility(0);
      }

      vh.binding.title.setText(item.getName());
      vh.binding.itemRoot.setOnClickListener(new ShowClickListener(14, vh, item));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ItemShowStreamingBinding binding = ItemShowStreamingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new ShowViewHolder(binding);
   }
}
