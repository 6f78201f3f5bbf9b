/*
 * Saves the extensions switch under the enable_extentions preference key each time it changes,
 * writing it with apply().
 */
package settings;

import android.widget.CompoundButton;

import com.telsavo.ui.settings.SettingsActivity;

public final class ExtensionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public ExtensionToggleListener(SettingsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton toggleBtn, boolean z) {
        SettingsActivity settingsActivity = this.activity;

        // Both branches write the same key, so the saved value always equals z.
        if (z) {
            settingsActivity.prefsEditor.putBoolean("enable_extentions", true).apply();
        } else {
            settingsActivity.prefsEditor.putBoolean("enable_extentions", false).apply();
        }
    }
}
