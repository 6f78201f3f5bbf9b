/*
 * Handles PayPal checkout approval by capturing the approved order and handing the capture result
 * to a listener bound to the hosting activity. The kind given at construction picks the activity
 * type: 0 means a Payment activity with PaymentCaptureListener, and any other value means
 * PaymentPaypal with PaypalCaptureListener.
 */
package app.payment;

import androidx.appcompat.app.AppCompatActivity;

import com.telsavo.ui.payment.Payment;
import com.telsavo.ui.payment.PaymentPaypal;
import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.approve.OnApprove;

public final class ApprovalHandler implements OnApprove {
    public final AppCompatActivity activity;
    public final int kind;

    public ApprovalHandler(AppCompatActivity appCompatActivity, int i) {
        kind = i;
        activity = appCompatActivity;
    }

    @Override // com.paypal.checkout.approve.OnApprove
    public final void onApprove(Approval approval) {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if kind is 0 but the activity is not a
                // Payment, so callers must pair kind with the matching activity.
                Payment payment = (Payment) activity;
                int i = Payment.REQUEST_CODE;
                // getClass() has no effect here beyond throwing NullPointerException when the
                // activity is null.
                payment.getClass();
                approval.getOrderActions().capture(new PaymentCaptureListener(payment));
                return;
            default:
                PaymentPaypal paypal = (PaymentPaypal) activity;
                int i2 = PaymentPaypal.REQUEST_CODE;
                paypal.getClass();
                approval.getOrderActions().capture(new PaypalCaptureListener(paypal));
            return;
        }
    }

}
