/*
 * Ad-opened callback whose int picks one of six static fields to read when an ad opens. Value 0
 * reads the streaming source holder's status, 1 the download queue's, 2 and 4 an episode type
 * constant, 3 the download handler's, and any other value the streaming details activity's. Each
 * read goes into a local variable only, so the callback changes no state visible here.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdOpened;
import com.telsavo.ui.streaming.StreamingetailsActivity;

import app.ads.DownloadController;
import app.ads.DownloadQueue;
import app.ads2.EpisodeAdapter2;

public final class AdOpenedListener implements OnAdOpened {
    public final int i;

    public AdOpenedListener(int i) {
        this.i = i;
    }

    @Override
    public final void adOpened() {
        switch (this.i) {
            case 0: {
                int state = StreamingSourceAdapter.StreamingSourceHolder.adStatus;
                break;
            }
            case 1: {
                int state = DownloadQueue.DetailsHandler.adStatus;
                break;
            }
            case 2: {
                int state = EpisodeAdapter2.ModelHolder.TYPE_EPISODE;
                break;
            }
            case 3: {
                int state = DownloadController.DownloadHandler.adStatus;
                break;
            }
            case 4: {
                int state = EpisodeAdapter2.ModelHolder.TYPE_EPISODE;
                break;
            }
            default: {
                int state = StreamingetailsActivity.adStatus;
                break;
            }
        }
    }
}
