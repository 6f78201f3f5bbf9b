/*
 * Click handler for a dialog button: type 0 opens the URL clipboard dialog, and any other type
 * cancels the view model's task, if one is set, and then dismisses the dialog.
 */
package app.listeners;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import app.dialog.DialogResult;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int type;
    public final CloseDialogListener dialog;

    public ActionClickListener2(CloseDialogListener closeDialogListener, int type) {
        this.type = type;
        this.dialog = closeDialogListener;
    }

    @Override
    public final void onClick(View view) {
        // Every type other than 0 falls to the default branch; DialogShowListener builds this
        // listener with type 1 for the neutral button.
        switch (this.type) {
            case 0:
                this.dialog.showClipboardDialog("url_clipboard_dialog");
                return;
            default:
                new Intent();
                DialogResult dialogResult = DialogResult.OK;
                AsyncTask asyncTask = this.dialog.viewModel.task;
                if (asyncTask != null) {
                    asyncTask.cancel(true);
                }
                this.dialog.alertDialog.dismiss();
                return;
        }
    }
}
