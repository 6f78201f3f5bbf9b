/*
 * Binds the search screen's views once, by id, into public final fields the search code reads,
 * with the component and root passed on to PlainBinding. Several fields hold the same view under
 * two or three names, so a change made through one name shows through the others.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;

import bindings.PlainBinding;

/** Binding of fragment_search: the query field, the results, the suggestions and the genre grid. */
public final class FragmentSearchBinding extends PlainBinding {
    public final Toolbar toolbar;
    public final EditText searchInput;
    public final View clearButton;
    public final LinearLayout contentLayout;
    public final FrameLayout frameContainer;
    public final ProgressBar progressBar;
    public final LinearLayout resultsLayout;
    public final TextView resultsTitle;
    public final RecyclerView searchRecyclerView;
    public final View pagingView, bottomView, filtersView;
    public final ImageView emptyView;
    public final LinearLayout emptyLayout;
    public final ImageView emptyImage;
    public final TextView emptyText;
    /** The suggestions (or the genre grid), hidden while results show. */
    public final LinearLayout suggestionsView, genresView;
    public final TextView suggestedHeader;
    public final RecyclerView suggestedRecyclerView, genresRecyclerView;
    /** The same views under the names the result handlers use. */
    public final ProgressBar loadingView, loader;
    public final RecyclerView resultsList, resultsRecyclerView;
    public final ImageView searchPlaceholder;
    public final LinearLayout noResultsView;

    public FragmentSearchBinding(Object component, View root) {
        super(component, root);
        // Each lookup yields null for an id the layout lacks.
        toolbar = root.findViewById(R.id.toolbar);
        searchInput = root.findViewById(R.id.searchInput);
        clearButton = root.findViewById(R.id.clearButton);
        contentLayout = root.findViewById(R.id.contentLayout);
        frameContainer = root.findViewById(R.id.frameContainer);
        // One ProgressBar under three names: hiding loader also hides progressBar and loadingView.
        progressBar = loadingView = loader = root.findViewById(R.id.progressBar);
        resultsLayout = root.findViewById(R.id.resultsLayout);
        resultsTitle = root.findViewById(R.id.resultsTitle);
        // searchRecyclerView, resultsList and resultsRecyclerView are one RecyclerView, so setting
        // an adapter through any name replaces it for all three.
        searchRecyclerView = resultsList = resultsRecyclerView = root.findViewById(R.id.searchRecyclerView);
        // pagingView, bottomView and filtersView are typed only as View, so callers must cast to
        // use anything more specific.
        pagingView = root.findViewById(R.id.pagingView);
        bottomView = root.findViewById(R.id.bottomView);
        filtersView = root.findViewById(R.id.filtersView);
        // emptyView and searchPlaceholder share one ImageView, as emptyLayout and noResultsView
        // share one LinearLayout on the next line.
        emptyView = searchPlaceholder = root.findViewById(R.id.emptyView);
        emptyLayout = noResultsView = root.findViewById(R.id.emptyLayout);
        emptyImage = root.findViewById(R.id.emptyImage);
        emptyText = root.findViewById(R.id.emptyText);
        // genresView is the suggestionsView layout, not a separate view, while genresRecyclerView
        // below is its own lookup.
        suggestionsView = genresView = root.findViewById(R.id.suggestionsView);
        suggestedHeader = root.findViewById(R.id.suggestedHeader);
        suggestedRecyclerView = root.findViewById(R.id.suggestedRecyclerView);
        genresRecyclerView = root.findViewById(R.id.genresRecyclerView);
    }
}
