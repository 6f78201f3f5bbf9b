/*
 * Holds the four views of an inflated item_upcoming row, found once by id under the inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsavo.R;

import bindings.PlainBinding;

/** Binding of item_upcoming, one upcoming title: poster, title, release date and label. */
public final class ItemUpcomingBinding extends PlainBinding {
    public final View itemLayout;
    public final ImageView image;
    public final TextView title, date, label;

    public ItemUpcomingBinding(Object component, View root) {
        super(component, root);
        itemLayout = root;
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        date = root.findViewById(R.id.date);
        label = root.findViewById(R.id.label);
    }

    /**
     * component is handed to the base binding unchanged. With attachToParent true,
     * LayoutInflater.inflate returns the parent rather than the new item, so itemLayout would be
     * the parent and every lookup would search the whole parent.
     */
    public static ItemUpcomingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return new ItemUpcomingBinding(component, inflater.inflate(R.layout.item_upcoming, parent, attachToParent));
    }
}
