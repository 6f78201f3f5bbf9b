package player;

import android.content.Context;

import app.ads3.ViewUtils;
import app.settings.AuthState;
import config.AdConfigHolder;
import config.CommentConfig;
import media.MediaItem2;

/**
 * The play gate of a title list (app.ui.listeners.ActionClickListener kind 10): its settings, the
 * user's premium state, and how a title that passed the gate starts playing.
 */
public class PlayerAdsHelper {
    public final Context context;
    public final AdConfigHolder adConfig;
    public final CommentConfig commentConfig;
    public final AuthState authState;

    public PlayerAdsHelper(Context context, AdConfigHolder adConfig, CommentConfig commentConfig, AuthState authState) {
        this.context = context;
        this.adConfig = adConfig;
        this.commentConfig = commentConfig;
        this.authState = authState;
    }

    /** Plays the title's first link in the app's player. */
    public static void startPlayback(PlayerAdsHelper helper, MediaItem2 item) {
        ViewUtils.playInPlayer(helper.context, item.getLinks().get(0).getLink(), item, helper.adConfig);
    }

    /** A row's click: the gate sends titles that need an ad to {@link #startAdFlow}. */
    public abstract static class ClickListener {
        public final PlayerAdsHelper helper;

        protected ClickListener(PlayerAdsHelper helper) {
            this.helper = helper;
        }

        /** Shows the watch-ad offer for the title. */
        public abstract void startAdFlow(MediaItem2 item);
    }
}
