/** Stand-in for PayPal Checkout's CreateOrderActions (com.paypal.checkout:android-sdk, not served). */
package com.paypal.checkout.createorder;

import com.paypal.checkout.order.Order;

public class CreateOrderActions {

    /** The order the app made; nothing is sent to PayPal. */
    public Order order;

    public void create(Order order, OnOrderCreated onOrderCreated) {
        this.order = order;
    }

    public interface OnOrderCreated {

        void onCreated(String orderId);
    }
}
