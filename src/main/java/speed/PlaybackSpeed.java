package speed;

import android.content.Context;

import com.telsavo.R;

/** The playback speeds the speed dialog offers. */
public enum PlaybackSpeed {
    SLOW(0.5f),
    SLOWER(0.75f),
    NORMAL(1f),
    FASTER(1.25f),
    FAST(1.5f),
    FASTEST(2f);

    private final float speedValue;

    PlaybackSpeed(float speedValue) {
        this.speedValue = speedValue;
    }

    public float getSpeedValue() {
        return speedValue;
    }

    /** "Normal" for 1x, else the factor, e.g. "1.5x". */
    public String getText(Context context) {
        return this == NORMAL ? context.getString(R.string.speed_normal) : speedValue + "x";
    }

    public static PlaybackSpeed[] getAllPlaybackSpeedEnums() {
        return values();
    }

    /** Index of the speed in the list, or of NORMAL when the speed is not listed. */
    public static int getPlaybackSpeedPositionBySpeedValue(float speed) {
        PlaybackSpeed[] speeds = values();
        for (int i = 0; i < speeds.length; i++) {
            if (speeds[i].speedValue == speed) {
                return i;
            }
        }
        return NORMAL.ordinal();
    }
}
