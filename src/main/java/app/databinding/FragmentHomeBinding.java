/*
 * Resolves the home screen's views once, under the given root. These are the drawer that is the
 * root itself, its navigation view, the pull-to-refresh and scroll containers, the section
 * layouts, one header text and one RecyclerView per home row, and a nested binding for the
 * toolbar. Every field is final and holds the view found at construction, or null where the id is
 * absent from the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.telsavo.R;

import bindings.PlainBinding;

/** Binding of fragment_home: the drawer, the scrolling rows of the home screen and its toolbar. */
public final class FragmentHomeBinding extends PlainBinding {
    public final DrawerLayout drawer;
    public final NavigationView navView;
    public final SwipeRefreshLayout swipeRefresh;
    public final NestedScrollView scrollView;
    public final FrameLayout contentContainer, nativeAdContainer, adContainer;
    public final LinearLayout contentLayout, continueWatchingLayout, continueWatchingHeader, seriesLayout, episodesLayout;
    public final ProgressBar progressBar;
    public final HomeToolbarBinding toolbar;
    /**
     * Each header is assigned from the generic findViewById, so the view with each id must be a
     * TextView or a subclass. This includes clearHistoryButton; a view of another type throws
     * ClassCastException at its assignment.
     */
    public final TextView continueWatchingTitle, latestTitle, topTenTitle, trendingTitle, chosenHeader, recommendedHeader,
            popularHeader, castersHeader, recentsHeader, thisWeekHeader, liveTvHeader, latestEpisodesTitle, recentTitle,
            latestAnimesHeader, streamingHeader, clearHistoryButton, upcomingHeader;
    /**
     * There is one RecyclerView per home row, each with its own id, so an adapter or layout
     * manager set on one row leaves the others untouched.
     */
    public final RecyclerView featuredList, continueWatchingRecyclerView, pinnedList, latestRecyclerView, topTenRecyclerView,
            trendingRecyclerView, chosenList, recommendedList, mediaList, castersList, networksList, recentsList, thisWeekList,
            liveTvList, latestEpisodesRecyclerView, recentRecyclerView, seriesRecycler, episodesRecycler, upcomingList;

    public FragmentHomeBinding(Object component, View root) {
        super(component, root);
        // The layout's root must be the DrawerLayout. Any other root type throws
        // ClassCastException here, before any other view is looked up.
        drawer = (DrawerLayout) root;
        navView = root.findViewById(R.id.navView);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        scrollView = root.findViewById(R.id.scrollView);
        contentContainer = root.findViewById(R.id.contentContainer);
        // nativeAdContainer and adContainer are one FrameLayout, so ad views added through either
        // name share the same container, and removing all views through one name clears it for
        // both.
        nativeAdContainer = adContainer = root.findViewById(R.id.nativeAdContainer);
        contentLayout = root.findViewById(R.id.contentLayout);
        continueWatchingLayout = root.findViewById(R.id.continueWatchingLayout);
        continueWatchingHeader = root.findViewById(R.id.continueWatchingHeader);
        seriesLayout = root.findViewById(R.id.seriesLayout);
        episodesLayout = root.findViewById(R.id.episodesLayout);
        progressBar = root.findViewById(R.id.progressBar);
        // The toolbar binding is built on the toolbarRoot subtree rather than the whole root, so
        // its lookups search only inside the toolbar. If toolbarRoot is missing,
        // HomeToolbarBinding receives a null root and construction fails when it calls
        // findViewById on it.
        toolbar = new HomeToolbarBinding(component, root.findViewById(R.id.toolbarRoot));
        continueWatchingTitle = root.findViewById(R.id.continueWatchingTitle);
        latestTitle = root.findViewById(R.id.latestTitle);
        topTenTitle = root.findViewById(R.id.topTenTitle);
        trendingTitle = root.findViewById(R.id.trendingTitle);
        chosenHeader = root.findViewById(R.id.chosenHeader);
        recommendedHeader = root.findViewById(R.id.recommendedHeader);
        popularHeader = root.findViewById(R.id.popularHeader);
        castersHeader = root.findViewById(R.id.castersHeader);
        recentsHeader = root.findViewById(R.id.recentsHeader);
        thisWeekHeader = root.findViewById(R.id.thisWeekHeader);
        liveTvHeader = root.findViewById(R.id.liveTvHeader);
        latestEpisodesTitle = root.findViewById(R.id.latestEpisodesTitle);
        recentTitle = root.findViewById(R.id.recentTitle);
        latestAnimesHeader = root.findViewById(R.id.latestAnimesHeader);
        streamingHeader = root.findViewById(R.id.streamingHeader);
        clearHistoryButton = root.findViewById(R.id.clearHistoryButton);
        upcomingHeader = root.findViewById(R.id.upcomingHeader);
        featuredList = root.findViewById(R.id.featuredList);
        continueWatchingRecyclerView = root.findViewById(R.id.continueWatchingRecyclerView);
        pinnedList = root.findViewById(R.id.pinnedList);
        latestRecyclerView = root.findViewById(R.id.latestRecyclerView);
        topTenRecyclerView = root.findViewById(R.id.topTenRecyclerView);
        trendingRecyclerView = root.findViewById(R.id.trendingRecyclerView);
        chosenList = root.findViewById(R.id.chosenList);
        recommendedList = root.findViewById(R.id.recommendedList);
        mediaList = root.findViewById(R.id.mediaList);
        castersList = root.findViewById(R.id.castersList);
        networksList = root.findViewById(R.id.networksList);
        recentsList = root.findViewById(R.id.recentsList);
        thisWeekList = root.findViewById(R.id.thisWeekList);
        liveTvList = root.findViewById(R.id.liveTvList);
        latestEpisodesRecyclerView = root.findViewById(R.id.latestEpisodesRecyclerView);
        recentRecyclerView = root.findViewById(R.id.recentRecyclerView);
        seriesRecycler = root.findViewById(R.id.seriesRecycler);
        episodesRecycler = root.findViewById(R.id.episodesRecycler);
        upcomingList = root.findViewById(R.id.upcomingList);
    }
}
