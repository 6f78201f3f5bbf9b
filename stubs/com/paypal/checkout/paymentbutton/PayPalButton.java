/** Stand-in for PayPal Checkout's PayPalButton (com.paypal.checkout:android-sdk, not served): a tap makes the order; no approval comes unless a test calls onApprove. */
package com.paypal.checkout.paymentbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.createorder.CreateOrderActions;

public class PayPalButton extends Button {

    public CreateOrder createOrder;
    public OnApprove onApprove;
    public final CreateOrderActions createOrderActions = new CreateOrderActions();

    public PayPalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("PayPal");
        setOnClickListener(v -> {
            if (createOrder != null) {
                createOrder.create(createOrderActions);
            }
        });
    }

    public void setup(CreateOrder createOrder, OnApprove onApprove) {
        this.createOrder = createOrder;
        this.onApprove = onApprove;
    }
}
