/*
 * One click listener that serves several screens, with the type number given at construction
 * choosing the action. Depending on the type, it goes back from movie details, moves from payment
 * or registration screens to another activity, hands the click to PaymentStripe, or closes the
 * app's task from the splash screen.
 */
package moviedetails.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.payment.Payment;
import com.telsavo.ui.payment.PaymentStripe;
import com.telsavo.ui.register.RegistrationSucess;
import com.telsavo.ui.splash.SplashActivity;

public final class ClickHandler implements View.OnClickListener
{
    public final int type;
    /**
     * The screen that owns the clicked view; its runtime class must match what the type's branch
     * casts to, or onClick throws ClassCastException.
     */
    public final Object target;
    
    public ClickHandler(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0: {
                final MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity)this.target;
                final int requestCode = MovieDetailsActivity.REQUEST_CODE;
                movieDetailsActivity.onBackPressed();
                // Called right after onBackPressed so the split animation replaces the default
                // transition of the screen that is closing.
                movieDetailsActivity.overridePendingTransition(R.anim.animate_split_enter, R.anim.animate_split_exit);
                break;
            }
            case 1: {
                final Payment payment = (Payment)this.target;
                final int requestCode = Payment.REQUEST_CODE;
                payment.startActivity(new Intent((Context)payment, (Class)SplashActivity.class));
                // Finishing after starting SplashActivity removes the payment screen from the back
                // stack, so pressing Back does not return to it.
                payment.finish();
                break;
            }
            case 2: {
                PaymentStripe.handleClick((PaymentStripe)this.target);
                break;
            }
            case 3: {
                final RegistrationSucess registrationSucess = (RegistrationSucess)this.target;
                final int requestCode = RegistrationSucess.REQUEST_CODE;
                registrationSucess.startActivity(new Intent((Context)registrationSucess, (Class)BaseActivity.class));
                // Same pattern as the payment case: the registration screen is finished once
                // BaseActivity has been started.
                registrationSucess.finish();
                break;
            }
            case 4: {
                ((SplashActivity)this.target).finishAffinity();
                break;
            }
        }
    }
}
