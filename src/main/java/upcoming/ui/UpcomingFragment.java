package upcoming.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;
import app.databinding.FragmentUpcomingBinding;
import app.model.HomeResponse;
import app.presenter.DataManager;
import app.ui.listeners.SwitchObserver;

import com.applovin.exoplayer2.a.e0_2;
import com.bumptech.glide.Glide;
import com.telsavo.R;
import com.telsavo.di.Injectable;
import com.telsavo.ui.viewmodels.UpcomingViewModel;

import androidx.core.view.ViewCompat;

import config.AdConfigHolder;

import app.callbacks.LiveDataUpdater;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

/**
 * The UpcomingFragment class extends the Fragment class and displays the list of upcoming titles.
 */
public class UpcomingFragment extends Fragment implements Injectable {

    /** Position the list starts at. */
    public static final int initialIndex = 0;

    /**
     * The provider factory.
     */
    @Inject
    public ViewModelProvider.Factory providerFactory;
    /**
     * The viewModel.
     */
    public UpcomingViewModel viewModel;
    /**
     * The FragmentUpcomingBinding object.
     */
    public FragmentUpcomingBinding binding;

    @Inject
    public AdConfigHolder
            imageLoaderFactory;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upcoming, container, false, null);
        // Setup the toolbar
        ViewUtils.setupToolbar((AppCompatActivity) requireActivity(), binding.toolbar, null);
        // Setup the header
        ViewUtils.setupHeader(getActivity(), binding.headerLayout);

        // Enables onPrepareOptionsMenu, which clears the menu so this screen shows no options.
        setHasOptionsMenu(true);
        binding.progressBar.setVisibility(View.VISIBLE);
        // Return the root view
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        // Call the super method
        super.onDestroyView();
        // The adapter is detached before the binding is dropped, so the RecyclerView does not keep
        // adapter references after the view is destroyed.
        binding.recyclerView.setAdapter(null);

        Glide.get(requireActivity()).clearMemory();

        binding.adViewContainer.removeAllViews();

        // The binding is nulled after all uses above; any later access to the view must check for
        // a destroyed view.
        binding = null;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The factory is injected, so this must run after injection and before any viewModel use
        // below.
        viewModel = new ViewModelProvider(this, providerFactory).get(UpcomingViewModel.class);

        binding.progressBar.setVisibility(View.VISIBLE);

        // Create a new UpcomingAdapter
        UpcomingAdapter upcomingAdapter = new UpcomingAdapter();
        // Set the adapter to the recyclerView
        binding.recyclerView.setAdapter(upcomingAdapter);
        // Set the recyclerView to have a fixed size
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Set the recyclerView layout manager
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Add a spacing item decoration to the recyclerView
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(requireActivity(), 0)));

        // Set the cache size to 20

        binding.recyclerView.setItemViewCacheSize(20);
        // Create a new SnapHelper
        SnapHelper snapHelper = new PagerSnapHelper();
        // Attach the snapHelper to the recyclerView
        snapHelper.attachToRecyclerView(binding.recyclerView);
        // Set the snapHelper and recyclerView to the indicator
        CircleIndicator2 indicator = binding.indicator;
        RecyclerView recyclerView = binding.recyclerView;
        indicator.attachToRecyclerView(recyclerView, snapHelper);
        // The item count is 0 at this point because data arrives later, and the adapter data
        // observer registered below updates it.
        binding.indicator.createIndicators(upcomingAdapter.getItemCount(), 0);
        // Register the indicator with the adapter

        upcomingAdapter.registerAdapterDataObserver(binding.indicator.getAdapterDataObserver());

        // Disable nested scrolling on the recyclerView
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false);

        // Load the upcoming titles into the viewModel
        UpcomingViewModel upcomingViewModel = viewModel;
        DataManager dataManager = upcomingViewModel.dataManager;
        String apiKey = dataManager.preferences.getSettings().apiKey;
        // The request is subscribed on the IO scheduler. Its subscriber is added to the view
        // model's composite disposable, so it lives with the view model rather than the view.
        Observable task = dataManager.repository.getUpcoming(apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        MutableLiveData<HomeResponse> upcomingData = upcomingViewModel.upcomingData;
        LiveDataUpdater onNext = new LiveDataUpdater(upcomingData, 8);
        e0_2 onError = new e0_2(upcomingViewModel, 11);
        upcomingViewModel.compositeDisposable.add(task.subscribe(onNext, onError));

        // Observing with the view lifecycle owner stops updates once onDestroyView has nulled the
        // binding.
        viewModel.upcomingData
                .observe(getViewLifecycleOwner(), new SwitchObserver(6, this, upcomingAdapter));
    }

    @Override
    public final void onPrepareOptionsMenu(final Menu menu) {
        // Clear the menu
        menu.clear();
    }

}
