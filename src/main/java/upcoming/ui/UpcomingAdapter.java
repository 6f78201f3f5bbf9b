package upcoming.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads3.ViewUtils;
import app.databinding.ItemUpcomingBinding;
import app.ui.listeners.ActionClickListener6;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.telsavo.R;

import upcoming.Upcoming;

import config.AdConfigHolder;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * The UpcomingAdapter class is an adapter for the recycler view in the UpcomingFragment class.
 */
public final class UpcomingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The items in the list.
     */
    public List<Upcoming> items;

    public AdConfigHolder
            imageLoaderFactory;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final
                                                      ViewGroup parent, final int viewType) {
        // Inflate the layout
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Bind the data
        ItemUpcomingBinding itemDetailsBinding = ItemUpcomingBinding.inflate(layoutInflater, parent, false, null);
        // Return the view holder
        return new UpcomingViewHolder(itemDetailsBinding);
    }

    @SuppressWarnings({"ConstantConditions", "deprecation"})
    @Override
    public final void onBindViewHolder(final
                                       RecyclerView.ViewHolder viewHolder, final int position) {
        // Get the item at the position
        UpcomingViewHolder holder = (UpcomingViewHolder) viewHolder;
        // Get the movie at the position
        Upcoming movieItem = items.get(position);
        // Check if the device is a right to left device
        boolean isRTL = ViewUtils.isRtl(Locale.getDefault());
        // If the device is a right to left device
        if (isRTL) {
            // Set the background of the label
            holder.binding.label.setBackgroundResource(R.drawable.bg_label_rtl);
        }

        // Set the image
        final Context context = holder.binding.image.getContext();
        BitmapTransitionOptions imageOptions = BitmapTransitionOptions.withCrossFade();
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;

        Glide.with(context)
                .asBitmap()
                .load(movieItem.getPosterPath())
                .centerCrop()
                .diskCacheStrategy(cacheStrategy)
                .transition(imageOptions)
                .into(holder.binding.image);

        // Set the title
        holder.binding.title.setText(movieItem.getTitle());
        // Set the date if it exists
        if (movieItem.getReleaseDate() != null && !movieItem.getReleaseDate().trim().isEmpty()) {
            // Release dates are parsed as "2024-05-01" and shown as "Coming 2024.05.01". Both
            // formats use the default locale.
            final SimpleDateFormat simpleDateFormat_1 = new SimpleDateFormat("yyyy-MM-dd");
            final SimpleDateFormat format_2 = new SimpleDateFormat("yyyy.MM.dd");
            try {
                holder.binding.date.setText("Coming " + format_2
                        .format(simpleDateFormat_1
                                .parse(movieItem
                                        .getReleaseDate())));
            } catch (final ParseException parseException) {
                // On a parse failure the date text is left unchanged, so a recycled holder may
                // show the previous item's date.
                Timber.d("%s", Arrays.toString(parseException.getStackTrace()));
            }
        } else {
            // Set the date to an empty string
            holder.binding.date
                    .setText("");
        }
        // Set the onClickListener
        ActionClickListener6 onClickListener
                = new ActionClickListener6(5, holder, movieItem, context);
        // A new listener is created on every bind so the click always refers to the item now
        // shown.
        holder.binding.itemLayout.setOnClickListener(onClickListener);
    }

    @Override
    public final int getItemCount() {
        // Return the size of the items
        return items != null
                ? items.size()
                : 0;
    }

    /**
     * A ViewHolder describes an item view and metadata about its place within the RecyclerView.
     */
    public final class UpcomingViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding for the view.
         */
        public final ItemUpcomingBinding binding;
        public final UpcomingAdapter outer = UpcomingAdapter.this;

        /**
         * Constructor.
         *
         * @param b The binding for the view.
         */
        public UpcomingViewHolder(ItemUpcomingBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }
}
