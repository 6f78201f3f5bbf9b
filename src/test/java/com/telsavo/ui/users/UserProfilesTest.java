package com.telsavo.ui.users;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.login.LoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class UserProfilesTest {

    @Test
    public void aProfileAddedOnTheServerIsListedAndPickingItOpensTheMainScreen() {
        LoginActivityTest.signedIn(941, "family@telsavo.test");
        UserProfiles profiles = Robolectric.buildActivity(UserProfiles.class).setup().get();

        profiles.findViewById(R.id.edit_button).performClick();
        profiles.binding.profileNameLayout.getEditText().setText("Kids");
        profiles.findViewById(R.id.add_profile_button).performClick();
        assertTrue(AppTestSupport.runUntil(() -> profiles.adapter.getItemCount() == 1, 10000));
        profiles.findViewById(R.id.edit_button).performClick();
        profiles.binding.profilesList.measure(0, 0);
        profiles.binding.profilesList.layout(0, 0, 400, 400);
        profiles.binding.profilesList.getChildAt(0).performClick();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("Kids", prefs.getString("profile_name", null));
        assertEquals(1, prefs.getInt("profile_id", 0));
        assertEquals(BaseActivity.class.getName(), shadowOf(profiles).getNextStartedActivity().getComponent().getClassName());
    }
}
