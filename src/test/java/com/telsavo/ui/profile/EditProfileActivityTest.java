/*
 * Signs in user 921, opens the edit profile screen, types a new name, the same address and a new
 * password, and saves. The test then checks that the settings screen opens next and that the
 * server's stored user has the new name and a BCrypt hash that verifies against the new password.
 */
package com.telsavo.ui.profile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import at.favre.lib.crypto.bcrypt.BCrypt;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.R;
import com.telsavo.ui.login.LoginActivityTest;
import com.telsavo.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import server.TestBackend;

@RunWith(AppTestRunner.class)
public class EditProfileActivityTest {

    /**
     * Waits up to 3 s for the screen to fill the name field itself, then overwrites all three
     * fields and presses save.
     */
    private static EditProfileActivity save(String name, String email, String password) {
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        AppTestSupport.runUntil(() -> profile.editTextName.getText().length() > 0, 3000);
        profile.editTextName.setText(name);
        profile.editTextEmail.setText(email);
        profile.tilPassword.getEditText().setText(password);
        profile.findViewById(R.id.save_button).performClick();
        return profile;
    }

    @Test
    public void theEditedNameAndAHashedPasswordAreSavedOnTheServer() {
        LoginActivityTest.signedIn(921, "editor@telsavo.test");
        EditProfileActivity profile = save("Renamed Editor", "editor@telsavo.test", "brand-new-pass");

        // The peek waits without taking the intent, so the next line can still pop it and read its
        // component.
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(profile).peekNextStartedActivity() != null, 10000));
        assertEquals(SettingsActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = JsonParser.parseString(TestBackend.SERVER.userJson("editor@telsavo.test")).getAsJsonObject();
        assertEquals("Renamed Editor", user.get("name").getAsString());
        // The stored value is checked only through BCrypt verification against the clear password,
        // since a salted hash never equals the typed text.
        assertTrue(BCrypt.verifyer().verify("brand-new-pass".toCharArray(), user.get("password").getAsString()).verified);
    }
}
