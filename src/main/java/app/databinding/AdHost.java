package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.PlainBinding;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.telsavo.R;

/**
 * Binding of layout_genres under the short names the second genres screen (GenresFragment2) uses;
 * bindings.GenresBinding, the binding the layout inflates to, extends it.
 */
public abstract class AdHost extends PlainBinding {
    public final FrameLayout c;
    public final LinearLayout d, e;
    public final ProgressBar f;
    /** h: the genre selector, also reached as genreSpinner and actionButton. */
    public final SmartMaterialSpinner h, i, genreSpinner, actionButton;
    public final RecyclerView j;
    /** k: the genre title, l: the sort title. */
    public final TextView k, l, emptyView, emptyText;

    protected AdHost(Object component, View root) {
        super(component, root);
        c = root.findViewById(R.id.adContainer);
        d = root.findViewById(R.id.genresButton);
        e = root.findViewById(R.id.filterButton);
        f = root.findViewById(R.id.loadingView);
        h = genreSpinner = actionButton = root.findViewById(R.id.genresSpinner);
        i = root.findViewById(R.id.sortSpinner);
        j = root.findViewById(R.id.recyclerView);
        k = root.findViewById(R.id.genreTitle);
        l = root.findViewById(R.id.sortTitle);
        emptyView = emptyText = root.findViewById(R.id.noResults);
    }
}
