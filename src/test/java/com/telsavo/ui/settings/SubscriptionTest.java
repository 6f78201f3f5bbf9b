package com.telsavo.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;

import at.favre.lib.crypto.bcrypt.BCrypt;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
        String email = "subscriber" + id + "@telsavo.test";
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("name", "Subscriber");
        u.addProperty("email", email);
        u.addProperty("password", BCrypt.withDefaults().hashToString(4, "old-password".toCharArray()));
        u.addProperty("premuim", 1);
        u.addProperty("pack_name", "Monthly");
        u.addProperty("payment_method", method);
        u.addProperty("expired_in", until.toString());
        u.addProperty("provider", "");
        TestBackend.SERVER.addUser(u.toString());
        LoginActivityTest.signedIn(email, "old-password");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(AppTestSupport.runUntil(() -> settings.binding.userName.getText().length() > 0, 10000));
        return settings;
    }

    private static int premuim(int id) {
        return JsonParser.parseString(TestBackend.SERVER.userJson("subscriber" + id + "@telsavo.test"))
                .getAsJsonObject().get("premuim").getAsInt();
    }

    @Test
    public void theServersPremuimFlagShowsTheMembershipAndIsStored() {
        SettingsActivity settings = subscriber(931, "stripe", LocalDate.now().plusDays(20));

        assertEquals("Monthly", settings.binding.membershipPlan.getText().toString());
        assertEquals("Valid until : " + LocalDate.now().plusDays(20), settings.binding.membershipExpiry.getText().toString());
        assertEquals(View.VISIBLE, settings.binding.cancelSubscription.getVisibility());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("premuim", 0));
        AppTestSupport.runUntil(() -> false, 500);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingEndsTheSubscriptionOnTheServerAndRestartsTheApp() {
        SettingsActivity settings = subscriber(932, "stripe", LocalDate.now().plusDays(20));

        settings.binding.cancelSubscription.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();

        assertTrue(AppTestSupport.runUntil(() -> shadowOf(settings).peekNextStartedActivity() != null, 10000));
        assertEquals(SplashActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("You Subscription has ended !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, premuim(932));
    }

    @Test
    public void anExpiredPayPalSubscriptionIsToldAsEnded() {
        SettingsActivity settings = subscriber(933, "paypal", LocalDate.now().minusDays(2));

        assertTrue(AppTestSupport.runUntil(() -> ShadowToast.getLatestToast() != null, 10000));
        assertEquals("You Subscription has ended !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, premuim(933));
        assertTrue(AppTestSupport.runUntil(() -> settings.binding.subscribeButton.getVisibility() == View.VISIBLE, 5000));
    }
}
