/*
 * Applies home-screen results to the fragment by mode. Mode 0 fills the chosen items row and hides
 * its header and list when empty. Mode 1 fills the networks category row. Other modes handle a
 * product response that marks a subscription as ended: the response is saved as the user, a
 * message is shown, and the app restarts at the splash screen, finishing the current activity.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ads.ChosenItemsAdapter;
import app.ads3.ViewUtils;
import app.model.HomeResponse;
import media.MediaItem2;
import genres.Genre;
import category.CategoryAdapter;
import da.ProductResponse;

import com.telsavo.ui.splash.SplashActivity;

import java.util.List;

public final class HomeSectionObserver implements Observer<Object> {
    public final int mode;
    public final DetailsFragment fragment;

    public HomeSectionObserver(DetailsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                HomeResponse homeResponse = (HomeResponse) obj;
                ChosenItemsAdapter chosenItemsAdapter = fragment.chosenAdapter;
                List<MediaItem2> list =
                        (List<MediaItem2>) ((List<MediaItem2>) (homeResponse.getChoosed()));
                FragmentActivity activity = fragment.requireActivity();
                chosenItemsAdapter.items = (list);
                chosenItemsAdapter.context = (activity);
                chosenItemsAdapter.notifyDataSetChanged();
                // An empty chosen list hides both header and list. Visibility is set in both
                // branches so a later refill shows them again.
                if (fragment.chosenAdapter.getItemCount() == 0) {
                    fragment.binding.chosenHeader.setVisibility(View.GONE);
                    fragment.binding.chosenList.setVisibility(View.GONE);
                } else {
                    fragment.binding.chosenHeader.setVisibility(View.VISIBLE);
                    fragment.binding.chosenList.setVisibility(View.VISIBLE);
                }
                return;
            case 1:
                HomeResponse homeResponse2 = (HomeResponse) obj;
                CategoryAdapter categoryAdapter = fragment.categoryAdapter;
                List<Genre> list3 =
                        (List<Genre>) ((List<Genre>) (homeResponse2.getNetworks()));
                FragmentActivity activity2 = fragment.requireActivity();
                categoryAdapter.items = (list3);
                categoryAdapter.context = (activity2);
                // This observer leaves the category row's visibility unchanged, even when the
                // networks list is empty.
                categoryAdapter.notifyDataSetChanged();
                return;
            default:
                ProductResponse productResponse = (ProductResponse) obj;
                // A null response does nothing. Only a non-null one is saved and ends the session.
                if (productResponse != null) {
                    fragment.authManager.saveUser(productResponse);
                    ViewUtils.showMessage(fragment.requireActivity(), "You Subscription has ended !");
                    fragment.startActivity(new Intent(fragment.requireActivity(), SplashActivity.class));
                    // Finishing drops the current activity from the back stack, so back does not
                    // return to it from the splash screen.
                    fragment.requireActivity().finish();
                }
                return;
        }
    }
}
