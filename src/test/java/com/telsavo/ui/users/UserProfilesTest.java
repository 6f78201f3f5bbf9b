/*
 * Tests the profiles screen for a signed-in account. The edit button toggles an add form, two
 * profiles are added through it, and picking a row saves that profile's name and id to the default
 * preferences and opens the main screen.
 */
package com.telsavo.ui.users;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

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
    public void manageProfilesShowsTheFormWhereTwoProfilesAreAddedAndOneIsPicked() {
        LoginActivityTest.signedIn(941, "family@telsavo.test");
        UserProfiles profiles = Robolectric.buildActivity(UserProfiles.class).setup().get();
        View form = profiles.findViewById(R.id.add_profile_form);

        // The edit button shows the form, and the second press below hides it again.
        profiles.findViewById(R.id.edit_button).performClick();
        assertEquals(View.VISIBLE, form.getVisibility());
        for (String name : new String[] {"Kids", "Grandpa"}) {
            // The count is taken before each add so the wait checks growth by exactly one. The add
            // completes asynchronously.
            int before = profiles.adapter.getItemCount();
            profiles.binding.profileNameLayout.getEditText().setText(name);
            profiles.findViewById(R.id.add_profile_button).performClick();
            assertTrue(AppTestSupport.runUntil(() -> profiles.adapter.getItemCount() == before + 1, 10000));
        }
        profiles.findViewById(R.id.edit_button).performClick();
        assertEquals(View.GONE, form.getVisibility());
        // The list has no child views until it is measured and laid out. Without these two calls
        // getChildAt would return null.
        profiles.binding.profilesList.measure(0, 0);
        profiles.binding.profilesList.layout(0, 0, 400, 400);
        // The second row on screen is expected to be Grandpa, which is saved with id 2.
        profiles.binding.profilesList.getChildAt(1).performClick();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("Grandpa", prefs.getString("profile_name", null));
        assertEquals(2, prefs.getInt("profile_id", 0));
        assertEquals(BaseActivity.class.getName(), shadowOf(profiles).getNextStartedActivity().getComponent().getClassName());
    }
}
