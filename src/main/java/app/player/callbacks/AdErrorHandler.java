/*
 * Implements the Appnext OnAdError callback, where the int given at construction picks which
 * branch of adError runs; each branch reads one static int field into a local and returns without
 * acting on the error string.
 */
package app.player.callbacks;

import com.appnext.core.callbacks.OnAdError;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import app.ads2.AppConfigs;
import app.ads2.AppConfigsAlt;

public final class AdErrorHandler implements OnAdError {
    /**
     * Selects the branch: 0 and 1 each have a case, and every other value takes the default.
     */
    public final int kind;

    public AdErrorHandler(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void adError(final String s) {
        switch (this.kind) {
            case 0: {
                final int state = EasyPlexMainPlayer.STATE;
                return;
            }
            case 1: {
                final int value = AppConfigs.AdCompletionCallback.STATE;
                return;
            }
            default: {
                final int value2 = AppConfigsAlt.MovieViewHolder.VIEW_TYPE;
                return;
            }
        }
    }
}
