/*
 * Wraps the root of the inflated player layout and looks up each child view once by id into a
 * final field, so callers reach views without further lookups. Several list names are aliased to
 * the one items list. The constructor also hooks two behaviors: a tap on the dim overlay hides it,
 * and a global-layout listener works out, on every layout pass, which overlay, picker labels and
 * list should show given which panels are open. Instances come from inflate or bind, and both cast
 * the root to CoordinatorLayout.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

import com.telsavo.R;

/** View binding of layout/activity_player. */
public final class ActivityPlayerBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The layout's top view, returned by getRoot and used as the base of every lookup.
     */
    public final CoordinatorLayout root;
    public final FrameLayout surfaceContainer;
    public final WebView webView;
    public final WebView embedWebView;
    public final TextView titleView;
    public final ProgressBar loadingView;
    public final FrameLayout adContainer;
    public final FrameLayout playerOverlay;
    public final FrameLayout topBanner;
    public final LinearLayout startOverlay;
    public final LinearLayout mainControls;
    public final LinearLayout secondaryControls;
    public final LinearLayout launchPlayerLayout;
    public final FrameLayout overlayLayout;
    public final LinearLayout navigationLayout;
    public final Button navigationButton;
    public final Button navigationActionButton;
    public final LinearLayout genresLayout;
    public final Button genresButton;
    public final Button genresActionButton;
    public final SmartMaterialSpinner genresSpinner;
    public final LinearLayout moviesLayout;
    public final Button moviesButton;
    public final Button moviesActionButton;
    public final LinearLayout seriesLayout;
    public final Button seriesButton;
    public final Button seriesActionButton;
    public final TextView seasonNameText;
    public final LinearLayout episodesLayout;
    public final Button episodesButton;
    public final RecyclerView episodesRecyclerView;
    public final RecyclerView itemsRecyclerView;
    public final LinearLayout serversLayout;
    public final Button closeServers;
    public final RecyclerView serversRecyclerView;
    public final LinearLayout settingsLayout;
    public final Button settingsButton;
    public final LinearLayout subtitlesLayout;
    public final TextView subsBackgroundColorText;
    public final Button nextButton;
    public final LinearLayout nextEpisodeLayout;
    public final Button nextEpisodeButton;
    public final ProgressBar nextEpisodeLoading;
    public final LinearLayout nextEpisodeContent;
    public final LinearLayout nextEpisodeDetails;
    public final LinearLayout upNextContainer;
    public final FrameLayout upNextOverlay;
    public final TextView upNextTitle;
    public final TextView upNextOverview;
    public final TextView upNextSeasons;
    public final RatingBar upNextRating;
    public final TextView upNextRatingValue;
    public final TextView upNextCountdown;
    public final ImageView upNextCover;
    public final ImageView upNextBackdrop;
    public final LinearLayout bottomSheet;
    public final TextView serverLabel;
    public final TextView sourceLabel;
    public final TextView episodeLabel;
    public final SmartMaterialSpinner seasonSpinner;
    /** The in-player item list and the movies panel under the names the pickers' observers use. */
    public final RecyclerView recyclerView;
    /**
     * Like recyclerView, each of these names ends up holding the same RecyclerView as
     * itemsRecyclerView. An adapter or visibility set through any one of them shows through all of
     * them.
     */
    public final RecyclerView sourcesList;
    public final RecyclerView linksRecycler;
    public final RecyclerView entriesRecyclerView;
    public final RecyclerView recyclerViewMedia;
    public final RecyclerView relatedList;
    public final RecyclerView playerList;
    /**
     * The same LinearLayout object as moviesLayout, under a second name.
     */
    public final LinearLayout moviesListLayout;

    /**
     * All lookups run before the two listeners are hooked, because the overlay click handler and
     * showWithPanels read these fields.
     */
    private ActivityPlayerBinding(CoordinatorLayout root) {
        this.root = root;
        surfaceContainer = root.findViewById(R.id.surfaceContainer);
        webView = root.findViewById(R.id.webView);
        embedWebView = root.findViewById(R.id.embedWebView);
        titleView = root.findViewById(R.id.titleView);
        loadingView = root.findViewById(R.id.loadingView);
        adContainer = root.findViewById(R.id.adContainer);
        playerOverlay = root.findViewById(R.id.playerOverlay);
        topBanner = root.findViewById(R.id.topBanner);
        startOverlay = root.findViewById(R.id.startOverlay);
        mainControls = root.findViewById(R.id.mainControls);
        secondaryControls = root.findViewById(R.id.secondaryControls);
        launchPlayerLayout = root.findViewById(R.id.launchPlayerLayout);
        overlayLayout = root.findViewById(R.id.overlayLayout);
        navigationLayout = root.findViewById(R.id.navigationLayout);
        navigationButton = root.findViewById(R.id.navigationButton);
        navigationActionButton = root.findViewById(R.id.navigationActionButton);
        genresLayout = root.findViewById(R.id.genresLayout);
        genresButton = root.findViewById(R.id.genresButton);
        genresActionButton = root.findViewById(R.id.genresActionButton);
        genresSpinner = root.findViewById(R.id.genresSpinner);
        moviesLayout = root.findViewById(R.id.moviesLayout);
        moviesButton = root.findViewById(R.id.moviesButton);
        moviesActionButton = root.findViewById(R.id.moviesActionButton);
        seriesLayout = root.findViewById(R.id.seriesLayout);
        seriesButton = root.findViewById(R.id.seriesButton);
        seriesActionButton = root.findViewById(R.id.seriesActionButton);
        seasonNameText = root.findViewById(R.id.seasonNameText);
        episodesLayout = root.findViewById(R.id.episodesLayout);
        episodesButton = root.findViewById(R.id.episodesButton);
        episodesRecyclerView = root.findViewById(R.id.episodesRecyclerView);
        itemsRecyclerView = root.findViewById(R.id.itemsRecyclerView);
        serversLayout = root.findViewById(R.id.serversLayout);
        closeServers = root.findViewById(R.id.closeServers);
        serversRecyclerView = root.findViewById(R.id.serversRecyclerView);
        settingsLayout = root.findViewById(R.id.settingsLayout);
        settingsButton = root.findViewById(R.id.settingsButton);
        subtitlesLayout = root.findViewById(R.id.subtitlesLayout);
        subsBackgroundColorText = root.findViewById(R.id.subsBackgroundColorText);
        nextButton = root.findViewById(R.id.nextButton);
        nextEpisodeLayout = root.findViewById(R.id.nextEpisodeLayout);
        nextEpisodeButton = root.findViewById(R.id.nextEpisodeButton);
        nextEpisodeLoading = root.findViewById(R.id.nextEpisodeLoading);
        nextEpisodeContent = root.findViewById(R.id.nextEpisodeContent);
        nextEpisodeDetails = root.findViewById(R.id.nextEpisodeDetails);
        upNextContainer = root.findViewById(R.id.upNextContainer);
        upNextOverlay = root.findViewById(R.id.upNextOverlay);
        upNextTitle = root.findViewById(R.id.upNextTitle);
        upNextOverview = root.findViewById(R.id.upNextOverview);
        upNextSeasons = root.findViewById(R.id.upNextSeasons);
        upNextRating = root.findViewById(R.id.upNextRating);
        upNextRatingValue = root.findViewById(R.id.upNextRatingValue);
        upNextCountdown = root.findViewById(R.id.upNextCountdown);
        upNextCover = root.findViewById(R.id.upNextCover);
        upNextBackdrop = root.findViewById(R.id.upNextBackdrop);
        bottomSheet = root.findViewById(R.id.bottomSheet);
        serverLabel = root.findViewById(R.id.serverLabel);
        sourceLabel = root.findViewById(R.id.sourceLabel);
        episodeLabel = root.findViewById(R.id.episodeLabel);
        seasonSpinner = root.findViewById(R.id.seasonSpinner);
        // The chained assignment runs right to left, so every name on the left receives
        // itemsRecyclerView.
        recyclerView = sourcesList = linksRecycler = entriesRecyclerView = recyclerViewMedia = relatedList = playerList =
                itemsRecyclerView;
        moviesListLayout = moviesLayout;
        // Hiding only the overlay is enough to close everything: on the next layout pass,
        // showWithPanels sees a panel still open, dimmed set and the overlay gone, and closes all
        // panels.
        overlayLayout.setOnClickListener(v -> v.setVisibility(View.GONE));
        // Runs on every layout pass of the tree for as long as the root's observer lives. It is
        // never removed, and each bind adds another one.
        root.getViewTreeObserver().addOnGlobalLayoutListener(this::showWithPanels);
    }

    /**
     * Whether the previous layout pass found a panel open and so showed the overlay. This is what
     * lets the next pass tell an overlay hidden by a tap apart from one that has not been shown
     * yet.
     */
    private boolean dimmed;

    /**
     * The dim shows while a panel is open, and a control that hides it closes the panels; the shared
     * genre picker, the names it picks and the list show while a panel that fills them is open.
     */
    private void showWithPanels() {
        // These eight panels are the ones that count as open for the dim overlay, and all of them
        // are closed together.
        View[] panels = {navigationLayout, genresLayout, moviesLayout, seriesLayout, episodesLayout, serversLayout,
                settingsLayout, subtitlesLayout};
        boolean open = false;
        for (View panel : panels) {
            open |= panel.getVisibility() == View.VISIBLE;
        }
        // For example, when settingsLayout turns visible on a pass with dimmed false, nothing
        // closes, dimmed becomes true and the overlay shows. After a tap hides the overlay, the
        // next pass finds open and dimmed both true with the overlay gone. It then sets all eight
        // panels to GONE, and dimmed ends the pass false.
        if (open && dimmed && overlayLayout.getVisibility() != View.VISIBLE) {
            for (View panel : panels) {
                panel.setVisibility(View.GONE);
            }
            open = false;
        }
        dimmed = open;
        // Computed after the closing step, so panels closed on this same pass also hide the picker
        // and its labels.
        boolean picker = genresLayout.getVisibility() == View.VISIBLE || moviesLayout.getVisibility() == View.VISIBLE
                || seriesLayout.getVisibility() == View.VISIBLE;
        show(overlayLayout, open);
        show(genresSpinner, picker);
        show(serverLabel, picker); // the picked genre's names, set by the picker's listeners
        show(sourceLabel, picker);
        show(episodeLabel, picker);
        // The shared items list shows for the three picker panels and also for the servers panel.
        show(itemsRecyclerView, picker || serversLayout.getVisibility() == View.VISIBLE);
    }

    /**
     * Writes visibility only when it differs, so a layout pass where nothing changed leaves every
     * view untouched.
     */
    private static void show(View view, boolean shown) {
        int visibility = shown ? View.VISIBLE : View.GONE;
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    public static ActivityPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The attach flag is passed straight to the inflater, and its result is cast to
     * CoordinatorLayout before the lookups run.
     */
    public static ActivityPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new ActivityPlayerBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_player, parent, attach));
    }

    /**
     * Takes an existing view that must be this layout's CoordinatorLayout root. Each call repeats
     * the lookups and hooks the listeners again.
     */
    public static ActivityPlayerBinding bind(View view) {
        return new ActivityPlayerBinding((CoordinatorLayout) view);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
