/*
 * Drives the login screen under Robolectric against the in-process test server. Users are seeded
 * into the server, credentials are typed into the form and the login button is clicked. Each check
 * then waits for the next started screen, a dialog or the stored access token. Other screen tests
 * reuse addUser, signIn and signedIn, and call signedIn to start from an account that has already
 * logged in. The Google path sets the sign-in account through a static field before the button is
 * clicked, then hands the screen an OK result.
 */
package com.telsavo.ui.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import at.favre.lib.crypto.bcrypt.BCrypt;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.R;
import com.telsavo.ui.users.UserProfiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.TestBackend;

@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    /** Puts a user with the password "old-password" (and the given fields) into the server's data. */
    public static void addUser(int id, String email, String... fields) {
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("name", email);
        u.addProperty("email", email);
        // Cost 4 is the lowest bcrypt work factor, so seeding stays quick; the server checks
        // "old-password" against this hash.
        u.addProperty("password", BCrypt.withDefaults().hashToString(4, "old-password".toCharArray()));
        u.addProperty("premuim", 0);
        u.addProperty("provider", "");
        u.addProperty("avatar", "");
        // Extra fields are read as key/value pairs, and each pair replaces any default above with
        // the same key. For example, signedIn(961, ..., "premuim", "1", "expired_in",
        // "2099-12-31") turns premuim into the string "1" and adds expired_in. An odd count makes
        // fields[i + 1] run past the array.
        for (int i = 0; i < fields.length; i += 2) u.addProperty(fields[i], fields[i + 1]);
        TestBackend.SERVER.addUser(u.toString());
    }

    static LoginActivity signIn(String email, String password) {
        // setup() takes the activity through create, start and resume, so the form views exist
        // before text is typed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextInputLayout) login.findViewById(R.id.email_layout)).getEditText().setText(email);
        ((TextInputLayout) login.findViewById(R.id.password_layout)).getEditText().setText(password);
        // The click only starts the request; callers wait for its outcome themselves.
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    /** A new server user signed in through the login screen, as a user does. */
    public static void signedIn(int id, String email, String... fields) {
        addUser(id, email, fields);
        LoginActivity login = signIn(email, "old-password");
        // The profiles-screen intent is awaited and then taken off the started queue, so a later
        // peek in the calling test does not find it.
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 10000));
        shadowOf(login).getNextStartedActivity();
    }

    static String token() {
        // The token is read from the app's default shared preferences; null means none was stored.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("access_token", null);
    }

    @Test
    public void signInWithAServerUserStoresTheTokenAndOpensTheProfiles() {
        LoginActivity login = signIn("premium@telsavo.test", "premium1234");

        assertTrue(AppTestSupport.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 10000));
        assertEquals(UserProfiles.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(token());
        assertEquals("2", login.authState.userId);
        assertEquals(1, login.authState.getUser().getPremium().intValue());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheErrorDialog() {
        LoginActivity login = signIn("demo@telsavo.test", "not-the-password");

        // The refusal arrives asynchronously, so the test waits for any dialog and then tells the
        // error dialog apart by its bt_getcode view.
        assertTrue(AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() != null, 10000));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode));
        assertNull(shadowOf(login).peekNextStartedActivity());
        // No stored token shows the refused answer left the preferences untouched.
        assertNull(token());
    }

    private static LoginActivity google(GoogleSignInAccount account) {
        // The Google button's flow receives this static account; null makes it report that no
        // account was picked.
        GoogleSignIn.account = account;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.google_button).performClick();
        // The button starts the sign-in screen for a result; its intent is kept so the result can
        // be routed back to that request.
        Intent asked = shadowOf(login).getNextStartedActivityForResult().intent;
        // The same launch is also recorded as a plain started activity; taking it here leaves that
        // queue for whatever the result starts.
        shadowOf(login).getNextStartedActivity();
        // RESULT_OK with an empty intent hands control back to the screen, which then reads the
        // account set above.
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, new Intent());
        return login;
    }

    @Test
    public void googleSignInMakesTheServerAccountOrShowsTheErrorWithoutAccount() {
        LoginActivity login = google(new GoogleSignInAccount("id-token", "gmail.viewer@telsavo.test", "Gmail Viewer",
                Uri.parse("https://photos.example/viewer.png")));
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 10000));
        assertEquals(UserProfiles.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The server must have created the account from the Google profile, with provider google.
        assertTrue(TestBackend.SERVER.userJson("gmail.viewer@telsavo.test").contains("\"provider\":\"google\""));
        assertNull(ShadowToast.getTextOfLatestToast());

        LoginActivity refused = google(null);
        // The error dialog is checked without waiting, because a missing account is handled when
        // the result arrives.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode));
        assertNull(shadowOf(refused).peekNextStartedActivity());
    }
}
