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
import com.my.target.h7_2;
import com.paypal.android.platform.authsdk.otplogin.ui.phone.OtpPhoneFragment;
import app.episodes.EpisodeDetailsLoader;
import app.genres.GenresFragment2;

public final class ClickDispatcher implements View.OnClickListener {

    public final Object target;
    public final int kind;


    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {

            // kind selects which click action of the owning object runs
            switch (kind) {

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
                    episodeDetailsActivity.countDownTimer = episodeDetailsLoader.start();

                    break;

                case 7:

                    UserProfiles userProfiles = (UserProfiles) target;
                    if (Boolean.FALSE.equals(userProfiles.viewModel.editMode.c)) {
                        userProfiles.viewModel.editMode.e(Boolean.TRUE);

                        userProfiles.viewModel.toolbarTitle.e(userProfiles.getString(R.string.manage_profiles));
                    } else {
                        userProfiles.viewModel.editMode.e(Boolean.FALSE);

                        userProfiles.viewModel.toolbarTitle.e(userProfiles.getString(R.string.editmod_profiles));
                    }
                    UserProfilesBinding userProfilesBinding = userProfiles.profilesBinding;
                    boolean z = Boolean.FALSE.equals(userProfiles.viewModel.editMode.c);


                    userProfilesBinding.viewModel.editMode.e(z);
                    break;
                case 8:
                    com.my.target.d_2.a((com.my.target.d_2) target, view);
                    break;
                case 9:
                    h7_2.b((h7_2) target, view);
                    break;
                case 10:
                    com.my.target.s0_2.a((com.my.target.s0_2) target, view);
                    break;

                default:
                    final OtpPhoneFragment otpPhoneFragment = (OtpPhoneFragment) target;

                    OtpPhoneFragment.k(otpPhoneFragment, view);
                    break;
            }
    }
}
