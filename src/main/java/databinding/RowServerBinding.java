/*
 * Binds one server row, holding just its title text view, which is found by id at construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.telsavo.R;

import bindings.PlainBinding;

/** Binding of layout/row_server, one server row ("server - quality") of the player's server list. */
public class RowServerBinding extends PlainBinding {

    public final TextView serverTitle;

    public RowServerBinding(Object component, View root) {
        super(component, root);
        serverTitle = root.findViewById(R.id.server_title);
    }

    public static RowServerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is always false here: the parent only supplies layout params, so the
        // caller must add the row's root to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.row_server, parent, false);
    }
}
