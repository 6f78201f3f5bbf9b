package downloads;

import androidx.fragment.app.Fragment;

import dialogs.PermissionDeniedDialog;

/** The downloads screen that asks for the storage permission; permDeniedDialog explains a refusal. */
public class DownloadMainFragment extends Fragment {

    public PermissionDeniedDialog permDeniedDialog;
}
