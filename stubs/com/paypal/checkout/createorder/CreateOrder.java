/** Stand-in for PayPal Checkout's CreateOrder (com.paypal.checkout:android-sdk, not served). */
package com.paypal.checkout.createorder;

public interface CreateOrder {

    void create(CreateOrderActions createOrderActions);
}
