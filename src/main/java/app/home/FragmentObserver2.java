/*
 * Observes LiveData for the details fragment, and caseId picks how each emitted value is handled.
 * Case 0 compares a purchase with the fragment's expected item id and writes a valid or invalid
 * marker into preferences. Case 1 fills the recent-items adapter and shows or hides that section.
 * Any other id reads an action result and cancels the subscription when it reports expiry.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.List;

import app.ads.RecentAdapter;
import media.MediaItem2;
import app.model.HomeResponse;
import status.ActionResult;
import app.sources.PurchaseRecord;
import config.AdConfigHolder;

public final class FragmentObserver2 implements Observer {
	public final int caseId;
	public final DetailsFragment fragment;

	public FragmentObserver2(DetailsFragment fragment, int caseId) {
		this.caseId = caseId;
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object value) {
		int caseId = this.caseId;
		DetailsFragment fragment = this.fragment;
		switch (caseId) {
			case 0: {
				PurchaseRecord purchase = (PurchaseRecord) value;

				if (purchase != null) {
					// purchaseItemId is a String parsed on every call, so a non-numeric value
					// throws NumberFormatException. A null purchase skips every write.
					if (purchase.getItem().getId() == Integer.parseInt(fragment.purchaseItemId)) {
						fragment.preferencesEditor.putString(fragment.purchaseKey, fragment.purchaseValidValue).apply();
						// Each putString is committed with its own apply(), which writes
						// asynchronously. The buyer is stored only when the ids match.
						fragment.preferencesEditor.putString("brx", purchase.getBuyer()).apply();
					} else {
						fragment.preferencesEditor.putString(fragment.purchaseKey, fragment.purchaseInvalidValue).apply();
						// On a mismatch, the ad settings held in memory switch to the UnityAds
						// network and its placement ids.
						AdConfigHolder adConfigHolder = fragment.adConfigHolder;
						adConfigHolder.getSettings().setUnityGameId("YOUR_UNITY_GAME_ID");
						adConfigHolder.getSettings().setDefaultNetwork("UnityAds");
						adConfigHolder.getSettings().setUnityBannerPlacementId("YOUR_BANNER_PLACEMENT_ID");
						adConfigHolder.getSettings().setUnityInterstitialPlacementId("YOUR_INTERSTITIAL_PLACEMENT_ID");
						adConfigHolder.getSettings().setUnityRewardPlacementId("YOUR_REWARDED_PLACEMENT_ID");
					}
				}

			}
			break;
			case 1: {
				HomeResponse response = (HomeResponse) value;

				RecentAdapter recentAdapter = fragment.recentAdapter;
				List<MediaItem2> items = response.getRecent();
				FragmentActivity activity = fragment.requireActivity();
				recentAdapter.items = items;
				recentAdapter.context = activity;
				recentAdapter.notifyDataSetChanged();

				// Visibility is decided from the adapter's count after the new list is installed,
				// so an empty recent list hides both title and list.
				if (fragment.recentAdapter.getItemCount() == 0) {
					fragment.binding.recentTitle.setVisibility(View.GONE);
					fragment.binding.recentRecyclerView.setVisibility(View.GONE);
				} else {
					fragment.binding.recentTitle.setVisibility(View.VISIBLE);
					fragment.binding.recentRecyclerView.setVisibility(View.VISIBLE);
				}

			}
			break;
			default: {
				ActionResult result = (ActionResult) value;

				// Only the exact message "expired" triggers cancellation. The cancel result is
				// then observed by HomeDataObserverB with caseId 2, which falls into its default
				// branch to save the user and restart at the splash screen.
				if (result.getMessage().equals("expired")) {
					fragment.subscriptionViewModel.cancelSubscription();
					fragment.subscriptionViewModel.cancelResult.observe(fragment.getViewLifecycleOwner(), new HomeDataObserverB(fragment, 2));
				}

			}
		}
	}

}
