/*
 * Follows the same dispatch shape as HomeDataObserver, but for other sections. Case 0 fills the
 * trending adapter from a HomeResponse. Case 1 installs the reversed continue-watching list. Any
 * other id saves the emitted user and restarts at the splash screen.
 */
package app.home;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.telsavo.R;
import com.telsavo.ui.splash.SplashActivity;

import app.ads.TypedMediaAdapter;
import app.cast.ui.EmbedPlayerHost;
import app.model.HomeResponse;
import media.MediaItem2;
import da.ProductResponse;

import java.util.Collections;
import java.util.List;

public final class HomeDataObserverB implements Observer {
    public final app.home.DetailsFragment fragment;
    public final int caseId;

    public HomeDataObserverB(DetailsFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        DetailsFragment fragment = this.fragment;
        switch (caseId) {
            // These case labels have no braces, so their locals share one switch scope and their
            // names must stay distinct across cases.
            case 0:
                HomeResponse response = (HomeResponse) value;

                TypedMediaAdapter typedMediaAdapter = fragment.typedMediaAdapter;
                List<MediaItem2> items = response.getTrending();
                FragmentActivity activity = fragment.requireActivity();
                typedMediaAdapter.items = items;
                typedMediaAdapter.context = activity;
                typedMediaAdapter.notifyDataSetChanged();

                // An empty trending list hides both the title and the RecyclerView, and a
                // non-empty one shows them.
                if (fragment.typedMediaAdapter.getItemCount() == 0) {
                    fragment.binding.trendingTitle.setVisibility(View.GONE);
                    fragment.binding.trendingRecyclerView.setVisibility(View.GONE);
                } else {
                    fragment.binding.trendingTitle.setVisibility(View.VISIBLE);
                    fragment.binding.trendingRecyclerView.setVisibility(View.VISIBLE);
                }

                break;
            case 1:
                List list = (List) value;

                // Reverses the emitted list in place, so the most recently added entry is shown
                // first.
                Collections.reverse(list);

                EmbedPlayerHost playerHost = fragment.continueWatchingAdapter;
                playerHost.items = list;
                playerHost.notifyDataSetChanged();

                fragment.binding.continueWatchingRecyclerView.setAdapter(fragment.continueWatchingAdapter);

                if (fragment.continueWatchingAdapter.getItemCount() == 0) {
                    fragment.binding.continueWatchingLayout.setVisibility(View.GONE);
                    fragment.binding.continueWatchingHeader.setVisibility(View.GONE);
                    fragment.binding.continueWatchingTitle.setText(fragment.getString(R.string.continue_watching));
                } else {
                    // Both branches set the plain title without a user name, so this case never
                    // looks up the current user.
                    fragment.binding.continueWatchingTitle.setText(fragment.getString(R.string.continue_watching));
                    fragment.binding.continueWatchingLayout.setVisibility(View.VISIBLE);
                    fragment.binding.continueWatchingHeader.setVisibility(View.VISIBLE);
                }

                break;
            default:
                // Reached when FragmentObserver2 observes the cancel result with caseId 2. The
                // product is stored as the current user before leaving for SplashActivity.
                ProductResponse product = (ProductResponse) value;
                fragment.authManager.saveUser(product);

                Toast.makeText(fragment.requireActivity(), "You Subscription has ended !", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(fragment.requireActivity(), SplashActivity.class);
                fragment.startActivity(intent);
                fragment.requireActivity().finish();

        }
    }

}
