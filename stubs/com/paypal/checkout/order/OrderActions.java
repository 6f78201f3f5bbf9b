/** Stand-in for PayPal Checkout's OrderActions (com.paypal.checkout:android-sdk, not served). */
package com.paypal.checkout.order;

public class OrderActions {

    /** The capture asked for; it completes only when a test calls it. */
    public OnCaptureComplete pendingCapture;

    public void capture(OnCaptureComplete onCaptureComplete) {
        pendingCapture = onCaptureComplete;
    }
}
