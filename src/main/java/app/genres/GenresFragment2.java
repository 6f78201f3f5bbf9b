/*
 * Builds the genres screen view. It inflates the layout binding, gets a GenresViewModel scoped to
 * this fragment and fills five sort labels. It then wires the sort selector, two click listeners
 * and an observer of viewModel.e, and sets up the grid list. Listeners in this package reach back
 * into the public fields binding, viewModel and sortLabels, so those fields must be set here
 * before any selection arrives. onDestroyView clears the list's adapter and nulls binding, so
 * nothing may touch binding after that until onCreateView runs again.
 */
package app.genres;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.ClickDispatcher;
import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;
import app.databinding.AdHost;
import app.observers.SwitchingObserver;

import com.appodeal.ads.c6_2;
import com.telsavo.R;
import com.telsavo.di.Injectable;
import com.telsavo.ui.viewmodels.GenresViewModel;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

public class GenresFragment2 extends Fragment implements Injectable {
    public static final int DEFAULT_SORT = 0;
    public ItemOpener adapter;
    public AdHost binding;
    public ArrayList<String> sortLabels;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public GenresViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (AdHost) DataBindingUtil.inflate(layoutInflater, R.layout.layout_genres, viewGroup, false, null);
        this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(GenresViewModel.class);
        this.adapter = new ItemOpener(getContext());
        // Label order must match SortItemSelectedListener, which reads sortLabels by selector
        // position 0 to 4 and shows the label at the picked position.
        this.sortLabels = new ArrayList<>();
        this.sortLabels.add(getString(R.string.all_genres));
        this.sortLabels.add(getString(R.string.latest_added));
        this.sortLabels.add(getString(R.string.by_rating));
        this.sortLabels.add(getString(R.string.by_year));
        this.sortLabels.add(getString(R.string.by_views));
        this.binding.e.setOnClickListener(new c6_2(this, 7));
        this.binding.f.setVisibility(View.GONE);
        this.binding.i.setItem(this.sortLabels);
        this.binding.i.setSelection(DEFAULT_SORT);
        this.binding.i.setOnItemSelectedListener(new SortItemSelectedListener(this));
        this.binding.d.setOnClickListener(new ClickDispatcher(this, 1));
        this.viewModel.d();
        // viewModel.d() is called before this observer is registered. The observer is tied to the
        // view lifecycle, so it stops at onDestroyView and a new one is added on each
        // onCreateView.
        this.viewModel.e.observe(getViewLifecycleOwner(), new SwitchingObserver(this, 5));
        // Mirror the selector layouts for right-to-left locales
        if (ViewUtils.isRtl(Locale.getDefault())) {
            // 1 is View.LAYOUT_DIRECTION_RTL.
            this.binding.d.setLayoutDirection(1);
            this.binding.d.setBackgroundResource(R.drawable.bg_episodes_rtl);
            this.binding.e.setLayoutDirection(1);
            this.binding.e.setBackgroundResource(R.drawable.bg_episodes);
        }
        this.binding.j.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        this.binding.j.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(requireActivity(), 0)));
        this.binding.j.setItemAnimator(new DefaultItemAnimator());
        this.binding.j.setAdapter(this.adapter);
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached while binding is still set, since binding is nulled last.
        this.binding.j.setAdapter(null);
        this.binding.c.removeAllViews();
        this.binding.h.setSelection(-1);
        this.binding = null;
    }
}
