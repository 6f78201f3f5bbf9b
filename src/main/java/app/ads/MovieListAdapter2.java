/*
 * Binds a list of MediaItem2 entries into recycler rows built from ItemEpisodeBinding. Each row's
 * type string picks its long-click and click listeners and whether a new badge may show, while the
 * featured badge, rating, poster and label come from the item. Every holder created also sets the
 * shared LoadingObservable's isLoading from the config's loading flag.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import app.ads3.LoadingObservable;
import app.ads3.ViewUtils;
import config.AdConfigHolder;
import app.databinding.ItemEpisodeBinding;
import media.MediaItem2;
import app.ui.ItemClickListener;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.ActionClickListener4;
import com.telsavo.R;

import java.util.List;
import java.util.Locale;

public final class MovieListAdapter2 extends RecyclerView.Adapter {
    public final AdConfigHolder preferences;
    public final LoadingObservable actions;
    /**
     * getItemCount treats a null list as empty, reporting 0 rows.
     */
    public List<MediaItem2> movies;
    /**
     * Read by poster loading during binding and by TitleLongClickListener's toast; this class
     * never assigns it.
     */
    public Context context;

    public MovieListAdapter2(AdConfigHolder preferences, LoadingObservable actions) {
        this.preferences = preferences;
        this.actions = actions;
    }

    @Override
    public final int getItemCount() {
        return movies != null ? movies.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MovieViewHolder holder = (MovieViewHolder) viewHolder;
        MovieListAdapter2 adapter = holder.adapter;
        MediaItem2 movie = adapter.movies.get(position);
        boolean isRtl = ViewUtils.isRtl(Locale.getDefault());
        ItemEpisodeBinding binding = holder.binding;
        // Only the RTL case sets a background here, so in other locales a holder keeps the
        // background its layout gives it.
        if (isRtl) {
            binding.label.setBackgroundResource(R.drawable.bg_label_rtl);
        }
        if (movie.getSubLabel() != null) {
            binding.subLabel.setText(movie.getSubLabel());
            binding.subLabel.setVisibility(View.VISIBLE);
        } else {
            // subLabel is hidden when null and shown again above, so a reused holder does not
            // stay hidden for a later item that has a sub-label.
            binding.subLabel.setVisibility(View.GONE);
        }
        String type = movie.getType();
        // Hidden on every bind so a recycled holder does not carry a badge over from an earlier
        // item; only the serie and anime branches can show it again.
        binding.newBadge.setVisibility(View.GONE);
        // Types other than movie, serie and anime set no title or listeners, so a recycled holder
        // keeps the text and handlers of the item it showed before.
        if ("movie".equals(type)) {
            // Mode 0 makes TitleLongClickListener cast the holder to MovieViewHolder and toast the
            // movie's name, while series and anime use other long-click listeners.
            binding.itemContainer.setOnLongClickListener(new TitleLongClickListener(holder, movie, 0));
            binding.itemContainer.setOnClickListener(new ActionClickListener2(4, holder, movie));
            binding.title.setText(movie.getTitle());
        } else if ("serie".equals(type)) {
            binding.title.setText(movie.getTitle());
            binding.itemContainer.setOnLongClickListener(new LongClickToastListener(holder, movie, 1));
            binding.itemContainer.setOnClickListener(new ItemClickListener(4, holder, movie));
            // newBadge is hidden above and shown here only for items flagged new.
            if (movie.getNewFlag() == 1) {
                binding.newBadge.setVisibility(View.VISIBLE);
            }
        } else if ("anime".equals(type)) {
            binding.title.setText(movie.getTitle());
            binding.itemContainer.setOnLongClickListener(new LongClickToastListener2(holder, movie, 1));
            binding.itemContainer.setOnClickListener(new ActionClickListener4(5, holder, movie));
            if (movie.getNewFlag() == 1) {
                binding.newBadge.setVisibility(View.VISIBLE);
            }
        }
        if (movie.getFeatured() == 1) {
            binding.featuredBadge.setVisibility(View.VISIBLE);
        } else {
            binding.featuredBadge.setVisibility(View.GONE);
        }
        // The bar shows half the vote average, so a 7.4 vote fills 3.7 stars, while the text keeps
        // the raw value "7.4".
        binding.ratingBar.setRating(movie.getVoteAverage() / 2.0f);
        String rating = String.valueOf(movie.getVoteAverage());
        binding.ratingText.setText(rating);
        ViewUtils.loadImage(adapter.context, binding.poster, movie.getPosterPath());
        binding.label.setText(movie.getLabel());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemEpisodeBinding binding = ItemEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new MovieViewHolder(binding);
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final MovieListAdapter2 this$0 = MovieListAdapter2.this, owner = MovieListAdapter2.this, outer = MovieListAdapter2.this;
        public static final int viewType = 0;
        // The adapter that created this holder, used by the click listeners.
        public final MovieListAdapter2 adapter = MovieListAdapter2.this;
        public final ItemEpisodeBinding binding;

        public MovieViewHolder(ItemEpisodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each new holder binds the shared LoadingObservable and resets its isLoading flag, so
            // the flag holds the config value read when the latest holder was created.
            binding.setLoading(MovieListAdapter2.this.actions);
            MovieListAdapter2.this.actions.isLoading.set(MovieListAdapter2.this.preferences.getConfig().getLoadingEnabled() == 1);
        }
    }
}
