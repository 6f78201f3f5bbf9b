/*
 * Lists recent media in a RecyclerView using the episode item binding. Each row shows quality,
 * title, new and premium badges, a rating bar and value, the poster and a label. A tap on the row
 * goes to a ClickHandler of kind 6 with the holder and the item. Items and context are public
 * fields assigned from outside, and a null list reports zero rows.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import media.MediaItem2;
import app.ui.listeners.ClickHandler;
import app.ads3.ViewUtils;
import app.databinding.ItemEpisodeBinding;

public final class RecentAdapter extends RecyclerView.Adapter {
  public List<MediaItem2> items;
  public Context context;

  public RecentAdapter() {
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ItemEpisodeBinding binding = ItemEpisodeBinding.inflate(
      LayoutInflater.from(parent.getContext()), parent
    );
    return new RecentViewHolder(binding);

  }

  @Override
  public int getItemCount() {
    return items != null ? items.size() : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    RecentViewHolder holder = (RecentViewHolder) viewHolder;

    MediaItem2 media = items.get(position);


    if (media.getQuality() != null) {
      holder.binding.qualityText.setText(media.getQuality());

    }
    else {
      holder.binding.qualityText.setVisibility(View.GONE);

    }

    holder.binding.titleText.setText(media.getTitle());

    if (media.getNewFlag() == 1) {
      holder.binding.newBadge.setVisibility(View.VISIBLE);


    }

    // getPremium returns an Integer, so comparing it with 1 unboxes it, and a null value throws
    // NullPointerException.
    if (media.getPremium() == 1) {
      holder.binding.premiumBadge.setVisibility(View.VISIBLE);

    }
    else {
      holder.binding.premiumBadge.setVisibility(View.GONE);
    }

    holder.binding.titleText.setText(media.getTitle());

    ClickHandler clickListner = new ClickHandler(
       6,
       holder, media
    );

    holder.binding.rootLayout.setOnClickListener(clickListner);

    if (media.getPremium() == 1) {
      holder.binding.premiumBadge.setVisibility(View.VISIBLE);

    }

    else {
      holder.binding.premiumBadge.setVisibility(View.GONE);

    }


    // The bar gets half the vote average while the text keeps the full value: an average of 7.4
    // shows 3.7 on the bar and 7.4 as text.
    holder.binding.ratingBar.setRating(media.getVoteAverage() / 2.0F);
    holder.binding.ratingText.setText(String.valueOf((media.getVoteAverage())));

    // Poster loading uses the adapter's context field, so that field must be set before binding.
    ViewUtils.loadImage(
      this.context, holder.binding.posterImage,
      media.getPosterPath()
    );

    holder.binding.labelText.setText(media.getLabel());

  }

  public final class RecentViewHolder extends RecyclerView.ViewHolder {

      /**
       * All four fields refer to the enclosing adapter.
       */
      public final RecentAdapter this$0 = RecentAdapter.this, adapter = RecentAdapter.this, owner = RecentAdapter.this, outer = RecentAdapter.this;
    public static final int viewType = 0;
    public final ItemEpisodeBinding binding;

    public RecentViewHolder(ItemEpisodeBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

}
