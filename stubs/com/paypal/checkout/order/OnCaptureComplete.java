/** Stand-in for PayPal Checkout's OnCaptureComplete (com.paypal.checkout:android-sdk, not served). */
package com.paypal.checkout.order;

public interface OnCaptureComplete {

    void onCaptureComplete(CaptureOrderResult result);
}
