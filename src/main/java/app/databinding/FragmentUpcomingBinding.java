/*
 * Looks up the upcoming screen's views when constructed: the toolbar and header, a progress bar,
 * the RecyclerView of titles with its page indicator, an ad container and the no-results text.
 * Each view is found by id under the given root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;

import bindings.PlainBinding;
import me.relex.circleindicator.CircleIndicator2;

/** Binding of fragment_upcoming: the snapping list of upcoming titles and its page indicator. */
public final class FragmentUpcomingBinding extends PlainBinding {
    public final Toolbar toolbar;
    public final View headerLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final CircleIndicator2 indicator;
    public final FrameLayout adViewContainer;
    public final TextView noResults;

    public FragmentUpcomingBinding(Object component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        headerLayout = root.findViewById(R.id.headerLayout);
        progressBar = root.findViewById(R.id.progressBar);
        recyclerView = root.findViewById(R.id.recyclerView);
        // CircleIndicator2 draws one dot per page of a RecyclerView once it is attached with a
        // SnapHelper; this field only holds the view.
        indicator = root.findViewById(R.id.indicator);
        adViewContainer = root.findViewById(R.id.adViewContainer);
        noResults = root.findViewById(R.id.noResults);
    }
}
