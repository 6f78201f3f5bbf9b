/*
 * Receives the directory chosen in the picker. It first opens the directory through the file
 * system's resolver as a check, then stores it in the params and notifies the binding. Any
 * exception is logged and reported in an error dialog, and the previous directory stays in place.
 */
package app.listeners;

import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.telsavo.R;

import app.dialog.BaseDialogFragment;
import filesystem.DataSourceFactory;
import timber.log.Timber;

public final class DirectoryPickCallback implements androidx.activity.result.ActivityResultCallback {
    public final CloseDialogListener dialog;

    public DirectoryPickCallback(CloseDialogListener closeDialogListener) {
        this.dialog = closeDialogListener;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        CloseDialogListener closeDialogListener = this.dialog;
        // A null result changes nothing.
        if (uri != null) {
            try {
                ((DataSourceFactory) closeDialogListener.viewModel.fileSystem).resolver.forUri(uri).openDirectory(uri);
                DownloadParams queryInterceptor = closeDialogListener.viewModel.params;
                queryInterceptor.dirPath = uri;
                // The field is set before notifyPropertyChanged, so anything bound to it reads the
                // new directory.
                queryInterceptor.notifyPropertyChanged(6);
                return;
            } catch (Exception e) {
                Timber.e("Unable to open directory: " + Log.getStackTraceString(e), new Object[0]);
                // The error dialog appears only while the fragment is attached and no dialog with
                // the same tag is already showing.
                if (closeDialogListener.isAdded()) {
                    FragmentManager childFragmentManager = closeDialogListener.getChildFragmentManager();
                    if (childFragmentManager.findFragmentByTag("open_dir_error_dialog") == null) {
                        BaseDialogFragment.newInstance(closeDialogListener.getString(R.string.error), closeDialogListener.getString(R.string.unable_to_open_folder), 0, closeDialogListener.getString(R.string.ok), (String) null, true).show(childFragmentManager, "open_dir_error_dialog");
                        return;
                    }
                    return;
                }
                return;
            }
        } else {
            return;
        }
    }
}
