/*
 * Hosts the favourites screen: a toolbar with logo, a ViewPager2 of favourite lists, and a tab
 * strip kept in step with the pager. Movies and series pages are always added. Anime and an extra
 * movies page are added only when the injected settings enable them, so the pager holds two to
 * four pages. Injection must fill appPreferences before onCreateView runs. The binding is valid
 * only from onCreateView until onDestroyView sets it to null.
 */
package app.favourites;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.ads3.ViewUtils;
import app.databinding.FragmentBrowseBinding;
import app.genres.BrowsePagerAdapter;
import config.AdConfigHolder;

import com.telsavo.R;
import com.telsavo.di.Injectable;
import com.telsavo.ui.base.BaseActivity;
import com.google.android.material.tabs.TabLayoutMediator;

import javax.inject.Inject;

public class BrowseFragment extends Fragment implements Injectable {

    public static final int DEFAULT_INDEX = 0;
    public FragmentBrowseBinding binding;
    @Inject
    public AdConfigHolder appPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.browse_fragment, container, false, null);
        ViewUtils.setupToolbar((AppCompatActivity) requireActivity(), binding.toolbarLayout.toolbar, null);
        ViewUtils.setupLogo(getActivity(), binding.toolbarLayout.logo);
        ViewPager2 pager = binding.viewPager;
        BrowsePagerAdapter adapter = new BrowsePagerAdapter(getChildFragmentManager(), getLifecycle());
        adapter.addFragment(new FavouriteMoviesFragment());
        adapter.addFragment(new FavouriteSeriesFragment());
        // Each flag must equal exactly 1, and any other value leaves that page out. For example,
        // anime enabled and the extra tab disabled gives three pages in the order movies, series,
        // anime.
        if (appPreferences.getSettings().getAnimeEnabled() == 1) {
            adapter.addFragment(new FavouriteAnimeFragment());
        }
        if (appPreferences.getSettings().getExtraTabEnabled() == 1) {
            adapter.addFragment(new FavouriteMoviesFragment2());
        }
        pager.setAdapter(adapter);
        // With a limit of 4 and at most four pages, every page stays created while the user swipes
        // between tabs.
        pager.setOffscreenPageLimit(4);
        adapter.notifyDataSetChanged();
        // attach binds tabs to pages one to one, so the tab count follows the pages added above.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new com.applovin.exoplayer2.a.l_2(this, 10)).attach();
        binding.tabLayout.addOnTabSelectedListener(new NoOpTabSelectedListener());
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.viewPager.setSaveFromParentEnabled(true);
        // Detaching the adapter before nulling the binding lets the old view and its adapter be
        // released. Any use of binding after this point fails.
        binding.viewPager.setAdapter(null);
        binding = null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Clears every item from the options menu before it is shown, so this screen contributes
        // none.
        menu.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only an item with this fixed id is handled. It starts BaseActivity with a fixed flag set
        // and returns true to consume the event, and every other id goes to the default handling.
        if (item.getItemId() == 16908332) {
            Intent intent = new Intent(getActivity(), BaseActivity.class);
            intent.addFlags(335544320);
            startActivity(intent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
