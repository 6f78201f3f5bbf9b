/*
 * Key listener that closes the dialog on the back key: it cancels the view model's task when one
 * is set and dismisses the dialog, while returning false for other keys lets the dialog handle
 * them itself.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.KeyEvent;

import app.dialog.DialogResult;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public final CloseDialogListener dialog;

    public BackKeyDismissListener(CloseDialogListener closeDialogListener) {
        this.dialog = closeDialogListener;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode != 4) {
            return false;
        }
        // The back key is consumed on both down and up; only the down event closes the dialog.
        if (keyEvent.getAction() != 0) {
            return true;
        }
        CloseDialogListener closeDialogListener = this.dialog;
        new Intent();
        DialogResult dialogResult = DialogResult.OK;
        AsyncTask asyncTask = closeDialogListener.viewModel.task;
        // cancel(true) asks the background work to stop, interrupting its thread if it is running,
        // before the dialog goes away.
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
        closeDialogListener.alertDialog.dismiss();
        return true;
    }
}
