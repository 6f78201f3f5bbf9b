package bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the hand-written bindings of layouts without variables: the views are looked up once. */
public abstract class PlainBinding extends ViewDataBinding {

    protected PlainBinding(Object component, View root) {
        super(component, root, 0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
