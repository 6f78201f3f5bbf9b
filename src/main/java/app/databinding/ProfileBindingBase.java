package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the binding of a profile card (ProfileItemBinding). */
public abstract class ProfileBindingBase extends ViewDataBinding {

    protected ProfileBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
