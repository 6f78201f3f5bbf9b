package configs;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/** Track selection rules of the player. */
public final class TrackSelectorConfig {

    public DefaultTrackSelector create(Context context) {
        return new DefaultTrackSelector(context);
    }
}
