/** Stand-in for PayPal Checkout's CaptureOrderResult (com.paypal.checkout:android-sdk, not served). */
package com.paypal.checkout.order;

public class CaptureOrderResult {
}
