/** Stand-in for Stripe's PaymentMethod (com.stripe:stripe-android, not served). */
package com.stripe.android.model;

import com.stripe.android.core.model.StripeModel;

public class PaymentMethod implements StripeModel {

    public final String id;

    public PaymentMethod(String id) {
        this.id = id;
    }
}
