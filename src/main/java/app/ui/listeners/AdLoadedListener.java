/*
 * Appnext ad-loaded callback that switches on the kind given to its constructor. Each branch only
 * reads one static constant from a streaming, download or episode class into a local and returns;
 * no field, view or other state is changed.
 */
package app.ui.listeners;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.telsavo.ui.streaming.StreamingetailsActivity;

import app.ads.DownloadController;
import app.ads.DownloadQueue;
import app.ads.EpisodeAdapter;
import app.ads2.EpisodeAdapter2;

public final class AdLoadedListener implements OnAdLoaded {
    /**
     * Chooses the branch; values other than 0 to 4 take the default branch.
     */
    public final int kind;

    @Override
    public final void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {
        switch (this.kind) {
            case 0: {
                int viewType = StreamingSourceAdapter.StreamingSourceHolder.VIEW_TYPE;
                return;
            }
            case 1: {
                int viewType = DownloadQueue.DetailsHandler.VIEW_TYPE;
                return;
            }
            case 2: {
                int viewType = EpisodeAdapter.EpisodeViewHolder.VIEW_TYPE_ITEM;
                return;
            }
            case 3: {
                int viewType = DownloadController.DownloadHandler.VIEW_TYPE;
                return;
            }
            case 4: {
                int viewType = EpisodeAdapter2.ModelHolder.TYPE_EPISODE;
                return;
            }
            default: {
                int flag = StreamingetailsActivity.FLAG;
                return;
            }
        }
    }

    public AdLoadedListener(int i) {
        this.kind = i;
    }
}
