package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.telsavo.ui.animes.AnimeDetailsActivity;

import media.MediaItem2;

/** Card click of a home row: opens the title in AnimeDetailsActivity (kind tells the row). */
public final class ItemClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object holder;
    public final MediaItem2 item;

    public ItemClickDispatcher(int kind, Object holder, MediaItem2 item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), AnimeDetailsActivity.class);
        intent.putExtra("movie", item);
        view.getContext().startActivity(intent);
    }
}
