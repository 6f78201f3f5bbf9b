/*
 * Returns a new DefaultLoadControl built with the builder's default buffering values, none
 * overridden.
 */
package configs;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;

/** Buffering rules of the player. */
public final class LoadControlConfig {

    public LoadControl create() {
        return new DefaultLoadControl.Builder().build();
    }
}
