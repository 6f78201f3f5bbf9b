/*
 * Shows a list of Genre items as image cards in a RecyclerView, and each card opens its genre
 * through a click listener built at bind time. items and context are plain public fields assigned
 * from outside. The adapter never notifies itself when items is replaced, so the caller must call
 * a notify method afterwards. Each view holder wraps a RowDiscoverStyleBinding inflated through
 * data binding.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;

import java.util.List;

import app.ui.ActionClickListener;
import databinding.RowDiscoverStyleBinding;
import app.presenter.DataManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.paging.PagedList;
import genres.Genre;
import com.bumptech.glide.Glide;

public final class DiscoverAdapter extends RecyclerView.Adapter {
    public final MutableLiveData<String> queryLiveData = new MutableLiveData<>();
    public final DataManager navigator;
    /**
     * Must be set before the first bind, since every bind calls Glide.with(context).
     */
    public Context context;
    public List<Genre> items;

    public DiscoverAdapter(DataManager navigator) {
        new MutableLiveData<>();
        this.navigator = navigator;
    }

    @Override
    public final int getItemCount() {
        List<Genre> items = this.items;
        // A null list reads as empty, so the RecyclerView can be attached before any data arrives.
        return items != null ? items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiscoverViewHolder viewHolder = (DiscoverViewHolder) holder;
        Genre genre = items.get(position);
        RowDiscoverStyleBinding binding = viewHolder.binding;

        binding.genreName.setText(genre.getTitle());

        // Loads the image as a bitmap, center-cropped into the card, with the placeholder shown
        // until it arrives; a recycled row's earlier request is replaced because into() targets
        // the same ImageView.
        Glide.with(context)
                .asBitmap()
                .load(genre.getImage())
                .centerCrop()
                .placeholder(R.drawable.discover_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.genreImage);

        // A new listener on every bind captures the genre now at this position, not one left over
        // from a recycled row.
        ActionClickListener listener = new ActionClickListener(6, viewHolder, genre);
        binding.genreCard.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row view itself.
        RowDiscoverStyleBinding binding = (RowDiscoverStyleBinding) androidx.databinding.DataBindingUtil.inflate(
                inflater,
                R.layout.row_discover_style,
                parent,
                false,
                null
        );
        return new DiscoverViewHolder(binding);
    }

    public final class DiscoverViewHolder extends RecyclerView.ViewHolder {
    public final PagedList.Config cardInsets;
    public final RowDiscoverStyleBinding binding;
    public final DiscoverAdapter outer = DiscoverAdapter.this;

    public DiscoverViewHolder(RowDiscoverStyleBinding binding) {
        super(binding.getRoot());
        // Initialize cardInsets with a PlayerConfig of 12 on each side
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        // Each holder builds its own paging config, with placeholders on and page size, prefetch
        // distance and initial load hint all set to 12.
        builder.setEnablePlaceholders(true);
        builder.setPageSize(12);
        builder.setPrefetchDistance(12);
        builder.setInitialLoadSizeHint(12);
        this.cardInsets = builder.build();
        this.binding = binding;
    }

    public static final int DEFAULT_PADDING = 0;
}
}
