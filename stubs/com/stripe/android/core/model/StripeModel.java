/** Stand-in for Stripe's StripeModel (com.stripe:stripe-android, not served). */
package com.stripe.android.core.model;

public interface StripeModel {
}
