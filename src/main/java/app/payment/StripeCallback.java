/*
 * Handles Stripe's payment method result for PaymentStripe. On success it subscribes through the
 * view model using the new method id and the plan id, name, price and duration held by the
 * activity. On failure it shows a short error toast.
 */
package app.payment;

import android.annotation.SuppressLint;
import android.widget.Toast;

import app.genres.ForwardingObserver;

import com.telsavo.ui.payment.PaymentStripe;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.core.model.StripeModel;
import com.stripe.android.model.PaymentMethod;

public final class StripeCallback implements ApiResultCallback {
    public final PaymentStripe stripe;

    public StripeCallback(PaymentStripe paymentStripe) {
        stripe = paymentStripe;
    }

    @Override // com.stripe.android.ApiResultCallback
    @SuppressLint({"SimpleDateFormat"})
    public final void onSuccess(StripeModel model) {
        PaymentMethod paymentMethod = (PaymentMethod) model;
        PaymentStripe payment = stripe;
        // Unlike PaymentMethodCallback, no success toast is shown here. The subscription result is
        // observed with the activity as lifecycle owner and handled by ForwardingObserver.
        payment.viewModel.subscribeWithStripe(((String) paymentMethod.id), payment.planId, payment.planName, payment.planPrice, payment.planDuration).observe(payment, new ForwardingObserver(payment, 7));
    }

    @Override // com.stripe.android.ApiResultCallback
    public final void onError(Exception exc) {
        Toast.makeText(stripe, "Error : " + exc.getMessage(), 0).show();
    }

}
