/*
 * Mirrors PaymentCaptureListener for the PaymentPaypal activity. It logs the PayPal capture
 * result, then asks the activity's view model to update the subscription for the activity's plan.
 */
package app.payment;

import app.listeners.DispatchingObserver;

import com.telsavo.ui.payment.PaymentPaypal;
import com.paypal.checkout.order.CaptureOrderResult;
import com.paypal.checkout.order.OnCaptureComplete;

import timber.log.Timber;

public final class PaypalCaptureListener implements OnCaptureComplete {
    public final PaymentPaypal paypal;

    public PaypalCaptureListener(PaymentPaypal paymentPaypal) {
        paypal = paymentPaypal;
    }

    @Override // com.paypal.checkout.order.OnCaptureComplete
    public final void onCaptureComplete(CaptureOrderResult captureOrderResult) {
        int i = PaymentPaypal.REQUEST_CODE;
        PaymentPaypal paypal2 = paypal;
        paypal2.getClass();
        CaptureOrderResult result = captureOrderResult;
        Object[] objArr = new Object[1];
        objArr[0] = result;
        Timber.d("CaptureOrderResult: %s", objArr);

        // Sends the plan id as text along with the fixed "1", the plan name and the pack duration.
        // The returned value is observed with the activity as lifecycle owner and handled by
        // DispatchingObserver.
        paypal2.viewModel.updateSubscription(String.valueOf(paypal2.plan.getId()), "1", paypal2.plan.getName(), paypal2.plan.getPackDuration()).observe(paypal2, new DispatchingObserver(paypal2, 6));
    }
}
