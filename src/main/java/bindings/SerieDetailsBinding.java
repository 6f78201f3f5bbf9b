/*
 * Finds every view of the series details screen once per inflated root. These are the toolbar and
 * app bar, the loading and error controls, the header (backdrop, title, year, genre, season count,
 * rating) and the action buttons. They also include the download area with its progress, the
 * season spinner with the episode, cast and related lists, the comments entry and the ad
 * containers. Several fields are aliases of a view already looked up, so two names can drive one
 * view. No binding variables are declared, so every data-binding hook does nothing and screens set
 * the views directly.
 */
package bindings;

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
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.telsavo.R;

/** Binding of layout/serie_details (written by hand in place of the data binding compiler's output). */
public class SerieDetailsBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;
    public final LinearLayout contentLayout;
    public final Button backButton;
    public final Button buttonError;
    public final ImageView backdropImage;
    public final TextView serieTitle;
    public final TextView releaseYear;
    public final TextView genreText;
    public final TextView seasonsCount;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    /**
     * Not looked up by id: it is assigned ratingText in the constructor.
     */
    public final TextView voteAverage;
    public final TextView viewsCount;
    public final TextView overview;
    public final Button streamButton;
    public final Button resumeButton;
    public final Button trailerButton;
    public final ImageView favoriteButton;
    public final Button shareButton;
    public final Button reportButton;
    /**
     * The same view as reportButton, so a listener or visibility set through one name applies to
     * both.
     */
    public final Button commentsButton;
    public final LinearLayout downloadLayout;
    public final Button downloadButton;
    public final LinearLayout downloadContainer;
    public final TextView downloadSize;
    public final ProgressBar downloadProgress;
    public final LinearLayout progressContainer;
    public final TextView progressText;
    public final LinearLayout loadingView;
    public final TextView titleView;
    public final Button watchButton;
    public final SmartMaterialSpinner seasonSpinner;
    public final View popupAnchor;
    public final RecyclerView recyclerViewEpisodes;
    public final RecyclerView castRecycler;
    public final RecyclerView horizontalRecyclerView;
    public final RecyclerView relatedRecycler;
    public final TextView noRelated;
    public final LinearLayout commentsLayout;
    public final TextView commentsCountText;
    public final LinearLayout adsLayout;
    public final LinearLayout bannerLayout;
    public final FrameLayout bannerContainer;
    public final FrameLayout adViewContainer;
    public final FrameLayout appodealBanner;
    public final FrameLayout nativeAdContainer;
    /**
     * The same RecyclerView as castRecycler, so an adapter set through either name replaces one
     * set through the other.
     */
    public final RecyclerView castList;
    /**
     * favoriteIcon and watchlistIcon are both favoriteButton, so an image set through any of the
     * three names shows on that one view.
     */
    public final ImageView favoriteIcon;
    public final ImageView watchlistIcon;
    /**
     * The same view as contentLayout.
     */
    public final LinearLayout itemDetailContainer;

    public SerieDetailsBinding(Object component, View root) {
        super(component, root, 0);
        // The cast requires the layout root to be a LinearLayout; otherwise construction fails
        // with ClassCastException.
        rootLayout = (LinearLayout) root;
        // Each lookup returns null when the layout has no view with that id, and the final field
        // then stays null for the binding's lifetime. Callers must check views that a layout
        // variant may omit.
        appBar = root.findViewById(R.id.appBar);
        toolbar = root.findViewById(R.id.toolbar);
        toolbarTitle = root.findViewById(R.id.toolbarTitle);
        progressBar = root.findViewById(R.id.progressBar);
        scrollView = root.findViewById(R.id.scrollView);
        contentLayout = root.findViewById(R.id.contentLayout);
        backButton = root.findViewById(R.id.backButton);
        buttonError = root.findViewById(R.id.buttonError);
        backdropImage = root.findViewById(R.id.backdropImage);
        serieTitle = root.findViewById(R.id.serieTitle);
        releaseYear = root.findViewById(R.id.releaseYear);
        genreText = root.findViewById(R.id.genreText);
        seasonsCount = root.findViewById(R.id.seasonsCount);
        ratingBar = root.findViewById(R.id.ratingBar);
        ratingText = root.findViewById(R.id.ratingText);
        viewsCount = root.findViewById(R.id.viewsCount);
        overview = root.findViewById(R.id.overview);
        streamButton = root.findViewById(R.id.streamButton);
        resumeButton = root.findViewById(R.id.resumeButton);
        trailerButton = root.findViewById(R.id.trailerButton);
        favoriteButton = root.findViewById(R.id.favoriteButton);
        shareButton = root.findViewById(R.id.shareButton);
        reportButton = root.findViewById(R.id.reportButton);
        downloadLayout = root.findViewById(R.id.downloadLayout);
        downloadButton = root.findViewById(R.id.downloadButton);
        downloadContainer = root.findViewById(R.id.downloadContainer);
        downloadSize = root.findViewById(R.id.downloadSize);
        downloadProgress = root.findViewById(R.id.downloadProgress);
        progressContainer = root.findViewById(R.id.progressContainer);
        progressText = root.findViewById(R.id.progressText);
        loadingView = root.findViewById(R.id.loadingView);
        titleView = root.findViewById(R.id.titleView);
        watchButton = root.findViewById(R.id.watchButton);
        seasonSpinner = root.findViewById(R.id.seasonSpinner);
        popupAnchor = root.findViewById(R.id.popupAnchor);
        recyclerViewEpisodes = root.findViewById(R.id.recyclerViewEpisodes);
        castRecycler = root.findViewById(R.id.castRecycler);
        horizontalRecyclerView = root.findViewById(R.id.horizontalRecyclerView);
        relatedRecycler = root.findViewById(R.id.relatedRecycler);
        noRelated = root.findViewById(R.id.noRelated);
        commentsLayout = root.findViewById(R.id.commentsLayout);
        commentsCountText = root.findViewById(R.id.commentsCountText);
        adsLayout = root.findViewById(R.id.adsLayout);
        bannerLayout = root.findViewById(R.id.bannerLayout);
        bannerContainer = root.findViewById(R.id.bannerContainer);
        adViewContainer = root.findViewById(R.id.adViewContainer);
        appodealBanner = root.findViewById(R.id.appodealBanner);
        nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
        // The score shows once (the rating text), and the comments control that the comments
        // setting hides is the one that opens them.
        voteAverage = ratingText;
        // Each alias must come after the lookup it copies; Java's definite-assignment check
        // rejects reading these final fields any earlier.
        commentsButton = reportButton;
        castList = castRecycler;
        favoriteIcon = favoriteButton;
        watchlistIcon = favoriteButton;
        itemDetailContainer = contentLayout;
        // Tags the root so the data binding library can map the view back to this binding.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables are declared, so every id is declined with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change is never reported.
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
        // Always false, so the library never schedules a rebind for this screen.
        return false;
    }
}
