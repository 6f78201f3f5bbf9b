/*
 * Runs the subscription payment screens for a signed-in user against the test server. The picked
 * plan reaches a payment activity as the "payment" extra, and the Stripe or PayPal SDK callbacks
 * are driven by hand. The server's user record is then read to see whether the plan was applied.
 * Each path ends at the success dialog, whose "Start watching" restarts the app through the
 * splash. The main screen it opens must show no banner ad for the new premium member. Two tests
 * reach the payment screen from a plans dialog, in the settings or in the drawer, instead of
 * opening it directly.
 */
package com.telsavo.ui.payment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.order.CaptureOrderResult;
import com.paypal.checkout.paymentbutton.PayPalButton;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.EasyPlexApp;
import com.telsavo.ListsSupport;
import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.login.LoginActivityTest;
import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.splash.SplashActivity;

import app.home.DetailsFragment;
import app.subscription.SubscriptionPlan;
import config.SplashConfig;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.TestBackend;

@RunWith(AppTestRunner.class)
public class PaymentTest {

    private static final SubscriptionPlan YEARLY = new Gson().fromJson(
            "{\"id\":2,\"name\":\"Yearly\",\"pack_duration\":\"365\",\"description\":\"One year\",\"price\":\"39.99\"}", SubscriptionPlan.class);

    private static JsonObject serverUser(String email) {
        // Reads the server's stored user as JSON, so fields such as premuim and pack_name can be
        // checked after payment.
        return JsonParser.parseString(TestBackend.SERVER.userJson(email)).getAsJsonObject();
    }

    private static <T extends android.app.Activity> T open(Class<T> type) {
        // The plan travels to the payment screen as the payment extra, the same key the plans
        // dialog sets.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("payment", YEARLY);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static boolean successShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The success dialog is recognised by its start-watching button, and only while it is
        // still showing.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_start_watching) != null;
    }

    /**
     * The success dialog's "Start watching": the app starts over at the Splash, and the main screen it opens
     * treats the payer as premium before its own refresh of the account (a network with a banner set).
     */
    private static void startWatchingAsAPremiumMember(android.app.Activity paid) {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_start_watching).performClick();
        Intent restart = shadowOf(paid).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        // The splash's next screen is awaited before a config with a default banner network is
        // saved, so the main screen opened next has a network to show a banner from.
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
        ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent.saveConfig(
                new Gson().fromJson("{\"default_network\":\"UnityAds\"}", SplashConfig.class));
        BaseActivity main = (BaseActivity) AppTestSupport.follow(splash);
        assertEquals(0, main.binding.unityBannerContainer.getChildCount());
    }

    @Test
    public void aStripeCardPaysThePlanOnlyWhenTheStandInAnswers() {
        LoginActivityTest.signedIn(911, "card@telsavo.test");
        // Stripe.pending holds the last payment request's callback; clearing it lets the next
        // assertNull show that an incomplete card sent nothing.
        Stripe.pending = null;
        PaymentStripe stripe = open(PaymentStripe.class);

        stripe.findViewById(R.id.pay_button).performClick();
        assertEquals("Please complete the card details", ShadowToast.getTextOfLatestToast());
        assertNull(Stripe.pending);

        // Setting params makes the card input count as complete.
        stripe.cardInput.params = new PaymentMethodCreateParams();
        stripe.findViewById(R.id.pay_button).performClick();
        // The error callback only toasts; the user stays free.
        Stripe.pending.onError(new Exception("card declined"));
        assertEquals("Error : card declined", ShadowToast.getTextOfLatestToast());
        // The condition never holds, so this lets queued work run for the whole 500 ms before the
        // server is read, giving any wrong upgrade time to land.
        AppTestSupport.runUntil(() -> false, 500);
        assertEquals(0, serverUser("card@telsavo.test").get("premuim").getAsInt());

        // The same pending request can still succeed after an error, and only then is the plan
        // applied.
        Stripe.pending.onSuccess(new PaymentMethod("pm_card"));
        assertTrue(AppTestSupport.runUntil(PaymentTest::successShown, 10000));
        JsonObject user = serverUser("card@telsavo.test");
        assertEquals(1, user.get("premuim").getAsInt());
        assertEquals("Yearly", user.get("pack_name").getAsString());
        assertEquals("stripe", user.get("payment_method").getAsString());
        startWatchingAsAPremiumMember(stripe);
    }

    @Test
    public void payPalPaysThePlanOnlyOnceTheTestApprovesAndCaptures() {
        LoginActivityTest.signedIn(912, "paypal@telsavo.test");
        PaymentPaypal paypal = open(PaymentPaypal.class);
        PayPalButton button = paypal.findViewById(R.id.paypal_button);

        button.performClick();
        // Clicking creates the order before any approval.
        assertNotNull(button.createOrderActions.order);
        Approval approval = new Approval();
        // Approval alone is not payment; the user must stay free until the capture completes.
        button.onApprove.onApprove(approval);
        AppTestSupport.runUntil(() -> false, 500);
        assertEquals(0, serverUser("paypal@telsavo.test").get("premuim").getAsInt());

        // Completing the capture is what triggers the upgrade.
        approval.getOrderActions().pendingCapture.onCaptureComplete(new CaptureOrderResult());
        assertTrue(AppTestSupport.runUntil(PaymentTest::successShown, 10000));
        JsonObject user = serverUser("paypal@telsavo.test");
        assertEquals(1, user.get("premuim").getAsInt());
        assertEquals("paypal", user.get("payment_method").getAsString());
        startWatchingAsAPremiumMember(paypal);
    }

    @Test
    public void thePlansDialogOfTheSettingsOpensThePaymentOfThePickedPlanWhichACardPays() {
        LoginActivityTest.signedIn(913, "plans@telsavo.test");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash runs first so the app's config is loaded; its started screen is taken off the
        // queue and not used.
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(splash).getNextStartedActivity() != null, 10000));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The settings data is awaited without an assert, since only the plans dialog below
        // depends on it.
        AppTestSupport.runUntil(() -> settings.settingsViewModel.responseData.getValue() != null, 10000);
        // The account the screen loads stores its free flag when it answers: it answers before the payment.
        assertTrue(AppTestSupport.runUntil(() -> settings.loginViewModel.userDetails.getValue() != null, 10000));

        settings.binding.linkButton.performClick();
        RecyclerView plans = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_plans);
        assertEquals(2, plans.getAdapter().getItemCount());
        // The RecyclerView creates child views only once it is measured and laid out, and
        // getChildAt needs them.
        plans.measure(0, 0);
        plans.layout(0, 0, 800, 400);
        // Position 1 is the Yearly plan, as the extra checked below shows.
        plans.getChildAt(1).performClick();

        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(Payment.class.getName(), next.getComponent().getClassName());
        assertEquals("Yearly", ((SubscriptionPlan) next.getParcelableExtra("payment")).getName());

        Payment payment = Robolectric.buildActivity(Payment.class, next).setup().get();
        // As in the Stripe test, setting params completes the card.
        payment.cardInput.params = new PaymentMethodCreateParams();
        payment.findViewById(R.id.pay_button).performClick();
        Stripe.pending.onSuccess(new PaymentMethod("pm_all"));
        assertTrue(AppTestSupport.runUntil(PaymentTest::successShown, 10000));
        assertEquals(1, serverUser("plans@telsavo.test").get("premuim").getAsInt());
        startWatchingAsAPremiumMember(payment);
    }

    /** Drawer -> Subscribe -> Yearly -> Payment: a card left empty is refused, then a card buys the year. */
    @Test
    public void aCardPaymentBuysThePlanPickedInTheDrawer() {
        LoginActivityTest.signedIn(914, "year@telsavo.test");
        BaseActivity main = ListsSupport.main();
        // The drawer's profile lives in the fragment tagged DetailsFragment; its user name fills
        // in once the account has loaded.
        DetailsFragment home = (DetailsFragment) main.getSupportFragmentManager().findFragmentByTag("DetailsFragment");
        assertTrue(AppTestSupport.runUntil(() -> home.profileBinding.userName.getText().length() > 0, 10000));
        home.profileBinding.subscribeButton.performClick();
        assertTrue(AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_plans) != null, 10000));
        RecyclerView plans = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_plans);
        plans.measure(0, 0);
        plans.layout(0, 0, 800, 400);
        plans.getChildAt(1).performClick();
        // follow opens the screen the plans dialog started, which must be Payment.
        Payment payment = (Payment) AppTestSupport.follow(main);

        payment.findViewById(R.id.pay_button).performClick();
        assertEquals(payment.getString(R.string.card_incomplete), ShadowToast.getTextOfLatestToast());
        payment.cardInput.params = new PaymentMethodCreateParams();
        payment.findViewById(R.id.pay_button).performClick();
        Stripe.pending.onSuccess(new PaymentMethod("pm_year"));
        assertTrue(AppTestSupport.runUntil(PaymentTest::successShown, 10000));
        // The 365-day plan sets expired_in to today plus 365 days, in the yyyy-MM-dd form
        // LocalDate.toString gives.
        assertEquals(LocalDate.now().plusDays(365).toString(), serverUser("year@telsavo.test").get("expired_in").getAsString());
    }
}
