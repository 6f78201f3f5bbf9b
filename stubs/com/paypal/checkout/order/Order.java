/** Stand-in for PayPal Checkout's Order (com.paypal.checkout:android-sdk, not served). */
package com.paypal.checkout.order;

import com.paypal.checkout.createorder.OrderIntent;

import java.util.List;

public class Order {

    public final OrderIntent intent;
    public final AppContext appContext;
    public final List<PurchaseUnit> purchaseUnits;

    /**
     * The processing instruction is dropped; the real Order keeps it.
     */
    public Order(OrderIntent intent, AppContext appContext, List<PurchaseUnit> purchaseUnits, Object processingInstruction) {
        this.intent = intent;
        this.appContext = appContext;
        this.purchaseUnits = purchaseUnits;
    }
}
