/*
 * One click listener class shared by several screens: the type chosen at construction picks the
 * action, and target is cast to the class that action expects. A target of the wrong class for its
 * type fails with a ClassCastException at click time.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ads.DownloadController;
import app.home.SubscriptionStatusSubscriber;

import com.telsavo.ui.payment.PaymentDetails;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.telsavo.ui.splash.SplashActivity;

// Shared click listener; the type selects which action runs on the target.
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Nothing checks at construction that type and target match; the caller must pair them.
     */
    public final int type;
    public final Object target;

    public MultiActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any type not listed does nothing.
        switch (this.type) {
            case 0:
                ((CloseDialogListener) this.target).showClipboardDialog("checksum_clipboard_dialog");
                return;
            case 1:
                SubscriptionStatusSubscriber subscriptionStatusSubscriber = (SubscriptionStatusSubscriber) this.target;
                Fragment fragment = subscriptionStatusSubscriber.fragment;
                // Restarts from the splash screen and finishes the hosting activity, which removes
                // it from the back stack.
                fragment.startActivity(new Intent(fragment.requireActivity(), SplashActivity.class));
                subscriptionStatusSubscriber.fragment.requireActivity().finish();
                return;
            case 2:
                ((DownloadController.DownloadHandler) this.target).binding.primaryButton.performClick();
                return;
            case 3:
                PaymentDetails paymentDetails = (PaymentDetails) this.target;
                paymentDetails.startActivity(new Intent(paymentDetails, SplashActivity.class));
                paymentDetails.finish();
                return;
            case 4:
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) this.target;
                episodeDetailsActivity.onBackPressed();
                return;
            case 5:
                ((SplashActivity) this.target).finishAffinity();
                return;
        }
    }
}
