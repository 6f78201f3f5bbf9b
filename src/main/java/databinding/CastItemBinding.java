/*
 * Binds one cast list row: the root LinearLayout with the member's image and name, found by id
 * once when the binding is built; nothing is bound automatically.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.telsavo.R;

/** Binding of layout/list_item_cast (written by hand in place of the data binding compiler's output). */
public class CastItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageView castImage;
    public final TextView castName;

    public CastItemBinding(Object component, View root) {
        super(component, root, 0);
        // Casting the root needs the row's top view to be a LinearLayout.
        rootLayout = (LinearLayout) root;
        castImage = root.findViewById(R.id.castImage);
        castName = root.findViewById(R.id.castName);
        // Tags the root so the row's binding can be got back from its view.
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
