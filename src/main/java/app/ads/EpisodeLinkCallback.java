package app.ads;

/** The latest-episode card a server list was opened from (ChoiceClickListener kind 1). */
public final class EpisodeLinkCallback extends EpisodeListAdapter.EpisodeViewHolder.StreamCallback {
    public EpisodeLinkCallback(EpisodeListAdapter.EpisodeViewHolder holder) {
        super(holder);
    }
}
