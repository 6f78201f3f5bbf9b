/** Stand-in for Stripe's PaymentMethodCreateParams (com.stripe:stripe-android, not served). */
package com.stripe.android.model;

public class PaymentMethodCreateParams {
}
