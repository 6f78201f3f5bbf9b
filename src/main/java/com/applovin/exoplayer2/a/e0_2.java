/*
 * Adapts several unrelated callbacks into one RxJava Consumer and Action. The constructor stores a
 * target object and a kind, and accept casts both the target and the incoming value according to
 * that kind before acting. The kinds cover a download service preference change, a hash
 * calculation failure, button events from a file manager dialog, a browser settings change, a
 * browser list update, and the error handlers of several view models. run ignores the kind and
 * only clears resume data through a DataManager target.
 */
package com.applovin.exoplayer2.a;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import browser.BrowserListAdapter;
import browser.BrowserSettingsFragment;

import com.telsavo.R;
import com.telsavo.ui.downloadmanager.service.DownloadService;
import com.telsavo.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.telsavo.ui.viewmodels.HomeViewModel;
import com.telsavo.ui.viewmodels.LoginViewModel;
import com.telsavo.ui.viewmodels.MovieDetailViewModel;
import com.telsavo.ui.viewmodels.StreamingDetailViewModel;
import com.telsavo.ui.viewmodels.UpcomingViewModel;
import com.google.android.material.textfield.TextInputEditText;

import app.presenter.DataManager;
import app.dialog.BaseDialogFragment;
import downloaddetails.DownloadDetailsInfo;
import downloaddetails.DownloadDetailsViewModel;
import app.filemanager.FileManagerState;

import java.io.File;
import java.io.IOException;
import java.util.List;


public final class e0_2
        implements io.reactivex.functions.Consumer,
        io.reactivex.functions.Action {

    /**
     * Branch selector, fixed at construction. The kinds handled explicitly are 1–8 and 10 in
     * accept; any other value runs the default branch.
     */
    public final int c;
    /**
     * Target object the branch operates on; its runtime type must match the branch chosen by c,
     * otherwise the cast in accept or run throws ClassCastException.
     */
    public final Object d;

    /**
     * Takes the target first and the kind second, the reverse of the argument order used by the
     * f0_2 and h0_2 constructors.
     */
    public e0_2(Object target, int kind) {
        c = kind;
        d = target;
    }

    @Override
    public final void accept(Object object) {
        // Each branch casts object to the type its handler expects, so an emission of the wrong
        // type fails with ClassCastException rather than being ignored.
        switch (c) {
            case 1:
                DownloadService service = (DownloadService) d;
                String key = (String) object;
                // A null key would throw here, because equals is called on the emitted key and not
                // on the resource string. Only the CPU do-not-sleep key reapplies the wake lock
                // from the current preference value; other keys are ignored.
                if (key.equals(service.getString(R.string.pref_key_cpu_do_not_sleep))) {
                    service.setCpuWakeLock(service.pref.cpuDoNotSleep());
                }
                return;
            case 2:
                DownloadDetailsViewModel detailsViewModel = (DownloadDetailsViewModel) d;
                Throwable error = (Throwable) object;
                Log.e("c", "sha256 calculation error: " + Log.getStackTraceString(error));
                DownloadDetailsInfo info = detailsViewModel.info;
                // After the error is logged, the state is set to CALCULATED and observers of the
                // info object are notified so that bound views re-read it.
                info.sha256State = DownloadDetailsInfo.Sha256State.CALCULATED;
                info.notifyPropertyChanged(21);
                return;
            case 3:
                FileManagerDialog dialog = (FileManagerDialog) d;
                BaseDialogFragment.Event event = (BaseDialogFragment.Event) object;
                // Events without a dialog tag are dropped, because every branch below identifies
                // its dialog by tag.
                if (event.dialogTag != null) {
                    switch (event.type.ordinal()) {
                        case 0: // positive button
                            String str = event.dialogTag;
                            if (str.equals("input_name_dialog")) {
                                DialogFragment inputDlgFragment = dialog.inputNameDialog;
                                if (inputDlgFragment != null) {
                                    Dialog inputDialog = inputDlgFragment.getDialog();
                                    if (inputDialog != null) {
                                        // Reads the folder name straight from the dialog's text
                                        // field; findViewById returns null if the layout lacks
                                        // that id, and getText then throws.
                                        String dstDirName = ((EditText) inputDialog.findViewById(R.id.text_input_dialog)).getText().toString();
                                        FileManagerState manager = dialog.viewModel;
                                        boolean dstDirCreated = false;
                                        // dstDirCreated stays false for an empty name, for a name
                                        // that already exists, or when mkdir fails. For example,
                                        // typing a name already present in currentPath skips mkdir
                                        // and leads to the error dialog.
                                        if (!TextUtils.isEmpty(dstDirName)) {
                                            File dstDir = new File(manager.currentPath.get(), dstDirName);
                                            if (!dstDir.exists() && dstDir.mkdir()) {
                                                dstDirCreated = true;
                                            }
                                        }
                                        if (!dstDirCreated) {
                                            Fragment errDlg = dialog.getSupportFragmentManager().findFragmentByTag("err_create_dir");
                                            // The tag lookup keeps a second error dialog from
                                            // stacking on top of one already shown under
                                            // err_create_dir.
                                            if (errDlg == null) {
                                                String dlgTitle = dialog.getString(R.string.error);
                                                String dlgMessage = dialog.getString(R.string.error_dialog_new_folder);
                                                int res = 0;
                                                String positiveActionLabel = dialog.getString(R.string.ok);
                                                String negativeActionLabel = null;
                                                boolean showIcon = true;
                                                BaseDialogFragment.newInstance(dlgTitle, dlgMessage, res, positiveActionLabel, negativeActionLabel, showIcon).show(dialog.getSupportFragmentManager(), "err_create_dir");
                                            }
                                        }
                                        else {
                                            try {
                                                // The folder is opened only when mkdir succeeded. A
                                                // SecurityException shows the permission error,
                                                // while an IOException is logged and offered as an
                                                // error report.
                                                dialog.viewModel.openDirectory(dstDirName);
                                            } catch (SecurityException e) {
                                                dialog.showPermissionDeniedError();
                                            } catch (IOException e) {
                                                Log.e("FileManagerDialog", Log.getStackTraceString(e));
                                                dialog.showErrorReportDialog(e);
                                            }
                                        }
                                    }
                                    // The input dialog is dismissed whatever the outcome,
                                    // including when its window was already gone.
                                    dialog.inputNameDialog.dismiss();
                                }
                            } else if (event.dialogTag.equals("replace_file_dialog")) {
                                // Confirming the replace prompt calls saveFile with true.
                                dialog.saveFile(true);
                            } else if (event.dialogTag.equals("error_report_dialog")) {
                                DialogFragment dlgFragment = dialog.errorReportDialog;
                                if (dlgFragment != null) {
                                    Dialog dlg = dlgFragment.getDialog();
                                    if (dlg != null) {
                                        Editable commentEditText = ((TextInputEditText) dlg.findViewById(R.id.comment)).getText();
                                        String comment = commentEditText == null ? null : commentEditText.toString();
                                        Exception exception = dialog.viewModel.lastError;
                                        // The error report dialog is dismissed only while its
                                        // window still exists; if getDialog returns null it is
                                        // left as is.
                                        dialog.errorReportDialog.dismiss();
                                    }
                                }
                            }
                            break;
                        case 1: // negative button
                            // The negative button dismisses the named dialog if it is still held;
                            // any other tag, including replace_file_dialog, does nothing.
                            if (event.dialogTag.equals("input_name_dialog")) {
                                DialogFragment inputDlg = dialog.inputNameDialog;
                                if (inputDlg != null) {
                                    inputDlg.dismiss();
                                }
                            } else if (event.dialogTag.equals("error_report_dialog")) {
                                DialogFragment errorReportDlg = dialog.errorReportDialog;
                                if (errorReportDlg != null) {
                                    errorReportDlg.dismiss();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                return;
            case 4:
                BrowserSettingsFragment fragment = (BrowserSettingsFragment) d;
                String preferenceName = (String) object;
                // Only the hide-menu-icon preference matters here. invalidateOptionsMenu makes the
                // activity rebuild its options menu, so the change shows at once.
                if (preferenceName.equals(fragment.getString(R.string.pref_key_browser_hide_menu_icon))) {
                    fragment.requireActivity().invalidateOptionsMenu();
                }
                return;
            case 5:
                ((BrowserListAdapter) d).submitItems((List) object);
                return;
            case 6:
                // Kinds 6 to 8 and 10 delegate to each view model's static error handler and pass
                // the view model as the first argument.
                HomeViewModel.handleError((HomeViewModel) d, (Throwable) object);
                return;
            case 7:
                LoginViewModel.handleError((LoginViewModel) d, (Throwable) object);
                return;
            case 8:
                MovieDetailViewModel.handleError((MovieDetailViewModel) d, (Throwable) object);
                return;
            case 10:
                StreamingDetailViewModel.handleError((StreamingDetailViewModel) d, (Throwable) object);
                return;
            default:
                // The default branch covers every other kind, 9 included, and still requires d to
                // be an UpcomingViewModel or the cast throws.
                UpcomingViewModel model = (UpcomingViewModel) d;
                Throwable throwable = (Throwable) object;
                throwable.printStackTrace();
                Object[] args = {throwable.getMessage()};
                // Timber formats the message into the placeholder, so an error message of
                // "timeout" is logged as In onError()timeout.
                timber.log.Timber.d("In onError()%s", args);
                return;
        }
    }

    /**
     * run does not check c, so any instance used as an Action must hold a DataManager in d.
     */
    @Override
    public final void run() {
        ((DataManager) d).clearResume();
    }
}
