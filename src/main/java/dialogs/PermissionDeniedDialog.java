/*
 * Builds the alert that explains a refused storage permission: the message and an OK button.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.telsavo.R;

/** Tells the user that downloads need the storage permission. */
public class PermissionDeniedDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK button has no listener, so tapping it only dismisses the dialog; requireContext
        // throws if the fragment is not attached.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.perm_denied_storage)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
