package app.ads;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import media.MediaItem2;

/** Long press on a movie card of a home row: shows the title (kind tells the row). */
public final class MovieTitleLongClickListener0 implements View.OnLongClickListener {

    public final RecyclerView.ViewHolder holder;
    public final MediaItem2 item;
    public final int kind;

    public MovieTitleLongClickListener0(RecyclerView.ViewHolder holder, MediaItem2 item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        Toast.makeText(view.getContext(), "" + item.getTitle(), Toast.LENGTH_SHORT).show();
        return false;
    }
}
