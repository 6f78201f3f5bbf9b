/*
 * Exposes the views of the genre screen: two selector buttons with their titles and spinners, the
 * titles grid, a loading indicator, an empty-results text and an ad slot. Two of these are not
 * looked up here but reused from the AdHost base. The super call has already run, so they are set
 * before this body reads them.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.telsavo.R;

/** Binding of layout_genres: the genre and sort selectors over the genre's titles grid (genreSpinner, emptyView: see AdHost). */
public final class GenresBinding extends app.databinding.AdHost {
    public final LinearLayout genresButton, filterButton;
    public final TextView genreTitle, sortTitle;
    public final SmartMaterialSpinner genresSpinner, sortSpinner;
    public final RecyclerView recyclerView;
    public final ProgressBar loadingView;
    public final TextView noResults;
    public final FrameLayout adContainer;

    public GenresBinding(Object component, View root) {
        super(component, root);
        genresButton = root.findViewById(R.id.genresButton);
        filterButton = root.findViewById(R.id.filterButton);
        genreTitle = root.findViewById(R.id.genreTitle);
        sortTitle = root.findViewById(R.id.sortTitle);
        // genreSpinner comes from the AdHost base, and both names refer to the same spinner view.
        genresSpinner = genreSpinner;
        sortSpinner = root.findViewById(R.id.sortSpinner);
        recyclerView = root.findViewById(R.id.recyclerView);
        loadingView = root.findViewById(R.id.loadingView);
        // noResults is the base's emptyView, so changing the text or visibility through one name
        // changes the other too.
        noResults = emptyView;
        adContainer = root.findViewById(R.id.adContainer);
    }
}
