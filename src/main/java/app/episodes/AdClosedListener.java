/*
 * When the Appnext ad closes, either plays the stored episode through the item holder or starts
 * its download through the holder's adapter, using values captured at construction.
 */
package app.episodes;

import com.appnext.core.callbacks.OnAdClosed;

import series.Episode;

public final class AdClosedListener implements OnAdClosed {

    public final EpisodeAdapter.ItemHolder owner;
    public final boolean reload;
    public final Episode season;
    public final int index;

    public AdClosedListener(EpisodeAdapter.ItemHolder itemHolder, boolean z, Episode episode, int i) {
        this.owner = itemHolder;
        this.reload = z;
        this.season = episode;
        this.index = i;
    }

    @Override
    public final void onAdClosed() {
        EpisodeAdapter.ItemHolder itemHolder = this.owner;
        boolean z = this.reload;
        Episode episode = this.season;
        // A true reload plays the episode at the stored index; false passes it to
        // EpisodeAdapter.startDownload with the holder's adapter.
        if (z) {
            itemHolder.playEpisode(episode, this.index);
        } else {
            EpisodeAdapter.startDownload(itemHolder.adapter, episode);
        }
    }
}
