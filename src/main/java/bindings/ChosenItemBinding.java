/*
 * Looks up the views of one card once: poster, title, subtitle, genres line and premium badge. An
 * adapter can then fill them without searching the tree again.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsavo.R;

/** Binding of layout/row_item_choosed, a card of the "chosen for you" row. */
public class ChosenItemBinding extends PlainBinding {

    public final View itemLayout;
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView infoText;
    public final TextView premiumBadge;

    public ChosenItemBinding(Object component, View root) {
        super(component, root);
        // The card's root itself is the item layout, so no separate container is looked up.
        itemLayout = root;
        posterImage = root.findViewById(R.id.item_movie_image);
        titleText = root.findViewById(R.id.movietitle);
        subtitleText = root.findViewById(R.id.substitle);
        infoText = root.findViewById(R.id.mgenres);
        premiumBadge = root.findViewById(R.id.movie_premuim);
    }
}
