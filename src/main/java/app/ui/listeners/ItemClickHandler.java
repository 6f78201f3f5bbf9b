/*
 * Opens SerieDetailsActivity for a tapped home item, handing it the MediaItem2, and starts it from
 * the tapped view's context.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import media.MediaItem2;

/** Click on a home row item; kind 6 opens the details of a serie. */
public final class ItemClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final MediaItem2 item;

    public ItemClickHandler(int kind, Object holder, MediaItem2 item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 6 makes the tap do nothing.
        if (kind == 6) {
            Context context = view.getContext();
            Intent intent = new Intent(context, SerieDetailsActivity.class);
            // The receiving activity reads the item under the key "movie", and MediaItem2 must be
            // Serializable or Parcelable for this putExtra call to compile.
            intent.putExtra("movie", item);
            context.startActivity(intent);
        }
    }
}
