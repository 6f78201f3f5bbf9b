package app.listeners;

import android.os.Bundle;

/** Opens the add-download dialog for the given params. */
public final class DownloadDialogFragment extends CloseDialogListener {
    public static final int clipFlag = 0;

    public static DownloadDialogFragment newInstance(DownloadParams params) {
        DownloadDialogFragment fragment = new DownloadDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("init_params", params);
        fragment.setArguments(args);
        return fragment;
    }
}
