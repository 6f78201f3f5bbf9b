/*
 * Starts a download of one chosen stream link for an anime episode, then hides the picker dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.animes.EpisodeLinksCallback;

import java.util.ArrayList;

import app.model.HomeResponse;
import links.StreamLink;
import media.AnimeModel;
import media.MediaItem2;

public final class DownloadClickListener implements View.OnClickListener {
    public final EpisodeLinksCallback episodes;
    /**
     * Raw list of resolved links; the entry at index must be a StreamLink, or onClick throws
     * ClassCastException.
     */
    public final ArrayList links;
    public final int index;
    public final AnimeModel downloadCallback;
    public final HomeResponse downloadFeedback;
    public final MediaItem2 anime;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // The details activity is reached through the episode callback's parent, so that chain
        // must be set when the click arrives.
        AnimeDetailsActivity activity = this.episodes.parent.activity;
        Object object = this.links.get(this.index);
        AnimeModel downloadCallback = this.downloadCallback;
        HomeResponse downloadFeedback = this.downloadFeedback;
        // index must lie within links, or get throws IndexOutOfBoundsException before any download
        // starts.
        AnimeDetailsActivity.startDownload(activity, ((StreamLink) object).url, downloadCallback, downloadFeedback, this.anime);
        // hide only makes the dialog invisible; unlike dismiss, it does not end the dialog, so it
        // can be shown again.
        this.dialog.hide();
    }

    public DownloadClickListener(EpisodeLinksCallback episode, ArrayList arrayList, int n, AnimeModel episodeFeedback, HomeResponse downloadFeedback, MediaItem2 anime, Dialog dialog) {
        this.episodes = episode;
        this.links = arrayList;
        this.index = n;
        this.downloadCallback = episodeFeedback;
        this.downloadFeedback = downloadFeedback;
        this.anime = anime;
        this.dialog = dialog;
    }
}
