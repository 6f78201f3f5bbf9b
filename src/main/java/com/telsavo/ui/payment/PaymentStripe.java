/*
 * Pays the plan from the "payment" intent extra with a card. The pay button asks Stripe, using the
 * publishable key from the settings, to turn the card widget's input into a payment method, and
 * StripeCallback receives the answer. onProfileUpdate then takes the subscription state: on
 * success it stores the returned account and shows the shared success dialog, otherwise the
 * payment error dialog. The plan's id, name, price and duration are copied into fields when the
 * screen opens.
 */
package com.telsavo.ui.payment;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.view.CardInputWidget;
import com.telsavo.R;

import javax.inject.Inject;

import app.ads3.DialogHelper;
import app.listeners.ScreenClickListener;
import app.payment.StripeCallback;
import app.settings.AuthState;
import app.subscription.SubscriptionPlan;
import config.AdConfigHolder;
import da.ProductResponse;
import dagger.android.AndroidInjection;
import moviedetails.listeners.ClickHandler;
import ua.ProfileUpdateState;

/** Pays a plan (extra "payment") with a card through Stripe. */
public class PaymentStripe extends AppCompatActivity {
    @Inject
    public AdConfigHolder adConfigHolder;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AuthState authState;

    public PaymentViewModel viewModel;
    public SubscriptionPlan plan;
    /**
     * The plan's id as text, derived by String.valueOf in onCreate, e.g. 12 becomes "12".
     */
    public String planId;
    public String planName;
    public String planPrice;
    public String planDuration;
    public CardInputWidget cardInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_stripe);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PaymentViewModel.class);
        plan = getIntent().getParcelableExtra("payment");
        // Copying the plan's values here requires the extra to be present; a missing plan throws
        // at this line.
        planId = String.valueOf(plan.getId());
        planName = plan.getName();
        planPrice = plan.getPrice();
        planDuration = plan.getPackDuration();
        Payment.showPlan(this, plan);
        cardInput = findViewById(R.id.card_input);
        findViewById(R.id.pay_button).setOnClickListener(new ClickHandler(this, 2));
    }

    /** The pay button: Stripe makes a payment method of the card. */
    public static void handleClick(PaymentStripe stripe) {
        // Stripe's card widget returns null while the card input is incomplete or invalid, so a
        // null here means nothing is sent.
        PaymentMethodCreateParams params = stripe.cardInput.getPaymentMethodCreateParams();
        if (params == null) {
            Toast.makeText(stripe, R.string.card_incomplete, Toast.LENGTH_SHORT).show();
            return;
        }
        // Creating the payment method is asynchronous; the result reaches StripeCallback, which
        // holds this activity.
        new Stripe(stripe, stripe.adConfigHolder.getSettings().getStripePublishableKey())
                .createPaymentMethod(params, new StripeCallback(stripe));
    }

    /** Answer to the Stripe subscription: the paid account is stored. */
    public static void onProfileUpdate(PaymentStripe stripe, ProfileUpdateState state) {
        // Any status other than SUCCESS leads to the error dialog.
        if (state.status == ProfileUpdateState.Status.SUCCESS) {
            // On success, data is expected to be a ProductResponse, or this cast throws.
            stripe.authState.saveUser((ProductResponse) state.data);
            Payment.showSuccessDialog(stripe, new ScreenClickListener(stripe, 3));
        } else {
            DialogHelper.showPaymentErrorDialog(stripe);
        }
    }
}
