/*
 * Writes one of two boolean preferences when a switch changes, chosen by the action code. The
 * target is declared as KeyEvent.Callback but is cast to SettingsActivity in both branches.
 */
package settings;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.telsavo.ui.settings.SettingsActivity;

/**
 * Action 0 saves the software extensions flag, 1 saves autoplay.
 */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final KeyEvent.Callback target;

    public ToggleListener(KeyEvent.Callback target, int action) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean z) {
        int action = this.action;
        Object target = this.target;
        // Action codes other than 0 and 1 match no case and save nothing.
        switch (action) {
            case 0: {
                // The cast throws ClassCastException if the target is anything other than the
                // settings activity, so callers must pass that activity.
                SettingsActivity activity = (SettingsActivity) target;
                if (z) {
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the value can be read as soon as this returns.
                    activity.prefsEditor.putBoolean("enable_software_extentions", true).apply();
                    return;
                } else {
                    activity.prefsEditor.putBoolean("enable_software_extentions", false).apply();
                    return;
                }
            }
            case 1: {
                SettingsActivity settingsActivity = (SettingsActivity) target;
                if (z) {
                    settingsActivity.prefsEditor.putBoolean("autoplay_check", true).apply();
                    return;
                } else {
                    settingsActivity.prefsEditor.putBoolean("autoplay_check", false).apply();
                    return;
                }
            }
        }
    }
}
