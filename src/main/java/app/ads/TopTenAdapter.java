/*
 * Shows a ranked top-ten list of MediaItem2 entries, each row numbered from its adapter position.
 * The caller sets the public context and items fields. onBindViewHolder passes both the item and
 * its position to TopTenViewHolder.bind. bind writes the rank, title, caption, marker, rating and
 * poster, and attaches click and long-click listeners chosen by the item's type. The rank comes
 * from the position at bind time, so reordering the list changes the numbers only when rows are
 * rebound.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ads3.ViewUtils;
import app.databinding.ItemToptenBinding;
import media.MediaItem2;
import app.ui.listeners.ClickActionListener;
import app.ui.listeners.ClickRouter;
import app.ui.listeners.ClickHandler2;

import com.telsavo.R;

import java.util.List;

public final class TopTenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<MediaItem2> items;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row itself. The parent only
        // supplies layout params.
        ItemToptenBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_toptten, parent, false);
        return new TopTenViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TopTenViewHolder) holder).bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so bind never reads a null items field.
        return items != null ? items.size() : 0;
    }

    public final class TopTenViewHolder extends RecyclerView.ViewHolder {
        /**
         * Equals RecyclerView's default view type of 0, since getItemViewType is not overridden.
         */
        public static final int VIEW_TYPE = 0;

        /**
         * All four fields hold the same enclosing adapter.
         */
        public final TopTenAdapter this$0 = TopTenAdapter.this, adapter = TopTenAdapter.this, owner = TopTenAdapter.this, outer = TopTenAdapter.this;
        public final ItemToptenBinding binding;

        public TopTenViewHolder(ItemToptenBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("SetTextI18n")
        void bind(MediaItem2 item, int position) {

            // A missing caption hides the view. A later item that has a caption makes it
            // visible again.
            if (item.getCaption() != null) {
                binding.caption.setText(item.getCaption());
                binding.caption.setVisibility(View.VISIBLE);
            } else {
                binding.caption.setVisibility(View.GONE);
            }

            // getType must not be null, because a switch on a null String throws
            // NullPointerException. A type other than the three cases gets no title, no rank and
            // no listeners.
            switch (item.getType()) {

                case "anime" : {
                    binding.title.setText(item.getTitle());
                    // The rank is 1-based. The int addition runs before the string concatenation,
                    // so position 0 shows 1 and position 9 shows 10.
                    binding.rank.setText(position + 1 + "");

                    MovieTitleLongClickListener longClickListener = new MovieTitleLongClickListener(TopTenViewHolder.this, item);
                    binding.itemLayout.setOnLongClickListener(longClickListener);
                    binding.itemLayout.setOnClickListener(new ClickRouter(4, TopTenViewHolder.this, item));
                }
                break;

                case "movie" : {
                    // Each type has its own long-click and click listener classes, and the integer
                    // passed to the click listener differs per type.
                    AnimeLongClickListener longClickListener = new AnimeLongClickListener(TopTenViewHolder.this, item, 1);
                    binding.itemLayout.setOnLongClickListener(longClickListener);
                    binding.itemLayout.setOnClickListener(new ClickHandler2(8, TopTenViewHolder.this, item));

                    binding.title.setText(item.getTitle());
                    binding.rank.setText(position + 1 + "");
                }
                break;

                case "serie" : {
                    MovieTitleLongClickListener0 longClickListener = new MovieTitleLongClickListener0(TopTenViewHolder.this, item, 1);
                    binding.itemLayout.setOnLongClickListener(longClickListener);
                    binding.itemLayout.setOnClickListener(new ClickActionListener(6, TopTenViewHolder.this, item));

                    binding.title.setText(item.getTitle());
                    binding.rank.setText(position + 1 + "");
                }
                break;
            }

            // The marker is set in both branches, so a recycled row shows it only for a flagged
            // item.
            if(item.getMarkerFlag() == 1) {
                binding.marker.setVisibility(View.VISIBLE);
            } else binding.marker.setVisibility(View.GONE);

            // The float cast comes before halving, so a rating of 7 fills 3.5 stars while
            // ratingText shows the unhalved value.
            binding.ratingBar.setRating((float) item.getRating() /2);
            binding.ratingText.setText(String.valueOf(item.getRating()));

            // Reads the adapter's context, which must be assigned before binding.
            ViewUtils.loadImage(context, binding.poster, item.getPosterPath());
        }
    }
}
