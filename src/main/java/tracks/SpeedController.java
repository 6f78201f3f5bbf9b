package tracks;

import android.app.Activity;

import com.google.android.exoplayer2.ExoPlayer;

/** Holds the player whose playback speed the speed dialog changes. */
public final class SpeedController {

    public ExoPlayer player;
    public Activity owner;
    public Activity activity;

    /** One entry of the speed list. */
    public static final class SpeedOption {
    }
}
