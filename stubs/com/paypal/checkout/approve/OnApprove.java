/** Stand-in for PayPal Checkout's OnApprove (com.paypal.checkout:android-sdk, not served). */
package com.paypal.checkout.approve;

public interface OnApprove {

    void onApprove(Approval approval);
}
