/*
 * Action 0 asks for permission to read and write external storage; any other action opens the
 * profile editing screen.
 */
package settings;

import android.content.Intent;
import android.view.View;

import com.telsavo.ui.profile.EditProfileActivity;
import com.telsavo.ui.settings.SettingsActivity;

import androidx.core.app.ActivityCompat;

public final class ProfileClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int action;

    public ProfileClickListener(SettingsActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingsActivity settingsActivity = this.activity;
        switch (action) {
            case 0: {
                int i = SettingsActivity.NO_FLAG;
                settingsActivity.getClass();
                // The user's answer arrives later in the activity's onRequestPermissionsResult
                // with request code 199, which that method must match; nothing here waits for the
                // answer.
                ActivityCompat.requestPermissions(settingsActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 199);
                break;
            }
            default: {
                int i = SettingsActivity.NO_FLAG;
                settingsActivity.getClass();
                // EditProfileActivity starts on top of settings, and settings is not finished, so
                // pressing back returns to it.
                Intent intent = new Intent(settingsActivity, EditProfileActivity.class);
                settingsActivity.startActivity(intent);
                break;
            }
        }
    }
}
