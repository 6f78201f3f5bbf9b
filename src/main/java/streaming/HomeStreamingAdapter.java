/*
 * Paged grid adapter for home-screen shows. PagedListAdapter diffs incoming pages with the shared
 * diffCallback, and onCreateViewHolder inflates one ItemShowBinding card per holder.
 * onBindViewHolder loads the poster with Glide, sets the name and installs a click listener
 * carrying the holder and item.
 */
package streaming;

import androidx.paging.PagedListAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ui.listeners.ClickActionListener;

import com.telsavo.R;

import app.databinding.ItemShowBinding;

import com.bumptech.glide.Glide;

import media.MediaItem2;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

public final class HomeStreamingAdapter extends PagedListAdapter {
   public final Context context;
   /**
    * Static and shared by every instance. Items are the same when their ids are equal, and
    * contents are the same when MediaItem2.equals holds, so an item that keeps its id but changes
    * a field yields a change for that row rather than a removal and an insertion.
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
    * The activity is kept as the Glide context, so image loads are tied to that activity.
    */
   public HomeStreamingAdapter(FragmentActivity context) {
      super(diffCallback);
      this.context = context;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ItemShowBinding binding = ItemShowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new HomeStreamingAdapter.HomeStreamingViewHolder(binding);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      HomeStreamingAdapter.HomeStreamingViewHolder vh = (HomeStreamingAdapter.HomeStreamingViewHolder)holder;
      MediaItem2 item = (MediaItem2)this.getItem(position);
      // The poster is center-cropped, cached with Glide's automatic disk strategy and cross-faded
      // in, with the episodes placeholder shown while loading.
      Glide.with(this.context).asBitmap().load(item.getPosterPath()).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transition(BitmapTransitionOptions.withCrossFade()).placeholder(R.drawable.placehoder_episodes).into(vh.binding.poster);
      vh.binding.title.setText(item.getName());
      // A new listener, given 19, the holder and the item bound at this position, replaces the
      // previous one on each bind, so a recycled card never keeps an older item.
      ClickActionListener clickListener = new ClickActionListener(19, vh, item);
      vh.binding.itemRoot.setOnClickListener(clickListener);
      // The card is shared with the watchlist grid, whose Remove this list has no part in.
      vh.binding.itemLayout.setVisibility(android.view.View.GONE);
   }

   public final class HomeStreamingViewHolder extends RecyclerView.ViewHolder {
      public final HomeStreamingAdapter outer = HomeStreamingAdapter.this;
      public final ItemShowBinding binding;

      public HomeStreamingViewHolder(ItemShowBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
