/** Stand-in for PayPal Checkout's Approval (com.paypal.checkout:android-sdk, not served); only a test makes one. */
package com.paypal.checkout.approve;

import com.paypal.checkout.order.OrderActions;

public class Approval {

    private final OrderActions orderActions = new OrderActions();

    public OrderActions getOrderActions() {
        return orderActions;
    }
}
