package com.telsavo.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class SettingsActivityTest {

    private static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static void pick(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, position, position);
    }

    @Test
    public void everyToggleIsSavedAndReadBackOnTheNextOpening() {
        SettingsActivity settings = open();
        SwitchCompat[] toggles = {settings.binding.wifiSwitch, settings.binding.pushNotificationSwitch,
                settings.binding.autoplaySwitch, settings.binding.extensionsSwitch, settings.binding.softwareExtensionsSwitch};
        String[] keys = {"wifi_check", "switch_push_notification", "autoplay_check", "enable_extentions", "enable_software_extentions"};
        boolean[] expected = {false, true, true, false, true};
        for (int i = 0; i < toggles.length; i++) {
            toggles[i].setChecked(!expected[i]);
            toggles[i].setChecked(expected[i]);
        }
        assertTrue(FirebaseMessaging.getInstance().topics.contains("all"));

        SettingsActivity again = open();
        SwitchCompat[] read = {again.binding.wifiSwitch, again.binding.pushNotificationSwitch,
                again.binding.autoplaySwitch, again.binding.extensionsSwitch, again.binding.softwareExtensionsSwitch};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], expected[i], prefs().getBoolean(keys[i], !expected[i]));
            assertEquals(keys[i], expected[i], read[i].isChecked());
        }
    }

    @Test
    public void subtitleSizeColourAndAspectRatioPickersSaveTheChoiceAndShowIt() {
        SettingsActivity settings = open();
        assertEquals("Subtitle: 16f", settings.binding.subtitleSizeText.getText().toString());

        settings.binding.subtitleSettings.performClick();
        pick(5);
        settings.binding.subtitleColorButton.performClick();
        pick(3);
        settings.binding.aspectRatioButton.performClick();
        pick(1);

        assertEquals("24f", prefs().getString("subs_size", null));
        assertEquals("Red", prefs().getString("subs_background", null));
        assertEquals("Subtitle: 24f", settings.binding.subtitleSizeText.getText().toString());
        assertEquals("Color: Red", settings.binding.subtitleColorText.getText().toString());
        SettingsActivity again = open();
        assertEquals("Subtitle: 24f", again.binding.subtitleSizeText.getText().toString());
        assertEquals("Aspect ratio: " + prefs().getString("player_aspect_ratio", null), again.binding.aspectRatioText.getText().toString());
    }

    @Test
    public void clearingTheCacheDeletesItsFilesAfterTheConfirmation() throws Exception {
        SettingsActivity settings = open();
        File cached = new File(settings.getCacheDir(), "poster.jpg");
        assertTrue(cached.createNewFile());

        settings.binding.faqButton.performClick();
        assertTrue(cached.exists());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();

        assertFalse(cached.exists());
        assertEquals("The App cache has been cleared !", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
