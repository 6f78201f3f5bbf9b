/*
 * Builds the home screen in onCreateView. It copies the injected collaborators and view models
 * into the alias fields that listeners and observers read, and creates the view-dependent
 * adapters. It wires the drawer toggle, the refresh and scroll listeners, every horizontal content
 * row, and the header and drawer-header clicks. It then calls loadDetails and loadNativeAd.
 * loadDetails registers many observers on the one homeContent LiveData, so a single home response
 * fills every row. History, the purchase record and subscription status arrive through their own
 * observers. onDestroyView removes the scroll listener, frees any loaded native ad and clears the
 * binding.
 */
package app.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.telsavo.R;
import com.telsavo.di.Injectable;
import com.telsavo.ui.upcoming.UpcomingTitlesActivity;
import com.telsavo.ui.viewmodels.HomeViewModel;
import com.telsavo.ui.viewmodels.LoginViewModel;
import com.telsavo.ui.viewmodels.MoviesListViewModel;
import com.telsavo.ui.viewmodels.StreamingGenresViewModel;

import javax.inject.Inject;

import app.ads.CasterAdapter;
import app.ads.ChosenItemsAdapter;
import app.ads.DownloadController;
import app.ads.DownloadQueue;
import app.ads.EpisodeAdapter;
import app.ads.EpisodeListAdapter;
import app.ads.MediaListAdapter;
import app.ads.MovieListAdapter;
import app.ads.MovieListAdapter2;
import app.ads.PinnedAdapter;
import app.ads.RecentAdapter;
import app.ads.RecommendationAdapter;
import app.ads.SeriesAdapter;
import app.ads.TopTenAdapter;
import app.ads.TypedMediaAdapter;
import app.ads3.AppConstants;
import app.ads3.LoadingObservable;
import app.cast.ui.EmbedPlayerHost;
import app.databinding.FragmentHomeBinding;
import app.databinding.NavHeaderHomeBinding;
import app.genres.ItemOpener;
import streaming.HomeStreamingAdapter;
import app.presenter.DataManager;
import app.presenter.ItemRepository;
import app.presenter.ProductFetcher;
import app.settings.AuthState;
import app.ui.ActionClickListener;
import app.ui.listeners.CallbackAdapter;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.MediaRowAdapter;
import category.CategoryAdapter;
import config.AdConfigHolder;
import config.CommentConfig;
import livetv.LiveTvAdapter;
import repository.MediaRepository;
import upcoming.ui.UpcomingAdapter;
import viewmodel.UserViewModel;

/**
 * The home screen: featured slider and content rows filled from the home response, the "see all"
 * dialogs, the account panel in the drawer header, the drawer menu and the native ad.
 */
public class DetailsFragment extends Fragment implements Injectable {

    /** Class-init markers read by the listeners. */
    public static final int CLASS_INIT = 0, $r8$clinit = 0, DETAILS_FLAG = 0, FLAG = 0, FRAGMENT_ID = 0,
            FRAGMENT_TYPE = 0, NO_FLAG = 0, REQUEST_CODE = 0, initMarker = 0, requestCode = 0;

    /**
     * The injected fields are all read in onCreateView, so the dependency graph must fill them
     * before the view is created.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public DataManager dataManager;
    @Inject
    public ItemRepository itemRepository;
    @Inject
    public ProductFetcher productFetcher;
    @Inject
    public MediaRepository mediaRepository;
    @Inject
    public SharedPreferences settings;
    @Inject
    public SharedPreferences.Editor editor;
    @Inject
    public AdConfigHolder adConfigHolder;
    @Inject
    public AuthState authState;
    @Inject
    public CommentConfig commentConfig;
    /**
     * Not injected; onCreateView creates a new client for each view and stores it under both
     * names.
     */
    public GoogleSignInClient signInClient;

    /** The same collaborators under the names the listeners read them by. */
    public AdConfigHolder adConfig, settingsManager, appConfigProvider;
    public AuthState authManager, userSessionManager, sessionProvider;
    public CommentConfig tokenManager, credentialsManager, cacheManager, subscriptionManager, deviceManager;
    public SharedPreferences.Editor preferencesEditor, preferenceStore;
    public ProductFetcher userRepository;
    public GoogleSignInClient googleSignInClient;

    /** Purchase-code record: the stored key and the values written for a valid or another item. */
    public String purchaseKey, purchaseValidValue, purchaseInvalidValue, purchaseItemId;
    /**
     * Aliases of purchaseKey, purchaseValidValue and purchaseItemId, set to the same constants.
     * purchaseInvalidValue has no alias.
     */
    public String storedKey, storedValue, itemId;

    /**
     * Both names point to the one inflated layout, and both are cleared in onDestroyView.
     */
    public FragmentHomeBinding binding, drawerHost;
    /**
     * All three names wrap the same view, the navigation drawer's first header.
     */
    public NavHeaderHomeBinding profileBinding, subscribeBinding, navHeaderBinding;

    /**
     * All four names hold one MoviesListViewModel instance, taken from the fragment-scoped
     * provider.
     */
    public MoviesListViewModel viewModel, moviesViewModel, genresViewModel, castersViewModel;
    public StreamingGenresViewModel streamingGenresViewModel;
    public HomeViewModel homeViewModel, feedbackViewModel, commentViewModel;
    public LoginViewModel subscriptionViewModel, sectionsViewModel, userViewModel;
    public UserViewModel authViewModel;

    /**
     * The final adapters are created with the fragment, so they outlive each view and are attached
     * again to the new rows in every onCreateView.
     */
    public final DownloadController downloadController = new DownloadController();
    public final CasterAdapter casterAdapter = new CasterAdapter();
    public final RecommendationAdapter recommendationAdapter = new RecommendationAdapter();
    public final EmbedPlayerHost continueWatchingAdapter = new EmbedPlayerHost();
    public final TopTenAdapter topTenAdapter = new TopTenAdapter();
    public final TypedMediaAdapter typedMediaAdapter = new TypedMediaAdapter();
    public final ChosenItemsAdapter chosenAdapter = new ChosenItemsAdapter();
    /**
     * Needs injected objects, so it is created in onCreateView, like movieAdapter2 and the paged
     * adapters below, and replaced with each new view.
     */
    public CategoryAdapter categoryAdapter;
    public MovieListAdapter2 movieAdapter2;
    public final MovieListAdapter movieAdapter = new MovieListAdapter();
    public final PinnedAdapter pinnedAdapter = new PinnedAdapter();
    public final LiveTvAdapter liveTvAdapter = new LiveTvAdapter();
    public final MediaListAdapter mediaAdapter = new MediaListAdapter();
    public final MediaRowAdapter mediaRowAdapter = new MediaRowAdapter();
    public final DownloadQueue latestEpisodesAdapter = new DownloadQueue();
    public final UpcomingAdapter upcomingAdapter = new UpcomingAdapter();
    public final RecentAdapter recentAdapter = new RecentAdapter();
    public final SeriesAdapter seriesAdapter = new SeriesAdapter();
    public final EpisodeListAdapter episodeListAdapter = new EpisodeListAdapter();
    /** Paged adapters of the "see all" dialogs. */
    public ItemOpener adapter, gridAdapter;
    public EpisodeAdapter pagedAdapter;
    public HomeStreamingAdapter listAdapter;
    /**
     * Holds the R.anim.item_fade_in resource id, set in onCreateView.
     */
    public int castersPreferences;

    public NativeAd nativeAd;
    public MaxAd maxNativeAd;
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * When true, loadDetails shows the content at once and hides the progress bar; when false, it
     * does the reverse.
     */
    public boolean listLoaded;
    /**
     * Kept so the very listener that was added can be removed in onDestroyView.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root itself.
        binding = drawerHost = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // getHeaderView(0) assumes the drawer layout declares a header; the binding is built
        // around that existing header view, not inflated anew.
        profileBinding = subscribeBinding = navHeaderBinding = new NavHeaderHomeBinding(null, binding.navView.getHeaderView(0));
        adConfig = settingsManager = appConfigProvider = adConfigHolder;
        authManager = userSessionManager = sessionProvider = authState;
        tokenManager = credentialsManager = cacheManager = subscriptionManager = deviceManager = commentConfig;
        preferencesEditor = preferenceStore = editor;
        userRepository = productFetcher;
        googleSignInClient = signInClient = new GoogleSignInClient();
        purchaseKey = storedKey = AppConstants.PURCHASE_KEY;
        purchaseValidValue = storedValue = AppConstants.PURCHASE_VALID;
        purchaseInvalidValue = AppConstants.PURCHASE_DEFAULT;
        purchaseItemId = itemId = AppConstants.PURCHASE_ITEM_ID;

        // Scoped to this fragment, so view models and their loaded data survive view recreation,
        // and each get returns the same instance every time.
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        viewModel = moviesViewModel = genresViewModel = castersViewModel = provider.get(MoviesListViewModel.class);
        streamingGenresViewModel = provider.get(StreamingGenresViewModel.class);
        homeViewModel = feedbackViewModel = commentViewModel = provider.get(HomeViewModel.class);
        subscriptionViewModel = sectionsViewModel = userViewModel = provider.get(LoginViewModel.class);
        authViewModel = provider.get(UserViewModel.class);

        categoryAdapter = new CategoryAdapter(dataManager);
        downloadController.mediaRepository = mediaRepository;
        // The repository's api is stored under two names on the controller.
        downloadController.animeRepository = downloadController.service = mediaRepository.api;
        castersPreferences = R.anim.item_fade_in;
        movieAdapter2 = new MovieListAdapter2(adConfigHolder, new LoadingObservable());
        // Two separate instances, so the two "see all" grids keep their own page lists.
        adapter = new ItemOpener(requireActivity());
        gridAdapter = new ItemOpener(requireActivity());
        listAdapter = new HomeStreamingAdapter(requireActivity());
        // The paged adapter needs the activity and several injected objects, so it can only be
        // built once injection and attachment have happened.
        pagedAdapter = new EpisodeAdapter(requireActivity(), itemRepository, dataManager, commentConfig,
                adConfigHolder, authState);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar.homeToolbar);
        // The toggle is added as a drawer listener so its icon follows the drawer. syncState then
        // matches the icon to the drawer's current open or closed state.
        HomeDrawerToggle drawerToggle = new HomeDrawerToggle(requireActivity(), binding.drawer, binding.toolbar.homeToolbar);
        binding.drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        binding.navView.setNavigationItemSelectedListener(new com.appodeal.ads.unified.tasks.UnifiedTaskCallback(this, 0));
        binding.swipeRefresh.setOnRefreshListener(new com.applovin.exoplayer2.a.l_2(this, 0));
        // Stored in a field so the same instance can later be removed.
        scrollListener = new ToolbarScrollListener(this);
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);

        // Every content row goes through row, so each one scrolls horizontally.
        row(binding.featuredList, downloadController);
        row(binding.continueWatchingRecyclerView, continueWatchingAdapter);
        row(binding.pinnedList, pinnedAdapter);
        row(binding.latestRecyclerView, recommendationAdapter);
        row(binding.topTenRecyclerView, topTenAdapter);
        row(binding.trendingRecyclerView, typedMediaAdapter);
        row(binding.chosenList, chosenAdapter);
        row(binding.recommendedList, movieAdapter2);
        row(binding.mediaList, mediaRowAdapter);
        row(binding.castersList, casterAdapter);
        row(binding.networksList, categoryAdapter);
        row(binding.recentsList, movieAdapter);
        row(binding.thisWeekList, mediaAdapter);
        row(binding.liveTvList, liveTvAdapter);
        row(binding.latestEpisodesRecyclerView, latestEpisodesAdapter);
        row(binding.recentRecyclerView, recentAdapter);
        row(binding.seriesRecycler, seriesAdapter);
        row(binding.episodesRecycler, episodeListAdapter);
        row(binding.upcomingList, upcomingAdapter);

        // "See all" dialogs, links and account actions.
        binding.topTenTitle.setOnClickListener(new TopTeenClickListener(this, 0));
        // Each click listener gets this fragment and a kind number, and the kind picks which
        // action the shared listener class runs.
        binding.trendingTitle.setOnClickListener(new GenreClickListener(this, 1));
        binding.popularHeader.setOnClickListener(new GenreClickListener(this, 0));
        binding.chosenHeader.setOnClickListener(new HomeMenuClickListener(this, 0));
        binding.recommendedHeader.setOnClickListener(new HomeActionClickListener(this, 1));
        binding.episodesLayout.setOnClickListener(new HomeActionClickListener(this, 0));
        binding.castersHeader.setOnClickListener(new HomeClickListener(this, 1));
        binding.latestEpisodesTitle.setOnClickListener(new AnimesClickListener(this, 0));
        binding.latestAnimesHeader.setOnClickListener(new ClickDispatcher(this, 2));
        binding.streamingHeader.setOnClickListener(new StreamingClickListener(this, 0));
        binding.clearHistoryButton.setOnClickListener(v -> showClearHistory());
        binding.upcomingHeader.setOnClickListener(v -> startActivity(new android.content.Intent(requireActivity(), UpcomingTitlesActivity.class)));
        binding.toolbar.userAvatar.setOnClickListener(new HomeActionClickListener(this, 2));
        profileBinding.subscribeButton.setOnClickListener(new HomeClickListener(this, 0));
        profileBinding.settingsButton.setOnClickListener(new HomeMenuClickListener(this, 1));
        profileBinding.websiteButton.setOnClickListener(new HomeClickListener(this, 4));
        profileBinding.groupButton.setOnClickListener(new TopTeenClickListener(this, 2));
        profileBinding.channelButton.setOnClickListener(new StreamingClickListener(this, 3));
        profileBinding.supportButton.setOnClickListener(new AnimesClickListener(this, 2));

        // Runs after every adapter is attached, since the observers it registers fill those
        // adapters.
        loadDetails();
        loadNativeAd();
        return binding.getRoot();
    }

    /**
     * Each call builds a new layout manager, because one LayoutManager can be attached to only one
     * RecyclerView.
     */
    private void row(RecyclerView list, RecyclerView.Adapter<?> rowAdapter) {
        list.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(rowAdapter);
    }

    /** Loads the home content, the history, the account and the purchase record. */
    public void loadDetails() {
        // On a first load listLoaded is false, so the progress bar shows and the content stays
        // hidden.
        binding.contentLayout.setVisibility(listLoaded ? View.VISIBLE : View.GONE);
        binding.progressBar.setVisibility(listLoaded ? View.GONE : View.VISIBLE);
        // The loads are requested before observing. LiveData hands each new observer the latest
        // value, so observing later misses nothing.
        homeViewModel.loadHomeContent();
        homeViewModel.loadPlans();
        // Eighteen observers share the one homeContent value, each filling its own part of the
        // screen from the same response.
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new HomeContentObserver(this, 0));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new HomeContentObserver(this, 1));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new HomeDataObserver(this, 0));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new HomeDataObserver(this, 2));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new HomeDataObserverB(this, 0));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new HomeSectionObserver(this, 0));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new HomeSectionObserver(this, 1));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new ListSectionObserver(this, 0));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new ListSectionObserver(this, 1));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new SubscriptionObserver(this, 0));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new SubscriptionObserver(this, 1));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new PlansDialogObserver(this, 1));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new PlansDialogObserver(this, 2));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new FragmentObserver(this, 1));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new FragmentObserver(this, 2));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new FragmentObserver2(this, 1));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new HomeObserver(this, 1));
        homeViewModel.homeContent.observe(getViewLifecycleOwner(), new HomeObserver(this, 2));
        // The observer is chosen once, when this line runs. A signed-in user gets HomeDataObserver
        // kind 1 and anyone else HomeDataObserverB kind 1, and a later sign-in does not swap them
        // until loadDetails runs again.
        dataManager.getHistory().observe(getViewLifecycleOwner(),
                authState.getSession().getUser() != null ? new HomeDataObserver(this, 1) : new HomeDataObserverB(this, 1));
        homeViewModel.checkPurchase();
        // The purchase record from checkPurchase is delivered to FragmentObserver2 kind 0.
        homeViewModel.purchaseRecord.observe(getViewLifecycleOwner(), new FragmentObserver2(this, 0));
        // For a signed-in user, the current product is fetched on the io scheduler and the
        // subscriber runs on the main thread. Otherwise the subscriber gets null straight away, so
        // the signed-out state goes through the same onNext path.
        if (authState.getSession().getUser() != null) {
            productFetcher.fetchCurrentProduct().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SubscriptionStatusSubscriber(this));
        } else {
            new SubscriptionStatusSubscriber(this).onNext(null);
        }
    }

    /** The native ad of the home screen, from the configured network. */
    private void loadNativeAd() {
        // The configured network is compared with the applovin and admob resource strings, and any
        // other value loads no native ad.
        String network = adConfigHolder.getSettings().getAdNetwork();
        if (getString(R.string.applovin).equals(network)) {
            // On this path nativeAdLoader is set, and onDestroyView later needs it to destroy the
            // AppLovin ad.
            nativeAdLoader = new MaxNativeAdLoader(adConfigHolder.getSettings().getApplovinNativeUnitId(), requireActivity());
            nativeAdLoader.setNativeAdListener(new NativeAdListener(this));
            nativeAdLoader.loadAd();
        } else if (getString(R.string.admob).equals(network)) {
            // The AdMob ad goes to CallbackAdapter kind 0, and a failed load goes to
            // AdFailureListener.
            new AdLoader.Builder(requireActivity(), adConfigHolder.getSettings().getAdUnitIdNative())
                    .forNativeAd(new CallbackAdapter(this, 0)).withAdListener(new AdFailureListener()).build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }

    private void showClearHistory() {
        android.app.Dialog dialog = new android.app.Dialog(requireActivity());
        dialog.setContentView(R.layout.dialog_clear_history);
        // The confirm button's listener gets both this fragment and the dialog.
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new ActionClickListener(1, this, dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        // The null check and reset make sure the listener is removed at most once.
        if (scrollListener != null) {
            // The view may already be off the window here, so the window's own observer is asked.
            requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            scrollListener = null;
        }
        super.onDestroyView();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The AppLovin ad is freed through the loader that loaded it.
        if (maxNativeAd != null) {
            nativeAdLoader.destroy(maxNativeAd);
        }
        // Both aliases of the layout binding are cleared, so neither keeps the destroyed view.
        binding = drawerHost = null;
    }
}
