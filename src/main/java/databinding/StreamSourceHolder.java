/*
 * Binds a two-line streaming item: a poster, title and genre under an item root, each found by id
 * when the binding is created. Callers inflate it through the factory, which goes through
 * DataBindingUtil, then fill the fields. The overrides declare no variables and no pending
 * bindings, so nothing refreshes the views on its own.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telsavo.R;

/** Binding of layout/item_streaming_twolines (written by hand in place of the data binding compiler's output). */
public class StreamSourceHolder extends ViewDataBinding {
    public final LinearLayout itemRoot;
    public final ImageView poster;
    public final TextView title;
    public final TextView genre;

    public StreamSourceHolder(Object component, View root) {
        super(component, root, 0);
        // Found by id rather than cast from root, so the root may be any view type; findViewById
        // also checks the root's own id.
        itemRoot = root.findViewById(R.id.itemRoot);
        poster = root.findViewById(R.id.poster);
        title = root.findViewById(R.id.title);
        genre = root.findViewById(R.id.genre);
        setRootTag(root);
    }

    public static StreamSourceHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_streaming_twolines, parent, attach);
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
     * Always false, so executePendingBindings skips this binding.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
