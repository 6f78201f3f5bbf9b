/*
 * Shows a list of genres as image cards in a RecyclerView. The row count comes from the public
 * items list, and each bound row loads the genre image with Glide into a data-bound layout. Each
 * card's clicks go to a shared listener class that gets the holder and the genre. The constructor
 * only builds a paging configuration and stores the host, so callers must assign items and context
 * before rows are bound. The live-data fields, the movies adapter and the item type are not read
 * by the methods in this class.
 */
package category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.DismissDialogListener;
import app.ads.GenreMoviesAdapter;
import app.databinding.RowItemCategoryBinding;
import app.presenter.DataManager;
import app.ui.listeners.ActionClickListener4;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.telsavo.R;

import genres.Genre;

import com.bumptech.glide.Glide;

import java.util.List;

import androidx.paging.PagedList;

public final class CategoryAdapter extends RecyclerView.Adapter {

    public List<Genre> items;
    public final int spanCount = 2;
    /**
     * Paging settings with no placeholders in which the first load, each later page and the
     * prefetch distance are all 12, so the next page is requested once 12 or fewer loaded items
     * remain ahead of the visible position.
     */
    public final PagedList.Config config;
    public DismissDialogListener viewModel;
    public Context context;
    public final MutableLiveData<String> titleData = new MutableLiveData<>();
    public final DataManager host;
    /** Type of the titles the genre dialog shows, its query and its adapter. */
    public int itemType;
    public final MutableLiveData<String> genreQuery = new MutableLiveData<>();
    public GenreMoviesAdapter moviesAdapter;

    public CategoryAdapter(DataManager host) {
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.setEnablePlaceholders(false);
        builder.setPageSize(12);
        builder.setPrefetchDistance(12);
        builder.setInitialLoadSizeHint(12);
        config = builder.build();
        this.host = host;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView can be attached before items is
        // assigned.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = ((CategoryViewHolder) holder);

        // The RecyclerView supplies a position in 0..getItemCount()-1, so items must still be the
        // list the count was read from.
        var categoryItem = items.get(position);

        // Glide uses the context field rather than the holder's view, so context must be set
        // before the first bind. DiskCacheStrategy.ALL keeps both the source and the cropped
        // result on disk, so a card that scrolls back into view does not fetch the image again.
        Glide.with(context)
                .asDrawable()
                .load(categoryItem.getImageUrl())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(categoryViewHolder.binding.categoryImage);
        // A fresh listener is attached on every bind, so a recycled card reports the genre it
        // shows now, not one it showed before.
        categoryViewHolder.binding.categoryCard.setOnClickListener(new ActionClickListener4(10, categoryViewHolder, categoryItem));
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself; the null binding
        // component means the default one is used.
        var binding = (RowItemCategoryBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_item_category, parent, false, null);

        return new CategoryViewHolder(binding);
    }

    /**
     * Keeps the inflated binding so onBindViewHolder reaches the image and card views without
     * looking them up again.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final RowItemCategoryBinding binding;
        public final CategoryAdapter outer = CategoryAdapter.this;

        public CategoryViewHolder(RowItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
