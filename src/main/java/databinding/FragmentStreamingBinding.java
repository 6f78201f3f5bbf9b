/*
 * Binds the streaming list screen: a header with the selected genre and filter button, a progress
 * bar, an empty-state layout, a genre spinner, a swipe-to-refresh list and a banner container. The
 * constructor stores each view once by id, with two aliases, and inflate creates the layout
 * through DataBindingUtil. The overrides take no variables and bind nothing, so the screen's code
 * sets every view.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import androidx.databinding.ViewDataBinding;

import com.telsavo.R;

/** Binding of layout/fragment_streaming (written by hand in place of the data binding compiler's output). */
public class FragmentStreamingBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final TextView selectedGenre;
    public final Button filterButton;
    public final ProgressBar progressBar;
    public final LinearLayout noResultsLayout, emptyLayout, genreLayout;
    public final ImageView emptyImage;
    public final TextView emptyText;
    /** The genre picker; the filter button opens it (as refreshButton). */
    public final SmartMaterialSpinner genreSpinner;
    public final View refreshButton;
    public final SwipeRefreshLayout swipeContainer;
    public final RecyclerView recyclerView;
    public final FrameLayout bannerContainer;

    public FragmentStreamingBinding(Object component, View root) {
        super(component, root, 0);
        headerLayout = root.findViewById(R.id.headerLayout);
        selectedGenre = root.findViewById(R.id.selectedGenre);
        filterButton = root.findViewById(R.id.filterButton);
        progressBar = root.findViewById(R.id.progressBar);
        // One LinearLayout under two names, so changing its visibility through either name affects
        // the same view.
        noResultsLayout = emptyLayout = root.findViewById(R.id.noResultsLayout);
        emptyImage = root.findViewById(R.id.emptyImage);
        emptyText = root.findViewById(R.id.emptyText);
        genreLayout = root.findViewById(R.id.genreLayout);
        genreSpinner = root.findViewById(R.id.genreSpinner);
        // refreshButton is the spinner itself, widened to View, so a click listener set on it goes
        // to the spinner.
        refreshButton = genreSpinner;
        swipeContainer = root.findViewById(R.id.swipeContainer);
        recyclerView = root.findViewById(R.id.recyclerView);
        bannerContainer = root.findViewById(R.id.bannerContainer);
        // Tags the root so DataBindingUtil can map the view back to this binding.
        setRootTag(root);
    }

    public static FragmentStreamingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // DataBindingUtil picks the binding class it maps to fragment_streaming, and the result is
        // cast to this type by inference; attach adds the root to parent when true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_streaming, parent, attach);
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
