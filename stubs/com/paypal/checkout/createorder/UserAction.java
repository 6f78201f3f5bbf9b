/** Stand-in for PayPal Checkout's UserAction (com.paypal.checkout:android-sdk, not served). */
package com.paypal.checkout.createorder;

public enum UserAction {
    PAY_NOW
}
