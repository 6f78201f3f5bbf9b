/*
 * Runs after PayPal captures an order for the Payment activity. It logs the capture result, then
 * records the subscription through the activity's view model and observes the outcome with the
 * activity as lifecycle owner.
 */
package app.payment;

import app.ui.listeners.UiStateObserver;

import com.telsavo.ui.payment.Payment;
import com.paypal.checkout.order.CaptureOrderResult;
import com.paypal.checkout.order.OnCaptureComplete;

import timber.log.Timber;

public final class PaymentCaptureListener implements OnCaptureComplete {
    public final Payment payment;

    public PaymentCaptureListener(Payment payment) {
        this.payment = payment;
    }

    @Override // com.paypal.checkout.order.OnCaptureComplete
    public final void onCaptureComplete(CaptureOrderResult captureOrderResult) {
        int i = Payment.REQUEST_CODE;
        Payment payment2 = payment;
        payment2.getClass();
        CaptureOrderResult result = captureOrderResult;
        Object[] objArr = new Object[1];
        objArr[0] = result;
        Timber.d("CaptureOrderResult: %s", objArr);
        // The plan id becomes text (id 12 gives "12", a null id gives "null") and is sent with the
        // fixed "1", the plan name and the pack duration. UiStateObserver handles the result.
        payment2.viewModel.updateSubscription(String.valueOf(payment2.plan.getId()), "1", payment2.plan.getName(), payment2.plan.getPackDuration()).observe(payment2, new UiStateObserver(payment2, 6));
    }

}
