/*
 * View holder for one filmography entry: the constructor finds the poster and title inside a
 * LinearLayout root. The overrides report no variables and no pending work, so the binding never
 * updates the views on its own.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.telsavo.R;

/** Binding of layout/item_filmographie (written by hand in place of the data binding compiler's output). */
public class ItemFilmographieBinding extends ViewDataBinding {
    /**
     * Exposes the layout resource so callers can inflate it themselves, since this class has no
     * inflate factory.
     */
    public static final int LAYOUT_ID = R.layout.item_filmographie;
    public final LinearLayout container;
    public final ImageView poster;
    public final TextView title;

    public ItemFilmographieBinding(Object component, View root) {
        super(component, root, 0);
        container = (LinearLayout) root;
        poster = root.findViewById(R.id.poster);
        title = root.findViewById(R.id.title);
        setRootTag(root);
    }

    /**
     * Returns false for every id because the layout declares no variables to accept.
     */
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
