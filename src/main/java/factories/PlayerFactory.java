/*
 * Builds an ExoPlayer whose buffering and track choice come from the two configs; each call makes
 * a new player, which the caller must release.
 */
package factories;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

import configs.LoadControlConfig;
import configs.TrackSelectorConfig;

/** Builds the ExoPlayer from the load-control and track-selector configs. */
public final class PlayerFactory {

    public ExoPlayer create(Context context, LoadControlConfig loadControl, TrackSelectorConfig trackSelector) {
        return new ExoPlayer.Builder(context)
                .setLoadControl(loadControl.create())
                .setTrackSelector(trackSelector.create(context))
                .build();
    }
}
