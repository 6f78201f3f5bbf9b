package playerapi;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/** Shows the native player's output in the player view. */
public final class PlayerViewHelper {

    public StyledPlayerView playerView;
}
