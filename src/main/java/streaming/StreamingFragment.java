/*
 * RecyclerView adapter over a public, externally assigned list of shows, using the same card
 * layout as the other show lists. Each bind writes the genre text, poster, premium badge and
 * title, and routes clicks through a ClickRouter given the holder and item.
 */
package streaming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ui.listeners.ClickRouter;

import com.telsavo.R;

import databinding.ItemShowStreamingBinding;

import genres.Genre;

import com.bumptech.glide.Glide;

import java.util.Iterator;
import java.util.List;

import media.MediaItem2;
import media.Show;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

public final class StreamingFragment extends RecyclerView.Adapter {
   /**
    * A null list yields a count of 0. The list is read by position in onBindViewHolder, so its
    * size must match what the adapter last reported.
    */
   public List<MediaItem2> shows;
   public Context context;

   @Override
   public final int getItemCount() {
      List<MediaItem2> items = this.shows;
      return items != null ? items.size() : 0;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      StreamingFragment.StreamingHolder vh = (StreamingFragment.StreamingHolder)holder;
      MediaItem2 item = this.shows.get(position);
      new Show(item.getId(), item.getId(), item.getPosterPath(), item.getName(), item.getBackdropPath(), "");
      // Every genre is written in turn to the same view, so only the last genre's name remains; an
      // empty list leaves the text from the layout or from an earlier bind.
      Iterator<Genre> genreIterator = item.getGenres().iterator();

      while(genreIterator.hasNext()) {
         Genre genre = genreIterator.next();
         vh.binding.genre.setText(genre.getName());
      }

      Glide.with(this.context).asBitmap().load(item.getPosterPath()).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transition(BitmapTransitionOptions.withCrossFade()).placeholder(R.drawable.placehoder_episodes).into(vh.binding.poster);
      // The badge is made visible for a premium value of 1 and is otherwise left unchanged.
      if (item.getPremium() == 1) {
         vh.binding.premiumBadge.setVisibility(0);
      }

      vh.binding.title.setText(item.getName());
      // The router is given 9, the holder and this item.
      vh.binding.itemRoot.setOnClickListener(new ClickRouter(9, vh, item));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ItemShowStreamingBinding binding = ItemShowStreamingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new StreamingFragment.StreamingHolder(binding);
   }

   public final class StreamingHolder extends RecyclerView.ViewHolder {
      public final StreamingFragment fragment = StreamingFragment.this;
      public final ItemShowStreamingBinding binding;

      public StreamingHolder(ItemShowStreamingBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
