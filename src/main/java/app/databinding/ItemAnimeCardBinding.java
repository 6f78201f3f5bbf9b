package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsavo.R;

import bindings.PlainBinding;

/**
 * Binding of item_anime_card, the poster card of the favourites grids: the card (poster and
 * title) is itemAction, which opens the title; the Remove button under it is itemContainer, which
 * asks to remove it.
 */
public final class ItemAnimeCardBinding extends PlainBinding {
    public final View itemContainer, itemAction;
    public final ImageView itemImage;
    public final TextView itemTitle;
    /** The same views under the names MovieListAdapter uses. */
    public final View itemLayout, actionButton;
    public final ImageView posterImage;
    public final TextView titleText;

    public ItemAnimeCardBinding(Object component, View root) {
        super(component, root);
        itemContainer = itemLayout = root.findViewById(R.id.itemRemove);
        itemAction = actionButton = root.findViewById(R.id.itemCard);
        itemImage = posterImage = root.findViewById(R.id.itemImage);
        itemTitle = titleText = root.findViewById(R.id.itemTitle);
    }

    public static ItemAnimeCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ItemAnimeCardBinding(null, inflater.inflate(R.layout.item_anime_card, parent, false));
    }
}
