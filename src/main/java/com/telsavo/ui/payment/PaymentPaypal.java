/*
 * Shows the plan from the "payment" intent extra and wires the PayPal button to an order creator
 * and approval handler that both hold this activity. onPaymentResult takes the resulting
 * subscription state: on success it stores the returned account and shows the success dialog,
 * otherwise the shared payment error dialog. The plan and injected fields are public so that these
 * helpers can reach them.
 */
package com.telsavo.ui.payment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.paypal.checkout.paymentbutton.PayPalButton;
import com.telsavo.R;

import javax.inject.Inject;

import app.ads3.DialogHelper;
import app.listeners.MultiClickListener;
import app.payment.ApprovalHandler;
import app.payment.OrderCreator;
import app.settings.AuthState;
import app.subscription.SubscriptionPlan;
import config.AdConfigHolder;
import da.ProductResponse;
import dagger.android.AndroidInjection;
import ua.ProfileUpdateState;

/** Pays a plan (extra "payment") with PayPal. */
public class PaymentPaypal extends AppCompatActivity {
    public static final int REQUEST_CODE = 2;

    @Inject
    public AdConfigHolder adConfigHolder;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AuthState authState;

    public PaymentViewModel viewModel;
    public SubscriptionPlan plan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that authState and the factory are set before
        // any callback reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_paypal);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PaymentViewModel.class);
        // The extra is required: showPlan reads the plan's fields straight away.
        plan = getIntent().getParcelableExtra("payment");
        Payment.showPlan(this, plan);
        PayPalButton payPalButton = findViewById(R.id.paypal_button);
        // The button needs both handlers before the user taps it; each is built with this activity
        // so it can report back here.
        payPalButton.setup(new OrderCreator(this, 1), new ApprovalHandler(this, 1));
    }

    /** Answer to the subscription update after the PayPal capture: the paid account is stored. */
    public static void onPaymentResult(PaymentPaypal paypal, ProfileUpdateState state) {
        // Only SUCCESS stores anything; any other status leads to the error dialog.
        if (state.status == ProfileUpdateState.Status.SUCCESS) {
            // On success, data is expected to be a ProductResponse, or this cast throws.
            paypal.authState.saveUser((ProductResponse) state.data);
            // The success dialog cannot be cancelled, so its button is the only way on.
            Payment.showSuccessDialog(paypal, new MultiClickListener(paypal, 4));
        } else {
            DialogHelper.showPaymentErrorDialog(paypal);
        }
    }
}
