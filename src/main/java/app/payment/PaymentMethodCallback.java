/*
 * Receives Stripe's result for creating a payment method for the Payment activity. On success the
 * method id goes to the activity and also appears in a short toast. On failure the exception
 * message is shown instead.
 */
package app.payment;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.telsavo.ui.payment.Payment;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.core.model.StripeModel;
import com.stripe.android.model.PaymentMethod;

public final class PaymentMethodCallback implements ApiResultCallback {
    public final Payment payment;

    public PaymentMethodCallback(Payment payment) {
        this.payment = payment;
    }

    @Override // com.stripe.android.ApiResultCallback
    @SuppressLint({"SimpleDateFormat"})
    public void onSuccess(StripeModel model) {
        // The cast assumes Stripe returns a PaymentMethod; any other model throws
        // ClassCastException.
        PaymentMethod paymentMethod = (PaymentMethod) model;
        payment.submitPaymentMethod((String) paymentMethod.id);
        Toast.makeText(payment, "Success : " + ((String) paymentMethod.id), 0).show();
    }

    @Override // com.stripe.android.ApiResultCallback
    public void onError(Exception exc) {
        // A null exception message shows as "Error : null".
        Toast.makeText(payment, "Error : " + exc.getMessage(), 0).show();
    }

}
