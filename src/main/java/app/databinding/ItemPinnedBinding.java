/*
 * Looks up the views of an inflated item_pinned card once, in the constructor, so adapters can
 * fill the poster, texts, rating and badges without searching again; itemLayout is the root
 * itself, the whole card.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telsavo.R;

import bindings.PlainBinding;

/** Binding of layout/item_pinned, a poster card of a home row. */
public class ItemPinnedBinding extends PlainBinding {

    public final View itemLayout;
    public final ImageView poster;
    public final TextView title;
    public final TextView caption;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final TextView marker;
    public final TextView badge;

    public ItemPinnedBinding(Object component, View root) {
        super(component, root);
        itemLayout = root;
        poster = root.findViewById(R.id.pinned_poster);
        title = root.findViewById(R.id.pinned_title);
        caption = root.findViewById(R.id.pinned_caption);
        ratingBar = root.findViewById(R.id.pinned_rating_bar);
        ratingText = root.findViewById(R.id.pinned_rating);
        // marker holds the premium badge and badge holds the new badge, following their ids rather
        // than their field names; a missing id leaves the field null.
        marker = root.findViewById(R.id.pinned_premium_badge);
        badge = root.findViewById(R.id.pinned_new_badge);
    }
}
