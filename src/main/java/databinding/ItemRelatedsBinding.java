/*
 * Binds one related-series tile, a poster and a name under a LinearLayout root. Callers inflate it
 * through either factory, which goes through DataBindingUtil, then set the image and text on the
 * public fields. The binding overrides do nothing, so no change is pushed to the views
 * automatically.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telsavo.R;

/** Binding of layout/item_related_serie (written by hand in place of the data binding compiler's output). */
public class ItemRelatedsBinding extends ViewDataBinding {
    public final LinearLayout itemLayout;
    public final ImageView posterImage;
    public final TextView name;

    public ItemRelatedsBinding(Object component, View root) {
        // The trailing 0 tells ViewDataBinding that there are no observable fields to watch.
        super(component, root, 0);
        itemLayout = (LinearLayout) root;
        posterImage = root.findViewById(R.id.posterImage);
        name = root.findViewById(R.id.name);
        setRootTag(root);
    }

    public static ItemRelatedsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The generic result is cast to this class at the call site; a different binding class for
        // this layout would throw ClassCastException there.
        return DataBindingUtil.inflate(inflater, R.layout.item_related_serie, parent, attach);
    }

    public static ItemRelatedsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_related_serie, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, so executePendingBindings has nothing to run for this tile.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
