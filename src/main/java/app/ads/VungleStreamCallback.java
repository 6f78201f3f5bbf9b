/*
 * When a Vungle ad ends, continues with the stored episode through its EpisodeViewHolder. For type
 * serie it calls onItemClick with the saved position. For any other type it loads the episode's
 * links. Every other ad event is ignored.
 */
package app.ads;

import app.episodes.Episode3;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleStreamCallback implements PlayAdCallback {

    /**
     * The adapter position passed back to onItemClick, fixed when the callback is built.
     */
    private final int position;
    private final Episode3 item;
    private final EpisodeAdapter.EpisodeViewHolder owner;
    private final String type;

    public VungleStreamCallback(int position, Episode3 item, EpisodeAdapter.EpisodeViewHolder owner, String type) {
        this.owner = owner;
        this.type = type;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onAdStart(String id) {

    }

    /**
     * The single-argument form does nothing. Only the three-argument onAdEnd acts.
     */
    @Override
    public void onAdEnd(String s) {

    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        // type must be non-null, because equals is called on it. The match is exact and
        // case-sensitive.
        if(type.equals("serie")) {
            owner.onItemClick(item, position);
        } else owner.loadLinks(item);
    }

    @Override
    public void onAdRewarded(String id) {

    }

    @Override
    public void onAdLeftApplication(String id) {

    }

    @Override
    public void onError(String reference, VungleException e) {

    }

    @Override
    public void onAdViewed(String id) {

    }

    @Override
    public void onAdClick(String id) {

    }

    @Override
    public void creativeId(String id) {

    }
}
