/*
 * Paged adapter whose cards show a poster, title and genre. PagedListAdapter diffs pages with the
 * static diffCallback, and onCreateViewHolder inflates a StreamSourceHolder binding.
 * onBindViewHolder fills the card and attaches a click listener carrying the holder and item.
 */
package streaming;

import androidx.paging.PagedListAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ui.listeners.ActionClickListener4;

import com.telsavo.R;

import databinding.StreamSourceHolder;

import genres.Genre;

import com.bumptech.glide.Glide;

import java.util.Iterator;

import media.MediaItem2;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

public final class StreamingTwoLinesAdapter extends PagedListAdapter {
   public final Context context;
   /**
    * Identity is the item id and content equality is MediaItem2.equals, so an item whose id stays
    * the same while its fields change is treated as changed in place rather than removed and
    * reinserted.
    */
   public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
      @Override
      @SuppressLint({"DiffUtilEquals"})
      public final boolean areContentsTheSame(Object oldItem, Object newItem) {
         MediaItem2 old2 = (MediaItem2)oldItem;
         MediaItem2 new2 = (MediaItem2)newItem;
         return old2.equals(new2);
      }

      @Override
      public final boolean areItemsTheSame(Object oldItem, Object newItem) {
         MediaItem2 old2 = (MediaItem2)oldItem;
         MediaItem2 new2 = (MediaItem2)newItem;
         return old2.getId().equals(new2.getId());
      }
   };

   /**
    * The context is used for every Glide load during binding.
    */
   public StreamingTwoLinesAdapter(Context context) {
      super(diffCallback);
      this.context = context;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      StreamSourceHolder binding = StreamSourceHolder.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new StreamingTwoLinesAdapter.TwoLinesViewHolder(binding);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      StreamingTwoLinesAdapter.TwoLinesViewHolder vh = (StreamingTwoLinesAdapter.TwoLinesViewHolder)holder;
      MediaItem2 item = (MediaItem2)this.getItem(position);
      // The poster is center-cropped, disk-cached automatically and cross-faded in, with the
      // episodes placeholder shown while loading.
      Glide.with(this.context).asBitmap().load(item.getPosterPath()).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transition(BitmapTransitionOptions.withCrossFade()).placeholder(R.drawable.placehoder_episodes).into(vh.binding.poster);
      vh.binding.title.setText(item.getName());
      // Each genre overwrites the genre text, so with genres Drama then Crime the card shows
      // Crime; an empty list leaves the previous text.
      Iterator<Genre> genreIterator = item.getGenres().iterator();

      while(genreIterator.hasNext()) {
         Genre genre = genreIterator.next();
         vh.binding.genre.setText(genre.getName());
      }

      // A fresh listener is set on each bind with 16, the holder and this item.
      vh.binding.itemRoot.setOnClickListener(new ActionClickListener4(16, vh, item));
   }

   public final class TwoLinesViewHolder extends RecyclerView.ViewHolder {
      /**
       * Equals the view type RecyclerView uses when getItemViewType is not overridden, as is the
       * case here.
       */
      public static final int VIEW_TYPE = 0;
      public final StreamingTwoLinesAdapter outer = StreamingTwoLinesAdapter.this;
      public final StreamSourceHolder binding;

      public TwoLinesViewHolder(StreamSourceHolder binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
