/*
 * Holds the state of a download list screen: the selected rows, the delete dialog, the action mode
 * and the Rx subscriptions, which are dropped when the fragment is destroyed.
 */
package downloads;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import entities.DownloadInfo;
import io.reactivex.disposables.CompositeDisposable;
import selection.MutableItemSelection;

/** A list of downloads whose selected rows can be deleted (delete_downloads_dialog). */
public class DownloadListFragment extends Fragment {

    public DialogFragment deleteDownloadsDialog;
    public final SelectionTracker selectionTracker = new SelectionTracker();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ActionMode actionMode;

    /** The rows the user selected. */
    public static class SelectionTracker {
        public final MutableItemSelection<DownloadInfo> selection = new MutableItemSelection<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every subscription still held but leaves the container usable, so
        // subscriptions added afterwards are not disposed at once.
        disposables.clear();
    }
}
