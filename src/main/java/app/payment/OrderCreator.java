/*
 * Builds the PayPal order when checkout starts, pricing it from the plan held by the hosting
 * activity. kind selects how the activity is cast: 0 means Payment, and anything else means
 * PaymentPaypal. Apart from that cast, the two branches build the same order. Orders use the
 * CAPTURE intent, which matches ApprovalHandler capturing the order once it is approved.
 */
package app.payment;

import androidx.appcompat.app.AppCompatActivity;

import com.telsavo.ui.payment.Payment;
import com.telsavo.ui.payment.PaymentPaypal;
import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.createorder.CreateOrderActions;
import com.paypal.checkout.createorder.CurrencyCode;
import com.paypal.checkout.createorder.OrderIntent;
import com.paypal.checkout.createorder.UserAction;
import com.paypal.checkout.order.Amount;
import com.paypal.checkout.order.AppContext;
import com.paypal.checkout.order.Order;
import com.paypal.checkout.order.PurchaseUnit;

import java.util.ArrayList;

public final class OrderCreator implements CreateOrder {
    public final AppCompatActivity activity;
    public final int kind;

    public OrderCreator(AppCompatActivity appCompatActivity, int i) {
        kind = i;
        activity = appCompatActivity;
    }

    @Override // com.paypal.checkout.createorder.CreateOrder
    public final void create(CreateOrderActions createOrderActions) {
        switch (kind) {
            case 0:
                Payment payment = (Payment) activity;
                int i = Payment.REQUEST_CODE;
                payment.getClass();
                ArrayList arrayList = new ArrayList();
                // One purchase unit in USD whose value is the plan's price string passed as is, so
                // a price of "4.99" gives an amount of 4.99 USD. The plan description is its text,
                // and the fixed USD ignores the plan's own currency field.
                arrayList.add(new PurchaseUnit.Builder().amount(new Amount.Builder().currencyCode(CurrencyCode.USD).value(payment.plan.getPrice()).build()).description(payment.plan.getDescription()).build());
                // The order uses the PAY_NOW user action, and its fourth Order argument is null.
                // The OnOrderCreated callback is also null, so nothing here observes the created
                // order.
                createOrderActions.create(new Order(OrderIntent.CAPTURE, new AppContext.Builder().userAction(UserAction.PAY_NOW).build(), arrayList, null), (CreateOrderActions.OnOrderCreated) null);
                return;
            default:
                PaymentPaypal paypal = (PaymentPaypal) activity;
                int i2 = PaymentPaypal.REQUEST_CODE;
                paypal.getClass();
                ArrayList arrayList2 = new ArrayList();
                // Builds the same order as the kind-0 branch, priced from the PaymentPaypal
                // activity's plan.
                arrayList2.add(new PurchaseUnit.Builder().amount(new Amount.Builder().currencyCode(CurrencyCode.USD).value(paypal.plan.getPrice()).build()).description(paypal.plan.getDescription()).build());
                createOrderActions.create(new Order(OrderIntent.CAPTURE, new AppContext.Builder().userAction(UserAction.PAY_NOW).build(), arrayList2, null), (CreateOrderActions.OnOrderCreated) null);
            return;
        }
    }

}
