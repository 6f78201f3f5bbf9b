/*
 * Concrete form of the add-download dialog. newInstance packs the params into the "init_params"
 * argument that onCreate reads. show builds params for a title's link and the stored download
 * folder, then opens the dialog under a fixed tag.
 */
package app.listeners;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import presets.UserAgentPresets;

/** Opens the add-download dialog for the given params. */
public final class DownloadDialogFragment extends CloseDialogListener {
    public static final int clipFlag = 0;

    public static DownloadDialogFragment newInstance(DownloadParams params) {
        DownloadDialogFragment fragment = new DownloadDialogFragment();
        Bundle args = new Bundle();
        // Params travel in the arguments, so they survive when the system re-creates the fragment.
        args.putParcelable("init_params", params);
        fragment.setArguments(args);
        return fragment;
    }

    /** Opens the dialog for a link of a title, with the stored download folder (once per screen). */
    public static void show(Context context, String url, String title, String mediaId, String posterPath) {
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        // Returns early while a dialog with this tag exists, so repeated calls open no second
        // dialog.
        if (manager.findFragmentByTag("add_download_dialog") != null) {
            return;
        }
        DownloadParams params = new DownloadParams();
        params.url = url;
        params.title = title;
        params.mediaId = mediaId;
        params.posterPath = posterPath;
        params.type = "0";
        // For example, the title "My Film: Part 2" becomes "MyFilmPart2". A title made only of
        // symbols gives an empty name, which the lookup then replaces with the link's last path
        // segment.
        params.fileName = title == null ? null : title.replaceAll("[^a-zA-Z0-9_-]", "");
        params.dirPath = Uri.parse(UserAgentPresets.getSettingsRepository(context).getSaveDownloadsPath());
        newInstance(params).show(manager, "add_download_dialog");
    }
}
