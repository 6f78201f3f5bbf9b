/*
 * Builds the app's object graph as a set of Providers, most wrapped in DoubleCheck so that the
 * first get creates an instance and every later get returns that same instance. Many fields are
 * aliases of one provider, so injection sites that use different names still share a single
 * object. Shared preferences feed the settings holders; the comment config feeds the HTTP client,
 * which feeds the API clients; the database feeds the stores, and these together build the data
 * manager, repositories and view models. The constructor only wires providers and factories,
 * except for the static ApiProvider assignment. dispatchingAndroidInjector builds the per-screen
 * injector map, and the static helpers read single cached instances from a given component.
 */
package app.di;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telsavo.EasyPlexApp;
import com.telsavo.data.local.EasyPlexDatabase;
import com.telsavo.di.ViewModelFactory;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.casts.CastDetailsActivity;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.login.LoginActivity;
import com.telsavo.ui.login.PasswordForget;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.notifications.NotificationManager;
import com.telsavo.ui.payment.Payment;
import com.telsavo.ui.payment.PaymentDetails;
import com.telsavo.ui.payment.PaymentPaypal;
import com.telsavo.ui.payment.PaymentStripe;
import com.telsavo.ui.payment.PaymentViewModel;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.telsavo.ui.profile.EditProfileActivity;
import com.telsavo.ui.register.RegisterActivity;
import com.telsavo.ui.register.RegistrationSucess;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.splash.SplashActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;
import com.telsavo.ui.trailer.TrailerPreviewActivity;
import com.telsavo.ui.upcoming.UpcomingTitlesActivity;
import com.telsavo.ui.users.PhoneAuthActivity;
import com.telsavo.ui.users.UserProfiles;
import com.telsavo.ui.viewmodels.AnimeViewModel;
import com.telsavo.ui.viewmodels.GenresViewModel_Factory;
import com.telsavo.ui.viewmodels.HomeViewModel_Factory;
import com.telsavo.ui.viewmodels.LoginViewModel_Factory;
import com.telsavo.ui.viewmodels.MovieDetailViewModel;
import com.telsavo.ui.viewmodels.MovieDetailViewModel_Factory;
import com.telsavo.ui.viewmodels.PlayerViewModel;
import com.telsavo.ui.viewmodels.PlayerViewModel_Factory;
import com.telsavo.ui.viewmodels.SerieDetailViewModel;
import com.telsavo.ui.viewmodels.SettingsViewModel;
import com.telsavo.ui.viewmodels.StreamingDetailViewModel;
import com.telsavo.ui.viewmodels.GenresViewModel;
import com.telsavo.ui.viewmodels.HomeViewModel;
import com.telsavo.ui.viewmodels.LoginViewModel;
import com.telsavo.ui.viewmodels.MoviesListViewModel;
import com.telsavo.ui.viewmodels.SearchViewModel;
import com.telsavo.ui.viewmodels.StreamingGenresViewModel;
import com.telsavo.ui.viewmodels.UpcomingViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import api.ApiProvider;
import app.ads3.AppConstants;
import app.ads3.ViewUtils;
import app.favourites.BrowseFragment;
import app.favourites.FavouriteAnimeFragment;
import app.favourites.FavouriteMoviesFragment;
import app.favourites.FavouriteMoviesFragment2;
import app.favourites.FavouriteSeriesFragment;
import app.genres.GenresFragment;
import app.genres.GenresFragment2;
import app.home.DetailsFragment;
import app.presenter.DataManager;
import app.presenter.DataManagerFactory;
import app.presenter.ItemRepository;
import app.presenter.ItemRepositoryFactory;
import app.presenter.ProductFetcher;
import app.presenter.ProductFetcherFactory;
import app.presenter.ResultHolder;
import app.presenter.ResultHolderFactory;
import app.search.SearchFragment;
import app.settings.AuthState;
import app.ui.listeners.EpisodesFragment;
import config.AdConfigHolder;
import config.CommentConfig;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import i9.Clock;
import javax.inject.Provider;
import ld.LiveFragment;
import modules.AppModule;
import o9.ReportCache;
import okhttp3.OkHttpClient;
import repository.MediaRepository;
import streaming.StreamingFragment2;
import ua.ApiClient;
import upcoming.ui.UpcomingFragment;
import viewmodel.UserViewModel;
import z9.AlertStore;
import z9.CacheStore;
import z9.ItemStore;
import z9.LogStore;
import z9.RecordDao;
import z9.RecordStore;
import z9.Session2;

/**
 * The app's dependency graph (in the shape dagger generates for a component): one provider per
 * injected object, the members injectors of the screens, and the view model factory.
 */
public final class AppComponent {

    /**
     * Both names point at this object, so code holding either field reaches the same graph.
     */
    public final AppComponent component = this;
    public final AppComponent appComponent = this;
    public final AppModule module;
    /**
     * The module builds the platform objects (preferences, HTTP client, API clients, database),
     * and the application is the context handed to it.
     */
    public final EasyPlexApp application;

    /**
     * Three names for one cached preferences provider; every get returns the same
     * SharedPreferences.
     */
    public final Provider<SharedPreferences> preferences;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * One cached Editor is shared by all three names, so edits from different users pile up on the
     * same Editor until one of them calls apply or commit.
     */
    public final Provider<SharedPreferences.Editor> prefsEditor;
    public final Provider<SharedPreferences.Editor> editor;
    public final Provider<SharedPreferences.Editor> sharedPreferencesEditorProvider;

    /**
     * Seven names, plus config further down, for one cached AdConfigHolder provider.
     */
    public final Provider<AdConfigHolder> adConfigHolderProvider;
    public final Provider<AdConfigHolder> adConfigHolder;
    public final Provider<AdConfigHolder> adConfig;
    public final Provider<AdConfigHolder> sessionManager;
    public final Provider<AdConfigHolder> settingsManagerProvider;
    public final Provider<AdConfigHolder> appConfigProvider;
    public final Provider<AdConfigHolder> settings;

    public final Provider<AuthState> authStateProvider;
    public final Provider<AuthState> authState;
    public final Provider<AuthState> sessionStore;
    public final Provider<AuthState> profileManagerProvider;

    /**
     * Four names for one cached CommentConfig; it is passed to the HTTP client's setup, and its
     * token supplies the token and user id providers.
     */
    public final Provider<CommentConfig> commentConfig;
    public final Provider<CommentConfig> tokenManagerProvider;
    public final Provider<CommentConfig> userManagerProvider;
    public final Provider<CommentConfig> userSettings;

    /**
     * One OkHttpClient feeds all three API clients, which differ only in base URL.
     */
    public final Provider<OkHttpClient> httpClientProvider;
    public final Provider<ApiClient> apiClientProvider;
    public final Provider<ApiClient> apiServiceProvider;
    public final Provider<ApiClient> tmdbApiProvider;
    public final Provider<ApiClient> subtitlesApiProvider;

    public final Provider<EasyPlexDatabase> databaseProvider;
    public final Provider<CacheStore> cacheStore;
    public final Provider<Session2> session2Provider;
    public final Provider<ItemStore> itemStoreProvider;
    public final Provider<LogStore> logStoreProvider;
    public final Provider<AlertStore> alertStoreProvider;
    public final Provider<RecordStore> recordStoreProvider;
    public final Provider<RecordDao> recordDaoProvider;

    public final Provider<DataManager> dataManager;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<ItemRepository> itemRepository;
    public final Provider<ProductFetcher> productFetcherProvider;
    public final Provider<ResultHolder> resultHolderProvider;
    public final Provider<MediaRepository> mediaRepositoryProvider;
    /** The player's repositories: all served by the media repository. */
    public final Provider<MediaRepository> movieRepository, serieRepository, episodeRepository, genreRepository,
            castRepository, trailerRepository, reviewRepository, commentRepository, downloadRepository, streamRepository;

    /**
     * None of the providers from here to versionName is cached: each get computes its value again,
     * so it reflects the current state.
     */
    public final Provider<ApplicationInfo> snifferInfo;
    public final Provider<ApplicationInfo> rootInfo;
    public final Provider<Boolean> isTvDevice;
    public final Provider<Boolean> vpnActive;
    public final Provider<FirebaseRemoteConfig> remoteConfig;
    public final Provider<AdConfigHolder> config;
    public final Provider<Boolean> firstRunFlag;
    public final Provider<String> apiKey;
    public final Provider<String> baseUrl;
    public final Provider<String> token;
    public final Provider<String> deviceId;
    public final Provider<String> locale;
    public final Provider<String> country;
    public final Provider<String> versionName;

    public final Provider<LoginViewModel> loginViewModel;
    public final Provider<ViewModelProvider.Factory> viewModelFactory;
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public AppComponent(AppModule module, EasyPlexApp application) {
        this.module = module;
        this.application = application;

        // DoubleCheck runs the lambda on the first get and returns that same object afterwards;
        // the lambda captures the constructor parameters module and application.
        preferences = DoubleCheck.provider(() -> module.provideSharedPreferences(application));
        preferencesProvider = preferences;
        sharedPreferencesProvider = preferences;
        // Because preferences is cached, edit() runs once and every later get returns that Editor.
        prefsEditor = DoubleCheck.provider(() -> preferences.get().edit());
        editor = prefsEditor;
        sharedPreferencesEditorProvider = prefsEditor;

        // Providers must be assigned in this order: a lambda may name a final field only after
        // that field is definitely assigned, so each provider comes after every field its lambda
        // reads.
        adConfigHolderProvider = DoubleCheck.provider(() -> new AdConfigHolder(preferences.get()));
        adConfigHolder = adConfigHolderProvider;
        adConfig = adConfigHolderProvider;
        sessionManager = adConfigHolderProvider;
        settingsManagerProvider = adConfigHolderProvider;
        appConfigProvider = adConfigHolderProvider;
        settings = adConfigHolderProvider;

        authStateProvider = DoubleCheck.provider(() -> new AuthState(preferences.get()));
        authState = authStateProvider;
        sessionStore = authStateProvider;
        profileManagerProvider = authStateProvider;

        commentConfig = DoubleCheck.provider(() -> new CommentConfig(preferences.get()));
        tokenManagerProvider = commentConfig;
        userManagerProvider = commentConfig;
        userSettings = commentConfig;

        // The first get of any API client runs this chain: the API client asks for the HTTP
        // client, which asks for commentConfig, which asks for preferences, and each is built
        // once.
        httpClientProvider = DoubleCheck.provider(() -> module.provideHttpClient(commentConfig.get()));
        // The base URL is read when the client is first built; later changes to what
        // provideBaseUrl returns do not reach the cached client.
        apiClientProvider = DoubleCheck.provider(() -> module.provideApiClient(httpClientProvider.get(), module.provideBaseUrl()));
        apiServiceProvider = apiClientProvider;
        // Publishes the provider, not an instance, to a static field so that code outside the
        // graph gets the same cached client; a second AppComponent would overwrite it with its
        // own.
        ApiProvider.provider = apiClientProvider;
        tmdbApiProvider = DoubleCheck.provider(() -> module.provideApiClient(httpClientProvider.get(), AppConstants.TMDB_URL));
        subtitlesApiProvider = DoubleCheck.provider(() -> module.provideApiClient(httpClientProvider.get(), AppConstants.SUBTITLES_URL));

        databaseProvider = DoubleCheck.provider(() -> module.provideDatabase(application));
        // These store providers are not cached: each get calls the database accessor again, and
        // whether that yields a new object is up to the database.
        cacheStore = () -> databaseProvider.get().cacheStore();
        session2Provider = () -> databaseProvider.get().sessionStore();
        itemStoreProvider = () -> databaseProvider.get().itemStore();
        logStoreProvider = () -> databaseProvider.get().logStore();
        alertStoreProvider = () -> databaseProvider.get().alertStore();
        recordStoreProvider = () -> databaseProvider.get().recordStore();
        recordDaoProvider = () -> databaseProvider.get().recordDao();

        // Local providers captured only by the factories below; Clock and ReportCache are built
        // once each.
        Provider<Clock> clockProvider = DoubleCheck.provider(Clock::new);
        // Read on every get, so after the token changes they give the current values.
        Provider<String> userIdProvider = () -> commentConfig.get().getToken().userId;
        Provider<String> tokenProvider = () -> commentConfig.get().getToken().accessToken;
        Provider<ReportCache> reportCacheProvider = DoubleCheck.provider(ReportCache::new);
        // The 21 arguments are matched by position; apiClientProvider fills eight slots and
        // clockProvider two, so every API the data manager receives is one and the same cached
        // client.
        DataManagerFactory dataManagerFactory = new DataManagerFactory(session2Provider, itemStoreProvider, apiClientProvider,
                apiClientProvider, logStoreProvider, alertStoreProvider, recordStoreProvider, recordDaoProvider, cacheStore,
                clockProvider, apiClientProvider, apiClientProvider, adConfigHolderProvider, apiClientProvider, clockProvider,
                userIdProvider, tokenProvider, apiClientProvider, apiClientProvider, reportCacheProvider, apiClientProvider);
        // Wrapped in DoubleCheck, so the factory is asked once and one repository is shared.
        itemRepository = DoubleCheck.provider(new ItemRepositoryFactory(apiClientProvider, session2Provider, cacheStore,
                apiClientProvider, adConfigHolderProvider, authStateProvider));
        ProductFetcherFactory productFetcherFactory = new ProductFetcherFactory(apiClientProvider, authStateProvider,
                apiClientProvider, apiClientProvider, authStateProvider);
        // The product gets its settingsManager set right after it is built; because the result is
        // cached, this runs once and every caller sees the field already filled.
        productFetcherProvider = DoubleCheck.provider(() -> {
            ProductFetcher productFetcher = (ProductFetcher) productFetcherFactory.get();
            productFetcher.settingsManager = adConfigHolderProvider.get();
            return productFetcher;
        });
        resultHolderProvider = DoubleCheck.provider(new ResultHolderFactory(apiClientProvider, apiClientProvider,
                adConfigHolderProvider, apiClientProvider, apiClientProvider));
        // The first get forces ten dependencies into existence: the two API clients, the auth and
        // config holders and the database stores.
        mediaRepositoryProvider = DoubleCheck.provider(() -> new MediaRepository(apiClientProvider.get(), tmdbApiProvider.get(),
                authStateProvider.get(), adConfigHolderProvider.get(), session2Provider.get(), logStoreProvider.get(),
                recordStoreProvider.get(), recordDaoProvider.get(), alertStoreProvider.get(), cacheStore.get()));
        // All ten names share one cached instance, so any state the repository holds is seen
        // through each of them.
        movieRepository = serieRepository = episodeRepository = genreRepository = castRepository = mediaRepositoryProvider;
        trailerRepository = reviewRepository = commentRepository = downloadRepository = streamRepository = mediaRepositoryProvider;
        // Extra fields are set after the factory builds the manager. settingsManager copies
        // whatever the factory left in manager.preferences, so it must follow the factory call.
        // This block also forces the subtitles client, the second API client and the media
        // repository into existence.
        dataManager = DoubleCheck.provider(() -> {
            DataManager manager = (DataManager) dataManagerFactory.get();
            manager.subtitlesApi = subtitlesApiProvider.get();
            manager.imdbService = tmdbApiProvider.get();
            manager.settingsManager = manager.preferences;
            manager.mediaRepository = mediaRepositoryProvider.get();
            return manager;
        });
        dataManagerProvider = dataManager;

        snifferInfo = () -> module.provideSnifferInfo(application);
        rootInfo = () -> module.provideRootInfo(application);
        isTvDevice = () -> module.provideTvDevice(application);
        vpnActive = () -> app.ui.listeners.NetworkUtils.isOnVpn(application);
        // Returns the library's default instance on each call.
        remoteConfig = FirebaseRemoteConfig::getInstance;
        config = adConfigHolderProvider;
        // True until the preferences hold AdConfigHolder.KEY: on a fresh install it is true, and
        // once settings are stored under that key it becomes false.
        firstRunFlag = () -> !preferences.get().contains(AdConfigHolder.KEY);
        // Reads the current settings on each get, so it follows any settings update.
        apiKey = () -> adConfigHolderProvider.get().getSettings().apiKey;
        baseUrl = module::provideBaseUrl;
        token = () -> commentConfig.get().getToken().accessToken;
        deviceId = () -> ViewUtils.getDeviceId(application);
        // For a device set to English in the United States, locale gives "en_US" and country gives
        // "US".
        locale = () -> Locale.getDefault().toString();
        country = () -> Locale.getDefault().getCountry();
        versionName = () -> module.provideVersionName(application);

        LoginViewModel_Factory loginViewModelFactory = new LoginViewModel_Factory(productFetcherProvider);
        // Not wrapped in DoubleCheck, so whether each get yields a new view model is up to the
        // factory.
        loginViewModel = () -> (LoginViewModel) loginViewModelFactory.get();
        // Maps each view model class to its provider; the raw (Provider) casts make the factories
        // fit the map's wildcard value type.
        Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> viewModels = new HashMap<>();
        viewModels.put(LoginViewModel.class, loginViewModel);
        viewModels.put(HomeViewModel.class, (Provider) new HomeViewModel_Factory(dataManager, adConfigHolderProvider));
        viewModels.put(GenresViewModel.class, (Provider) new GenresViewModel_Factory(dataManager, apiClientProvider, adConfigHolderProvider));
        viewModels.put(MovieDetailViewModel.class, (Provider) new MovieDetailViewModel_Factory(dataManager, adConfigHolderProvider, productFetcherProvider));
        viewModels.put(PlayerViewModel.class, (Provider) new PlayerViewModel_Factory(dataManager, mediaRepositoryProvider));
        // From here on, each lambda builds a new view model on every get, pulling in the cached
        // data manager, config holder or API client.
        viewModels.put(SerieDetailViewModel.class, () -> new SerieDetailViewModel(dataManager.get(), adConfigHolderProvider.get()));
        viewModels.put(AnimeViewModel.class, () -> new AnimeViewModel(dataManager.get(), adConfigHolderProvider.get()));
        viewModels.put(StreamingDetailViewModel.class, () -> new StreamingDetailViewModel(dataManager.get(), adConfigHolderProvider.get()));
        viewModels.put(SettingsViewModel.class, () -> new SettingsViewModel(productFetcherProvider.get(), adConfigHolderProvider.get()));
        viewModels.put(MoviesListViewModel.class, () -> new MoviesListViewModel(dataManager.get(), commentConfig.get()));
        viewModels.put(SearchViewModel.class, () -> new SearchViewModel(mediaRepositoryProvider.get(), adConfigHolderProvider.get()));
        viewModels.put(StreamingGenresViewModel.class, () -> new StreamingGenresViewModel(dataManager.get()));
        viewModels.put(UpcomingViewModel.class, () -> new UpcomingViewModel(dataManager.get()));
        viewModels.put(UserViewModel.class, () -> new UserViewModel(apiClientProvider.get()));
        viewModels.put(PaymentViewModel.class, () -> new PaymentViewModel(apiClientProvider.get()));
        // The factory is cached and keeps the map it was given; all entries are added above,
        // before its first get.
        viewModelFactory = DoubleCheck.provider(() -> new ViewModelFactory(viewModels));
        viewModelFactoryProvider = viewModelFactory;
    }

    /** The injector of every activity, fragment and service the graph fills. */
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        // Built fresh on each call (a new map, new injector providers and a new
        // DispatchingAndroidInjector), so callers that need a single instance must keep the
        // result.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new HashMap<>();
        injectors.put(SplashActivity.class, (Provider) new SplashInjectorProvider(this));
        injectors.put(BaseActivity.class, (Provider) new ChatInjectorProvider(this));
        injectors.put(SettingsActivity.class, (Provider) new SettingsInjectorFactoryProvider(this));
        injectors.put(EditProfileActivity.class, (Provider) new EditProfileInjectorFactoryProvider(this));
        injectors.put(LoginActivity.class, (Provider) new EpisodeInjectorProvider(this));
        injectors.put(PasswordForget.class, (Provider) new PasswordForgetInjectorProvider(this));
        injectors.put(RegisterActivity.class, (Provider) new AlarmInjectorProvider(this));
        injectors.put(RegistrationSucess.class, (Provider) new RegistrationSuccessInjectorFactoryProvider(this));
        injectors.put(PhoneAuthActivity.class, (Provider) new DatabaseInjectorProvider(this));
        injectors.put(UserProfiles.class, (Provider) new UserProfilesInjectorFactoryProvider(this));
        injectors.put(Payment.class, (Provider) new PaymentInjectorFactoryProvider(this));
        injectors.put(PaymentDetails.class, (Provider) new PaymentDetailsInjectorFactoryProvider(this));
        injectors.put(PaymentPaypal.class, (Provider) new PaymentPaypalFactoryProvider(this));
        injectors.put(PaymentStripe.class, (Provider) new PaymentStripeFactoryProvider(this));
        injectors.put(MovieDetailsActivity.class, (Provider) new MovieDetailsInjectorFactoryProvider(this));
        injectors.put(SerieDetailsActivity.class, (Provider) new SerieDetailsInjectorProvider(this));
        injectors.put(EpisodeDetailsActivity.class, (Provider) new EpisodeDetailsInjectorFactoryProvider(this));
        injectors.put(AnimeDetailsActivity.class, (Provider) new SettingsAnalyticsProvider(this));
        injectors.put(StreamingetailsActivity.class, (Provider) new StreamingDetailsFactoryProvider(this));
        injectors.put(CastDetailsActivity.class, (Provider) new CastDetailsInjectorFactoryProvider(this));
        injectors.put(TrailerPreviewActivity.class, (Provider) new DeviceInjectorProvider(this));
        injectors.put(UpcomingTitlesActivity.class, (Provider) new ProfileInjectorProvider(this));
        injectors.put(EasyPlexMainPlayer.class, (Provider) new PlayerInjectorProvider(this));
        injectors.put(EmbedActivity.class, (Provider) new EmbedInjectorProvider(this));
        injectors.put(NotificationManager.class, (Provider) new NotificationInjectorFactoryProvider(this));
        injectors.put(DetailsFragment.class, (Provider) new ComponentInjectorFactoryProvider(this));
        injectors.put(BrowseFragment.class, (Provider) new ScreenInjectorFactoryProvider(this));
        injectors.put(SearchFragment.class, (Provider) new SearchInjectorFactoryProvider(this));
        injectors.put(UpcomingFragment.class, (Provider) new UpcomingInjectorFactoryProvider(this));
        injectors.put(EpisodesFragment.class, (Provider) new ChannelInjectorFactoryProvider(this));
        injectors.put(GenresFragment.class, (Provider) new ConfigInjectorProvider(this));
        injectors.put(GenresFragment2.class, (Provider) new AdapterInjectorFactoryProvider(this));
        injectors.put(StreamingFragment2.class, (Provider) new SessionInjectorProvider(this));
        injectors.put(FavouriteSeriesFragment.class, (Provider) new HelperInjectorProvider(this));
        injectors.put(FavouriteMoviesFragment.class, (Provider) new MoviesListInjectorProvider(this));
        injectors.put(FavouriteMoviesFragment2.class, (Provider) new AdapterInjectorProvider(this));
        injectors.put(FavouriteAnimeFragment.class, (Provider) new ServicesInjectorProvider(this));
        injectors.put(app.genres.MoviesFragment.class, (Provider) new AuthInjectorProvider(this));
        // Written inline: the provider returns a factory that ignores the instance and hands back
        // a new members injector bound to this graph.
        injectors.put(LiveFragment.class, () -> instance -> new LiveMembersInjector(this));
        injectors.put(app.genres.BrowseFragment.class, () -> instance -> new GenresBrowseMembersInjector(this));
        // The second map, for string keys, is empty, so lookup goes by the instance's class alone;
        // dagger's inject throws IllegalArgumentException for a class with no entry.
        return DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
    }

    /**
     * Returns the cached preferences, the same object every preferences alias gives.
     */
    public SharedPreferences createPreferences() {
        return preferences.get();
    }

    /**
     * Static form of the component's accessors: each helper here reads one cached provider of the
     * given component, so repeated calls return the same instance.
     */
    public static SharedPreferences providePreferences(AppComponent component) {
        return component.preferences.get();
    }

    public static AdConfigHolder initSettings(AppComponent component) {
        return component.adConfigHolder.get();
    }

    public static MediaRepository mediaRepository(AppComponent component) {
        return component.mediaRepositoryProvider.get();
    }

    /**
     * Returns the same instance as mediaRepository(component); there is no separate repository
     * behind this name.
     */
    public static MediaRepository animeRepository(AppComponent component) {
        return component.mediaRepositoryProvider.get();
    }

    /**
     * Returns the cached ProductFetcher, its settingsManager already filled.
     */
    public static ProductFetcher provideHelper(AppComponent component) {
        return component.productFetcherProvider.get();
    }

    public static ResultHolder provideStorage(AppComponent component) {
        return component.resultHolderProvider.get();
    }
}
