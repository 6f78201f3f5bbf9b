/*
 * Resolves every view of the anime details screen by id when constructed and exposes each as a
 * final field. It is a ViewDataBinding whose binding machinery does nothing: it declares no
 * observable fields, recognises no variables and never has pending work, so callers set all
 * content directly on the views. Several fields are second names for one view, so a write through
 * either name reaches the same widget.
 */
package app.databinding;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.telsavo.R;

/** Binding of layout/anime_details (written by hand in place of the data binding compiler's output). */
public class AnimeDetailsPanel extends ViewDataBinding {
    public final LinearLayout coordinator;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final SwipeRefreshLayout swipeRefresh;
    public final NestedScrollView scrollView;
    public final LinearLayout contentContainer;
    public final Button backButton;
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView releaseYearText;
    public final TextView genreText;
    public final TextView seasonsText;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final TextView ratingBadgeText;
    public final TextView viewsText;
    public final TextView overviewText;
    public final Button playButton;
    public final Button trailerButton;
    public final Button downloadButton;
    public final ImageView favoriteButton;
    public final Button reportButton;
    public final Button commentsButton;
    public final LinearLayout resumeLayout;
    public final TextView resumeTitle;
    public final LinearLayout resumeProgressLayout;
    public final ProgressBar resumeProgressBar;
    public final TextView timeRemaining;
    public final Button resumePlay;
    public final LinearLayout progressLayout;
    public final TextView progressText;
    public final ProgressBar progressBar;
    public final SmartMaterialSpinner seasonSpinner;
    public final RecyclerView episodesList;
    public final RecyclerView castRecycler;
    public final RecyclerView itemsRecyclerView;
    public final TextView emptyView;
    public final LinearLayout commentsLayout;
    public final TextView commentsTotal;
    public final FrameLayout bannerAdContainer;
    public final FrameLayout adContainer;
    public final FrameLayout maxNativeAdContainer;
    public final FrameLayout nativeAdContainer;
    public final RecyclerView recyclerViewCast;
    public final ImageView favoriteIcon;
    public final ImageView watchlistButton;

    public AnimeDetailsPanel(Object component, View root) {
        // Passing zero local fields tells ViewDataBinding that there are no observable objects to
        // register listeners for, which matches onFieldChange never reporting a change.
        super(component, root, 0);
        // The layout's root must itself be a LinearLayout. Any other root type makes this cast
        // throw ClassCastException, and the binding is never built.
        coordinator = (LinearLayout) root;
        appBar = root.findViewById(R.id.appBar);
        toolbar = root.findViewById(R.id.toolbar);
        toolbarTitle = root.findViewById(R.id.toolbarTitle);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        scrollView = root.findViewById(R.id.scrollView);
        contentContainer = root.findViewById(R.id.contentContainer);
        backButton = root.findViewById(R.id.backButton);
        posterImage = root.findViewById(R.id.posterImage);
        titleText = root.findViewById(R.id.titleText);
        releaseYearText = root.findViewById(R.id.releaseYearText);
        genreText = root.findViewById(R.id.genreText);
        seasonsText = root.findViewById(R.id.seasonsText);
        ratingBar = root.findViewById(R.id.ratingBar);
        ratingText = root.findViewById(R.id.ratingText);
        ratingBadgeText = root.findViewById(R.id.ratingBadgeText);
        viewsText = root.findViewById(R.id.viewsText);
        overviewText = root.findViewById(R.id.overviewText);
        playButton = root.findViewById(R.id.playButton);
        trailerButton = root.findViewById(R.id.trailerButton);
        downloadButton = root.findViewById(R.id.downloadButton);
        favoriteButton = root.findViewById(R.id.favoriteButton);
        reportButton = root.findViewById(R.id.reportButton);
        commentsButton = root.findViewById(R.id.commentsButton);
        resumeLayout = root.findViewById(R.id.resumeLayout);
        resumeTitle = root.findViewById(R.id.resumeTitle);
        resumeProgressLayout = root.findViewById(R.id.resumeProgressLayout);
        resumeProgressBar = root.findViewById(R.id.resumeProgressBar);
        timeRemaining = root.findViewById(R.id.timeRemaining);
        resumePlay = root.findViewById(R.id.resumePlay);
        progressLayout = root.findViewById(R.id.progressLayout);
        progressText = root.findViewById(R.id.progressText);
        progressBar = root.findViewById(R.id.progressBar);
        seasonSpinner = root.findViewById(R.id.seasonSpinner);
        episodesList = root.findViewById(R.id.episodesList);
        castRecycler = root.findViewById(R.id.castRecycler);
        itemsRecyclerView = root.findViewById(R.id.itemsRecyclerView);
        emptyView = root.findViewById(R.id.emptyView);
        commentsLayout = root.findViewById(R.id.commentsLayout);
        commentsTotal = root.findViewById(R.id.commentsTotal);
        bannerAdContainer = root.findViewById(R.id.bannerAdContainer);
        adContainer = root.findViewById(R.id.adContainer);
        maxNativeAdContainer = root.findViewById(R.id.maxNativeAdContainer);
        nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
        // recyclerViewCast and castRecycler hold the same RecyclerView, so an adapter or layout
        // manager set through either name applies to the one list. If castRecycler is missing,
        // both names are null.
        recyclerViewCast = castRecycler;
        // favoriteIcon and watchlistButton both point at the favoriteButton view, so an image or
        // click listener set through one name replaces one set through another, and the last one
        // set wins.
        favoriteIcon = favoriteButton;
        watchlistButton = favoriteButton;
        // Stores this binding as the root's tag, which lets DataBindingUtil.getBinding return this
        // same instance for that root instead of building a new one.
        setRootTag(root);
    }

    /**
     * Returning false reports that no variable id is recognised, so setting any layout variable on
     * this binding has no effect.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Never asks for a rebind, because no observed fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty because there are no variables or expressions to push into the views, so
     * executePendingBindings leaves them as callers set them.
     */
    @Override
    protected void executeBindings() {
    }

    /**
     * There is no dirty state to mark, so invalidating does nothing and schedules no rebind.
     */
    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, so callers waiting on pending bindings treat this binding as up to date
     * straight after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
