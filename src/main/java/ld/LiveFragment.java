/*
 * Builds the live tab's view from its data binding and fills a three-column grid from the view
 * model's paged "livetv" list, hiding the progress view once a page arrives. loadChannels runs on
 * creation and can run again from outside. It needs viewModel, adapter and binding, which
 * onCreateView sets first. onDestroyView clears the binding, so outside callers check it before
 * reloading.
 */
package ld;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.appodeal.ads.services.firebase.CallbackDispatcher;
import com.telsavo.R;
import com.telsavo.di.Injectable;
import com.telsavo.ui.viewmodels.StreamingGenresViewModel;

import javax.inject.Inject;

import app.databinding.FragmentLiveBinding;
import app.genres.ItemOpener;

/** The live TV tab: the live channels in a grid; pulling down reloads them. */
public class LiveFragment extends Fragment implements Injectable {
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public FragmentLiveBinding binding;
    public StreamingGenresViewModel viewModel;
    public ItemOpener adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live, container, false);
        // The view model is scoped to this fragment, so it outlives a recreated view; the injected
        // factory must be set before this runs.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(StreamingGenresViewModel.class);
        adapter = new ItemOpener(requireActivity());
        binding.contentView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        binding.contentView.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 0));
        // The first load starts at once, without waiting for a pull.
        loadChannels();
        return binding.getRoot();
    }

    /** Loads the live channels into the grid. */
    public void loadChannels() {
        // Because it observes with the view lifecycle owner, delivery stops once the view is
        // destroyed, before binding is cleared.
        viewModel.pagedList("livetv").observe(getViewLifecycleOwner(), channels -> {
            adapter.submitList(channels);
            showContent();
        });
    }

    /** Hides the progress view and shows the channels. */
    public void showContent() {
        binding.progressView.setVisibility(View.GONE);
        binding.contentView.setVisibility(View.VISIBLE);
        // This also ends the pull-to-refresh spinner that a reload started.
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.contentView.setAdapter(null);
        binding = null;
    }
}
