/*
 * Builds the download-server row binding. It hands its parent class the root as a LinearLayout
 * together with the label text and the content container found by id, then tags the root. Like the
 * other hand-written bindings, it recognises no variables and runs no bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavo.R;

/** Binding of layout/item_download, a download server row (written by hand like the generated ones). */
public final class CastRowBindingImpl extends CastRowBinding {

    public CastRowBindingImpl(Object component, View root) {
        // The root must be a LinearLayout, or this cast throws ClassCastException before the
        // parent constructor runs.
        super(component, root, (LinearLayout) root, (TextView) root.findViewById(R.id.label),
                (LinearLayout) root.findViewById(R.id.contentContainer));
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
