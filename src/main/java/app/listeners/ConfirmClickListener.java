/*
 * Click handler for two buttons of the download dialog. Type 0 launches the directory picker; any
 * other type checks the input, then the file name, and then asks the view model to add the
 * download. Each exception from addDownload shows its own message and leaves the dialog open. Only
 * success shows a notice, cancels any running task and dismisses the dialog.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.telsavo.R;

import app.dialog.BaseDialogFragment;
import app.dialog.DialogResult;
import url.UrlNormalizationException;
import url.NoFreeSpaceException;
import filesystem.DataSourceFactory;

import java.io.IOException;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int type;
    public final CloseDialogListener dialog;

    public ConfirmClickListener(CloseDialogListener closeDialogListener, int type) {
        this.type = type;
        this.dialog = closeDialogListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The directory currently held in the params is passed as the launch input.
                Uri uri = this.dialog.viewModel.params.dirPath;
                this.dialog.openDirLauncher.launch(uri);
                return;
            default:
                // checkInput runs first; if it fails, the name is not checked and no name error is
                // shown.
                if (!this.dialog.checkInput()) {
                    return;
                }
                // nameValid stays 0 unless the name passes, and acts as the flag that lets
                // addDownload run.
                int nameValid = 0;
                if (TextUtils.isEmpty(this.dialog.viewModel.params.fileName)) {
                    this.dialog.binding.nameLayout.setErrorEnabled(true);
                    this.dialog.binding.nameLayout.setError(this.dialog.getString(R.string.download_error_empty_name));
                    this.dialog.binding.nameLayout.requestFocus();
                } else {
                    CloseDialogListener closeDialogListener = this.dialog;
                    String name = closeDialogListener.viewModel.params.fileName;
                    DataSourceFactory dataSourceFactory = (DataSourceFactory) closeDialogListener.viewModel.fileSystem;
                    // A name is accepted only when sanitizing leaves it unchanged, and a null name
                    // always fails; otherwise the error text shows the sanitized form as a
                    // suggestion.
                    if (name != null ? name.equals(dataSourceFactory.sanitizeFileName(name)) : false) {
                        this.dialog.binding.nameLayout.setErrorEnabled(false);
                        this.dialog.binding.nameLayout.setError((CharSequence) null);
                        nameValid = 1;
                    } else {
                        this.dialog.binding.nameLayout.setErrorEnabled(true);
                        this.dialog.binding.nameLayout.setError(this.dialog.getString(R.string.download_error_name_is_not_correct, ((DataSourceFactory) this.dialog.viewModel.fileSystem).sanitizeFileName(name)));
                        this.dialog.binding.nameLayout.requestFocus();
                    }
                }
                if (nameValid != 0) {
                    try {
                        this.dialog.viewModel.addDownload();
                    } catch (IOException e) {
                        // isAdded guards getChildFragmentManager and getString, which need the
                        // fragment attached; while detached, the error is dropped without a
                        // message.
                        if (this.dialog.isAdded()) {
                            FragmentManager childFragmentManager = this.dialog.getChildFragmentManager();
                            // The tag lookup keeps a second error dialog from stacking on one
                            // already showing; the invalid-URL error uses the same tag, so only
                            // one of the two shows at a time.
                            if (childFragmentManager.findFragmentByTag("create_file_error_dialog") == null) {
                                BaseDialogFragment.newInstance(this.dialog.getString(R.string.error), this.dialog.getString(R.string.unable_to_create_file), 0, this.dialog.getString(R.string.ok), (String) null, true).show(childFragmentManager, "create_file_error_dialog");
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (NoFreeSpaceException e) {
                        // Both byte counts from the params are formatted into readable units such
                        // as MB and shown in a long toast (length 1); the application context lets
                        // the toast outlive the dialog.
                        String freeSpace = Formatter.formatFileSize(this.dialog.activity, this.dialog.viewModel.params.storageFreeSpace);
                        String totalSize = Formatter.formatFileSize(this.dialog.activity, this.dialog.viewModel.params.totalBytes);
                        Toast.makeText(this.dialog.activity.getApplicationContext(), this.dialog.activity.getString(R.string.download_error_no_enough_free_space, new Object[]{totalSize, freeSpace}), 1).show();
                        return;
                    } catch (UrlNormalizationException e) {
                        if (this.dialog.isAdded()) {
                            FragmentManager childFragmentManager2 = this.dialog.getChildFragmentManager();
                            if (childFragmentManager2.findFragmentByTag("create_file_error_dialog") == null) {
                                BaseDialogFragment.newInstance(this.dialog.getString(R.string.error), this.dialog.getString(R.string.add_download_error_invalid_url), 0, this.dialog.getString(R.string.ok), (String) null, true).show(childFragmentManager2, "create_file_error_dialog");
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Success path: a short toast (length 0) names the download title, and the
                    // dialog then closes the same way as in ActionClickListener2 and
                    // BackKeyDismissListener.
                    Toast.makeText(this.dialog.activity.getApplicationContext(), this.dialog.getString(R.string.download_ticker_notify, new Object[]{this.dialog.viewModel.params.title}), 0).show();
                    new Intent();
                    DialogResult dialogResult = DialogResult.OK;
                    AsyncTask asyncTask = this.dialog.viewModel.task;
                    if (asyncTask != null) {
                        asyncTask.cancel(true);
                    }
                    this.dialog.alertDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
