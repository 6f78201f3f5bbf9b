/*
 * Walks the forgotten-password screen. askCode types an address, sends it and waits for the toast
 * that the server's answer produces. reset then types a code and a new password and submits them.
 * The mailed code is read back from the test server's record of reset codes, and a sign-in with
 * the new password proves that the reset worked.
 */
package com.telsavo.ui.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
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

    private static PasswordForget askCode(String email) {
        // The toast shadow is cleared first, so the wait below ends on this request's toast and
        // not on one left over from before.
        ShadowToast.reset();
        PasswordForget activity = Robolectric.buildActivity(PasswordForget.class).setup().get();
        type(activity, R.id.email_layout, email);
        activity.findViewById(R.id.send_button).performClick();
        assertTrue(AppTestSupport.runUntil(() -> ShadowToast.getLatestToast() != null, 10000));
        return activity;
    }

    private static void reset(PasswordForget activity, String code) {
        // Cleared again, so the code request's toast cannot satisfy a later wait.
        ShadowToast.reset();
        type(activity, R.id.code_layout, code);
        type(activity, R.id.password_layout, "new-password");
        activity.findViewById(R.id.reset_button).performClick();
    }

    @Test
    public void theMailedCodeSetsTheNewPasswordAndLeadsBackToSignIn() {
        LoginActivityTest.addUser(901, "forgetful@telsavo.test");
        PasswordForget activity = askCode("forgetful@telsavo.test");
        assertEquals("A code was sent to your e-mail", ShadowToast.getTextOfLatestToast());
        // A sent code swaps the email form for the reset form.
        assertEquals(View.VISIBLE, activity.resetForm.getVisibility());

        // The server keeps each mailed code by address, and this is the code a user reading the
        // mail would type.
        reset(activity, TestBackend.SERVER.resetCodes().get("forgetful@telsavo.test"));

        assertTrue(AppTestSupport.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Signing in with the new password proves the server stored it.
        LoginActivity login = LoginActivityTest.signIn("forgetful@telsavo.test", "new-password");
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 10000));
    }

    @Test
    public void anUnknownAddressOrAWrongCodeIsRefused() {
        PasswordForget unknown = askCode("nobody@telsavo.test");
        assertEquals("The password could not be reset", ShadowToast.getTextOfLatestToast());
        // A refused address leaves the email form showing.
        assertEquals(View.VISIBLE, unknown.emailForm.getVisibility());

        LoginActivityTest.addUser(902, "careless@telsavo.test");
        String before = TestBackend.SERVER.userJson("careless@telsavo.test");
        PasswordForget activity = askCode("careless@telsavo.test");
        // A code the server never issued.
        reset(activity, "000");

        // The wait is for the refusal text itself, since toasts were cleared before the submit.
        assertTrue(AppTestSupport.runUntil(() -> "The password could not be reset".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(View.VISIBLE, activity.resetForm.getVisibility());
        // The stored user, password hash included, must be unchanged after the refused reset.
        assertEquals(before, TestBackend.SERVER.userJson("careless@telsavo.test"));
    }
}
