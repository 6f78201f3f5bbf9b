package bc;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.telsavo.ui.downloadmanager.ui.filemanager.FileManagerDialog;

/**
 * A settings screen with the download folder preferences ("save downloads in", "move after
 * download in"): a click remembers which key the picked folder is for and opens the app's file
 * manager at the current folder; the folder picked there is stored under that key.
 */
public abstract class MoveAfterDownloadHost extends Fragment {

    public static final int requestCode = 1;

    /** The preference the next picked folder is stored under. */
    public String downloadPrefKey;
    public final ActivityResultLauncher<Uri> folderLauncher = registerForActivityResult(new FileManagerDialog.ChooseFolder(), uri -> {
        if (uri != null) {
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString(downloadPrefKey, uri.toString()).apply();
        }
    });
    public DirectorySaver directorySaver = folderLauncher::launch;

    /** downloadPrefKey under the name the move-after-download preference sets it by. */
    public String getPendingPrefKey() {
        return downloadPrefKey;
    }

    public void setPendingPrefKey(String key) {
        downloadPrefKey = key;
    }

    /** Opens the folder picker, starting at uri. */
    public interface DirectorySaver {
        void save(Uri uri);
    }
}
