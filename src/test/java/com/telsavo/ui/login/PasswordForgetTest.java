package com.telsavo.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import at.favre.lib.crypto.bcrypt.BCrypt;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.TestBackend;

@RunWith(AppTestRunner.class)
public class PasswordForgetTest {

    private static void type(PasswordForget activity, int layout, String text) {
        ((TextInputLayout) activity.findViewById(layout)).getEditText().setText(text);
    }

    /** Puts a user with the password "old-password" into the server's data. */
    public static void addUser(int id, String email) {
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("name", email);
        u.addProperty("email", email);
        u.addProperty("password", BCrypt.withDefaults().hashToString(4, "old-password".toCharArray()));
        u.addProperty("premuim", 0);
        u.addProperty("provider", "");
        TestBackend.SERVER.addUser(u.toString());
    }

    private static String passwordHash(String email) {
        return JsonParser.parseString(TestBackend.SERVER.userJson(email)).getAsJsonObject().get("password").getAsString();
    }

    private static PasswordForget askCode(String email) {
        PasswordForget activity = Robolectric.buildActivity(PasswordForget.class).setup().get();
        type(activity, R.id.email_layout, email);
        activity.findViewById(R.id.send_button).performClick();
        assertTrue(AppTestSupport.runUntil(() -> ShadowToast.getLatestToast() != null, 10000));
        return activity;
    }

    @Test
    public void theMailedCodeSetsTheNewPasswordAndLeadsBackToSignIn() {
        addUser(901, "forgetful@telsavo.test");
        PasswordForget activity = askCode("forgetful@telsavo.test");
        assertEquals("A code was sent to your e-mail", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.resetForm.getVisibility());

        type(activity, R.id.code_layout, TestBackend.SERVER.resetCodes().get("forgetful@telsavo.test"));
        type(activity, R.id.password_layout, "new-password");
        activity.findViewById(R.id.reset_button).performClick();

        assertTrue(AppTestSupport.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(BCrypt.verifyer().verify("new-password".toCharArray(), passwordHash("forgetful@telsavo.test")).verified);
    }

    @Test
    public void anUnknownAddressOrAWrongCodeIsRefused() {
        PasswordForget unknown = askCode("nobody@telsavo.test");
        assertEquals("The password could not be reset", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, unknown.emailForm.getVisibility());

        addUser(902, "careless@telsavo.test");
        String hash = passwordHash("careless@telsavo.test");
        PasswordForget activity = askCode("careless@telsavo.test");
        ShadowToast.reset();
        type(activity, R.id.code_layout, "000");
        type(activity, R.id.password_layout, "new-password");
        activity.findViewById(R.id.reset_button).performClick();

        assertTrue(AppTestSupport.runUntil(() -> ShadowToast.getLatestToast() != null, 10000));
        assertEquals("The password could not be reset", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.resetForm.getVisibility());
        assertEquals(hash, passwordHash("careless@telsavo.test"));
    }
}
