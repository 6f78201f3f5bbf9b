/** Stand-in for Stripe's Stripe client (com.stripe:stripe-android, not served): no card is ever charged; the callback answers only when a test calls it. */
package com.stripe.android;

import android.content.Context;

import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;

public class Stripe {

    /** The callback of the last createPaymentMethod. */
    public static ApiResultCallback<PaymentMethod> pending;

    public Stripe(Context context, String publishableKey) {
    }

    public void createPaymentMethod(PaymentMethodCreateParams params, ApiResultCallback<PaymentMethod> callback) {
        pending = callback;
    }
}
