/*
 * RecyclerView adapter that shows a list of MediaItem2 rows through data binding.
 * onCreateViewHolder inflates each row into a ChosenItemViewHolder, and onBindViewHolder fills
 * title, subtitle, premium badge, info text and poster, then wires click and long-click listeners
 * chosen by the item's type string. The items list and context are public fields that callers set;
 * the adapter calls no notify methods itself.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;

import java.util.List;

import media.MediaItem2;
import app.ui.ActionClickListener;
import app.ads3.ViewUtils;
import bindings.ChosenItemBinding;

public final class ChosenItemsAdapter extends RecyclerView.Adapter {
    public List<MediaItem2> items;
    public Context context;


    @Override
    public final int getItemCount() {
        // A null items list counts as empty, so the RecyclerView shows no rows until items is
        // assigned.
        if (this.items != null)
        return this.items.size();
        else
        return 0;
        }


	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChosenItemViewHolder viewHolder = ((ChosenItemViewHolder)holder);
		// The holder's adapter field is this same adapter, so items and context come from here.
		ChosenItemsAdapter adapter = viewHolder.adapter;
        MediaItem2 movie = adapter.items.get(position);

        String desc = movie.getSubtitle();
        ChosenItemBinding binding = viewHolder.binding;
        // A null subtitle hides the view instead of showing empty text.
        if (desc != null)
        binding.subtitleText.setText(movie.getSubtitle());
        else
        binding.subtitleText.setVisibility(View.GONE);

        // Only "movie", "serie" and "anime" get a title and listeners; any other type sets
        // neither. A null type throws NullPointerException in the string switch.
        switch (movie.getType()) {
            case "movie": {
                binding.itemLayout.setOnLongClickListener(new AnimeDetailsObserver(viewHolder, movie, 0));
                binding.itemLayout.setOnClickListener(new ActionClickListener(2, viewHolder, movie));
                binding.titleText.setText(movie.getTitle());
                break;
            }
            case "serie": {
                binding.titleText.setText(movie.getTitle());
                binding.itemLayout.setOnLongClickListener(new SerieLongClickListener(viewHolder, movie, 0));
                binding.itemLayout.setOnClickListener(new app.ui.listeners.ClickHandler2(5, viewHolder, movie));
                break;
            }
            case "anime": {
                binding.titleText.setText(movie.getTitle());
                binding.itemLayout.setOnLongClickListener(new ItemLongClickListener(viewHolder, movie, 0));
                binding.itemLayout.setOnClickListener(new app.ui.listeners.ClickActionListener(4, viewHolder, movie));
                break;
            }
            default:
                break;
        }
        // getPremium() is unboxed for the comparison, so a null value throws; any value but 1
        // hides the badge.
        if (movie.getPremium() == 1) {
            binding.premiumBadge
                    .setVisibility(View.VISIBLE);
        } else {
            binding.premiumBadge
                    .setVisibility(View.GONE);
        }

        ViewUtils.loadImage(adapter.context, binding.posterImage, movie.getPosterPath());
                binding.infoText.setText(movie.getInfo());

    }

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        ChosenItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_item_choosed, parent, false);
        return new ChosenItemViewHolder(binding);
    }

    public final class ChosenItemViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public final ChosenItemsAdapter this$0 = ChosenItemsAdapter.this, owner = ChosenItemsAdapter.this, outer = ChosenItemsAdapter.this;

        public static final int viewType = 0;
        public final ChosenItemBinding binding;
        // Adapter that created this holder
        public final ChosenItemsAdapter adapter = ChosenItemsAdapter.this;

        public ChosenItemViewHolder(ChosenItemBinding binding) {

            super(binding.getRoot());
                this.binding = binding;
        }
    }

}
