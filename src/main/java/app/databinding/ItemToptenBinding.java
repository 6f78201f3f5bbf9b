/*
 * Looks up the views of an inflated item_toptten card once, in the constructor, so adapters can
 * fill the poster, texts, rating and badge without searching again; itemLayout is the root itself,
 * the whole card.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telsavo.R;

import bindings.PlainBinding;

/** Binding of layout/item_toptten, a poster card of a home row. */
public class ItemToptenBinding extends PlainBinding {

    public final View itemLayout;
    public final ImageView poster;
    public final TextView title;
    public final TextView caption;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final TextView marker;
    public final TextView rank;

    public ItemToptenBinding(Object component, View root) {
        super(component, root);
        itemLayout = root;
        poster = root.findViewById(R.id.toptten_poster);
        title = root.findViewById(R.id.toptten_title);
        caption = root.findViewById(R.id.toptten_caption);
        ratingBar = root.findViewById(R.id.toptten_rating_bar);
        ratingText = root.findViewById(R.id.toptten_rating);
        marker = root.findViewById(R.id.toptten_premium_badge);
        // In place of a new badge this card carries a rank text; like the other lookups, it is
        // null if the layout lacks the id.
        rank = root.findViewById(R.id.toptten_rank);
    }
}
