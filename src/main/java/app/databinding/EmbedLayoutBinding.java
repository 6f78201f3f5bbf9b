/*
 * Wraps the embed screen's layout and keeps its single WebView, found by id. It is a
 * ViewDataBinding whose binding hooks do nothing: it recognises no variables, observes no fields
 * and never reports pending work.
 */
package app.databinding;

import android.webkit.WebView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telsavo.R;

/** Binding of layout/activity_embed (written by hand in place of the data binding compiler's output). */
public class EmbedLayoutBinding extends ViewDataBinding {
    public final WebView webView;

    public EmbedLayoutBinding(Object component, View root) {
        super(component, root, 0);
        webView = root.findViewById(R.id.webView);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find this instance
        // from the view later.
        setRootTag(root);
    }

    public static EmbedLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Created through DataBindingUtil, so the instance comes from the data binding mapper for
        // activity_embed. With attach true, the inflated view is added to parent right away.
        return DataBindingUtil.inflate(inflater, R.layout.activity_embed, parent, attach);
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
