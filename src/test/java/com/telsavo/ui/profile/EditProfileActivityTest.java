package com.telsavo.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import at.favre.lib.crypto.bcrypt.BCrypt;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ui.login.LoginActivityTest;
import com.telsavo.ui.login.PasswordForgetTest;
import com.telsavo.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.TestBackend;

@RunWith(AppTestRunner.class)
public class EditProfileActivityTest {

    private static EditProfileActivity save(String name, String password) {
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        AppTestSupport.runUntil(() -> profile.editTextName.getText().length() > 0, 3000);
        profile.editTextName.setText(name);
        profile.tilPassword.getEditText().setText(password);
        profile.findViewById(com.telsavo.R.id.save_button).performClick();
        return profile;
    }

    @Test
    public void theEditedNameAndAHashedPasswordAreSavedOnTheServer() {
        PasswordForgetTest.addUser(921, "editor@telsavo.test");
        LoginActivityTest.signedIn("editor@telsavo.test", "old-password");
        EditProfileActivity profile = save("Renamed Editor", "brand-new-pass");

        assertTrue(AppTestSupport.runUntil(() -> shadowOf(profile).peekNextStartedActivity() != null, 10000));
        assertEquals(SettingsActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Your profile has been updated successfully ! ", ShadowToast.getTextOfLatestToast());
        JsonObject user = JsonParser.parseString(TestBackend.SERVER.userJson("editor@telsavo.test")).getAsJsonObject();
        assertEquals("Renamed Editor", user.get("name").getAsString());
        assertTrue(BCrypt.verifyer().verify("brand-new-pass".toCharArray(), user.get("password").getAsString()).verified);
    }

    @Test
    public void signedOutTheServerRefusesTheUpdateAndTheScreenStays() {
        EditProfileActivity profile = save("Nobody", "");
        profile.editTextEmail.setText("nobody@telsavo.test");
        profile.findViewById(com.telsavo.R.id.save_button).performClick();

        assertTrue(AppTestSupport.runUntil(() -> ShadowToast.getLatestToast() != null, 10000));
        assertEquals("Your profile is not  updated ! ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(profile).peekNextStartedActivity());
        assertFalse(profile.isFinishing());
    }
}
