/*
 * Tests for how the settings screen treats a paying member. The test server holds the member's
 * plan, payment method and expiry date. The screen shows the plan and expiry, and it ends the
 * subscription either when the member cancels or when a PayPal subscription has already expired.
 * Ending is checked both on the screen and in the server's user JSON.
 */
package com.telsavo.ui.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.R;
import com.telsavo.ui.login.LoginActivityTest;
import com.telsavo.ui.splash.SplashActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.TestBackend;

@RunWith(AppTestRunner.class)
public class SubscriptionTest {

    /** A signed-in subscriber of the server; its settings screen once the profile has loaded. */
    private static SettingsActivity subscriber(int id, String method, LocalDate until) {
        // The extra key/value pairs are stored on the server user: premuim set to "1", a Monthly
        // pack, the payment method and an expiry date in ISO form such as 2024-05-01.
        LoginActivityTest.signedIn(id, "subscriber" + id + "@telsavo.test", "premuim", "1", "pack_name", "Monthly",
                "payment_method", method, "expired_in", until.toString());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The user name fills in only once the profile has loaded from the server. A non-empty
        // name is used as the sign that plan and expiry data are in place.
        assertTrue(AppTestSupport.runUntil(() -> settings.binding.userName.getText().length() > 0, 10000));
        return settings;
    }

    private static boolean premuim(int id) {
        // The member counts as premium while the server's JSON for that email holds "premuim":1.
        return TestBackend.SERVER.userJson("subscriber" + id + "@telsavo.test").contains("\"premuim\":1");
    }

    @Test
    public void thePremuimFlagShowsTheMembershipAndCancellingEndsItAndRestartsTheApp() {
        SettingsActivity settings = subscriber(932, "stripe", LocalDate.now().plusDays(20));
        assertEquals("Monthly", settings.binding.membershipPlan.getText().toString());
        assertEquals("Valid until : " + LocalDate.now().plusDays(20), settings.binding.membershipExpiry.getText().toString());
        // The loaded profile also writes the premuim flag into the default preferences.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("premuim", 0));
        // The condition never holds, so this just lets 300 ms of background work run. The null
        // toast then shows that an unexpired Stripe subscription is not announced as ended.
        AppTestSupport.runUntil(() -> false, 300);
        assertNull(ShadowToast.getTextOfLatestToast());

        settings.binding.cancelSubscription.performClick();
        // Confirms the cancel dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();

        assertTrue(AppTestSupport.runUntil(() -> shadowOf(settings).peekNextStartedActivity() != null, 10000));
        // After cancelling, the app starts again from the splash screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("You Subscription has ended !", ShadowToast.getTextOfLatestToast());
        assertFalse(premuim(932));
    }

    @Test
    public void anExpiredPayPalSubscriptionIsToldAsEndedAndEnds() {
        // This expiry lies two days in the past, and the method is PayPal.
        SettingsActivity settings = subscriber(933, "paypal", LocalDate.now().minusDays(2));

        // With no click at all, loading the profile alone announces the end.
        assertTrue(AppTestSupport.runUntil(() -> ShadowToast.getLatestToast() != null, 10000));
        assertEquals("You Subscription has ended !", ShadowToast.getTextOfLatestToast());
        assertFalse(premuim(933));
        // Once ended, the subscribe button becomes visible for the former member.
        assertTrue(AppTestSupport.runUntil(() -> settings.binding.subscribeButton.getVisibility() == View.VISIBLE, 5000));
    }
}
