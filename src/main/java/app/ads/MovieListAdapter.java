/*
 * Binds a list of MediaItem2 into episode-style cards. Each card gets a title, subtitle, new and
 * premium badges, a rating, vote text, a poster and a label, plus tap and long-press listeners.
 * The adapter reads context and items directly, with no copying. A null list shows as an empty
 * list. Each ViewHolder only wraps an ItemEpisodeBinding, so all binding work happens in
 * onBindViewHolder.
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
import app.ads3.ViewUtils;
import app.databinding.ItemEpisodeBinding;
import app.ui.listeners.ActionClickListener;

public final class MovieListAdapter extends RecyclerView.Adapter {
    public Context       context;
    public List<MediaItem2> items;

    @Override
    public final int getItemCount() {
        List<MediaItem2> list = this.items;
        int count;
        if (list != null) {
            count = list.size();
        } else {
            count = 0;
        }

        return count;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MovieListAdapter.ViewHolder custom = (MovieListAdapter.ViewHolder) viewHolder;
        custom.getClass();
        // The RTL label background is chosen from the default locale; for left-to-right locales
        // the layout's own background is left in place.
        boolean isRtl = ViewUtils.isRtl(Locale.getDefault());
        ItemEpisodeBinding binding = custom.binding;
        if (isRtl) {
            binding.label.setBackgroundResource(R.drawable.bg_label_rtl);
        }

        MediaItem2 movie = MovieListAdapter.this.items.get(position);
        if (movie.getSubtitle() != null) {
            binding.subtitle.setText(movie.getSubtitle());
        } else {
            // Visibility 8 is View.GONE, so the subtitle view is removed when the media has no
            // subtitle.
            binding.subtitle.setVisibility(8);
        }

        if (movie.getIsNew() == 1) {
            // Visibility 0 is View.VISIBLE; the new badge is only ever switched on here.
            binding.newBadge.setVisibility(0);
        }

        if (movie.getPremium() == 1) {
            binding.premiumBadge.setVisibility(0);
        } else {
            binding.premiumBadge.setVisibility(8);
        }
        binding.title.setText(movie.getName());
        View root = binding.rootLayout;
        root.setOnLongClickListener(
                new ItemLongClickListener2(custom, movie, 0));

        // Taps go to ActionClickListener with mode 3 and the bound movie; long presses go to
        // ItemLongClickListener2 with mode 0.
        custom.binding.rootLayout.setOnClickListener(new ActionClickListener(3, custom, movie));
        int type = movie.getPremium();
        if (type == 1) {
            custom.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            custom.binding.premiumBadge.setVisibility(View.GONE);
        }
        // The rating bar gets half the vote average; for example, 7.6 shows as 3.8.
        float v = movie.getVoteAverage() / 2f;
        custom.binding.ratingBar.setRating(v);

        // The vote text shows the unhalved value, so the same movie reads 7.6 next to the 3.8
        // rating.
        String vote = String.valueOf(movie.getVoteAverage());
        custom.binding.voteText.setText(vote);

        ViewUtils.loadImage(this.context, custom.binding.image, movie.getPosterPath());
        binding.label.setText(movie.getLabel());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemEpisodeBinding binding = ItemEpisodeBinding.inflate(inflater, parent);

        return new MovieListAdapter.ViewHolder(binding);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * All four fields point at the same enclosing adapter.
         */
        public final MovieListAdapter this$0 = MovieListAdapter.this, adapter = MovieListAdapter.this, owner = MovieListAdapter.this, outer = MovieListAdapter.this;
        public static final int DEFAULT_VALUE;
        public final ItemEpisodeBinding binding;

        public ViewHolder(ItemEpisodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        static {
            DEFAULT_VALUE = 0;
        }
    }
}
