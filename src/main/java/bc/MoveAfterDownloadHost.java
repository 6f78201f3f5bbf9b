package bc;

import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * A settings screen with the "save downloads in" folder preference: a click remembers which key the
 * picked folder is for and opens the folder picker at the current folder.
 */
public abstract class MoveAfterDownloadHost extends Fragment {

    public static final int requestCode = 1;

    /** The preference the next picked folder is stored under. */
    public String downloadPrefKey;
    public DirectorySaver directorySaver;

    /** Opens the folder picker, starting at uri. */
    public interface DirectorySaver {
        void save(Uri uri);
    }
}
