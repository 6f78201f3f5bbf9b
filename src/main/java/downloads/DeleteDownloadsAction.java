/*
 * Deletes a batch of downloads by id through the download engine, with or without their files, as
 * an Rx consumer of the id list.
 */
package downloads;

import java.util.List;
import java.util.UUID;

import app.downloads.DownloadEngine;
import io.reactivex.functions.Consumer;

/** Deletes the downloads with the given ids, with their files when withFile is set. */
public final class DeleteDownloadsAction implements Consumer<List<?>> {

    public final DownloadListFragment fragment;
    public final boolean withFile;

    public DeleteDownloadsAction(DownloadListFragment fragment, boolean withFile) {
        this.fragment = fragment;
        this.withFile = withFile;
    }

    @Override
    public void accept(List<?> ids) {
        DownloadEngine engine = DownloadEngine.getInstance(fragment.requireContext());
        for (Object id : ids) {
            // Each element must be a UUID, or the cast throws partway through, after the earlier
            // ids are already deleted; an empty list deletes nothing.
            engine.deleteDownload((UUID) id, withFile);
        }
    }
}
