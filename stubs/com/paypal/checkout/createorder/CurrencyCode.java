/** Stand-in for PayPal Checkout's CurrencyCode (com.paypal.checkout:android-sdk, not served). */
package com.paypal.checkout.createorder;

public enum CurrencyCode {
    USD
}
