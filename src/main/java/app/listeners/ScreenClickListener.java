/*
 * Another click listener switched on type: the type picks the action and the class that target is
 * cast to, so a mismatched pair fails when clicked. Its actions show a clipboard dialog, forward
 * clicks to other buttons, reset the search screen, or leave a screen by starting another activity
 * or going back.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.payment.PaymentStripe;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.splash.SplashActivity;
import com.telsavo.ui.users.UserProfiles;

import app.ads.DownloadController;
import app.search.SearchFragment;

// Shared click listener; the type selects which action runs on the target.
public final class ScreenClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ScreenClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any type not listed does nothing.
        switch (this.type) {
            case 0:
                ((CloseDialogListener) this.target).showClipboardDialog("referer_clipboard_dialog");
                return;
            case 1:
                ((DownloadController.DownloadHandler) this.target).binding.secondaryButton.performClick();
                return;
            case 2:
                ((MovieDetailsActivity) this.target).binding.mainButton.performClick();
                return;
            case 3:
                PaymentStripe paymentStripe = (PaymentStripe) this.target;
                // Returns to the splash screen and finishes the payment screen, removing it from
                // the back stack.
                paymentStripe.startActivity(new Intent(paymentStripe, SplashActivity.class));
                paymentStripe.finish();
                return;
            case 4:
                // Resets the search screen to its initial state and reloads the suggestions.
                SearchFragment searchFragment = (SearchFragment) this.target;
                // Visibility codes are the platform's: 0 is VISIBLE and 8 is GONE. The suggestions
                // are fetched before they are observed.
                if (searchFragment.binding.clearButton.getVisibility() == 0) {
                    searchFragment.binding.clearButton.setVisibility(8);
                }
                searchFragment.binding.noResultsView.setVisibility(8);
                searchFragment.binding.searchInput.setText("");
                searchFragment.binding.suggestionsView.setVisibility(0);
                searchFragment.binding.resultsList.setVisibility(8);
                searchFragment.binding.loader.setVisibility(0);
                searchFragment.binding.filtersView.setVisibility(8);
                searchFragment.binding.emptyView.setVisibility(8);
                searchFragment.searchViewModel.fetchSuggestions();
                // The observer is tied to the fragment's view lifecycle, so it stops receiving
                // updates when the view is destroyed.
                searchFragment.searchViewModel.suggestions.observe(searchFragment.getViewLifecycleOwner(), new androidx.lifecycle.o_2(searchFragment, 7));
                return;
            case 5:
                ((SerieDetailsActivity) this.target).onBackPressed();
                ((SerieDetailsActivity) this.target).overridePendingTransition(R.anim.animate_split_enter, R.anim.animate_split_exit);
                return;
            case 6:
                UserProfiles userProfiles = (UserProfiles) this.target;
                userProfiles.startActivity(new Intent(userProfiles, BaseActivity.class));
                userProfiles.finish();
                return;
        }
    }
}
