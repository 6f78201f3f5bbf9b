/*
 * Turns a view click into one of eight screen actions. The int kind fixed at construction picks
 * the branch in onClick, and that branch casts target to the type it expects, so a mismatched pair
 * throws ClassCastException on click. Two branches re-fire another button's click. The others call
 * a static handler, switch screens, hide an overlay, start a loader or toggle profile edit mode.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import com.telsavo.R;
import com.telsavo.ui.login.LoginActivity;
import com.telsavo.ui.payment.Payment;
import com.telsavo.ui.payment.PaymentDetails;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.telsavo.ui.splash.SplashActivity;
import com.telsavo.ui.users.UserProfiles;
import com.telsavo.ui.users.UserProfilesBinding;
import app.episodes.EpisodeDetailsLoader;
import app.genres.GenresFragment2;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Object whose action runs; its runtime type must match the cast in kind's branch.
     */
    public final Object target;
    /**
     * Branch selector from 0 to 7; any other value makes a click do nothing.
     */
    public final int kind;


    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {

            // kind selects which click action of the owning object runs
            switch (kind) {

                // Re-dispatches as a click on the handler's action button, so that button's own
                // listener does the work.
                case 0:
                    ((DownloadController.DownloadHandler) target).binding.actionButton.performClick();
                    break;

                case 1:
                    GenresFragment2 fragment = (GenresFragment2) target;
                    fragment.binding.actionButton.performClick();
                    break;

                case 2:
                    LoginActivity.handleClick((LoginActivity) target);
                    break;
                case 3:
                    Payment.handleClick((Payment) target);
                    break;

                // Opens the splash screen, then finishes the payment-details screen so it leaves
                // the back stack.
                case 4:

                    final PaymentDetails paymentDetails = (PaymentDetails) target;
                    paymentDetails.startActivity(new Intent(paymentDetails, SplashActivity.class));
                    paymentDetails.finish();
                    break;
                case 5:
                    ((EasyPlexMainPlayer) target).binding.overlayLayout.setVisibility(8);
                    break;

                case 6:
                    final EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) target;
                    EpisodeDetailsLoader episodeDetailsLoader = new EpisodeDetailsLoader(episodeDetailsActivity);
                    // The activity keeps whatever start() returns in its countDownTimer field.
                    episodeDetailsActivity.countDownTimer = episodeDetailsLoader.start();

                    break;

                // Toggles edit mode: FALSE becomes TRUE with the manage_profiles title, while TRUE
                // or null becomes FALSE with the editmod_profiles title.
                case 7:

                    UserProfiles userProfiles = (UserProfiles) target;
                    if (Boolean.FALSE.equals(userProfiles.viewModel.editMode.getValue())) {
                        userProfiles.viewModel.editMode.setValue(Boolean.TRUE);

                        userProfiles.viewModel.toolbarTitle.setValue(userProfiles.getString(R.string.manage_profiles));
                    } else {
                        userProfiles.viewModel.editMode.setValue(Boolean.FALSE);

                        userProfiles.viewModel.toolbarTitle.setValue(userProfiles.getString(R.string.editmod_profiles));
                    }
                    UserProfilesBinding userProfilesBinding = userProfiles.profilesBinding;
                    // z is true only when edit mode was just switched off; starting from FALSE the
                    // value turns TRUE, so z is false, and z is what the binding's view model
                    // receives.
                    boolean z = Boolean.FALSE.equals(userProfiles.viewModel.editMode.getValue());


                    userProfilesBinding.viewModel.editMode.setValue(z);
                    break;
            }
    }
}
