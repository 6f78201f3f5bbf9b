/*
 * Stores the wifi-check switch state under the wifi_check preference key whenever it changes. The
 * saved boolean always equals the new checked state and is written with apply(), so readers see it
 * at once while it is persisted in the background.
 */
package settings;

import android.widget.CompoundButton;

import com.telsavo.ui.settings.SettingsActivity;

public final class WifiCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsActivity activity;

    public WifiCheckListener(SettingsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingsActivity settingsActivity = this.activity;
        if (z) {
            settingsActivity.prefsEditor.putBoolean("wifi_check", true).apply();
        } else {
            settingsActivity.prefsEditor.putBoolean("wifi_check", false).apply();
        }
    }
}
