package com.telsavo.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.textfield.TextInputLayout;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.EasyPlexApp;
import com.telsavo.R;
import com.telsavo.ui.users.UserProfiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.TestBackend;

@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    static LoginActivity signIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextInputLayout) login.findViewById(R.id.email_layout)).getEditText().setText(email);
        ((TextInputLayout) login.findViewById(R.id.password_layout)).getEditText().setText(password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    /** Signs in through the login screen, as a user does, and waits for the profiles screen. */
    public static void signedIn(String email, String password) {
        LoginActivity login = signIn(email, password);
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 10000));
        shadowOf(login).getNextStartedActivity();
    }

    static SharedPreferences prefs() {
        return ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent.preferences;
    }

    @Test
    public void signInWithAServerUserStoresTheTokenAndOpensTheProfiles() {
        LoginActivity login = signIn("premium@telsavo.test", "premium1234");

        assertTrue(AppTestSupport.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 10000));
        assertEquals(UserProfiles.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(prefs().getString("access_token", null));
        assertEquals("2", prefs().getString("user_id", null));
        assertEquals(1, login.authState.getUser().getPremium().intValue());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheErrorDialog() {
        LoginActivity login = signIn("demo@telsavo.test", "not-the-password");

        assertTrue(AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() != null, 10000));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertNull(prefs().getString("access_token", null));
    }

    private static LoginActivity googleSignIn(GoogleSignInAccount account) {
        GoogleSignIn.account = account;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.google_button).performClick();
        Intent asked = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, new Intent());
        return login;
    }

    @Test
    public void googleSignInThroughTheStandInMakesTheServerAccountAndOpensTheProfiles() {
        LoginActivity login = googleSignIn(new GoogleSignInAccount("id-token", "gmail.viewer@telsavo.test", "Gmail Viewer", null));

        assertTrue(AppTestSupport.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 10000));
        assertEquals(UserProfiles.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TestBackend.SERVER.userJson("gmail.viewer@telsavo.test").contains("\"provider\":\"google\""));
        assertNotNull(prefs().getString("access_token", null));
    }

    @Test
    public void aGoogleSignInWithoutAccountShowsTheErrorDialog() {
        LoginActivity login = googleSignIn(null);

        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
