package app.genres;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayoutMediator;
import com.telsavo.R;
import com.telsavo.di.Injectable;

import javax.inject.Inject;

import app.ads3.ViewUtils;
import app.databinding.FragmentBrowseBinding;
import app.ui.listeners.CallbackAdapter;
import config.AdConfigHolder;
import streaming.StreamingFragment2;

/**
 * The browse screen: a tab for each type of title, by genre and sort order, and the networks by
 * genre; the tabs and their titles follow the browse settings.
 */
public class BrowseFragment extends Fragment implements Injectable {
    /** The argument that names the type of title a genre tab lists. */
    static final String TYPE = "type";
    @Inject
    public AdConfigHolder settingsManager;
    public FragmentBrowseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new TabTypes(), false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.browse_fragment, container, false);
        ViewUtils.setupToolbar((AppCompatActivity) requireActivity(), binding.toolbarLayout.toolbar, null);
        ViewUtils.setupLogo(getActivity(), binding.toolbarLayout.logo);
        BrowsePagerAdapter adapter = new BrowsePagerAdapter(getChildFragmentManager(), getLifecycle());
        // The tabs in the order of their titles (CallbackAdapter.onConfigureTab): every title by
        // genre and the networks in browse-only mode, else movies, series, animes and networks as
        // the settings enable them.
        if (settingsManager.getSettings().getBrowseOnlyMode() == 1) {
            adapter.addFragment(new GenresFragment());
        } else {
            adapter.addFragment(ofType(new GenresFragment(), "movie"));
            adapter.addFragment(ofType(new GenresFragment2(), "serie"));
            if (settingsManager.getSettings().getAnimeEnabled() == 1) {
                adapter.addFragment(ofType(new GenresFragment(), "anime"));
            }
        }
        if (settingsManager.getSettings().getBrowseOnlyMode() == 1 || settingsManager.getSettings().getNetworksEnabled() == 1) {
            adapter.addFragment(new StreamingFragment2());
        }
        binding.viewPager.setAdapter(adapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new CallbackAdapter(this, 0)).attach();
        return binding.getRoot();
    }

    private static Fragment ofType(Fragment genres, String type) {
        Bundle arguments = new Bundle();
        arguments.putString(TYPE, type);
        genres.setArguments(arguments);
        return genres;
    }

    /** Hands each genre tab's type to its view model once the view model is made, before the lists load. */
    static final class TabTypes extends FragmentManager.FragmentLifecycleCallbacks {
        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
            String type = f.getArguments() == null ? null : f.getArguments().getString(TYPE);
            if (f instanceof GenresFragment) {
                ((GenresFragment) f).viewModel.type = type;
            } else if (f instanceof GenresFragment2) {
                ((GenresFragment2) f).viewModel.type = type;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.viewPager.setAdapter(null);
        binding = null;
    }
}
