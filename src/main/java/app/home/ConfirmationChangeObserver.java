/*
 * Handles the outcome of a profile update request for a dialog owned by a
 * SubscriptionStatusSubscriber. On success it changes which buttons are visible and shows a toast
 * with a confirmation message followed by the signed-in user's email. On any other status it shows
 * a toast with an error status. Every value reaches the fragment through the subscriber, and
 * requireActivity throws if that fragment is no longer attached when a value arrives.
 */
package app.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;

import app.ads3.ViewUtils;
import ua.ProfileUpdateState;

import com.telsavo.R;

public final class ConfirmationChangeObserver implements androidx.lifecycle.Observer {
    public final SubscriptionStatusSubscriber host;
    public final Button confirmButton;
    public final Button cancelButton;
    public final ImageButton closeButton;

    public ConfirmationChangeObserver(SubscriptionStatusSubscriber subscriber, 
                                     Button confirmBtn, 
                                     Button cancelBtn, 
                                     ImageButton closeBtn) {
        this.host = subscriber;
        this.confirmButton = confirmBtn;
        this.cancelButton = cancelBtn;
        this.closeButton = closeBtn;
    }

    @Override
    public final void onChanged(Object value) {
        // The observed value must be a ProfileUpdateState, or the cast throws ClassCastException.
        ProfileUpdateState state = (ProfileUpdateState) value;
        SubscriptionStatusSubscriber subscriber = this.host;
        
        final ProfileUpdateState.Status currentState = state.status;
        final DetailsFragment fragment = subscriber.fragment;
        
        // Only SUCCESS takes this branch; every other status, not just ERROR, goes to the else
        // branch.
        if (currentState == ProfileUpdateState.Status.SUCCESS) {
            confirmButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
            
            FragmentActivity activity = fragment.requireActivity();
            // The email is appended directly after the localized text, with no separator added
            // here.
            String emailSuffix = fragment.authManager.getCurrentUser().getEmail();
            ViewUtils.showToast(activity, 
                       activity.getString(R.string.rest_confirmation_mail) + emailSuffix);
        } else {
            // The toast always shows the ERROR constant's string form, whatever non-success status
            // arrived.
            ViewUtils.showToast(fragment.requireActivity(), 
                       ProfileUpdateState.Status.ERROR.toString());
        }
    }
}
