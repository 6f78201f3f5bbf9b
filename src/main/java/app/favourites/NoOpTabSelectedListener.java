package app.favourites;

import com.google.android.material.tabs.TabLayout;

/**
 * A tab listener with three empty callbacks; BrowseFragment registers it, so tab changes trigger
 * nothing here.
 */
public final class NoOpTabSelectedListener implements TabLayout.OnTabSelectedListener {
	@Override
	public void onTabSelected(TabLayout.Tab tab) {
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}
}
