/*
 * Builds the search screen each time its view is created. It inflates the layout, gets the search
 * and genres view models from the injected factory, and shows either a genre grid or a suggested
 * list depending on the settings' search layout. Typed text reaches a PublishSubject through
 * SearchTextWatcher. The fragment debounces, filters, de-duplicates and switch-maps those queries
 * and delivers the results on the main thread. The subscription lives in disposables until
 * onDestroyView, which also detaches the adapters and drops the binding.
 */
package app.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.exoplayer2.h.l0_2;
import com.telsavo.R;
import com.telsavo.di.Injectable;
import com.telsavo.ui.viewmodels.GenresViewModel;
import com.telsavo.ui.viewmodels.SearchViewModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import media.MediaItem2;
import app.observers.SwitchingObserver;
import app.ui.listeners.LiveDataObserver2;
import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;
import databinding.FragmentSearchBinding;
import app.presenter.DataManager;
import app.presenter.ItemRepository;
import config.AdConfigHolder;
import app.settings.AuthState;
import config.CommentConfig;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import app.listeners.ScreenClickListener;
import touch.ViewTouchListener;
import actions.DelayedAction;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

public class SearchFragment extends Fragment implements Injectable {
    public static final int DEFAULT_VALUE = 0;

    public AuthState settingsRepo;

    public ViewModelProvider.Factory viewModelFactory;

    public ItemRepository adsStore;

    public DataManager sessionStore;

    /**
     * Must be injected before onCreateView. Its settings' search layout chooses between the genre
     * grid and the suggested list, and settingsManager is set to the same object.
     */
    public AdConfigHolder castSession;
    /** The settings holder under the name the search mapper reads it by. */
    public AdConfigHolder settingsManager;

    public CommentConfig castSettings;

    public DiscoverAdapter discoverAdapter;
    /**
     * One FavouritesAdapter instance backs both the search results list and the suggested list.
     */
    public FavouritesAdapter resultsAdapter;

    public FragmentSearchBinding binding;

    public SearchViewModel searchViewModel;
    public GenresViewModel genresViewModel;
    public List<MediaItem2> searchResults;

    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Does nothing when no view in the activity has focus, because the window token comes from the
     * focused view.
     */
    public final void hideKeyboard() {
        View view = requireActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The theme is set before inflating so that the new views use it.
        requireActivity().setTheme(R.style.AppTheme_Translucent_Dark);

        binding = (FragmentSearchBinding) androidx.databinding.DataBindingUtil.inflate(
                inflater, R.layout.fragment_search, container, false, null);

        // Both view models are scoped to this fragment through the injected factory, which must
        // already be set at this point.
        searchViewModel = new ViewModelProvider(this, viewModelFactory).get(SearchViewModel.class);
        genresViewModel = new ViewModelProvider(this, viewModelFactory).get(GenresViewModel.class);

        settingsManager = castSession;
        searchViewModel.loadSuggested();

        resultsAdapter = new FavouritesAdapter();
        discoverAdapter = new DiscoverAdapter(sessionStore);

        // Layout 1 loads and shows the genre grid and hides the suggested list and its header. Any
        // other value does the reverse and never loads genres.
        if (castSession.getSettings().getSearchLayout() == 1) {
            genresViewModel.loadGenres();
            genresViewModel.genresData.observe(
                    getViewLifecycleOwner(),
                    new LiveDataObserver2(this, 7)
            );

            binding.suggestedRecyclerView.setVisibility(View.GONE);
            binding.suggestedHeader.setVisibility(View.GONE);
            binding.genresRecyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.genresRecyclerView.setVisibility(View.GONE);
            binding.suggestedRecyclerView.setVisibility(View.VISIBLE);
            binding.suggestedHeader.setVisibility(View.VISIBLE);
        }

        ViewUtils.setupToolbar((AppCompatActivity) requireActivity(), binding.toolbar, null);
        ViewUtils.setupWindow(getActivity());

        binding.searchRecyclerView.setAdapter(resultsAdapter);
        binding.searchRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.searchRecyclerView.addItemDecoration(new SpacingItemDecoration(
                1,
                ViewUtils.getSpacing(requireActivity(), DEFAULT_VALUE)
        ));
        binding.searchRecyclerView.setHasFixedSize(true);
        binding.searchRecyclerView.setItemViewCacheSize(8);
        // Called only after the binding and searchViewModel exist, because it sets up the
        // suggested list and observes searchViewModel.
        setupResultsList();

        binding.emptyLayout.setVisibility(View.GONE);

        TextView searchInput = binding.searchInput;
        PublishSubject<String> subject = PublishSubject.create();

        searchInput.addTextChangedListener(new SearchTextWatcher(this, subject));

        // Queries typed into the input feed the search results stream
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // With a 300 ms debounce, typing "a", "ab", "abc" with less than 300 ms between keys emits
        // only "abc", 300 ms after the last key.
        Observable debounced = subject.debounce(300, unit);
        com.applovin.exoplayer2.b0_2 queryFilter = new com.applovin.exoplayer2.b0_2(11);
        Observable filtered = debounced.filter(queryFilter);
        // Consecutive equal queries are dropped. For example, deleting and retyping the last
        // letter of "abc" within 300 ms emits "abc" twice in a row, and the second is ignored.
        Observable distinct = filtered.distinctUntilChanged();
        l0_2 searchMapper = new l0_2(this, 9);
        // switchMap keeps only the newest query's results.
        Observable searchSource = distinct.switchMap(searchMapper);
        // debounce emits on RxJava's computation scheduler, so results move to the main thread
        // before onResults touches views.
        Observable observedSource = searchSource.observeOn(AndroidSchedulers.mainThread());
        com.appodeal.ads.unified.tasks.UnifiedTaskCallback onResults = new com.appodeal.ads.unified.tasks.UnifiedTaskCallback(this, 7);
        DelayedAction onFailure = new DelayedAction(this, 7);
        // onFailure receives any error. An error ends this subscription, so later typing searches
        // nothing until the view is created again.
        disposables.add(observedSource.subscribe(onResults, onFailure));

        setHasOptionsMenu(true);

        // Start state: the progress bar, results, empty view and clear button stay hidden until
        // the user types.
        binding.progressBar.setVisibility(View.GONE);
        binding.searchRecyclerView.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.clearButton.setVisibility(View.GONE);

        // The genre grid gets four columns and the discover adapter in every layout mode, even
        // when it stays hidden.
        binding.genresRecyclerView.setLayoutManager(
                new GridLayoutManager((Context) requireActivity(), 4)
        );

        binding.genresRecyclerView.addItemDecoration(new SpacingItemDecoration(
                1,
                ViewUtils.getSpacing(requireActivity(), DEFAULT_VALUE)
        ));
        binding.genresRecyclerView.setItemAnimator(new DefaultItemAnimator());

        binding.genresRecyclerView.setAdapter(discoverAdapter);

        binding.clearButton.setOnClickListener(new ScreenClickListener(this, 4));

        binding.contentLayout.setOnTouchListener(new ViewTouchListener(this, 1));

        return binding.getRoot();
    }

    /**
     * Attaches the shared results adapter to the suggested list and observes suggestedData with
     * the view lifecycle, so the observer stops when the view is destroyed.
     */
    public final void setupResultsList() {
        binding.suggestedRecyclerView.setAdapter(resultsAdapter);
        binding.suggestedRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The count check stops repeated calls from stacking spacing decorations, which would
        // widen the gaps each time.
        if (binding.suggestedRecyclerView.getItemDecorationCount() == 0) {
            binding.suggestedRecyclerView.addItemDecoration(new SpacingItemDecoration(
                    1,
                    ViewUtils.getSpacing(requireActivity(), DEFAULT_VALUE)
            ));
        }
        binding.suggestedRecyclerView.setHasFixedSize(true);
        binding.suggestedRecyclerView.setItemViewCacheSize(8);

        // Removing the previous observer first stops each update from reaching several observers
        // after repeated calls.
        if (suggestedObserver != null) {
            searchViewModel.suggestedData.removeObserver(suggestedObserver);
        }
        suggestedObserver = new SwitchingObserver(this, 8);
        searchViewModel.suggestedData.observe(
                getViewLifecycleOwner(),
                suggestedObserver);
    }

    /** The suggested list's observer; the CLEAR button observes the same data under its own. */
    private SwitchingObserver suggestedObserver;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing first stops the search stream before the binding is released.
        disposables.clear();
        // Setting the adapters to null unregisters the RecyclerViews from resultsAdapter, which
        // this fragment keeps past the view, so the adapter holds no destroyed views.
        binding.searchRecyclerView.setAdapter(null);
        binding.suggestedRecyclerView.setAdapter(null);
        binding.frameContainer.removeAllViews();
        binding.contentLayout.removeAllViews();
        // binding is valid only between onCreateView and here; code that runs later must not touch
        // it.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (ViewUtils.isTablet(requireActivity())) {
            // On tablets this runs on every resume; the setup keeps one spacing decoration and one
            // observer each time.
            setupResultsList();
        }
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // Removes every menu item, so this screen shows an empty options menu;
        // setHasOptionsMenu(true) is what makes this callback run.
        menu.clear();
    }
}
