/*
 * Lists series in a RecyclerView with the episode item binding. Each row shows quality, name,
 * premium badge, rating bar and value, poster and label, and uses an RTL label background when the
 * default locale is right to left. A tap on the row goes to an ActionClickListener4 of kind 6.
 * Items, context and activity are public fields set from outside, and a null list reports zero
 * rows.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;

import java.util.List;
import java.util.Locale;

import media.MediaItem2;
import app.ui.listeners.ActionClickListener4;
import app.ads3.ViewUtils;
import app.databinding.ItemEpisodeBinding;

public final class SeriesAdapter extends RecyclerView.Adapter {
  public List<MediaItem2> items;
  public Context context;
  /** Set by the home observer together with items. */
  public Context activity;

  public SeriesAdapter() {
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    ItemEpisodeBinding binding = ItemEpisodeBinding.inflate(
       LayoutInflater.from(parent.getContext()),
       parent
    );
    return new SeriesViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    // Copies activity into context each time the count is requested. This puts a context that was
    // set together with items in place before rows are bound, so poster loading uses it.
    if (activity != null) context = activity;
    return items != null ? items.size() : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    SeriesViewHolder holder = (SeriesViewHolder) viewHolder;

    if (ViewUtils.isRtl(Locale.getDefault())) {
      // Only RTL locales get a background change here; LTR rows keep the layout's own background.
      holder.binding.labelText.setBackgroundResource(R.drawable.bg_label_rtl);

    }

    MediaItem2 item = items.get(position);
    // quality
    if (item.getQuality() != null) {
      holder.binding.qualityText.setText(item.getQuality());
    }
    else {
      holder.binding.qualityText.setVisibility(View.GONE);

    }

    if (item.getPremium() == 1) {
      holder.binding.premiumBadge.setVisibility(View.VISIBLE);

    }
    else {
      holder.binding.premiumBadge.setVisibility(View.GONE);
    }

    // Series rows show getName, whereas the recent list shows getTitle.
    holder.binding.titleText.setText(item.getName());
    // premium case or free
    if (item.getPremium() == 1) {
      holder.binding.premiumBadge.setVisibility(View.VISIBLE);
    }
    else {
      holder.binding.premiumBadge.setVisibility(View.GONE);
    }

    // Kind 6 opens the series screen with the item.
    ActionClickListener4 listener = new ActionClickListener4(
       6,
       holder, item
    );

    holder.binding.rootLayout.setOnClickListener(listener);

    // The bar gets half the vote average: 8.0 shows 4.0 on the bar while the text reads 8.0.
    holder.binding.ratingBar.setRating(item.getVoteAverage() / 2.0F);
    holder.binding.ratingText.setText(String.valueOf((item.getVoteAverage())));

    ViewUtils.loadImage(
      this.context, holder.binding.posterImage,
      item.getPosterPath()
    );

    holder.binding.labelText.setText(item.getLabel());
  }

  public final class SeriesViewHolder extends RecyclerView.ViewHolder {

      public final SeriesAdapter this$0 = SeriesAdapter.this, adapter = SeriesAdapter.this, owner = SeriesAdapter.this, outer = SeriesAdapter.this;
    public static final int viewType = 0;
    public final ItemEpisodeBinding binding;

    public SeriesViewHolder(ItemEpisodeBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
