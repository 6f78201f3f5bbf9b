/*
 * Binds one related item, a poster and a title inside a LinearLayout root, found by id in the
 * constructor. There is no inflate factory, so callers build it from a view they inflated
 * themselves. The empty overrides leave all view updates to caller code.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.telsavo.R;

/** Binding of layout/item_relateds (written by hand in place of the data binding compiler's output). */
public class RelatedItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageView poster;
    public final TextView title;

    public RelatedItemBinding(Object component, View root) {
        super(component, root, 0);
        // Any root other than a LinearLayout throws ClassCastException.
        rootLayout = (LinearLayout) root;
        poster = root.findViewById(R.id.poster);
        title = root.findViewById(R.id.title);
        setRootTag(root);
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

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
