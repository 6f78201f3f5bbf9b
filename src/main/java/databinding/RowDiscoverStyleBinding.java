/*
 * Holds the views of one genre tile: the whole root serves as the card, plus its image and name,
 * found by id at construction.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsavo.R;

import bindings.PlainBinding;

/** Binding of row_discover_style, one genre tile of the search screen. */
public final class RowDiscoverStyleBinding extends PlainBinding {
    public final View genreCard;
    public final ImageView genreImage;
    public final TextView genreName;

    public RowDiscoverStyleBinding(Object component, View root) {
        super(component, root);
        // The card is the root view itself, not a child looked up by id.
        genreCard = root;
        genreImage = root.findViewById(R.id.genreImage);
        genreName = root.findViewById(R.id.genreName);
    }
}
