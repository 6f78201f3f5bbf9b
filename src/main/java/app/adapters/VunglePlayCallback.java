/*
 * Plays the episode when a Vungle ad ends, through the three-argument onAdEnd. The other
 * PlayAdCallback methods, the single-argument onAdEnd included, do nothing.
 */
package app.adapters;

import android.content.Context;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import app.ads2.EpisodeAdapter;
import series.Episode;

/** Vungle ad of the player's episode strip: the episode plays when the ad ends; an error plays nothing. */
public final class VunglePlayCallback implements PlayAdCallback {
    public final int position;
    public final Context context;
    public final Episode episode;
    public final EpisodeAdapter.EpisodeHolder holder;

    public VunglePlayCallback(int position, Context context, Episode episode, EpisodeAdapter.EpisodeHolder holder) {
        this.position = position;
        this.context = context;
        this.episode = episode;
        this.holder = holder;
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        holder.playEpisode(episode, position, context);
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException exception) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }
}
