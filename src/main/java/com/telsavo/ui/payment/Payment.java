package com.telsavo.ui.payment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.paypal.checkout.paymentbutton.PayPalButton;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.view.CardInputWidget;
import com.telsavo.R;

import javax.inject.Inject;

import app.ads3.DialogHelper;
import app.payment.ApprovalHandler;
import app.payment.OrderCreator;
import app.payment.PaymentMethodCallback;
import app.settings.AuthState;
import app.subscription.SubscriptionPlan;
import app.ui.listeners.ActivityUpdateObserver;
import config.AdConfigHolder;
import da.ProductResponse;
import dagger.android.AndroidInjection;
import moviedetails.listeners.ClickHandler;
import ua.ProfileUpdateState;

/** Pays a plan (extra "payment") with PayPal or a Stripe card, whichever the user picks. */
public class Payment extends AppCompatActivity {
    public static final int REQUEST_CODE = 1;

    @Inject
    public AdConfigHolder settingsManager;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AuthState authState;

    public PaymentViewModel viewModel;
    public SubscriptionPlan plan;
    public CardInputWidget cardInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PaymentViewModel.class);
        plan = getIntent().getParcelableExtra("payment");
        showPlan(this, plan);
        cardInput = findViewById(R.id.card_input);
        PayPalButton payPalButton = findViewById(R.id.paypal_button);
        payPalButton.setup(new OrderCreator(this, 0), new ApprovalHandler(this, 0));
        findViewById(R.id.pay_button).setOnClickListener(new app.ads.ClickDispatcher(this, 3));
    }

    /** The card pay button: Stripe makes a payment method of the card. */
    public static void handleClick(Payment payment) {
        PaymentMethodCreateParams params = payment.cardInput.getPaymentMethodCreateParams();
        if (params == null) {
            Toast.makeText(payment, R.string.card_incomplete, Toast.LENGTH_SHORT).show();
            return;
        }
        new Stripe(payment, payment.settingsManager.getSettings().getStripePublishableKey())
                .createPaymentMethod(params, new PaymentMethodCallback(payment));
    }

    /** Sends the Stripe payment method of the card for this plan. */
    public void submitPaymentMethod(String paymentMethodId) {
        viewModel.subscribeWithStripe(paymentMethodId, String.valueOf(plan.getId()), plan.getName(), plan.getPrice(), plan.getPackDuration())
                .observe(this, new ActivityUpdateObserver(this, 7));
    }

    /** Answer to the card payment. */
    public static void handleState(Payment payment, ProfileUpdateState state) {
        onProfileUpdate(payment, state);
    }

    /** Answer to the subscription update after a PayPal capture or a card payment: the paid account is stored. */
    public static void onProfileUpdate(Payment payment, ProfileUpdateState state) {
        if (state.status == ProfileUpdateState.Status.SUCCESS) {
            payment.authState.saveUser((ProductResponse) state.data);
            showSuccessDialog(payment, new ClickHandler(payment, 1));
        } else {
            DialogHelper.showPaymentErrorDialog(payment);
        }
    }

    /** Fills the plan's name, price and description in a payment screen. */
    public static void showPlan(Activity activity, SubscriptionPlan plan) {
        ((TextView) activity.findViewById(R.id.plan_name)).setText(plan.getName());
        ((TextView) activity.findViewById(R.id.plan_price)).setText(plan.getPrice() + " " + plan.getCurrency());
        ((TextView) activity.findViewById(R.id.plan_description)).setText(plan.getDescription());
    }

    /** The "payment done" dialog; its button restarts the app so the new premium state loads. */
    public static void showSuccessDialog(Activity activity, View.OnClickListener onStart) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_success_payment);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btn_start_watching).setOnClickListener(onStart);
        dialog.show();
    }
}
