/*
 * Resumes playback of the media item captured at construction when a Vungle ad ends. Every other
 * play event, errors included, is ignored, so a failed ad never resumes playback from here.
 */
package app.player.callbacks;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import media.MediaItem2;

public final class VunglePlayAdCallback implements PlayAdCallback {
    public final EasyPlexMainPlayer player;
    public final MediaItem2 item;

    public VunglePlayAdCallback(EasyPlexMainPlayer player, MediaItem2 item) {
        this.player = player;
        this.item = item;
    }

    @Override
    public final void creativeId(String s) {
    }

    /**
     * Only this three-argument onAdEnd resumes playback, and the single-argument overload does
     * nothing. Which overload the SDK calls therefore decides whether content continues.
     */
    @Override
    public final void onAdEnd(String s, boolean b, boolean b1) {
        int i = EasyPlexMainPlayer.tag;

        player.playAfterAd(item);
    }

    @Override
    public final void onAdStart(String s) {
    }

    @Override
    public final void onAdEnd(String s) {
    }

    @Override
    public final void onAdClick(String s) {
    }

    @Override
    public final void onAdRewarded(String s) {
    }

    @Override
    public final void onAdLeftApplication(String s) {
    }

    @Override
    public final void onError(String s, VungleException e) {
    }

    @Override
    public final void onAdViewed(String s) {
    }
}
