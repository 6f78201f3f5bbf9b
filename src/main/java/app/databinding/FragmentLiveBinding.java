/*
 * Caches the live channels screen's pull-to-refresh layout, the channel grid and its progress
 * indicator. Each is found by id under the given root, once, when the binding is constructed.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telsavo.R;

import bindings.PlainBinding;

/** Binding of fragment_live: the live channels grid, its progress view and the pull-to-refresh. */
public final class FragmentLiveBinding extends PlainBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView contentView;
    public final ProgressBar progressView;

    public FragmentLiveBinding(Object component, View root) {
        super(component, root);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        contentView = root.findViewById(R.id.contentView);
        progressView = root.findViewById(R.id.progressView);
    }
}
