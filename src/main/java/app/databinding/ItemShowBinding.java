package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsavo.R;

import bindings.PlainBinding;

/**
 * Binding of item_show_streaming_home, the poster card of the watchlist grid: the card (poster and
 * title) is actionButton, which opens the title; the Remove button under it is itemLayout, which
 * asks to remove it. The live streaming list taps the whole card (itemRoot).
 */
public final class ItemShowBinding extends PlainBinding {
    public final View itemLayout, actionButton;
    public final ImageView posterImage;
    public final TextView titleText;
    /** The same views under the names the streaming row adapter uses. */
    public final View itemRoot;
    public final ImageView poster;
    public final TextView title;

    public ItemShowBinding(Object component, View root) {
        super(component, root);
        itemRoot = root;
        itemLayout = root.findViewById(R.id.itemRemove);
        actionButton = root.findViewById(R.id.itemCard);
        posterImage = poster = root.findViewById(R.id.posterImage);
        titleText = title = root.findViewById(R.id.titleText);
    }

    public static ItemShowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemShowBinding(null, inflater.inflate(R.layout.item_show_streaming_home, parent, attachToParent));
    }
}
