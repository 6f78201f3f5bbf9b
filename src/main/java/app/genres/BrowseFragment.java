package app.genres;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.telsavo.R;
import com.telsavo.di.Injectable;

import javax.inject.Inject;

import app.ads3.ViewUtils;
import app.databinding.FragmentBrowseBinding;
import app.ui.listeners.CallbackAdapter;
import config.AdConfigHolder;

/**
 * The browse screen: the titles by genre and sort order, and the genres as cards; the tab titles
 * follow the browse settings.
 */
public class BrowseFragment extends Fragment implements Injectable {
    @Inject
    public AdConfigHolder settingsManager;
    public FragmentBrowseBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.browse_fragment, container, false);
        ViewUtils.setupToolbar((AppCompatActivity) requireActivity(), binding.toolbarLayout.toolbar, null);
        ViewUtils.setupLogo(getActivity(), binding.toolbarLayout.logo);
        BrowsePagerAdapter adapter = new BrowsePagerAdapter(getChildFragmentManager(), getLifecycle());
        adapter.addFragment(new GenresFragment());
        adapter.addFragment(new MoviesFragment());
        binding.viewPager.setAdapter(adapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new CallbackAdapter(this, 0)).attach();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.viewPager.setAdapter(null);
        binding = null;
    }
}
