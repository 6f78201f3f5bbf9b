package app.ads;

import android.view.View;
import android.widget.Toast;

import media.MediaItem2;

/**
 * Long-press handler that toasts the top-ten item's title and leaves the press unconsumed.
 */
public final class MovieTitleLongClickListener implements View.OnLongClickListener {
    public final TopTenAdapter.TopTenViewHolder holder;
    public final MediaItem2 movie;

    public MovieTitleLongClickListener(TopTenAdapter.TopTenViewHolder holder, MediaItem2 movie) {
        this.holder = holder;
        this.movie = movie;
    }

    @Override
    public final boolean onLongClick(View v) {
        Toast.makeText(holder.adapter.context, ""+movie.getTitle(), Toast.LENGTH_SHORT).show();
        return false;
    }
}
