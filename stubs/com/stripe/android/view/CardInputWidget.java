/** Stand-in for Stripe's CardInputWidget (com.stripe:stripe-android, not served): holds no card unless a test sets one. */
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

public class CardInputWidget extends LinearLayout {

    public PaymentMethodCreateParams params;

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        return params;
    }
}
