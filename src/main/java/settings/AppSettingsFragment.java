package settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Download-manager settings page as its dialog events see it (CallbackAdapter.accept kind 1): the
 * about dialog, the storage-permission dialog and the launcher that asks for the permission again.
 */
public abstract class AppSettingsFragment extends Fragment {
    public static final int CLASS_INIT = 0;
    public DialogFragment aboutDialog;
    public DialogFragment permissionDialog;
    public ActivityResultLauncher<String> permissionLauncher;
}
