package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.telsavo.R;

import bindings.PlainBinding;

/** Binding of row_item_category, one network tile of the home screen. */
public final class RowItemCategoryBinding extends PlainBinding {
    public final View categoryCard;
    public final ImageView categoryImage;

    public RowItemCategoryBinding(Object component, View root) {
        super(component, root);
        categoryCard = root;
        categoryImage = root.findViewById(R.id.categoryImage);
    }
}
