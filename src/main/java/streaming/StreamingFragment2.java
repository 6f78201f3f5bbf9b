/*
 * Hosts a two-column grid screen backed by StreamingGenresViewModel. onCreateView inflates the
 * binding, obtains the view model through the injected factory, starts loading and observing
 * genres, and sets up the grid, progress bar and filter button. onViewCreated schedules a deferred
 * action on the main thread and wires up pull-to-refresh. The binding is read by
 * GenreSelectionListener and is nulled in onDestroyView, so code using it must run between those
 * two callbacks.
 */
package streaming;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telsavo.R;
import com.telsavo.di.Injectable;
import com.telsavo.ui.viewmodels.StreamingGenresViewModel;

import databinding.FragmentStreamingBinding;

import java.util.Locale;

import app.listeners.MultiClickListener;

import tasks.DeferredAction;

import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;

public class StreamingFragment2 extends Fragment implements Injectable {
   /**
    * Must be injected before onCreateView, which passes it to ViewModelProvider.
    */
   public ViewModelProvider.Factory viewModelFactory;
   public StreamingTwoLinesAdapter adapter;
   public FragmentStreamingBinding binding;
   public StreamingGenresViewModel viewModel;

   public final void setupObservers() {
      this.viewModel.loadGenres();
      // The observer is bound to the view lifecycle, so it stops with the view rather than with
      // the fragment.
      this.viewModel.genres.observe(this.getViewLifecycleOwner(), new androidx.lifecycle.o_2(this, 10));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_streaming, container, false, null);
      this.viewModel = (new ViewModelProvider(this, this.viewModelFactory)).get(StreamingGenresViewModel.class);
      this.viewModel.loadGenres();
      this.setupObservers();
      // For right-to-left locales, the filter button is laid out right to left (direction 1) and
      // gets the mirrored background.
      if (ViewUtils.isRtl(Locale.getDefault())) {
         this.binding.filterButton.setLayoutDirection(1);
         this.binding.filterButton.setBackgroundResource(R.drawable.bg_episodes_rtl);
      }

      this.binding.filterButton.setOnClickListener(new MultiClickListener(this, 8));
      this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
      this.binding.recyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(this.requireActivity(), 1)));
      this.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
      // Initial state: the progress bar is shown fully opaque and the no-results layout is gone.
      this.binding.progressBar.setVisibility(0);
      this.binding.progressBar.setAlpha(1.0F);
      this.binding.noResultsLayout.setVisibility(8);
      this.adapter = new StreamingTwoLinesAdapter(this.getContext());
      return this.binding.getRoot();
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // The adapter and banner views are released while the binding is still set; once the next
      // line nulls it, they can no longer be reached.
      this.binding.recyclerView.setAdapter(null);
      this.binding.bannerContainer.removeAllViews();
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.setHasOptionsMenu(true);
      (new Handler(Looper.getMainLooper())).postDelayed(new DeferredAction(this, 8), 1500L);
      this.binding.swipeContainer.setOnRefreshListener(new com.appodeal.ads.services.firebase.d_2(this, 10));
      // The refresh spinner cycles through these four framework colors, each resolved against the
      // activity.
      this.binding.swipeContainer.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(this.requireActivity(), android.R.color.holo_blue_bright), androidx.core.content.ContextCompat.getColor(this.requireActivity(), android.R.color.holo_green_light), androidx.core.content.ContextCompat.getColor(this.requireActivity(), android.R.color.holo_orange_light), androidx.core.content.ContextCompat.getColor(this.requireActivity(), android.R.color.holo_red_light));
   }

   @Override
   public final void onPrepareOptionsMenu(Menu menu) {
      // The options menu is enabled in onViewCreated, but every item is removed here, so this
      // screen shows no options.
      menu.clear();
   }
}
