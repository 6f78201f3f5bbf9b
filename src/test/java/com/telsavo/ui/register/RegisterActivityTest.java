/*
 * Drives the registration form through a helper that fills the name, e-mail and password fields
 * and presses register. A valid, unused address leads to the success screen and creates the user
 * on the test server, signed in with a token and premium 0. A taken address brings back the form
 * with a failure toast. An invalid form shows an e-mail error and creates no user.
 */
package com.telsavo.ui.register;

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
public class RegisterActivityTest {

    private static RegisterActivity register(String name, String email, String password) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((TextInputLayout) activity.findViewById(R.id.name_layout)).getEditText().setText(name);
        ((TextInputLayout) activity.findViewById(R.id.email_layout)).getEditText().setText(email);
        ((TextInputLayout) activity.findViewById(R.id.password_layout)).getEditText().setText(password);
        activity.findViewById(R.id.register_button).performClick();
        return activity;
    }

    @Test
    public void registeringMakesTheServerUserSignsInAndOpensTheSuccessScreen() {
        RegisterActivity activity = register("New Viewer", "new.viewer@telsavo.test", "viewer1234");

        assertTrue(AppTestSupport.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        assertEquals(RegistrationSucess.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TestBackend.SERVER.userJson("new.viewer@telsavo.test").contains("\"name\":\"New Viewer\""));
        // A new account starts with premium 0; the Integer is unboxed for the comparison.
        assertEquals(0, activity.authState.getUser().getPremium().intValue());
        assertNotNull(activity.authState.getToken());
    }

    @Test
    public void aTakenAddressShowsTheFormAgainAndAnInvalidFormSendsNothing() {
        // Only the e-mail matters for this case: that address already exists on the test server,
        // so the server refuses it.
        RegisterActivity taken = register("Someone", "demo@telsavo.test", "whatever1");
        assertTrue(AppTestSupport.runUntil(() -> ShadowToast.getLatestToast() != null, 10000));
        assertEquals("Registration failed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, taken.binding.formContainer.getVisibility());

        RegisterActivity invalid = register("", "not-an-address", "123");
        // The condition never holds, so this only lets 500 ms of looper and background time pass;
        // the result is ignored.
        AppTestSupport.runUntil(() -> false, 500);
        assertEquals("Enter a valid e-mail address", String.valueOf(invalid.binding.emailLayout.getError()));
        // userJson returns null for an address the server has no user for, so this shows the
        // invalid form created nobody.
        assertNull(TestBackend.SERVER.userJson("not-an-address"));
    }
}
