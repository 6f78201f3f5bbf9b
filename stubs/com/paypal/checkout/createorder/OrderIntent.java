/** Stand-in for PayPal Checkout's OrderIntent (com.paypal.checkout:android-sdk, not served). */
package com.paypal.checkout.createorder;

public enum OrderIntent {
    CAPTURE
}
