/*
 * Binds the splash layout: its root frame and the splash image, looked up once by the constructor;
 * the overrides take no variables and bind nothing.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.telsavo.R;

/** Binding of layout/activity_splash (written by hand in place of the data binding compiler's output). */
public class ActivitySplashBinding extends ViewDataBinding {
    public final FrameLayout rootLayout;
    public final ImageView splashImage;

    public ActivitySplashBinding(Object component, View root) {
        super(component, root, 0);
        // The root itself is the frame, so the layout must have a FrameLayout at its top or this
        // cast throws.
        rootLayout = (FrameLayout) root;
        splashImage = root.findViewById(R.id.splashImage);
        // Tags the root so data binding can find this binding from the view later.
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
