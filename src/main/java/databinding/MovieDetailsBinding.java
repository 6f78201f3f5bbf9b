/*
 * Binds the movie details screen: the constructor finds views of the layout by id once and exposes
 * each as a final field. These cover the toolbar and backdrop, the action buttons, the download
 * panel, the cast and related lists, comments and ad slots. Several fields are second names for
 * views already found, so code using either name shares the same objects. No data-binding variable
 * exists and the overrides do nothing, so the screen sets all content through these fields.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.telsavo.R;

/** Binding of layout/movie_details (written by hand in place of the data binding compiler's output). */
public class MovieDetailsBinding extends ViewDataBinding {
    /**
     * Root of the layout, cast in the constructor; the layout root must therefore be a
     * LinearLayout.
     */
    public final LinearLayout rootLayout;
    public final ProgressBar loader;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final NestedScrollView scrollView;
    public final Button backButton;
    public final ImageView backdropImage;
    public final TextView premiumBadge;
    public final TextView titleText;
    public final TextView releaseYear;
    public final TextView genreText;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final TextView viewsText;
    public final TextView overviewText;
    public final Button playButton;
    public final Button commentsButton;
    public final Button trailerButton;
    public final Button downloadButton;
    public final ImageView downloadIcon;
    /**
     * An ImageView rather than a Button; favoriteIcon below refers to this same view.
     */
    public final ImageView favoriteButton;
    public final Button shareButton;
    public final Button reportButton;
    public final Button rateButton;
    public final Button historyButton;
    public final LinearLayout downloadLayout;
    public final TextView downloadTitle;
    public final LinearLayout downloadInfo;
    public final TextView downloadSize;
    public final ProgressBar downloadProgress;
    public final ProgressBar downloadLoader;
    public final RecyclerView castRecyclerView;
    public final RecyclerView relatedsRecycler;
    public final TextView noRelateds;
    public final LinearLayout commentsLayout;
    public final TextView commentsCountText;
    public final LinearLayout adsLayout;
    public final LinearLayout bannerLayout;
    /**
     * Two names for one view: both fields receive the same FrameLayout, found under the
     * nativeAdLayout id.
     */
    public final FrameLayout nativeAdLayout, nativeAdContainer;
    /**
     * The fields from here down are aliases, set from views already found rather than looked up
     * again.
     */
    public final RecyclerView castList;
    public final ImageView favoriteIcon;
    public final Button mainButton;
    public final ProgressBar progressBar;
    public final TextView sizeText;
    /**
     * Typed as LinearLayout because it refers to the downloadInfo container.
     */
    public final LinearLayout actionButton;

    public MovieDetailsBinding(Object component, View root) {
        super(component, root, 0);
        // Throws ClassCastException if the layout root is not a LinearLayout, and then none of the
        // lookups below run.
        rootLayout = (LinearLayout) root;
        // An id missing from this layout makes findViewById return null, leaving the matching
        // field null.
        loader = root.findViewById(R.id.loader);
        appBar = root.findViewById(R.id.appBar);
        toolbar = root.findViewById(R.id.toolbar);
        toolbarTitle = root.findViewById(R.id.toolbarTitle);
        scrollView = root.findViewById(R.id.scrollView);
        backButton = root.findViewById(R.id.backButton);
        backdropImage = root.findViewById(R.id.backdropImage);
        premiumBadge = root.findViewById(R.id.premiumBadge);
        titleText = root.findViewById(R.id.titleText);
        releaseYear = root.findViewById(R.id.releaseYear);
        genreText = root.findViewById(R.id.genreText);
        ratingBar = root.findViewById(R.id.ratingBar);
        ratingText = root.findViewById(R.id.ratingText);
        viewsText = root.findViewById(R.id.viewsText);
        overviewText = root.findViewById(R.id.overviewText);
        playButton = root.findViewById(R.id.playButton);
        commentsButton = root.findViewById(R.id.commentsButton);
        trailerButton = root.findViewById(R.id.trailerButton);
        downloadButton = root.findViewById(R.id.downloadButton);
        downloadIcon = root.findViewById(R.id.downloadIcon);
        favoriteButton = root.findViewById(R.id.favoriteButton);
        shareButton = root.findViewById(R.id.shareButton);
        reportButton = root.findViewById(R.id.reportButton);
        rateButton = root.findViewById(R.id.rateButton);
        historyButton = root.findViewById(R.id.historyButton);
        downloadLayout = root.findViewById(R.id.downloadLayout);
        downloadTitle = root.findViewById(R.id.downloadTitle);
        downloadInfo = root.findViewById(R.id.downloadInfo);
        downloadSize = root.findViewById(R.id.downloadSize);
        downloadProgress = root.findViewById(R.id.downloadProgress);
        downloadLoader = root.findViewById(R.id.downloadLoader);
        castRecyclerView = root.findViewById(R.id.castRecyclerView);
        relatedsRecycler = root.findViewById(R.id.relatedsRecycler);
        noRelateds = root.findViewById(R.id.noRelateds);
        commentsLayout = root.findViewById(R.id.commentsLayout);
        commentsCountText = root.findViewById(R.id.commentsCountText);
        adsLayout = root.findViewById(R.id.adsLayout);
        bannerLayout = root.findViewById(R.id.bannerLayout);
        // Chained assignment: a single lookup is stored in both fields, so a change made through
        // either name shows through the other.
        nativeAdLayout = nativeAdContainer = root.findViewById(R.id.nativeAdLayout);
        // The aliases must come after the lookups above, because Java's definite-assignment rule
        // rejects reading a final field before it is set.
        castList = castRecyclerView;
        favoriteIcon = favoriteButton;
        mainButton = playButton;
        progressBar = downloadProgress;
        sizeText = downloadSize;
        actionButton = downloadInfo;
        // Tagging comes last, so the binding is registered with its root only once every field has
        // been set.
        setRootTag(root);
    }

    /**
     * No variables exist, so every id is refused with false.
     */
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

    /**
     * Always false, so executePendingBindings finds nothing to do.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
