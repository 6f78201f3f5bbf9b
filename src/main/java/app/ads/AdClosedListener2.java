/*
 * After an Appnext ad closes, resumes the download the ad was shown before by handing the stored
 * media item to the DownloadHandler method that matches the category string captured at
 * construction.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdClosed;

import media.MediaItem2;

public final class AdClosedListener2 implements OnAdClosed {
    public final DownloadController.DownloadHandler owner;
    public final MediaItem2 item;
    public final String category;

    public AdClosedListener2(MediaItem2 item, DownloadController.DownloadHandler owner, String category) {
        this.owner = owner;
        this.category = category;
        this.item = item;
    }

    @Override
    public final void onAdClosed() {
        String type = this.category;
        DownloadController.DownloadHandler downloadHandler = this.owner;
        downloadHandler.getClass();
        // Matching is exact and case-sensitive: only "movie", "serie", "streaming" and "anime"
        // dispatch; any other string throws IllegalStateException, and a null category throws
        // NullPointerException from the string switch.
        switch (type) {
            case "movie":
                downloadHandler.downloadMovie(this.item);
                break;
            case "serie":
                downloadHandler.downloadSerie(this.item);
                break;
            case "streaming":
                downloadHandler.downloadStreaming(this.item);
                break;
            case "anime":
                downloadHandler.downloadAnime(this.item);
                break;
            default:
                throw new IllegalStateException("Unexpected value: "+type);
        }
    }
}
